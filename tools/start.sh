#!/bin/bash
# The start command: builds the app, starts the stand-in server, launches MainActivity under
# Robolectric from the launcher intent and prints the screen it reaches (texts and a PNG).
# APP_MILLIS sets how long the app runs before the screen is read (default 8000).
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/run.sh start
trap 'bash stubs/server/run.sh stop' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.millis="${APP_MILLIS:-8000}" -Dapp.steps="$(printf '%s\n' "$@")"
