// Stand-in for the app's backend API (not served): a small HTTP server on 127.0.0.1 answering the
// six endpoints of ServerApi from a data file (stubs/server-data.json) and from each request.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start with {@code int port = new ApiServer().start(0)} (0 picks a free port), point the app at it
 * with {@code System.setProperty("app.api.server", server.baseUrl())}, and stop it with stop().
 * Bodies posted to the events endpoint are kept in {@link #events}; every request line
 * ("GET /api/server/servers/?package=...") is kept in {@link #requests}.
 */
public final class ApiServer {
    public static final String DATA_FILE = "stubs/server-data.json";

    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    // The served data (a test may change it between requests).
    public final JsonObject data;
    // When non-zero, conn/ and choice/ answer with this error code.
    public volatile int failCode;
    private HttpServer server;

    // Reads the data file relative to the working directory (the repository root).
    public ApiServer() throws IOException {
        this(Paths.get(DATA_FILE));
    }

    public ApiServer(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        this.data = JsonParser.parseString(text).getAsJsonObject();
    }

    // Listens on 127.0.0.1:port (0 = any free port) and returns the port it got.
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public List<String> postedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            Map<String, String> query = parseQuery(rawQuery);
            String body = readBody(exchange.getRequestBody());
            String route = method + " " + path;
            JsonElement answer;
            if (route.equals("GET /api/server/servers/")) {
                answer = ok(serverList());
            } else if (route.equals("GET /api/server/conn/")) {
                answer = connection(null, query);
            } else if (route.equals("GET /api/server/choice/")) {
                answer = connection(query.get("cid"), query);
            } else if (route.equals("GET /api/setting/whys/")) {
                JsonArray configs = new JsonArray();
                configs.add(data.get("whys"));
                answer = ok(configs);
            } else if (route.equals("POST /api/setting/ipInfo/")) {
                answer = ok(ipInfo(exchange.getRemoteAddress().getAddress().getHostAddress()));
            } else if (route.equals("POST /events/")) {
                events.add(body);
                answer = ok(null);
            } else {
                send(exchange, 404, "{\"ccc\":404,\"msg\":\"no route " + route + "\"}");
                return;
            }
            send(exchange, 200, answer.toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"ccc\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    // {"basic":[{"ctr":{"name","code"},"ct":[{"a":id,"b":city,"c":[host]}]}]}
    private JsonObject serverList() {
        JsonArray basic = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            JsonObject ctr = new JsonObject();
            ctr.addProperty("name", country.get("name").getAsString());
            ctr.addProperty("code", country.get("code").getAsString());
            JsonArray ct = new JsonArray();
            for (JsonElement e : country.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                JsonObject node = new JsonObject();
                node.addProperty("a", city.get("id").getAsInt());
                node.addProperty("b", city.get("name").getAsString());
                JsonArray hosts = new JsonArray();
                hosts.add(city.get("host").getAsString());
                node.add("c", hosts);
                ct.add(node);
            }
            JsonObject entry = new JsonObject();
            entry.add("ctr", ctr);
            entry.add("ct", ct);
            basic.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("basic", basic);
        return body;
    }

    // Every city's server (smart) or the one city asked for, plus update info for the version.
    private JsonElement connection(String cid, Map<String, String> query) {
        if (failCode != 0) {
            return failure(failCode, "failing as set");
        }
        JsonObject proxy = data.getAsJsonObject("proxy");
        JsonArray servers = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            for (JsonElement e : country.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                if (cid != null && !cid.equals(city.get("id").getAsString())) {
                    continue;
                }
                JsonObject server = new JsonObject();
                server.addProperty("city", city.get("name").getAsString());
                server.addProperty("country", country.get("name").getAsString());
                server.addProperty("ip", city.get("host").getAsString());
                server.addProperty("method", proxy.get("method").getAsString());
                server.addProperty("mode", query.containsKey("mode") ? query.get("mode") : "");
                server.addProperty("port", proxy.get("port").getAsInt());
                server.addProperty("pwd", proxy.get("pwd").getAsString());
                server.addProperty("user", proxy.get("user").getAsString());
                servers.add(server);
            }
        }
        if (cid != null && servers.size() == 0) {
            return failure(200002, "no server for city " + cid);
        }
        JsonObject latest = data.getAsJsonObject("latest");
        JsonObject update = new JsonObject();
        update.addProperty("info", latest.get("info").getAsString());
        update.addProperty("new", compareVersions(query.get("version"), latest.get("ver").getAsString()) >= 0);
        update.addProperty("title", latest.get("title").getAsString());
        update.addProperty("ver", latest.get("ver").getAsString());
        update.addProperty("way", latest.get("way").getAsInt());
        JsonObject body = new JsonObject();
        body.add("servers", servers);
        body.add("update", update);
        return ok(body);
    }

    // The country of the first address range that the client's address starts with.
    private JsonObject ipInfo(String address) {
        JsonObject range = null;
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            if (address.startsWith(e.getAsJsonObject().get("prefix").getAsString())) {
                range = e.getAsJsonObject();
                break;
            }
        }
        JsonObject info = new JsonObject();
        String code = range == null ? "" : range.get("code").getAsString();
        String name = "";
        for (JsonElement c : data.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("code").getAsString().equals(code)) {
                name = c.getAsJsonObject().get("name").getAsString();
            }
        }
        info.addProperty("isoCode", code);
        info.addProperty("name", name);
        info.addProperty("ip", address);
        JsonObject location = new JsonObject();
        location.addProperty("lan", range == null ? 0.0 : range.get("lan").getAsDouble());
        location.addProperty("lon", range == null ? 0.0 : range.get("lon").getAsDouble());
        info.add("location", location);
        return info;
    }

    // Compares dotted versions number by number ("1.0.10" > "1.0.9"); a missing part counts as 0.
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static JsonObject ok(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ccc", 0);
        answer.addProperty("msg", "");
        if (body != null) {
            answer.add("body", body);
        }
        return answer;
    }

    private static JsonObject failure(int ccc, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ccc", ccc);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
        return query;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Runs the server standalone: ApiServer [port [data file]], port 8080 by default.
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = args.length > 1 ? new ApiServer(Paths.get(args[1])) : new ApiServer();
        apiServer.start(port);
        System.out.println("API stand-in at " + apiServer.baseUrl() + " (run the app with -Dapp.api.server=" + apiServer.baseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(apiServer::stop));
    }
}
