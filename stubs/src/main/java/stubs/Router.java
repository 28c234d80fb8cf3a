// Stand-in for the app's backend API (which can't be reached here): routing and JSON plumbing.
// Routes are method + path pattern ("/api/courses/{courseId}"); a literal segment beats a {param}.
// A handler returns the body (Map/List/String/Number, serialized with Moshi) with 200; null means
// 200 with an empty body (not 204, which older Retrofit fails on for `suspend fun x(): Unit`).
// It may return a Reply for another status, or throw HttpError.
package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    interface Handler { Object handle(Req req) throws Exception; }

    /** A non-200 answer with a body (or null for none). */
    record Reply(int status, Object body) {}

    /** A body sent as it is (a media file, a subtitle), not as JSON. */
    record Raw(String contentType, byte[] bytes) {}

    /** Thrown by handlers; answered as status + JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;
        HttpError(int status, Object body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    /** One request: path params, query, headers and the JSON body. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final String rawBody;
        String who = "-"; // set by the auth check, for the log line

        Req(HttpExchange ex, String method, String path, Map<String, String> query, String rawBody) {
            this.ex = ex;
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
        }

        String param(String name) { return params.get(name); }
        String query(String name) { return query.get(name); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** The body as a JSON object (empty when absent); 400 when it is not one. */
        @SuppressWarnings("unchecked")
        Map<String, Object> body() {
            if (rawBody.isBlank()) return new LinkedHashMap<>();
            try {
                Object parsed = JSON.fromJson(rawBody);
                if (parsed instanceof Map<?, ?> m) return (Map<String, Object>) m;
            } catch (Exception ignored) {
                // falls through to the 400 below
            }
            throw new HttpError(400, StubServer.error(400, "BadRequest", "Body must be a JSON object", null));
        }
    }

    private record Route(String method, String[] parts, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();

    Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        long start = System.nanoTime();
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        Req req = new Req(ex, method, path, parseQuery(ex.getRequestURI().getRawQuery()),
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int status;
        Object body;
        try {
            Route best = match(req);
            Object out = best.handler.handle(req);
            if (out instanceof Reply r) {
                status = r.status;
                body = r.body;
            } else {
                status = 200;
                body = out;
            }
        } catch (HttpError e) {
            status = e.status;
            body = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = StubServer.error(500, "InternalServerError", String.valueOf(e), null);
        }
        try {
            send(ex, method, status, body);
        } finally {
            System.err.printf("[stub] %s %s%s -> %d user=%s %dms%n", method, path,
                    ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery(),
                    status, req.who, (System.nanoTime() - start) / 1_000_000);
            ex.close();
        }
    }

    /** The matching route with the most literal segments; 404/405 errors otherwise. */
    private Route match(Req req) {
        String[] parts = split(req.path);
        Route best = null;
        int bestScore = -1;
        boolean pathKnown = false;
        for (Route r : routes) {
            int score = score(r.parts, parts);
            if (score < 0) continue;
            pathKnown = true;
            if (r.method.equals(req.method) && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) {
            int status = pathKnown ? 405 : 404;
            throw new HttpError(status, StubServer.error(status, pathKnown ? "MethodNotAllowed" : "NotFound",
                    "No route for " + req.method + " " + req.path, null));
        }
        for (int i = 0; i < parts.length; i++) {
            String p = best.parts[i];
            if (p.startsWith("{")) req.params.put(p.substring(1, p.length() - 1), parts[i]);
        }
        return best;
    }

    private static int score(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return -1;
        int literal = 0;
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) continue;
            if (!pattern[i].equals(parts[i])) return -1;
            literal++;
        }
        return literal;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        if (trimmed.isEmpty()) return new String[0];
        String[] parts = trimmed.split("/+");
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].startsWith("{")) parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        return parts;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, String method, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body instanceof Raw raw ? raw.bytes()
                : JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (body != null) ex.getResponseHeaders().set("Content-Type",
                body instanceof Raw raw ? raw.contentType() : "application/json; charset=utf-8");
        if (status == 204 || method.equals("HEAD") || bytes.length == 0) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
