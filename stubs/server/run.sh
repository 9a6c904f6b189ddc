#!/usr/bin/env bash
# Local stand-in for the app's servers (see Server.java).
#   bash stubs/server/run.sh          make the keystore, trust store and hosts file only
#   bash stubs/server/run.sh start    ... then start the server in the background
#   bash stubs/server/run.sh stop     stop the server started by "start"
#   bash stubs/server/run.sh status   say whether it runs
# Files go to target/stub-server/: keystore.p12, truststore.p12, server.crt (PEM, for curl
# --cacert), hosts (for -Djdk.net.hosts.file), server.log, server.pid. Passwords: changeit.
set -euo pipefail
cd "$(dirname "${BASH_SOURCE[0]}")/../.."

OUT=target/stub-server
PASS=changeit
# Hosts named in the app's code; the last three are used only by the older Java activities.
HOSTS=(lotto-api.example updates.example api.example api.externalip.net app.example lottery.example
       www.app-vendor.example install.example results.example draws.example www.vendor.example)

setup() {
    mkdir -p "$OUT"
    if [[ ! -f $OUT/keystore.p12 ]]; then
        local san="DNS:localhost,IP:127.0.0.1"
        for h in "${HOSTS[@]}"; do san+=",DNS:$h"; done
        keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
            -dname "CN=lotto-api.example, O=Lotto stub server" -ext "SAN=$san" \
            -keystore "$OUT/keystore.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null
        rm -f "$OUT/truststore.p12" "$OUT/server.crt"
    fi
    if [[ ! -f $OUT/server.crt ]]; then
        keytool -exportcert -rfc -alias stub -keystore "$OUT/keystore.p12" -storepass "$PASS" -file "$OUT/server.crt" >/dev/null
    fi
    if [[ ! -f $OUT/truststore.p12 ]]; then
        keytool -importcert -noprompt -alias stub -file "$OUT/server.crt" \
            -keystore "$OUT/truststore.p12" -storetype PKCS12 -storepass "$PASS" >/dev/null 2>&1
    fi
    echo "127.0.0.1 localhost ${HOSTS[*]}" > "$OUT/hosts"
}

running() { [[ -f $OUT/server.pid ]] && kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null; }

start() {
    if running; then echo "stub server already running (pid $(cat "$OUT/server.pid"))"; return 0; fi
    : > "$OUT/server.log"
    nohup java stubs/server/Server.java --data stubs/server/data --keystore "$OUT/keystore.p12" \
        --storepass "$PASS" >> "$OUT/server.log" 2>&1 < /dev/null &
    local pid=$!
    echo "$pid" > "$OUT/server.pid"
    for _ in $(seq 1 120); do
        if grep -q "listening" "$OUT/server.log"; then grep "listening" "$OUT/server.log"; echo "pid $pid"; return 0; fi
        if ! kill -0 "$pid" 2>/dev/null; then break; fi
        sleep 0.5
    done
    echo "stub server did not start; log follows:" >&2
    cat "$OUT/server.log" >&2
    kill "$pid" 2>/dev/null || true
    rm -f "$OUT/server.pid"
    return 1
}

stop() {
    if ! running; then echo "stub server not running"; rm -f "$OUT/server.pid"; return 0; fi
    local pid
    pid=$(cat "$OUT/server.pid")
    kill "$pid"
    for _ in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    rm -f "$OUT/server.pid"
    echo "stub server stopped (pid $pid)"
}

setup
case "${1:-}" in
    start) start ;;
    stop) stop ;;
    status) if running; then echo "running (pid $(cat "$OUT/server.pid"))"; else echo "not running"; fi ;;
    "") echo "made $OUT/keystore.p12, truststore.p12, server.crt and hosts" ;;
    *) echo "usage: $0 [start|stop|status]" >&2; exit 2 ;;
esac
