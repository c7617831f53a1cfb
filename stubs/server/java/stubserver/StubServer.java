/*
 * Stands in for the servers the app talks to, none of which can be reached here: its own content,
 * product and auth APIs and the four duty-free shops' login and product pages. Everything is served
 * on one origin on 127.0.0.1 (the app rewrites every request to it, path and query kept), so requests
 * are dispatched on method and path only. The data comes from a seed file and lives in memory.
 */
package stubserver;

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

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private final byte[] secret = new byte[32];
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final List<Part> uploads = new ArrayList<>();
    final JsonObject seed;

    private StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        new SecureRandom().nextBytes(secret);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        route("GET", "/img/{}", r -> image(r.p(0), r.q("w"), r.q("h")));
        route("GET", "/uploads/{}", r -> {
            int i = Integer.parseInt(r.p(0));
            if (i >= uploads.size()) return error(404, "文件不存在");
            Part part = uploads.get(i);
            return new Res(200, part.type() == null ? "application/octet-stream" : part.type(), part.data(), Map.of());
        });
        new Api(this).register();
        new Shops(this).register();
    }

    public static StubServer start(int port) {
        try {
            Path seedFile = Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
            JsonObject seed = JsonParser.parseString(Files.readString(seedFile, UTF_8)).getAsJsonObject();
            StubServer server = new StubServer(port, seed);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.origin());
    }

    // ---- routing ----

    record Route(String method, String[] pattern, Function<Req, Res> handler) {}

    record Res(int status, String type, byte[] body, Map<String, String> headers) {}

    void route(String method, String pattern, Function<Req, Res> handler) {
        routes.add(new Route(method, pattern.substring(1).split("/", -1), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req(ex, ex.getRequestBody().readAllBytes());
            res = error(404, "接口不存在");
            synchronized (this) {
                for (Route route : routes) {
                    List<String> params = match(route, req);
                    if (params != null) {
                        req.params = params;
                        res = route.handler().apply(req);
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            res = error(500, String.valueOf(e));
        }
        res.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type());
        ex.sendResponseHeaders(res.status(), res.body().length == 0 ? -1 : res.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body());
        }
    }

    private static List<String> match(Route route, Req req) {
        if (!route.method().equals(req.method) || route.pattern().length != req.segments.length) return null;
        List<String> params = new ArrayList<>();
        for (int i = 0; i < req.segments.length; i++) {
            if (route.pattern()[i].equals("{}")) params.add(req.segments[i]);
            else if (!route.pattern()[i].equals(req.segments[i])) return null;
        }
        return params;
    }

    static final class Req {
        final HttpExchange ex;
        final String method;
        final String[] segments;
        final Map<String, String> query;
        final byte[] body;
        List<String> params;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String[] raw = ex.getRequestURI().getRawPath().substring(1).split("/", -1);
            this.segments = Arrays.stream(raw).map(StubServer::decode).toArray(String[]::new);
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        String p(int i) {
            return params.get(i);
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        Map<String, String> form() {
            return parseForm(new String(body, UTF_8));
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String c : all.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    // ---- responses ----

    static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8), Map.of());
    }

    static Res json(JsonElement body) {
        return json(200, body);
    }

    static Res error(int status, String message) {
        return json(status, obj("status", status, "result_code", "FAIL", "message", message));
    }

    static Res html(String body, Map<String, String> headers) {
        return new Res(200, "text/html; charset=utf-8", body.getBytes(UTF_8), headers);
    }

    static Res html(String body) {
        return html(body, Map.of());
    }

    /** Builds a JSON object from alternating keys and values (String, Number, Boolean, JsonElement, List or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        JsonArray a = new JsonArray();
        for (Object item : (Iterable<?>) v) a.add(el(item));
        return a;
    }

    // ---- tokens (JWT, HS256) ----

    String jwt(JsonObject payload) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(UTF_8));
        return unsigned + "." + sign(unsigned);
    }

    /** The payload of a token this server signed and that has not expired, else null. */
    JsonObject verify(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), UTF_8)).getAsJsonObject();
        return payload.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? payload : null;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- multipart (enough for form-data text and file parts) ----

    record Part(String filename, String type, byte[] data) {
        String text() {
            return new String(data, UTF_8);
        }
    }

    static Map<String, Part> multipart(Req r) {
        Map<String, Part> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        if (!boundary.find()) return parts;
        byte[] delim = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < r.body.length && r.body[start] == '-' && r.body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(r.body, delim, start);
            int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0) break;
            String headers = new String(r.body, start, headerEnd - start, UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, type.find() ? type.group(1) : null,
                        Arrays.copyOfRange(r.body, headerEnd + 4, next - 2)));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file and gives the path it is served at. */
    String keepUpload(Part part) {
        uploads.add(part);
        return "/uploads/" + (uploads.size() - 1);
    }

    // ---- images ----

    /** Absolute URL on this server for a path; absolute URLs pass unchanged. */
    String url(String path) {
        return path.startsWith("http") ? path : origin() + path;
    }

    String img(String color) {
        return origin() + "/img/" + color + ".png";
    }

    /** A solid-colour PNG; the name is the hex colour, e.g. /img/ff8800.png?w=600&h=300. */
    private Res image(String name, String w, String h) {
        String key = name + "/" + w + "/" + h;
        byte[] png = pngs.get(key);
        if (png == null) {
            BufferedImage image = new BufferedImage(w.isEmpty() ? 400 : Integer.parseInt(w),
                    h.isEmpty() ? 400 : Integer.parseInt(h), BufferedImage.TYPE_INT_RGB);
            var g = image.createGraphics();
            g.setColor(new Color(Integer.parseInt(name.replace(".png", ""), 16)));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            png = out.toByteArray();
            pngs.put(key, png);
        }
        return new Res(200, "image/png", png, Map.of());
    }
}
