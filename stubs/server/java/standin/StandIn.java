// Stand-in for the app's server, which can't be had: one small program that keeps what the app sends
// (in memory) and answers from it, by path, whatever host name the app uses. HTTP on 127.0.0.1:80 for
// every host, HTTPS on 127.0.0.1:443 (api.service.example, certificate stubs/server/standin.p12) and
// socket.io on 127.0.0.1:4000 for the question chat. Data the app only reads: standin-data.json.
// Run: java -cp <test classes + test class path> standin.StandIn   (routes per area: *Routes classes)
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StandIn {

    /** One handler per path; returns a JSONObject (JSON), a String (text), a Raw (file) or null (404). */
    interface Route { Object handle(Req r) throws Exception; }

    static final Map<String, Route> routes = new HashMap<>();
    static final Object LOCK = new Object();
    static JSONObject data;
    static int pageSize;

    // ---- state, all in memory (reset() starts it afresh) ----
    static Map<String, JSONObject> accounts;          // id -> account (AccountBeen fields)
    static Map<String, String> passwords;             // id -> password
    static Map<String, JSONObject> sms;               // telephone -> {code, purpose, expires}
    static Map<String, List<String>> follows;         // userId -> doctorIds, newest first
    static Map<String, JSONObject> monthly;           // userId|doctorId -> {deadline, serialNum}
    static List<JSONObject> questions;                // newest first
    static Map<String, List<JSONObject>> chat;        // questionId -> messages, oldest first
    static List<JSONObject> orders;                   // newest first
    static List<JSONObject> evaluations, regards;     // newest first, with doctorId
    static List<JSONObject> advice;                   // DoctorsAdviceBeen items with messageTo, newest first
    static List<JSONObject> notices;                  // MessageBeen items with recipient, newest first
    static List<JSONObject> feedback;
    static Map<String, Raw> files;                    // served under /files/
    static JSONObject version;
    static int seq;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        load();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 64);
        http.createContext("/", StandIn::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StandIn::serve);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        AskRoutes.startChat(4000);
        System.out.println("Stand-in server ready: http://127.0.0.1:80, https://127.0.0.1:443, socket.io http://127.0.0.1:4000");
        String parent = System.getProperty("standin.parent");
        if (parent != null) // started by Launcher: end with the JVM that started us
            ProcessHandle.of(Long.parseLong(parent)).ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
    }

    static void load() throws Exception {
        try (InputStream in = StandIn.class.getResourceAsStream("/standin-data.json")) {
            if (in == null) throw new IllegalStateException("standin-data.json is not on the class path (stubs/server/data)");
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        pageSize = data.getIntValue("pageSize");
        AccountRoutes.register();
        DoctorRoutes.register();
        AskRoutes.register();
        RecordRoutes.register();
        routes.put("/standin/ping", r -> "ok");
        routes.put("/standin/reset", r -> { reset(); return ok(); });
        routes.put("/standin/state", r -> state());
        reset();
    }

    static void reset() {
        accounts = new LinkedHashMap<>(); passwords = new HashMap<>(); sms = new HashMap<>();
        follows = new HashMap<>(); monthly = new HashMap<>(); questions = new ArrayList<>(); chat = new HashMap<>();
        orders = new ArrayList<>(); advice = new ArrayList<>(); notices = new ArrayList<>(); feedback = new ArrayList<>();
        files = new HashMap<>(); seq = 1000;
        evaluations = new ArrayList<>();
        for (JSONObject e : list(data, "evaluations")) evaluations.add(DoctorRoutes.evaluation(e.getString("doctorId"),
                e.getString("loginName"), e.getIntValue("level"), e.getString("keywords"), e.getString("content"), null));
        regards = new ArrayList<>();
        for (JSONObject g : list(data, "regards")) { JSONObject c = copy(g); c.put("id", nextId("r")); regards.add(c); }
        setVersion(data.getJSONObject("version"));
    }

    /** Everything kept, for tests and people to look at (GET /standin/state). */
    static JSONObject state() {
        JSONObject s = ok();
        s.put("accounts", accounts.values()); s.put("follows", follows); s.put("monthly", monthly);
        s.put("questions", questions); s.put("chat", chat); s.put("orders", orders); s.put("advice", advice);
        s.put("notices", notices); s.put("feedback", feedback); s.put("evaluations", evaluations);
        s.put("regards", regards); s.put("files", new TreeSet<>(files.keySet())); s.put("version", version);
        return s;
    }

    static void setVersion(JSONObject v) {
        version = copy(v);
        String name = version.getString("downloadUrl").replaceAll(".*/", "");
        files.put(name, new Raw(200, "application/vnd.android.package-archive", updatePackage(version)));
    }

    // ---- HTTP plumbing ----

    static final class Req {
        final HttpExchange ex;
        final String method, path, host, contentType;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "img.mobile.example" : h.replaceAll(":\\d+$", "");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            body = ex.getRequestBody().readAllBytes();
            parse(ex.getRequestURI().getRawQuery());
            if (contentType.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        void parse(String s) {
            if (s == null) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** The parameter, trimmed, or null when absent or blank. */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.trim().isEmpty() && !v.equals("null")) return v.trim();
            }
            return null;
        }

        int i(String name, int def) {
            try { return Integer.parseInt(p(name)); } catch (Exception e) { return def; }
        }

        /** An absolute address on the host the request came in on (the picture host when it came by address). */
        String url(String path) { return "http://" + (host.matches("[\\d.]+|localhost") ? "img.mobile.example" : host) + path; }
    }

    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static void serve(HttpExchange ex) {
        Object out;
        String line = "";
        try {
            Req r = new Req(ex);
            line = r.method + " " + r.host + r.path;
            Route route = routes.get(r.path);
            if (route == null && r.path.startsWith("/files/")) route = StandIn::file;
            if (route == null && r.path.startsWith("/static/")) route = StandIn::placeholder;
            synchronized (LOCK) { out = route == null ? null : route.handle(r); }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (out == null) out = new Raw(404, "text/plain;charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8));
        Raw raw = out instanceof Raw ? (Raw) out : out instanceof String
                ? new Raw(200, "text/plain;charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8))
                : new Raw(200, "application/json;charset=UTF-8", json(out).getBytes(StandardCharsets.UTF_8));
        if (!line.contains("/standin/") && !line.contains("/static/"))
            System.out.println(line + " -> " + raw.status + (out instanceof JSONObject && !((JSONObject) out).getBooleanValue("success")
                    ? " (" + ((JSONObject) out).getString("message") + ")" : ""));
        try (OutputStream os = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", raw.type);
            boolean head = ex.getRequestMethod().equals("HEAD");
            if (head) ex.getResponseHeaders().set("Content-Length", "" + raw.body.length);
            ex.sendResponseHeaders(raw.status, head || raw.body.length == 0 ? -1 : raw.body.length);
            if (!head) os.write(raw.body);
        } catch (Exception ignored) {
        }
    }

    static String json(Object o) { return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect); }

    static SSLContext sslContext() throws Exception {
        String path = System.getProperty("standin.keystore", System.getProperty("javax.net.ssl.trustStore", "stubs/server/standin.p12"));
        char[] pass = System.getProperty("standin.keystore.password", "standin").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- files: uploads, generated voice files, the update package, placeholder pictures ----

    /** POST /upload: multipart/form-data (the first file part) or a plain body; answers the file's URL as text. */
    static Object upload(Req r) {
        byte[] bytes = r.body;
        String type = r.contentType, name = "upload";
        if (r.contentType.startsWith("multipart/")) {
            String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(r.body, StandardCharsets.ISO_8859_1);
            bytes = null;
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                boolean isFile = headers.contains("filename=");
                if (bytes == null || isFile) {
                    bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                    if (type.equals(headers)) type = "application/octet-stream";
                    if (isFile) { name = headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"); break; }
                }
            }
        }
        if (bytes == null || bytes.length == 0)
            return new Raw(400, "text/plain;charset=UTF-8", "Empty upload".getBytes(StandardCharsets.UTF_8));
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : type.contains("png") ? ".png" : ".jpg";
        if (type.startsWith("application/octet-stream") || type.equals("null")) type = ext.equals(".png") ? "image/png" : "image/jpeg";
        String stored = nextId("f") + ext;
        files.put(stored, new Raw(200, type, bytes));
        return r.url("/files/" + stored);
    }

    static Object file(Req r) { return files.get(r.path.substring("/files/".length())); }

    /** /static/<name>.png: a plain picture for the data's doctor, template and avatar images, coloured by name. */
    static Object placeholder(Req r) throws Exception {
        int c = r.path.hashCode();
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(120 + (c & 0x7f), 120 + ((c >> 8) & 0x7f), 120 + ((c >> 16) & 0x7f)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(28, 16, 40, 40);
        g.fillOval(16, 60, 64, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** A voice message of the given seconds (AMR-NB, silent frames); returns its URL without ".amr", as the app wants it. */
    static String voice(Req r, int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < seconds * 50; i++) { out.write(0x3C); out.writeBytes(new byte[31]); }
        String name = nextId("v");
        files.put(name + ".amr", new Raw(200, "audio/amr", out.toByteArray()));
        return r.url("/files/" + name);
    }

    static byte[] updatePackage(JSONObject v) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("windflowers stand-in update package, version " + v.getIntValue("version")).getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers the routes share ----

    static JSONObject ok() { JSONObject o = new JSONObject(); o.put("success", true); o.put("code", "0"); o.put("message", "ok"); return o; }

    static JSONObject ok(Object data) { JSONObject o = ok(); o.put("data", data); return o; }

    static JSONObject fail(String message) { JSONObject o = new JSONObject(); o.put("success", false); o.put("code", "1"); o.put("message", message); return o; }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject copy(JSONObject o) { return JSON.parseObject(json(o)); }

    static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static String nextId(String prefix) { return prefix + (++seq); }

    static String now() { return time(System.currentTimeMillis()); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static boolean same(Object a, Object b) { return a != null && String.valueOf(a).equals(String.valueOf(b)); }

    /** Up to a page of the items after the one whose idKey is cursor (from the start when cursor is empty). */
    static List<JSONObject> after(List<JSONObject> items, String idKey, String cursor) {
        int from = 0;
        if (cursor != null)
            for (int i = 0; i < items.size(); i++) if (same(items.get(i).get(idKey), cursor)) { from = i + 1; break; }
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + pageSize, items.size())));
    }

    /** Page n (1-based) of the items. */
    static List<JSONObject> page(List<JSONObject> items, int n) {
        int from = (Math.max(n, 1) - 1) * pageSize;
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + pageSize, items.size())));
    }

    static int pages(List<?> items) { return Math.max(1, (items.size() + pageSize - 1) / pageSize); }

    static JSONObject doctor(String id) {
        for (JSONObject d : list(data, "doctors")) if (same(d.get("doctorId"), id)) return d;
        return null;
    }

    static JSONObject account(String id) { return id == null ? null : accounts.get(id); }

    /** A message in the user's message list (MessageActivity). */
    static void notice(String userId, String title, String content, String type) {
        notices.add(0, obj("_id", nextId("m"), "recipient", userId, "title", title, "content", content, "type", type,
                "readStatus", "0", "createdAt", now(), "updatedAt", now()));
    }
}
