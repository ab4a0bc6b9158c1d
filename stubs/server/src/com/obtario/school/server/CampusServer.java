/*
 * Stand-in for the campus server, which can't be had here: a small HTTP server (com.sun.net.httpserver)
 * that answers the endpoints the app's modules call, from an in-memory Store seeded by the files in
 * stubs/server/data. Each write changes the store; each read is computed from it.
 * Each module's endpoints are in their own *Routes class, registered in the constructor.
 */
package com.obtario.school.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CampusServer {

    /** One request, with the path's {names}, the decoded query and the JSON body (null if none). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final String body;
        /** The uid that the bearer token belongs to, or null. */
        public final String uid;

        Request(String method, String path, String rawQuery, String body, String uid) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.uid = uid;
            parseForm(rawQuery, query);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The request body's data object ({"data":{…}}); like a strict JSON server, no raw control character in a string. */
        public JsonObject data() {
            boolean inString = false;
            for (int i = 0; i < body.length(); i++) {
                char c = body.charAt(i);
                if (inString && c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = !inString;
                } else if (inString && c < ' ') {
                    throw new IllegalArgumentException("control character in a JSON string at " + i);
                }
            }
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        }

        /** data.attributes of the body. */
        public JsonObject attributes() {
            return data().getAsJsonObject("attributes");
        }

        /** The body read as a form (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            Map<String, String> form = new HashMap<>();
            parseForm(body, form);
            return form;
        }
    }

    public static class Response {
        public final int code;
        public final String body;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        Response handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    public CampusServer() {
        store = Store.seeded();
        LoginRoutes.register(this);
        NoticeRoutes.register(this);
        CalendarRoutes.register(this);
        CardRoutes.register(this);
        ProfileRoutes.register(this);
        LeaveRoutes.register(this);
        MessageRoutes.register(this);
        ContactRoutes.register(this);
        FindRoutes.register(this);
        GrowthRecordRoutes.register(this);
        SchoolRoutes.register(this);
        ScoreRoutes.register(this);
        GrowthPostRoutes.register(this);
        MeRoutes.register(this);
    }

    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public CampusServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes and keeps a new SMS code for the phone, and prints it as a phone would show it. */
    String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[campus server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The SMS code last sent to the phone, or null. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Takes the phone's code if it matches; a code is good once. */
    boolean useCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    String newToken(String uid) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        return token;
    }

    /** Ends every token of the uid (logout). */
    void dropTokens(String uid) {
        tokens.values().removeIf(uid::equals);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String uid = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                read(exchange.getRequestBody()), uid);
        Response response = new Response(404, "{\"errors\":[{\"detail\":\"no such endpoint\"}]}");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                try {
                    synchronized (store) {
                        response = route.handler.handle(request);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    response = error(400, String.valueOf(e));
                }
                break;
            }
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.api+json; charset=utf-8");
        exchange.sendResponseHeaders(response.code, response.code == 204 ? -1 : bytes.length);
        if (response.code != 204) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    // ---- helpers for the *Routes classes ----

    public static Response ok(int code, JsonElement body) {
        return new Response(code, body.toString());
    }

    public static Response error(int code, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("detail", detail);
        JsonObject body = new JsonObject();
        com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
        errors.add(error);
        body.add("errors", errors);
        return new Response(code, body.toString());
    }

    /** {"type":type,"id":id} */
    public static JsonObject ref(String type, Object id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("type", type);
        ref.addProperty("id", String.valueOf(id));
        return ref;
    }

    /** {"type":type,"id":id,"attributes":attributes} */
    public static JsonObject resource(String type, Object id, JsonObject attributes) {
        JsonObject resource = ref(type, id);
        resource.add("attributes", attributes);
        return resource;
    }

    /** {"data":data} */
    public static JsonObject document(JsonElement data) {
        JsonObject document = new JsonObject();
        document.add("data", data);
        return document;
    }

    /** The value of page[number] (from 1) and page[size] as an inclusive-exclusive slice, or null when past the end. */
    public static <T> List<T> page(Request request, List<T> all) {
        int number = Integer.parseInt(request.query.getOrDefault("page[number]", "1"));
        int size = Integer.parseInt(request.query.getOrDefault("page[size]", String.valueOf(Math.max(all.size(), 1))));
        int from = (number - 1) * size;
        if (from >= all.size()) {
            return null;
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the server alone: java … CampusServer [port]. */
    public static void main(String[] args) throws IOException {
        CampusServer server = new CampusServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[campus server] listening on " + server.url());
    }
}
