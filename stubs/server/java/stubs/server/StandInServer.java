// Stands in for the app's backend (the endpoints of LearnflixEndpoints and the content hosts), which cannot be had here.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on 127.0.0.1 (an ephemeral port) that answers the app's requests from the
 * records of {@link School}, loaded from the JSON files in stubs/server/data. {@link #start()} gives
 * its base URL; {@link #startForApp()} also sets the app's server setting (the system property
 * "britetor.server", read by com.britetor.retrofit.ServerSettingInterceptor), so that every
 * request of the app's OkHttp clients comes here whatever host it names.
 */
public final class StandInServer {

    public static final String SERVER_PROPERTY = "britetor.server";

    /** Answers one request; returns a JsonElement, String, byte[] or {@link Reply}. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replaceFirst("^/", "").replaceAll("\\{\\w+}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer http;
    static School school;
    static volatile Clock clock = Clock.systemUTC();

    private StandInServer() {
    }

    /** Starts the server (once) with fresh records and returns its base URL, e.g. http://127.0.0.1:41234. */
    public static synchronized String start() {
        if (http != null) {
            return url();
        }
        try {
            school = School.load();
            if (ROUTES.isEmpty()) {
                AccountApi.register();
                ContentApi.register();
                SchoolApi.register();
            }
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", StandInServer::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return url();
    }

    /** Starts the server and points the app at it; returns the base URL. */
    public static String startForApp() {
        String url = start();
        System.setProperty(SERVER_PROPERTY, url);
        return url;
    }

    /** Stops the server; what the app posted is forgotten, and the app's setting is cleared. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            System.clearProperty(SERVER_PROPERTY);
        }
    }

    public static synchronized String url() {
        return http == null ? null : "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The server's clock (system UTC by default): server_time and every relative time in the data follow it. */
    public static void setClock(Clock serverClock) {
        clock = serverClock;
    }

    /** The one-time password last sent to this phone number or e-mail (the real backend sends it by SMS or mail). */
    public static String otpFor(String phoneOrEmail) {
        return school.otps.get(phoneOrEmail);
    }

    /** A copy of the records of one kind as the server keeps them now (e.g. "attendance", "usages"). */
    public static JsonArray records(String name) {
        return school.list(name).deepCopy();
    }

    public static void main(String[] args) {
        System.out.println("Stand-in server at " + start());
    }

    static void open(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, true, handler));
    }

    static void on(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, false, handler));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod().equals("HEAD") ? "GET" : exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
        for (Route route : ROUTES) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(method) || !m.matches()) {
                continue;
            }
            Call call = new Call(exchange, m);
            if (!route.open && call.user == null) {
                return Reply.error(401, "You need to sign in before continuing.");
            }
            return Reply.of(route.handler.handle(call));
        }
        return Reply.error(404, "No route for " + method + " /" + path);
    }

    /** One request: its path parameters, query, body and the signed-in user (null without a valid token). */
    static final class Call {
        final String base;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final JsonObject user;
        private final String[] params;
        private final String contentType;

        Call(HttpExchange exchange, Matcher m) throws IOException {
            base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) {
                params[i] = decode(m.group(i + 1));
            }
            user = school.userForToken(exchange.getRequestHeaders().getFirst("Authorization"));
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The i-th {placeholder} of the path. */
        String param(int i) {
            return params[i];
        }

        String q(String name) {
            return query.get(name);
        }

        /** The JSON body, or an empty object. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        boolean multipart() {
            return contentType.startsWith("multipart/");
        }

        /** The parts of a multipart body by name: text parts as UTF-8 strings, file parts as bytes under "name" and their file name under "name.filename". */
        Map<String, Object> parts() {
            Map<String, Object> parts = new LinkedHashMap<>();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!b.find()) {
                return parts;
            }
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) {
                    continue;
                }
                byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (file.find()) {
                    parts.put(name.group(1), content);
                    parts.put(name.group(1) + ".filename", file.group(1));
                } else {
                    parts.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            return parts;
        }

        int userId() {
            return user.get("id").getAsInt();
        }

        boolean isTeacher() {
            return School.isTeacher(user);
        }
    }

    /** A response: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", bytes(json));
        }

        /** JSON as the server writes it (also inside packages): see written. */
        static byte[] bytes(JsonElement json) {
            return GSON.toJson(written(json)).getBytes(StandardCharsets.UTF_8);
        }

        /**
         * A deep copy as it is sent: relative times resolved ({@link Times}), and each field name
         * also in its other spelling (first_name and firstName), since the app's models read either.
         */
        private static JsonElement written(JsonElement e) {
            if (e != null && e.isJsonObject()) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    o.add(entry.getKey(), written(entry.getValue()));
                }
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    if (!o.has(School.twin(entry.getKey()))) {
                        o.add(School.twin(entry.getKey()), o.get(entry.getKey()));
                    }
                }
                return o;
            }
            if (e != null && e.isJsonArray()) {
                JsonArray a = new JsonArray();
                e.getAsJsonArray().forEach(item -> a.add(written(item)));
                return a;
            }
            JsonElement time = e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? Times.value(e.getAsString()) : null;
            return time != null ? time : e;
        }

        /** JSON sent as it is (no spellings added, no times resolved): what the app posted, given back. */
        static Reply raw(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        /** An error reply with the message under the keys the app reads ("message", "error", "errors"). */
        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", message);
            o.addProperty("error", message);
            JsonArray errors = new JsonArray();
            errors.add(message);
            o.add("errors", errors);
            return json(status, o);
        }

        static Reply of(Object result) {
            if (result instanceof Reply) {
                return (Reply) result;
            }
            if (result instanceof JsonElement) {
                return json(200, (JsonElement) result);
            }
            if (result instanceof byte[]) {
                return new Reply(200, "application/octet-stream", (byte[]) result);
            }
            if (result instanceof Boolean || result instanceof Number) {
                return json(200, JsonParser.parseString(String.valueOf(result)));
            }
            return new Reply(200, "text/plain; charset=utf-8", String.valueOf(result).getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
