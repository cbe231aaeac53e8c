/*
 * Stand-in for the e-register's HTTP API, used for tests and local runs; it is not the real
 * server. It listens on 127.0.0.1 only, checks logins against <dataDir>/accounts.json, hands out
 * random bearer tokens kept in memory, and serves each account only the files of its own folder
 * <dataDir>/<login>/, read afresh on every request. Relative dates written as "@+N", "@-N" or
 * "@0" (optionally followed by "THH:MM:SS" or " HH:MM:SS") are turned into real dates counted
 * from today. Maintenance (setMaintenance(true) or a file named "maintenance" in dataDir) makes
 * every call answer 503 {"Status": "Maintenance"}.
 */
package pl.calrimex.stub;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final String API = "/api/";

    /** Data calls served straight from <dataDir>/<login>/<Name>.json. */
    private static final Set<String> FILES = Set.of(
            "Me", "Teachers", "Subjects", "Classes", "Units", "Colors", "Grades",
            "GradeCategories", "GradeComments", "Averages", "Announcements", "Attendances",
            "AttendanceCategories", "Events", "EventCategories", "LuckyNumbers", "PlainLessons");

    /** "@-3", "@+1", "@0", optionally with a time after "T" or a space. */
    private static final Pattern RELATIVE_DATE =
            Pattern.compile("@([+-]?\\d{1,5})([T ]\\d{2}:\\d{2}(?::\\d{2})?)?");

    /** Logins double as folder names, so only plain names are accepted. */
    private static final Pattern SAFE_LOGIN = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9._-]*");

    private final Path dataDir;
    /** Data files may start with "//" comments; they are dropped when served. */
    private final ObjectMapper mapper =
            JsonMapper.builder().enable(JsonReadFeature.ALLOW_JAVA_COMMENTS).build();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean maintenance;
    private volatile boolean logRequests;
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts listening on 127.0.0.1; port 0 picks any free port (see {@link #port()}). */
    public synchronized void start(int port) {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        try {
            server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stand-in-http");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
        tokens.clear();
    }

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    // ---------------------------------------------------------------- dispatching

    private void handle(HttpExchange ex) throws IOException {
        try {
            int status = dispatch(ex);
            if (logRequests) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, error("stand-in failure: " + e));
            } catch (IOException | RuntimeException ignored) {
                // the response was already under way; nothing more to do
            }
        } finally {
            ex.close();
        }
    }

    private int dispatch(HttpExchange ex) throws IOException {
        drain(ex); // read the body first so the connection stays usable

        if (maintenance || Files.exists(dataDir.resolve("maintenance"))) {
            ObjectNode body = JsonNodeFactory.instance.objectNode().put("Status", "Maintenance");
            return send(ex, 503, body);
        }

        String path = ex.getRequestURI().getPath();
        if (!path.startsWith(API)) {
            return send(ex, 404, error("not found: " + path));
        }
        String name = path.substring(API.length());
        if (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        String method = ex.getRequestMethod();

        if (name.equals("Auth/Login")) {
            return method.equals("POST") ? login(ex) : methodNotAllowed(ex, "POST");
        }

        String login = authorizedLogin(ex);
        if (login == null) {
            return send(ex, 401, error("missing or invalid token"));
        }

        if (name.equals("PushDevices")) {
            return method.equals("POST") ? pushDevices(ex) : methodNotAllowed(ex, "POST");
        }
        if (name.equals("Timetable")) {
            return method.equals("GET") ? timetable(ex, login) : methodNotAllowed(ex, "GET");
        }
        if (FILES.contains(name)) {
            return method.equals("GET") ? dataFile(ex, login, name) : methodNotAllowed(ex, "GET");
        }
        return send(ex, 404, error("unknown resource: " + name));
    }

    // ---------------------------------------------------------------- calls

    private int login(HttpExchange ex) throws IOException {
        JsonNode body = jsonBody(ex);
        if (body == null || !body.path("login").isTextual() || !body.path("password").isTextual()) {
            return send(ex, 400, error("expected {\"login\": ..., \"password\": ...}"));
        }
        String login = body.get("login").asText();
        String password = body.get("password").asText();

        JsonNode accounts = mapper.readTree(dataDir.resolve("accounts.json").toFile());
        for (JsonNode account : accounts) {
            if (account.path("login").asText().equals(login)
                    && SAFE_LOGIN.matcher(login).matches()
                    && MessageDigest.isEqual(
                            account.path("password").asText().getBytes(StandardCharsets.UTF_8),
                            password.getBytes(StandardCharsets.UTF_8))) {
                String token = newToken();
                tokens.put(token, login);
                ObjectNode answer = JsonNodeFactory.instance.objectNode();
                answer.put("token", token);
                answer.put("login", login);
                return send(ex, 200, answer);
            }
        }
        return send(ex, 401, error("wrong login or password"));
    }

    private int pushDevices(HttpExchange ex) throws IOException {
        JsonNode body = jsonBody(ex);
        if (body == null || !body.path("accountId").isTextual()) {
            return send(ex, 400, error("expected {\"accountId\": ...}"));
        }
        return send(ex, 200, JsonNodeFactory.instance.objectNode());
    }

    private int dataFile(HttpExchange ex, String login, String name) throws IOException {
        Path file = dataDir.resolve(login).resolve(name + ".json");
        if (!Files.isRegularFile(file)) {
            if (name.equals("Me")) {
                return send(ex, 404, error("no data for this account"));
            }
            return send(ex, 200, JsonNodeFactory.instance.arrayNode());
        }
        return send(ex, 200, resolveDates(mapper.readTree(file.toFile()), LocalDate.now()));
    }

    /**
     * Builds one school week from the account's weekly plan: date -> [lesson number -> [lessons]].
     * A weekStart that is not a Monday is moved back to the Monday of its week.
     */
    private int timetable(HttpExchange ex, String login) throws IOException {
        String weekStart = queryParam(ex, "weekStart");
        LocalDate monday;
        try {
            monday = LocalDate.parse(weekStart == null ? "" : weekStart)
                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        } catch (DateTimeParseException e) {
            return send(ex, 400, error("weekStart must be given as YYYY-MM-DD"));
        }

        Path file = dataDir.resolve(login).resolve("Timetable.json");
        JsonNode plan = Files.isRegularFile(file)
                ? resolveDates(mapper.readTree(file.toFile()), LocalDate.now())
                : JsonNodeFactory.instance.arrayNode();

        boolean evenWeek = monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) % 2 == 0;
        int highest = -1;
        for (JsonNode entry : plan) {
            if (inWeek(entry, evenWeek)) {
                highest = Math.max(highest, entry.path("lessonNo").asInt());
            }
        }

        ObjectNode week = JsonNodeFactory.instance.objectNode();
        for (int day = 1; day <= 5; day++) {
            ArrayNode byNumber = JsonNodeFactory.instance.arrayNode();
            for (int number = 0; number <= highest; number++) {
                byNumber.addArray();
            }
            for (JsonNode entry : plan) {
                if (inWeek(entry, evenWeek) && entry.path("dayNo").asInt() == day) {
                    ObjectNode lesson = ((ObjectNode) entry).deepCopy();
                    lesson.remove("weeks");
                    ((ArrayNode) byNumber.get(entry.path("lessonNo").asInt())).add(lesson);
                }
            }
            week.set(monday.plusDays(day - 1).toString(), byNumber);
        }
        return send(ex, 200, week);
    }

    private static boolean inWeek(JsonNode entry, boolean evenWeek) {
        if (!entry.isObject() || entry.path("lessonNo").asInt(-1) < 0) {
            return false;
        }
        String weeks = entry.path("weeks").asText("");
        return weeks.isEmpty() || weeks.equals(evenWeek ? "even" : "odd");
    }

    // ---------------------------------------------------------------- helpers

    private String authorizedLogin(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return tokens.get(header.substring(7).trim());
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Replaces every "@±N[time]" string in the tree by today+N days as YYYY-MM-DD[time]. */
    private static JsonNode resolveDates(JsonNode node, LocalDate today) {
        if (node.isObject()) {
            ObjectNode object = (ObjectNode) node;
            for (Iterator<Map.Entry<String, JsonNode>> it = object.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> field = it.next();
                field.setValue(resolveDates(field.getValue(), today));
            }
        } else if (node.isArray()) {
            ArrayNode array = (ArrayNode) node;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i), today));
            }
        } else if (node.isTextual()) {
            Matcher m = RELATIVE_DATE.matcher(node.asText());
            if (m.matches()) {
                String date = today.plusDays(Long.parseLong(m.group(1))).toString();
                return TextNode.valueOf(m.group(2) == null ? date : date + m.group(2));
            }
        }
        return node;
    }

    private void drain(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ex.setAttribute("body", in.readAllBytes());
        }
    }

    /** The request body as JSON, or null when it is empty or not JSON. */
    private JsonNode jsonBody(HttpExchange ex) throws IOException {
        byte[] bytes = (byte[]) ex.getAttribute("body");
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return mapper.readTree(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    private static String queryParam(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private int methodNotAllowed(HttpExchange ex, String allowed) throws IOException {
        ex.getResponseHeaders().set("Allow", allowed);
        return send(ex, 405, error("method not allowed, use " + allowed));
    }

    private static ObjectNode error(String message) {
        return JsonNodeFactory.instance.objectNode().put("error", message);
    }

    private int send(HttpExchange ex, int status, JsonNode body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    // ---------------------------------------------------------------- manual start

    /** Usage: StandInServer [dataDir [port]], defaults stubs/data and 8080; runs until killed. */
    public static void main(String[] args) {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        if (!Files.isRegularFile(dir.resolve("accounts.json"))) {
            System.err.println("no accounts.json in " + dir.toAbsolutePath());
            System.exit(2);
        }
        StandInServer server = new StandInServer(dir);
        server.logRequests = true;
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in e-register API at http://127.0.0.1:" + server.port() + API
                + " (data " + dir.toAbsolutePath() + ")");
    }
}
