/*
 * A stand-in for the driver app's backend, for tests and local runs. It is NOT the real server:
 * it keeps everything in memory, is seeded at start with one driver account
 * (driver@example.test / secret) and a little reference data, and serves only the
 * api/v1/driver/... calls the app makes (DriverApiService and FuelProviderWalletApi).
 * Every answer is the envelope the app reads, {"success", "message", "data"}; a failure is an
 * HTTP 401, 404 or 422 with success false and a message the app can show.
 * It listens on the loopback address only.
 *
 * In a test:   DriverBackendStub stub = DriverBackendStub.start(0);
 *              stub.baseUrl();  // "http://127.0.0.1:PORT/", the Retrofit base URL
 *              stub.stop();
 * Alone:       java -cp <test classes + gson + okhttp + okio + kotlin-stdlib> backend.DriverBackendStub 8080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Okio;

/** The HTTP side of the stand-in: server, routing, envelope, request parsing. */
public final class DriverBackendStub {
    static final String PREFIX = "/api/v1/driver/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final DriverApi api;

    private DriverBackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "driver-backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        api = new DriverApi(this);
        api.register();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static DriverBackendStub start(int port) throws IOException {
        DriverBackendStub stub = new DriverBackendStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The Retrofit base URL, ending in "/"; endpoint paths are api/v1/driver/... relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The fuel station's side of a fuel-network order: it dispenses the ordered litres and the order completes. */
    public void completeNetworkOrder(long orderId) {
        api.completeNetworkOrder(orderId);
    }

    /** Whether a file with exactly these bytes was uploaded (a document, receipt, image or proof). */
    public boolean holdsUpload(byte[] bytes) {
        return api.uploads.values().stream().anyMatch(b -> java.util.Arrays.equals(b, bytes));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        DriverBackendStub stub = start(port);
        System.out.println("Driver backend stand-in listening on " + stub.baseUrl()
                + " (seeded login: driver@example.test / secret)");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /**
     * Registers a route. In path, "{n}" matches a number and "{s}" any one segment; their values
     * come back through Req.id(i) / Req.seg(i) in order.
     */
    void on(String method, String path, boolean auth, Handler handler) {
        String regex = Pattern.quote(PREFIX + path)
                .replace("{n}", "\\E(\\d+)\\Q")
                .replace("{s}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    /** What a handler returns when it wants its own message; anything else is wrapped as data. */
    static final class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static Reply reply(String message, Object data) {
        return new Reply(message, data);
    }

    /** A failure the app sees: HTTP status plus {"success": false, "message": ...}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static ApiError invalid(String message) {
        return new ApiError(422, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        JsonObject envelope = new JsonObject();
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Route route = null;
            Matcher matcher = null;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(rawPath);
                if (candidate.method.equals(method) && m.matches()) {
                    route = candidate;
                    matcher = m;
                    break;
                }
            }
            if (route == null) {
                throw notFound("Not found: " + method + " " + rawPath);
            }
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (route.auth) {
                synchronized (api) {
                    api.authenticate(authorization); // 401 before the body is even read
                }
            }
            Req req = new Req(ex, matcher);
            Object result;
            synchronized (api) {
                if (route.auth) {
                    req.user = api.authenticate(authorization);
                    req.token = api.bearer(authorization);
                }
                result = route.handler.handle(req);
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply("OK", result);
            status = 200;
            envelope.addProperty("success", true);
            envelope.addProperty("message", reply.message);
            envelope.add("data", json(reply.data));
        } catch (ApiError e) {
            status = e.status;
            envelope.addProperty("success", false);
            envelope.addProperty("message", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("success", false);
            envelope.addProperty("message", "Internal error in the backend stand-in: " + e);
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- requests

    /** One uploaded multipart part. Text parts have a null fileName. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request: path values, query, JSON body or multipart parts, and the caller. */
    static final class Req {
        final List<String> pathValues = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, List<Part>> parts = new LinkedHashMap<>();
        DriverApi.User user;
        String token;

        Req(HttpExchange ex, Matcher matcher) throws IOException {
            for (int i = 1; i <= matcher.groupCount(); i++) {
                pathValues.add(decode(matcher.group(i)));
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.putIfAbsent(key, value);
                }
            }
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                readMultipart(contentType, raw);
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement parsed;
                    try {
                        parsed = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        throw invalid("The request body is not valid JSON.");
                    }
                    if (!parsed.isJsonObject()) throw invalid("The request body must be a JSON object.");
                    body = parsed.getAsJsonObject();
                }
            }
        }

        private void readMultipart(String contentType, byte[] raw) throws IOException {
            MediaType type = MediaType.parse(contentType);
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) throw invalid("The multipart body has no boundary.");
            try (MultipartReader reader = new MultipartReader(
                    Okio.buffer(Okio.source(new ByteArrayInputStream(raw))), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Headers headers = part.headers();
                    String disposition = headers.get("Content-Disposition");
                    String name = dispositionParam(disposition, "name");
                    String fileName = dispositionParam(disposition, "filename");
                    byte[] bytes = part.body().readByteArray();
                    if (name == null) continue;
                    parts.computeIfAbsent(name, k -> new ArrayList<>())
                            .add(new Part(name, fileName, headers.get("Content-Type"), bytes));
                }
            } catch (IOException | RuntimeException e) {
                if (e instanceof ApiError) throw (ApiError) e;
                throw invalid("The multipart body could not be read: " + e.getMessage());
            }
        }

        private static String dispositionParam(String disposition, String key) {
            if (disposition == null) return null;
            Matcher m = Pattern.compile("(?:^|;)\\s*" + key + "=\"([^\"]*)\"").matcher(disposition);
            if (m.find()) return m.group(1);
            m = Pattern.compile("(?:^|;)\\s*" + key + "=([^;\\s]+)").matcher(disposition);
            return m.find() ? m.group(1) : null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        long id(int index) {
            return Long.parseLong(pathValues.get(index));
        }

        String seg(int index) {
            return pathValues.get(index);
        }

        // ---- fields, read from the JSON body or from multipart text parts, under any of names

        JsonElement raw(String... names) {
            for (String n : names) {
                JsonElement e = body.get(n);
                if (e != null && !e.isJsonNull()) return e;
                List<Part> p = parts.get(n);
                if (p != null && !p.isEmpty() && p.get(0).fileName == null) {
                    return new JsonPrimitive(p.get(0).text());
                }
            }
            return null;
        }

        String str(String... names) {
            JsonElement e = raw(names);
            if (e == null) return null;
            if (!e.isJsonPrimitive()) throw invalid(names[0] + " must be a plain value.");
            String s = e.getAsString().trim();
            return s.isEmpty() ? null : s;
        }

        String required(String label, String... names) {
            String s = str(names);
            if (s == null) throw invalid("The " + label + " field is required.");
            return s;
        }

        Double dbl(String... names) {
            String s = str(names);
            if (s == null) return null;
            try {
                double d = Double.parseDouble(s);
                if (Double.isNaN(d) || Double.isInfinite(d)) throw new NumberFormatException();
                return d;
            } catch (NumberFormatException e) {
                throw invalid("The " + names[0] + " field must be a number.");
            }
        }

        Long lng(String... names) {
            String s = str(names);
            if (s == null) return null;
            try {
                return new BigDecimal(s).longValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw invalid("The " + names[0] + " field must be a whole number.");
            }
        }

        Boolean bool(String... names) {
            String s = str(names);
            if (s == null) return null;
            switch (s.toLowerCase(Locale.ROOT)) {
                case "true": case "1": case "yes": return true;
                case "false": case "0": case "no": return false;
                default: throw invalid("The " + names[0] + " field must be true or false.");
            }
        }

        JsonArray array(String... names) {
            JsonElement e = raw(names);
            if (e == null) return null;
            if (!e.isJsonArray()) throw invalid("The " + names[0] + " field must be a list.");
            return e.getAsJsonArray();
        }

        JsonObject object(String... names) {
            JsonElement e = raw(names);
            if (e == null) return null;
            if (!e.isJsonObject()) throw invalid("The " + names[0] + " field must be an object.");
            return e.getAsJsonObject();
        }

        Part file(String name) {
            List<Part> p = parts.get(name);
            if (p == null) return null;
            for (Part part : p) if (part.fileName != null) return part;
            return null;
        }

        List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            List<Part> p = parts.get(name);
            if (p != null) for (Part part : p) if (part.fileName != null) out.add(part);
            return out;
        }

        int queryInt(String name, int fallback) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return fallback;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw invalid("The " + name + " parameter must be a whole number.");
            }
        }

        Boolean queryBool(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return null;
            return v.equalsIgnoreCase("true") || v.equals("1");
        }
    }

    // ---------------------------------------------------------------- JSON

    /** Builds a JSON object from key/value pairs; values go through json(). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], json(keyValues[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return ((JsonElement) v).deepCopy();
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object item : (Iterable<?>) v) a.add(json(item));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), json(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static List<JsonElement> page(List<? extends JsonElement> all, int offset, int limit) {
        List<JsonElement> out = new ArrayList<>();
        int from = Math.max(0, offset);
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        for (int i = from; i < to; i++) out.add(all.get(i));
        return out;
    }
}
