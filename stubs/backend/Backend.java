/*
 * Stand-in for the app's server, which can't be had here: a loopback HTTP server (JDK httpserver)
 * answering the paths of com.dorvavel.sxk.http.Api with the envelope StatusCode parses
 * ({code, message, msg, data}; 1 ok, 9999 login expired). State lives in memory, loaded at start
 * from one seed file (stubs/backend/seed.json, or the system property sxk.seed). The routes of
 * each area are in the *Routes classes beside this one.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Backend {

    public interface Route {
        JsonElement handle(Req r) throws Exception;
    }

    /** Thrown by a route to answer with another code than 1. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form, JSON body and multipart fields together) and session. */
    public class Req {
        public final String path;
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, String> files = new HashMap<>();
        public JsonObject body = new JsonObject();
        public final JsonObject extra = new JsonObject();
        JsonObject user;

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            String v = p.get(name);
            return v == null ? "" : v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or null for a guest. */
        public JsonObject user() {
            return user;
        }

        /** The logged-in user; a request without a valid token is answered with 9999. */
        public JsonObject needUser() {
            if (user == null) {
                throw new Fail(9999, "登录已过期，请重新登录");
            }
            return user;
        }

        /** The page of a list that the page/pagesize parameters ask for (1-based, 10 by default). */
        public JsonArray page(JsonArray all) {
            int page = Math.max(1, num("page", 1));
            int size = Math.max(1, num("pagesize", num("pageSize", 10)));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                out.add(all.get(i));
            }
            extra.addProperty("counts", String.valueOf(all.size()));
            return out;
        }
    }

    private static Backend sInstance;

    public final JsonObject db;
    public String url;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();

    Backend(JsonObject db) {
        this.db = db;
        AccountRoutes.register(this);
        CompanyRoutes.register(this);
        HouseRoutes.register(this);
        UserRoutes.register(this);
        DealerRoutes.register(this);
        FindChatRoutes.register(this);
    }

    /**
     * Starts the server once on a free loopback port, loads the seed, and points the app at it
     * through the system property sxk.api.url. Returns the running instance.
     */
    public static synchronized Backend start() throws IOException {
        if (sInstance == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // "@/" in the seed stands for this server's address (the images it serves)
            File seed = new File(System.getProperty("sxk.seed", "stubs/backend/seed.json"));
            String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("\"@/", "\"" + url);
            Backend b = new Backend(JsonParser.parseString(text).getAsJsonObject());
            b.url = url;
            b.server = server;
            server.createContext("/", b::serve);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            System.setProperty("sxk.api.url", url);
            sInstance = b;
        }
        return sInstance;
    }

    public void on(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    // ---- state helpers used by the routes ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonArray filter(String table, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    public static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public String newId() {
        return Long.toHexString(System.nanoTime()) + Integer.toHexString(random.nextInt(0xfff));
    }

    /** Issues a login token for the user. */
    public String login(JsonObject user) {
        String token = "tk" + newId();
        tokens.put(token, s(user, "UserId"));
        return token;
    }

    /** Issues a verification code for the phone, as an SMS would bring it (printed to the log). */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return code;
    }

    /** The code last issued to the phone, as the user reads it from the SMS. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Checks (and uses up) the code issued to the phone. */
    public void checkCode(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail(0, "验证码错误");
        }
        codes.remove(phone);
    }

    /** Keeps an uploaded file and answers the address it is served at. */
    public String keepFile(byte[] data) {
        String name = newId() + ".png";
        uploads.put(name, data);
        return url + "img/" + name;
    }

    // ---- HTTP ----

    /** How many requests are being answered now. */
    public int busy() {
        return busy.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            if (path.startsWith("img/") || path.startsWith("download/")) {
                byte[] img = uploads.get(path.substring(path.indexOf('/') + 1));
                send(ex, 200, "image/png", img != null ? img : placeholder(path));
                return;
            }
            Req r = new Req(path);
            parse(ex.getRequestURI().getRawQuery(), r.p);
            readBody(ex, r);
            String uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")).trim());
            r.user = uid == null ? null : find("users", "UserId", uid);
            Route route = routes.get(path.toLowerCase());
            JsonObject env = new JsonObject();
            try {
                if (route == null) {
                    throw new Fail(404, "接口不存在: " + path);
                }
                JsonElement data = route.handle(r);
                env.addProperty("code", 1);
                env.addProperty("message", "成功");
                env.addProperty("msg", "成功");
                env.add("data", data == null ? JsonNull.INSTANCE : data);
                for (Map.Entry<String, JsonElement> e : r.extra.entrySet()) {
                    env.add(e.getKey(), e.getValue());
                }
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("message", f.getMessage());
                env.addProperty("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (raw.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            readMultipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.body = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : r.body.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) {
                        r.p.put(f.getKey(), f.getValue().getAsString());
                    }
                }
            }
        } else {
            parse(new String(raw, StandardCharsets.UTF_8), r.p);
        }
    }

    private void readMultipart(byte[] raw, String boundary, Req r) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                String addr = keepFile(content.getBytes(StandardCharsets.ISO_8859_1));
                r.files.merge(name, addr, (a, b) -> a + "," + b);
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A small solid picture whose colour follows its name, for the images the seed names. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
