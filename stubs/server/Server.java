/*
 * Stand-in for the servers the Lotto Thai app calls (lotto-api.example, updates.example,
 * api.example, api.externalip.net, app.example, lottery.example, www.app-vendor.example,
 * install.example). For local testing only: it is not the real service and serves made-up data.
 *
 * Run (JDK 17, no dependencies):  java stubs/server/Server.java [--data DIR] [--keystore FILE]
 *   [--storepass PASS] [--https-ports 443,9943] [--http-ports 80] [--bind 127.0.0.1]
 * stubs/server/run.sh makes the keystore and starts/stops it. Every port serves the same routes;
 * the host name is ignored and routing goes by path, mostly by the last path segment.
 *
 * Data comes from the files in --data (see stubs/server/data). What the real server would compute
 * (statistics, rankings, hits, tallies, pages) is computed here from those files and from what
 * clients send. Votes, push registrations and news view counts live in memory only.
 */

import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Answers for every host the app talks to from one process and one set of routes, so a request is
 * handled the same whatever host name or port it arrives on. Everything it returns is built from
 * the data files read at start and from what clients have sent since. Audit fields such as
 * creators, creation times and row ids are fixed patterns or are computed from list positions
 * rather than taken from stored records.
 */
public class Server {
    static final String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};
    static final String[] MONTHS = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String WEB = "https://app.example/mobileweb/";
    static final String IMG = "https://lotto-api.example/img/";

    record Sug(int id, String date, String name, List<String> t3, List<String> t2, List<String> b2) {}
    record Resp(int code, String type, byte[] body) {}

    // ---- data (read once at start)
    static Map<String, Object> app;
    static String coming;                                          // the next, undrawn period
    static List<Map<String, Object>> draws = new ArrayList<>();    // newest first
    static Map<String, Map<String, Object>> drawByDate = new HashMap<>();
    static List<Sug> sugs = new ArrayList<>();
    static List<String[]> lao = new ArrayList<>();                 // {date, number}, newest first
    static List<Map<String, Object>> temples, news;
    static List<Map<String, String>> dreams;
    static String privacyHtml, lastBuild;

    // ---- state sent by clients (memory only)
    static final Map<String, String[]> votes = new LinkedHashMap<>();   // "period|imei" -> {t2, b2, t3, platform}
    static final Map<String, Map<String, Object>> pushRegs = new ConcurrentHashMap<>();
    static final List<Map<String, String>> installs = new CopyOnWriteArrayList<>();
    static final Map<Integer, Integer> newsViews = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        // The defaults bind only to the loopback address and read one local PKCS12 keystore. Every
        // HTTPS port therefore presents the single certificate that file holds, for all the host
        // names the app uses, rather than a separate certificate for each host.
        Map<String, String> opt = new HashMap<>(Map.of("data", "stubs/server/data", "keystore",
                "target/stub-server/keystore.p12", "storepass", "changeit", "https-ports", "443,9943",
                "http-ports", "80", "bind", "127.0.0.1"));
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        load(Path.of(opt.get("data")));

        char[] pass = opt.get("storepass").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(opt.get("keystore")))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        ExecutorService pool = Executors.newFixedThreadPool(16);
        List<String> bound = new ArrayList<>();
        for (String kind : List.of("https", "http"))
            for (String p : opt.get(kind + "-ports").split(",")) {
                if (p.isBlank()) continue;
                InetSocketAddress at = new InetSocketAddress(opt.get("bind"), Integer.parseInt(p.trim()));
                HttpServer s;
                if (kind.equals("https")) {
                    HttpsServer hs = HttpsServer.create(at, 64);
                    hs.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    s = hs;
                } else s = HttpServer.create(at, 64);
                s.createContext("/", Server::handle);
                s.setExecutor(pool);
                s.start();
                bound.add(kind + "://" + opt.get("bind") + ":" + p.trim());
            }
        System.out.println("lotto stub server listening on " + String.join(" ", bound));
    }

    // ------------------------------------------------------------------ loading

    @SuppressWarnings("unchecked")
    static void load(Path dir) throws IOException {
        app = (Map<String, Object>) parse(Files.readString(dir.resolve("app.json")));
        Map<String, Object> d = (Map<String, Object>) parse(Files.readString(dir.resolve("draws.json")));
        coming = (String) d.get("coming_period");
        for (Object o : (List<Object>) d.get("draws")) draws.add((Map<String, Object>) o);
        draws.sort(Comparator.comparing((Map<String, Object> m) -> s(m, "result_date")).reversed());
        for (Map<String, Object> m : draws) drawByDate.put(s(m, "result_date"), m);
        int id = 0;
        for (Map<String, String> r : csv(dir.resolve("suggestions.csv")))
            sugs.add(new Sug(++id, r.get("suggest_date"), r.get("suggest_name"), nums(r.get("top_third")),
                    nums(r.get("top_second")), nums(r.get("bottom_second"))));
        for (Map<String, String> r : csv(dir.resolve("lao.csv"))) lao.add(new String[]{r.get("result_date"), r.get("lao_number")});
        lao.sort((a, b) -> b[0].compareTo(a[0]));
        temples = (List<Map<String, Object>>) parse(Files.readString(dir.resolve("temples.json")));
        news = (List<Map<String, Object>>) parse(Files.readString(dir.resolve("news.json")));
        news.sort(Comparator.comparing((Map<String, Object> m) -> (Boolean) m.get("sticky"))
                .thenComparing(m -> s(m, "date")).reversed());
        dreams = csv(dir.resolve("dreams.csv"));
        privacyHtml = Files.readString(dir.resolve("privacy.html"));
        // Seeded votes are reloaded from votes.csv at every start. Votes sent while the server
        // runs are lost on restart, and the seed comes back.
        for (Map<String, String> r : csv(dir.resolve("votes.csv")))
            votes.put(r.get("period_date") + "|" + r.get("imeinumber"),
                    new String[]{r.get("top_second"), r.get("bottom_second"), r.get("top_third"), r.get("platform")});
        // Taken when the server starts, so rank() reports that moment as its build time on every
        // call, however many votes or draws there are.
        lastBuild = LocalDateTime.now().format(TS);
    }

    static List<Map<String, String>> csv(Path p) throws IOException {
        List<String> lines = Files.readAllLines(p).stream().filter(l -> !l.isBlank()).collect(Collectors.toList());
        String[] head = lines.get(0).split(",");
        List<Map<String, String>> out = new ArrayList<>();
        for (String l : lines.subList(1, lines.size())) {
            String[] f = l.split(",", -1);
            Map<String, String> m = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) m.put(head[i].trim(), i < f.length ? f[i].trim() : "");
            out.add(m);
        }
        return out;
    }

    static List<String> nums(String s) {
        return s == null || s.isBlank() ? List.of() : List.of(s.trim().split("\\s+"));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    static void handle(HttpExchange ex) throws IOException {
        Resp r;
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
                query(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> q.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            r = route(path, q, ex.getRemoteAddress().getAddress().getHostAddress());
            if (r == null) r = new Resp(404, "application/json", bytes(js(obj("Status", "NotFound", "ErrorCode", "404", "ErrorMsg", "no such path: " + path))));
        } catch (Exception e) {
            e.printStackTrace();
            r = new Resp(500, "application/json", bytes(js(obj("Status", "Error", "ErrorCode", "500", "ErrorMsg", String.valueOf(e)))));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code());
        ex.getResponseHeaders().set("Content-Type", r.type() + (r.type().startsWith("text") || r.type().endsWith("json") ? "; charset=utf-8" : ""));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(r.code(), head || r.body().length == 0 ? -1 : r.body().length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(r.body()); }
        ex.close();
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = dec(eq < 0 ? part : part.substring(0, eq)), v = eq < 0 ? "" : dec(part.substring(eq + 1));
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** Last non-empty value of a parameter: Retrofit sends "num_matching=&num_matching=123". */
    static String p(Map<String, List<String>> q, String k) {
        List<String> v = q.getOrDefault(k, List.of());
        for (int i = v.size() - 1; i >= 0; i--) if (!v.get(i).isBlank()) return v.get(i).trim();
        return "";
    }

    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }
    static Resp json(Object o) { return new Resp(200, "application/json", bytes(js(o))); }
    static Resp html(String s) { return new Resp(200, "text/html", bytes(s)); }

    static Matcher m(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    // ------------------------------------------------------------------ routing

    static Resp route(String rawPath, Map<String, List<String>> q, String client) {
        // Only the path counts: the Host header is never read, and most routes below look at just
        // the last segment. A path such as /anything/else/PeriodDate.json is therefore answered
        // exactly like the app's own path.
        String path = rawPath.replaceAll("/+", "/");
        String name = path.substring(path.lastIndexOf('/') + 1);
        Matcher g;
        // Returns the peer address of this connection. On a loopback or LAN run that is the local
        // address, not the public IP an external IP lookup service would report for the same
        // client.
        if (path.equals("/ip") || path.equals("/ip/")) return new Resp(200, "text/plain", bytes(client + "\n"));
        if (path.equals("/") || path.equals("/mobileweb/")) return html(indexPage());
        if ((g = m("/img/(stick|news)/(?:(\\d+)/)?(\\d+)\\.png", path)) != null) return image(g.group(1), g.group(2), g.group(3));
        if (path.contains("/getLottoResult/")) {
            if (name.equals("result_date.json")) return json(obj("Status", "True", "LottoDate", draws.stream().map(d -> s(d, "result_date")).toList()));
            return (g = m("(\\d{4}-\\d{2}-\\d{2})\\.json", name)) == null ? null : json(lottoResult(g.group(1)));
        }
        switch (name) {
            case "SuggestDate.json": return json(suggestDates());
            case "TempleALL.json": return json(templeAll());
            case "PeriodDate.json": return json(periodDates());
            case "statistics_rank.json": return json(rank());
            case "data_radio.json": return json(radio());
            case "get_data_current_version_app.json": return json(obj("Status", "True", "Android", app.get("Android"), "iOS", app.get("iOS")));
            case "get_data_lotto_lao_result_all.php": return json(laoPage(q));
            case "get_data_lotto_matching_suggest_number.php": return json(matching(p(q, "num_matching")));
            case "get_data_vote_by_imei_of_period.php": return json(votesOfDevice(p(q, "imeinumber"), p(q, "period_date")));
            case "add_vote_number_lotto.php": return json(addVote(q));
            case "register_new.php": return json(register(q));
            case "sdk_app_install.php": return json(install(q));
            case "privacy.html": return html(privacyHtml);
            case "lotto-predict.php": return html(dreamPage(p(q, "q")));
            case "webview.php": return newsPage(p(q, "id"));
            case "result_list.php": return resultListPage(p(q, "date"));
            case "live.wav": return new Resp(200, "audio/wav", wav());
            // This route exists only in this server. It dumps the in-memory votes, push
            // registrations, install records and news view counts for inspection, and it answers
            // only when the path is exactly /stub/state.
            case "state": if (path.equals("/stub/state")) return json(state()); break;
            default: break;
        }
        if ((g = m("suggest_by_result_(\\d{4}-\\d{2}-\\d{2})\\.json", name)) != null) return json(suggestByResult(g.group(1)));
        if ((g = m("suggest_(\\d{4}-\\d{2}-\\d{2})\\.json", name)) != null) return json(suggestOf(g.group(1)));
        if ((g = m("news_page_(\\d+)\\.json", name)) != null) return json(newsList(Integer.parseInt(g.group(1))));
        if ((g = m("LottoStatistic(\\w*)ALL\\.json", name)) != null) return statLot(g.group(1));
        if ((g = m("LottoSuggest(\\w*)ALL\\.json", name)) != null) return statSuggest(g.group(1));
        if ((g = m("ciamcee_templeid_(\\d+)\\.json", name)) != null) return json(sticks(Integer.parseInt(g.group(1))));
        if ((g = m("period_vote_(\\d{4}-\\d{2}-\\d{2})\\.json", name)) != null) return json(tally(g.group(1)));
        return null;
    }

    // ------------------------------------------------------------------ Thai government lottery

    static String near(String first) {
        int f = Integer.parseInt(first);
        return String.format("%06d %06d", (f + 999_999) % 1_000_000, (f + 1) % 1_000_000);
    }

    /** Draw number within its year: the 1st-of-month draw is odd, the 16th is even. */
    static String period(String date) {
        try {
            LocalDate d = LocalDate.parse(date);
            return String.valueOf((d.getMonthValue() - 1) * 2 + (d.getDayOfMonth() < 16 ? 1 : 2));
        } catch (java.time.DateTimeException e) { return ""; }
    }

    static Map<String, Object> lottoResult(String date) {
        Map<String, Object> d = drawByDate.get(date);
        boolean ok = d != null;
        String first = ok ? s(d, "first") : "xxxxxx", stamp = date + " 16:00:00";
        // Every known draw reports the same audit data: created and modified at 16:00 on the draw
        // date by "stub" with user id 1. An unknown date still gets HTTP 200, with Status False
        // and first set to "xxxxxx".
        return obj("msg", ok ? "" : "empty data", "Status", ok ? "True" : "False",
                "lotto_id", ok ? d.get("lotto_id") : 0, "result_date", date, "period", period(date),
                "last_two", ok ? s(d, "last_two") : "", "last_three", ok ? s(d, "last_three") : "",
                "first", first, "near_one", ok ? near(first) : "", "second", ok ? s(d, "second") : "",
                "third", ok ? s(d, "third") : "", "forth", ok ? s(d, "forth") : "", "fifth", ok ? s(d, "fifth") : "",
                "creationdate", stamp, "modificationdate", stamp, "create_by", "stub", "user_id_create", 1,
                "modify_by", "stub", "user_id_modify", 1,
                "link_list_lotto_result", ok ? WEB + "result_list.php?date=" + date : "",
                "first_three", ok ? s(d, "first_three") : "", "form_new", ok && (Boolean) d.get("form_new"),
                "qrcode_active", ok && (Boolean) d.get("qrcode_active"));
    }

    static String dayCode(String date) { return DAYS[LocalDate.parse(date).getDayOfWeek().ordinal()]; }
    static String monthCode(String date) { return MONTHS[LocalDate.parse(date).getMonthValue() - 1]; }

    /** Draw dates in the statistics set: "" all, "ByDay" same weekday as the coming period, "ByMonth" same month. */
    static List<String> statDates(String by) {
        Stream<String> all = draws.stream().map(d -> s(d, "result_date"));
        return switch (by) {
            case "" -> all.toList();
            case "ByDay" -> all.filter(x -> dayCode(x).equals(dayCode(coming))).toList();
            case "ByMonth" -> all.filter(x -> monthCode(x).equals(monthCode(coming))).toList();
            default -> null;
        };
    }

    static Resp statLot(String by) {
        List<String> dates = statDates(by);
        if (dates == null) return null;
        List<Object> rows = new ArrayList<>();
        for (String date : dates) {
            Map<String, Object> d = drawByDate.get(date);
            rows.add(obj("result_day", dayCode(coming), "result_month", monthCode(coming),
                    "lotto_id", String.valueOf(d.get("lotto_id")), "result_date", date, "first", s(d, "first"),
                    "first_three", s(d, "first_three"), "last_three", s(d, "last_three"),
                    "last_two", s(d, "last_two"), "form_new", d.get("form_new")));
        }
        return json(obj("Status", "True", "Datarow", rows));
    }

    // ------------------------------------------------------------------ suggestions

    /** Numbers of a suggestion that came out: {top_third, top_second, bottom_second}, "" when none or not drawn. */
    static String[] hits(Sug x) {
        Map<String, Object> d = drawByDate.get(x.date());
        if (d == null) return new String[]{"", "", ""};
        String first = s(d, "first"), up3 = first.substring(3), up2 = first.substring(4), down2 = s(d, "last_two");
        return new String[]{
                String.join(" ", x.t3().stream().filter(up3::equals).toList()),
                String.join(" ", x.t2().stream().filter(up2::equals).toList()),
                String.join(" ", x.b2().stream().filter(down2::equals).toList())};
    }

    static boolean any(String[] h) { return !(h[0] + h[1] + h[2]).isEmpty(); }

    /**
     * Every suggestion gets the same made-up creation time, 09:00 two days before its own date,
     * whatever its source.
     */
    static String madeOn(String date) { return LocalDate.parse(date).minusDays(2) + " 09:00:00"; }

    static Map<String, Object> numberLot(Sug x, String t3, String t2, String b2) {
        String[] h = hits(x);
        return obj("suggest_id", String.valueOf(x.id()), "suggest_date", x.date(), "suggest_name", x.name(),
                "top_second", t2, "bottom_second", b2, "top_third", t3,
                "creationdate", madeOn(x.date()), "modificationdate", madeOn(x.date()),
                "compare_lotto_resault", String.join(" ", Stream.of(h).filter(v -> !v.isEmpty()).toList()));
    }

    static Map<String, Object> suggestDates() {
        List<Object> rows = sugs.stream().map(Sug::date).distinct().sorted(Comparator.reverseOrder())
                .map(x -> (Object) obj("suggestdate", x)).toList();
        return obj("Status", "True", "Datarow", rows);
    }

    /** Never answers with the word "False": the app's older readers re-request any body containing it. */
    static Map<String, Object> suggestOf(String date) {
        List<Object> rows = sugs.stream().filter(x -> x.date().equals(date))
                .map(x -> (Object) numberLot(x, String.join(" ", x.t3()), String.join(" ", x.t2()), String.join(" ", x.b2()))).toList();
        return obj("Status", "True", "ErrorCode", "", "ErrorMsg", rows.isEmpty() ? "no suggestions for " + date : "", "Datarow", rows);
    }

    /** For each suggested number of a period: how many sources gave it and who. */
    static Map<String, Object> suggestByResult(String date) {
        Map<String, Object> d = drawByDate.get(date);
        List<Sug> of = sugs.stream().filter(x -> x.date().equals(date)).toList();
        String[] came = d == null ? new String[]{"", "", ""} : new String[]{s(d, "first").substring(3), s(d, "first").substring(4), s(d, "last_two")};
        List<List<Object>> lists = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            Map<String, List<String>> by = new TreeMap<>();
            for (Sug x : of) for (String n : List.of(x.t3(), x.t2(), x.b2()).get(k)) by.computeIfAbsent(n, z -> new ArrayList<>()).add(x.name());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : by.entrySet())
                rows.add(obj("result", e.getKey(), "count_suggest", String.valueOf(e.getValue().size()),
                        "suggest_name", String.join(",", e.getValue()), "hit", e.getKey().equals(came[k])));
            rows.sort(Comparator.comparing((Object r) -> -Integer.parseInt((String) ((Map<?, ?>) r).get("count_suggest"))));
            lists.add(rows);
        }
        return obj("Status", "True", "result_date", date, "Datarow_TopThird", lists.get(0),
                "Datarow_TopSecond", lists.get(1), "Datarow_BottomSecond", lists.get(2));
    }

    static Resp statSuggest(String by) {
        List<String> dates = statDates(by);
        if (dates == null) return null;
        // log ids number every hit once, oldest draw first, so a hit keeps its id in every view
        List<Sug> hitLog = sugs.stream().filter(x -> any(hits(x))).sorted(Comparator.comparing(Sug::date).thenComparing(Sug::id)).toList();
        List<Object> rows = new ArrayList<>();
        for (String date : dates)
            for (Sug x : sugs) {
                if (!x.date().equals(date)) continue;
                String[] h = hits(x);
                if (!any(h)) continue;
                // log_suggest_number_id is the hit's position in hitLog plus one and is computed
                // on each request, not stored. Its creation and modification times are fixed at
                // 16:00 on the draw date.
                rows.add(obj("result_day", dayCode(coming), "result_month", monthCode(coming),
                        "log_suggest_number_id", hitLog.indexOf(x) + 1, "suggest_number_id", x.id(), "suggest_date", date,
                        "suggest_name", x.name(), "top_second", h[1], "bottom_second", h[2], "top_third", h[0],
                        "creationdate", date + " 16:00:00", "modificationdate", date + " 16:00:00"));
            }
        return json(obj("Status", "True", "Datarow", rows));
    }

    /** Ranking of sources by how many drawn periods they hit at least once. */
    static Map<String, Object> rank() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String name : sugs.stream().map(Sug::name).distinct().toList()) {
            List<Sug> drawn = sugs.stream().filter(x -> x.name().equals(name) && drawByDate.containsKey(x.date()))
                    .sorted(Comparator.comparing(Sug::date).reversed()).toList();
            List<Object> details = new ArrayList<>();
            for (Sug x : drawn) {
                String[] h = hits(x);
                if (any(h)) details.add(obj("suggest_date", x.date(),
                        "suggest_number_success", String.join(" ", Stream.of(h).filter(v -> !v.isEmpty()).toList()),
                        "numberlist", String.join(" ", Stream.of(x.t3(), x.t2(), x.b2()).flatMap(List::stream).toList())));
            }
            double pct = drawn.isEmpty() ? 0 : Math.round(10000.0 * details.size() / drawn.size()) / 100.0;
            rows.add(obj("count", 0, "suggest_name", name, "count_all", drawn.size(), "count_success", details.size(),
                    "percent", pct, "Details", details));
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> -(Integer) r.get("count_success"))
                .thenComparing(r -> -(Double) r.get("percent")).thenComparing(r -> (String) r.get("suggest_name")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("count", i + 1);
        return obj("Status", "True", "lastBuild", lastBuild, "lastResult", draws.isEmpty() ? "" : s(draws.get(0), "result_date"), "Datarow", rows);
    }

    /** Suggestions of the newest period whose numbers occur in the given number (digits in a row). */
    static Map<String, Object> matching(String num) {
        if (!num.matches("\\d{2,6}")) return fail("102", "เลขไม่ถูกต้อง (ต้องเป็นตัวเลข 2-6 หลัก)");
        String latest = sugs.stream().map(Sug::date).max(String::compareTo).orElse(null);
        if (latest == null) return fail("105", "ยังไม่มีเลขจากสำนักสำหรับงวดนี้");
        List<Object> rows = new ArrayList<>();
        for (Sug x : sugs) {
            if (!x.date().equals(latest)) continue;
            String t3 = String.join(" ", x.t3().stream().filter(num::contains).toList());
            String t2 = String.join(" ", x.t2().stream().filter(num::contains).toList());
            String b2 = String.join(" ", x.b2().stream().filter(num::contains).toList());
            if (!(t3 + t2 + b2).isEmpty()) rows.add(numberLot(x, t3, t2, b2));
        }
        if (rows.isEmpty()) return fail("105", "ไม่พบเลข " + num + " ในเลขจากสำนักงวดนี้");
        return obj("Status", "True", "ErrorCode", "", "ErrorMsg", "", "num_matching", num, "Datarow", rows);
    }

    static Map<String, Object> fail(String code, String msg) {
        return obj("Status", "False", "ErrorCode", code, "ErrorMsg", msg, "Datarow", List.of());
    }

    // ------------------------------------------------------------------ votes

    static boolean votingOpen(String period) { return period.equals(coming) && !drawByDate.containsKey(coming); }

    static List<String> periods() {
        List<String> l = new ArrayList<>(List.of(coming));
        draws.forEach(d -> l.add(s(d, "result_date")));
        return l;
    }

    static Map<String, Object> checkVote(String period) {
        boolean open = votingOpen(period);
        return obj("Status", open ? "True" : "False", "period_date", open ? period : "",
                "ErrorCode", open ? "" : "102", "ErrorMsg", open ? "" : "ปิดรับโหวตงวดนี้แล้ว");
    }

    static Map<String, Object> periodDates() {
        return obj("Status", "True", "period_date", coming, "ErrorCode", "", "ErrorMsg", "",
                "Datarow", periods().stream().map(x -> (Object) obj("period_date", x)).toList(), "PeriodCheckVote", checkVote(coming));
    }

    static synchronized Map<String, Object> tally(String period) {
        if (!periods().contains(period)) return obj("Status", "False", "ErrorCode", "104", "ErrorMsg", "ไม่พบงวด " + period,
                "period_date", period, "top_second", List.of(), "bottom_second", List.of(), "top_third", List.of());
        String[] keys = {"top_second", "bottom_second", "top_third"};
        Map<String, Object> out = obj("Status", "True", "period_date", period);
        for (int k = 0; k < 3; k++) {
            Map<String, Integer> count = new TreeMap<>();
            for (Map.Entry<String, String[]> e : votes.entrySet())
                if (e.getKey().startsWith(period + "|") && !e.getValue()[k].isEmpty()) count.merge(e.getValue()[k], 1, Integer::sum);
            String key = keys[k];
            out.put(key, count.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(e -> (Object) obj(key, e.getKey(), "amount", e.getValue())).toList());
        }
        return out;
    }

    static synchronized Map<String, Object> addVote(Map<String, List<String>> q) {
        String imei = p(q, "imeinumber"), period = p(q, "period_date"), platform = p(q, "platform");
        String[] in = {p(q, "top_second"), p(q, "bottom_second"), p(q, "top_third")};
        String[] pat = {"\\d{2}", "\\d{2}", "\\d{3}"};
        if (imei.isEmpty()) return fail("101", "ไม่พบรหัสเครื่อง");
        if (!votingOpen(period)) return fail("102", "ปิดรับโหวตงวด " + period + " แล้ว");
        for (int k = 0; k < 3; k++) if (!in[k].isEmpty() && !in[k].matches(pat[k])) return fail("103", "รูปแบบเลขไม่ถูกต้อง: " + in[k]);
        if ((in[0] + in[1] + in[2]).isEmpty()) return fail("104", "กรุณากรอกเลขอย่างน้อยหนึ่งช่อง");
        String[] v = votes.computeIfAbsent(period + "|" + imei, x -> new String[]{"", "", "", platform.isEmpty() ? "Android" : platform});
        String[] label = {"2 ตัวบน", "2 ตัวล่าง", "3 ตัวบน"};
        List<String> added = new ArrayList<>();
        for (int k = 0; k < 3; k++) if (!in[k].isEmpty() && v[k].isEmpty()) { v[k] = in[k]; added.add(label[k] + " " + in[k]); }
        if (added.isEmpty()) return fail("105", "เครื่องนี้โหวตเลขประเภทนี้ในงวดนี้แล้ว");
        return obj("Status", "True", "Msg", "บันทึกผลโหวตเรียบร้อย: " + String.join(", ", added), "period_date", period);
    }

    static synchronized Map<String, Object> votesOfDevice(String imei, String period) {
        if (imei.isEmpty()) return fail("101", "ไม่พบรหัสเครื่อง");
        String per = period.isEmpty() ? coming : period;
        String[] v = votes.get(per + "|" + imei);
        List<Object> rows = v == null ? List.of() : List.of(obj("period_date", per, "top_second", v[0], "bottom_second", v[1], "top_third", v[2]));
        return obj("Status", "True", "period_date", per, "ErrorCode", "", "ErrorMsg", "", "imeinumber", imei,
                "Datarow", rows, "PeriodCheckVote", checkVote(per));
    }

    // ------------------------------------------------------------------ Lao, temples, news, radio, push

    static Map<String, Object> laoPage(Map<String, List<String>> q) {
        int page = 1, size = ((Number) app.get("lao_page_size")).intValue();
        for (String v : q.getOrDefault("page", List.of())) if (v.trim().matches("\\d+")) page = Integer.parseInt(v.trim());
        int pages = (lao.size() + size - 1) / size;
        if (page < 1 || page > pages) return obj("Status", "False", "ErrorCode", "104", "ErrorMsg", "no more results",
                "page", page, "total_page", pages, "Datarow", List.of());
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(lao.size(), page * size); i++) {
            String n = lao.get(i)[1];
            // lotto_lao_id is computed from the row's place in the newest-first list: the newest
            // row gets lao.size() and the oldest gets 1. Adding a row to lao.csv therefore
            // renumbers every row.
            rows.add(obj("lotto_lao_id", lao.size() - i, "result_date", lao.get(i)[0], "lao_number", n,
                    "three", n.substring(n.length() - 3), "two", n.substring(n.length() - 2), "two_bottom", n.substring(0, 2)));
        }
        return obj("Status", "True", "page", page, "total_page", pages, "Datarow", rows);
    }

    static int sticksOf(Map<String, Object> t) { return ((List<?>) t.get("sticks")).size(); }

    static Map<String, Object> templeAll() {
        return obj("Status", "True", "Datarow", temples.stream().map(t -> (Object) obj("temple_id", t.get("temple_id"),
                "name", t.get("name"), "description", t.get("description"), "count_ciamcee", sticksOf(t))).toList());
    }

    static Map<String, Object> sticks(int templeId) {
        // ciamcee_id is a running number over all temples in file order, not a stored id. Each
        // temple ahead of the requested one adds its stick count, so a temple after two temples
        // with 28 sticks each numbers its sticks from 57.
        int ciamcee = 0;
        for (Map<String, Object> t : temples) {
            if (((Number) t.get("temple_id")).intValue() != templeId) { ciamcee += sticksOf(t); continue; }
            List<Object> rows = new ArrayList<>();
            for (Object o : (List<?>) t.get("sticks")) {
                Map<?, ?> st = (Map<?, ?>) o;
                rows.add(obj("temple_id", templeId, "number", st.get("number"), "ciamcee_id", ++ciamcee,
                        "description", st.get("description"), "img_number", IMG + "stick/" + templeId + "/" + st.get("number") + ".png",
                        "creationdate", t.get("updated"), "modificationdate", t.get("updated")));
            }
            return obj("Status", "True", "Datarow", rows);
        }
        return obj("Status", "False", "ErrorCode", "104", "ErrorMsg", "no temple " + templeId, "Datarow", List.of());
    }

    static int views(Map<String, Object> n) {
        return ((Number) n.get("views")).intValue() + newsViews.getOrDefault(((Number) n.get("news_id")).intValue(), 0);
    }

    static Map<String, Object> newsList(int page) {
        int size = ((Number) app.get("news_page_size")).intValue(), pages = (news.size() + size - 1) / size;
        if (page < 1 || page > pages) return obj("Status", "False", "ErrorCode", "104", "ErrorMsg", "no more news", "Datarow", List.of());
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> n : news.subList((page - 1) * size, Math.min(news.size(), page * size))) {
            int id = ((Number) n.get("news_id")).intValue();
            LocalDateTime t = LocalDateTime.parse(s(n, "date"), TS);
            rows.add(obj("page", page, "news_id", id, "title", n.get("title"), "img_thumbnail", IMG + "news/" + id + ".png",
                    "link_ref_news", WEB + "webview_lotto/webview.php?id=" + id, "total_view", views(n),
                    "creationdate", t.format(DateTimeFormatter.ofPattern("dd MM yyyy")), "sticky", n.get("sticky"), "datetime", s(n, "date")));
        }
        return obj("Status", "True", "page", page, "total_page", pages, "Datarow", rows);
    }

    static Map<String, Object> radio() {
        java.util.function.Function<String, List<Object>> links =
                k -> ((List<?>) app.get(k)).stream().map(u -> (Object) obj("link_radio", u)).toList();
        return obj("Status", "True", "Datarow", links.apply("radio_android"), "DatarowiOS", links.apply("radio_ios"));
    }

    static Map<String, Object> register(Map<String, List<String>> q) {
        String imei = p(q, "machineIMEI"), reg = p(q, "regId");
        // The registration is only kept in pushRegs; nothing in this server ever sends a
        // notification to the regId. The check key is compared with push_check_key from app.json.
        if (!p(q, "checked").equals(app.get("push_check_key"))) return obj("Status", "False", "ErrorCode", "101", "ErrorMsg", "bad check key");
        if (imei.isEmpty() || reg.isEmpty()) return obj("Status", "False", "ErrorCode", "102", "ErrorMsg", "machineIMEI and regId are required");
        boolean known = pushRegs.containsKey(imei);
        pushRegs.put(imei, obj("machineIMEI", imei, "regId", reg, "push_laos_activate", p(q, "push_laos_activate").equals("true"),
                "version", p(q, "version"), "updated", LocalDateTime.now().format(TS)));
        return obj("Status", "True", "Msg", known ? "updated" : "registered", "machineIMEI", imei);
    }

    static Map<String, Object> install(Map<String, List<String>> q) {
        Map<String, String> m = new LinkedHashMap<>();
        q.forEach((k, v) -> m.put(k, p(q, k)));
        installs.add(m);
        return obj("Status", "True", "Msg", "recorded");
    }

    static synchronized Map<String, Object> state() {
        return obj("votes", votes.entrySet().stream().map(e -> (Object) (e.getKey() + " " + String.join("/", e.getValue()))).toList(),
                "push_registrations", new ArrayList<>(pushRegs.values()), "installs", installs, "news_views", newsViews);
    }

    // ------------------------------------------------------------------ web pages

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"th\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;line-height:1.5}"
                + "table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:4px 8px}.n{font-family:monospace}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "<p><small>Local test server, made-up data.</small></p></body></html>";
    }

    static String indexPage() {
        return page("Lotto stub server", "<ul><li><a href=\"/term/privacy.html\">privacy.html</a></li>"
                + "<li><a href=\"/mobileweb/webview_lotto/lotto-predict.php\">lotto-predict.php</a></li>"
                + "<li><a href=\"/action/file_json/PeriodDate.json\">PeriodDate.json</a></li>"
                + "<li><a href=\"/getLottoResult/result_date.json\">result_date.json</a></li></ul>");
    }

    static String dreamPage(String filter) {
        StringBuilder b = new StringBuilder("<p><input id=\"f\" placeholder=\"ค้นหาความฝัน\" value=\"" + esc(filter)
                + "\" oninput=\"for(const r of document.querySelectorAll('tr.d'))r.style.display=r.dataset.k.includes(this.value)?'':'none'\"></p>"
                + "<table><tr><th>ฝันเห็น</th><th>คำทำนาย</th><th>เลขเด่น</th></tr>");
        for (Map<String, String> d : dreams)
            if (filter.isEmpty() || (d.get("dream") + d.get("meaning")).contains(filter))
                b.append("<tr class=\"d\" data-k=\"").append(esc(d.get("dream") + " " + d.get("meaning"))).append("\"><td>")
                        .append(esc(d.get("dream"))).append("</td><td>").append(esc(d.get("meaning")))
                        .append("</td><td class=\"n\">").append(esc(d.get("numbers"))).append("</td></tr>");
        return page("ทำนายฝัน", b.append("</table>").toString());
    }

    static Resp newsPage(String id) {
        for (Map<String, Object> n : news) {
            int nid = ((Number) n.get("news_id")).intValue();
            if (!String.valueOf(nid).equals(id)) continue;
            newsViews.merge(nid, 1, Integer::sum);
            return html(page(s(n, "title"), "<p><img src=\"" + IMG + "news/" + nid + ".png\" width=\"240\"></p><p>"
                    + esc(n.get("date")) + " · " + views(n) + " views</p><p>" + esc(n.get("body")) + "</p>"));
        }
        return new Resp(404, "text/html", bytes(page("ไม่พบข่าว", "<p>No news item " + esc(id) + "</p>")));
    }

    static Resp resultListPage(String date) {
        Map<String, Object> d = drawByDate.get(date);
        if (d == null) return new Resp(404, "text/html", bytes(page("ไม่พบผลรางวัล", "<p>No draw on " + esc(date) + "</p>")));
        String[][] rows = {{"รางวัลที่ 1", s(d, "first")}, {"ข้างเคียงรางวัลที่ 1", near(s(d, "first"))},
                {"เลขหน้า 3 ตัว", s(d, "first_three")}, {"เลขท้าย 3 ตัว", s(d, "last_three")}, {"เลขท้าย 2 ตัว", s(d, "last_two")},
                {"รางวัลที่ 2", s(d, "second")}, {"รางวัลที่ 3", s(d, "third")}, {"รางวัลที่ 4", s(d, "forth")}, {"รางวัลที่ 5", s(d, "fifth")}};
        StringBuilder b = new StringBuilder("<table>");
        for (String[] r : rows) b.append("<tr><th>").append(r[0]).append("</th><td class=\"n\">").append(esc(r[1])).append("</td></tr>");
        return html(page("ผลสลากกินแบ่งรัฐบาล " + date, b.append("</table>").toString()));
    }

    // ------------------------------------------------------------------ generated media

    static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F}; // bits a..g

    /** A PNG with the number drawn as seven-segment digits (no fonts needed). */
    static Resp image(String kind, String group, String number) {
        boolean exists = kind.equals("news")
                ? news.stream().anyMatch(n -> String.valueOf(n.get("news_id")).equals(number))
                : temples.stream().anyMatch(t -> String.valueOf(t.get("temple_id")).equals(group)
                  && ((List<?>) t.get("sticks")).stream().anyMatch(x -> String.valueOf(((Map<?, ?>) x).get("number")).equals(number)));
        if (!exists) return null;
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((kind.hashCode() + Objects.hashCode(group) * 0.17f) % 1f, 0.5f, 0.9f));
        g.fillRect(0, 0, 240, 160);
        g.setColor(new Color(0x5A1E00));
        int w = 40, h = 80, x0 = (240 - number.length() * (w + 14)) / 2, y0 = 40, t = 8;
        for (char c : number.toCharArray()) {
            int bits = SEGMENTS[c - '0'];
            int[][] seg = {{x0, y0, w, t}, {x0 + w - t, y0, t, h / 2}, {x0 + w - t, y0 + h / 2, t, h / 2}, {x0, y0 + h - t, w, t},
                    {x0, y0 + h / 2, t, h / 2}, {x0, y0, t, h / 2}, {x0, y0 + h / 2 - t / 2, w, t}};
            for (int i = 0; i < 7; i++) if ((bits >> i & 1) == 1) g.fillRect(seg[i][0], seg[i][1], seg[i][2], seg[i][3]);
            x0 += w + 14;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Resp(200, "image/png", out.toByteArray());
    }

    /** Three seconds of a soft two-tone chime, 8 kHz 16-bit mono, as the "radio" stream. */
    static byte[] wav() {
        int rate = 8000, n = rate * 3;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put(bytes("RIFF")).putInt(36 + n * 2).put(bytes("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put(bytes("data")).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double f = (i / (rate / 2)) % 2 == 0 ? 523.25 : 659.25, env = 1 - (i % (rate / 2)) / (rate / 2.0);
            b.putShort((short) (Math.sin(2 * Math.PI * f * i / rate) * 8000 * env));
        }
        return b.array();
    }

    // ------------------------------------------------------------------ tiny JSON

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Map<String, Object> m, String k) { return String.valueOf(m.get(k)); }

    static String js(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof String str) {
            b.append('"');
            for (char c : str.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (o instanceof Map<?, ?> map) {
            b.append('{');
            int i = 0;
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (i++ > 0) b.append(',');
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection<?> c) {
            b.append('[');
            int i = 0;
            for (Object x : c) { if (i++ > 0) b.append(','); write(b, x); }
            b.append(']');
        } else b.append(o); // Number, Boolean
    }

    static Object parse(String text) {
        int[] at = {0};
        Object v = value(text, at);
        ws(text, at);
        if (at[0] != text.length()) throw new IllegalArgumentException("trailing JSON at " + at[0]);
        return v;
    }

    static void ws(String s, int[] at) { while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++; }

    static Object value(String s, int[] at) {
        ws(s, at);
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at[0]++;
            ws(s, at);
            if (s.charAt(at[0]) == '}') { at[0]++; return m; }
            while (true) {
                ws(s, at);
                String k = (String) value(s, at);
                ws(s, at);
                if (s.charAt(at[0]++) != ':') throw new IllegalArgumentException("':' expected at " + at[0]);
                m.put(k, value(s, at));
                ws(s, at);
                char e = s.charAt(at[0]++);
                if (e == '}') return m;
                if (e != ',') throw new IllegalArgumentException("',' or '}' expected at " + at[0]);
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            at[0]++;
            ws(s, at);
            if (s.charAt(at[0]) == ']') { at[0]++; return l; }
            while (true) {
                l.add(value(s, at));
                ws(s, at);
                char e = s.charAt(at[0]++);
                if (e == ']') return l;
                if (e != ',') throw new IllegalArgumentException("',' or ']' expected at " + at[0]);
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (at[0]++; ; ) {
                char x = s.charAt(at[0]++);
                if (x == '"') return b.toString();
                if (x != '\\') { b.append(x); continue; }
                char e = s.charAt(at[0]++);
                switch (e) {
                    case 'n' -> b.append('\n');
                    case 't' -> b.append('\t');
                    case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16)); at[0] += 4; }
                    default -> b.append(e);
                }
            }
        }
        for (String lit : new String[]{"true", "false", "null"})
            if (s.startsWith(lit, at[0])) { at[0] += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
        int start = at[0];
        while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
        String num = s.substring(start, at[0]);
        if (num.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
        return num.matches("-?\\d+") ? (Object) Integer.valueOf(num) : (Object) Double.valueOf(num);
    }
}
