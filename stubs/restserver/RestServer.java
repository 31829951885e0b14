package restserver;

/*
 * Stands in for the app's REST back end, which cannot be had: the main API (base URL ending in /api/),
 * the beacon host (beacon/..., ads/...) and the store popular-times host (stores/getstorepopulartime),
 * all served here under one /api/ prefix on 127.0.0.1 over plain HTTP. Every answer is HTTP 200 with
 * the envelope {"statusCode", "message", "data"}; 11111 is success. State lives in memory (Backend),
 * seeded at start from /restserver/seed.json (class path) or stubs/restserver/seed.json (working dir).
 *
 * Start: RestServer.start(port) (0 picks a free port), then port(), baseUrl(), stop().
 * Alone: java -cp <classes>:gson.jar restserver.RestServer [port]
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class RestServer {

    static final int OK = 11111;
    static final int AUTH_ERROR = 11112;
    static final int DATA_ERROR = 11113;
    static final int EMAIL_TAKEN = 33333;
    static final int NOT_ENOUGH_POINTS = 55555;
    static final int REQUEST_ERROR = 11119;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Backend backend;
    private final ExecutorService executor;

    private RestServer(HttpServer http, Backend backend, ExecutorService executor) {
        this.http = http;
        this.backend = backend;
        this.executor = executor;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with fresh state from the seed file. */
    public static RestServer start(int port) throws IOException {
        Backend backend = new Backend(Seed.load());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "restserver");
            t.setDaemon(true);
            return t;
        });
        RestServer server = new RestServer(http, backend, executor);
        http.createContext("/api/", server::serve);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL the app's clients use, e.g. http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        RestServer server = start(port);
        System.out.println("REST server listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject envelope;
        try {
            Req req = Req.of(ex);
            Backend.Route route = backend.route(req.path);
            if (route == null) {
                envelope = envelope(REQUEST_ERROR, "Unknown path " + req.path, new JsonObject());
            } else if (!route.method.equals(req.method)) {
                envelope = envelope(REQUEST_ERROR, req.method + " not allowed on " + req.path, new JsonObject());
            } else {
                JsonObject data;
                synchronized (backend) {
                    data = route.handler.handle(req);
                }
                envelope = envelope(OK, req.message, data == null ? new JsonObject() : data);
            }
        } catch (ApiError e) {
            envelope = envelope(e.code, e.getMessage(), new JsonObject());
        } catch (RuntimeException e) {
            envelope = envelope(REQUEST_ERROR, "Bad request: " + e.getMessage(), new JsonObject());
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject envelope(int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    /** A failure answered with the error envelope: another statusCode and a message. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, path below /api/, headers (names lower case, values in arrival order), query, body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Set<String> encoded = new HashSet<>();
        byte[] body = new byte[0];
        String message = "Success";

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        static Req of(HttpExchange ex) throws IOException {
            URI uri = ex.getRequestURI();
            String path = uri.getPath().substring("/api/".length()).toLowerCase(Locale.ROOT);
            Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path);
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                r.headers.computeIfAbsent(e.getKey().toLowerCase(Locale.ROOT), k -> new ArrayList<>()).addAll(e.getValue());
            }
            for (String list : r.headers.getOrDefault("encodedparams", List.of())) {
                for (String name : list.split(",")) {
                    if (!name.isBlank()) r.encoded.add(name.trim().toLowerCase(Locale.ROOT));
                }
            }
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        r.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            String enc = r.h("content-encoding");
            if (raw.length > 0 && enc != null && enc.toLowerCase(Locale.ROOT).contains("gzip")) {
                raw = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(raw)));
            }
            r.body = raw;
            return r;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            in.transferTo(bos);
            return bos.toByteArray();
        }

        /** First value of a header (the method's own value comes before one an interceptor appends), URL-decoded when listed in encodedparams. */
        String h(String name) {
            String key = name.toLowerCase(Locale.ROOT);
            List<String> values = headers.get(key);
            if (values == null || values.isEmpty()) return null;
            String v = values.get(0);
            // The password header travels encoded under the name "userpwd" in encodedparams.
            boolean isEncoded = encoded.contains(key) || (key.equals("password") && encoded.contains("userpwd"));
            return isEncoded ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v;
        }

        /** A header that must be present and non-blank. */
        String need(String name) throws ApiError {
            String v = h(name);
            if (v == null || v.isBlank() || v.equals("null")) {
                throw new ApiError(REQUEST_ERROR, "Missing required parameter " + name);
            }
            return v.trim();
        }

        long needLong(String name) throws ApiError {
            String v = need(name);
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError(REQUEST_ERROR, "Parameter " + name + " must be a number");
            }
        }

        /** A numeric header, or null when absent, blank or not a number. */
        Long optLong(String name) {
            String v = h(name);
            if (v == null) return null;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Double optDouble(String name) {
            String v = h(name);
            if (v == null) return null;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        String opt(String name) {
            String v = h(name);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }
}
