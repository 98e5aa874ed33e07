// Stand-in for the app's server, which can't be had: one small program that keeps what the app sends
// (in memory) and answers from it, by path, whatever host name the app uses. HTTP on 127.0.0.1:80 for
// every host, HTTPS on 127.0.0.1:443 (every host too, certificate stubs/server/standin.p12) and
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
    interface Route { Object handle(Request request) throws Exception; }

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
            ProcessHandle.of(Long.parseLong(parent)).ifPresent(parentProcess -> parentProcess.onExit().thenRun(() -> System.exit(0)));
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
        routes.put("/standin/ping", request -> "ok");
        routes.put("/standin/reset", request -> {
            reset();
            return success();
        });
        routes.put("/standin/state", request -> state());
        reset();
    }

    static void reset() {
        accounts = new LinkedHashMap<>();
        passwords = new HashMap<>();
        sms = new HashMap<>();
        follows = new HashMap<>();
        monthly = new HashMap<>();
        questions = new ArrayList<>();
        chat = new HashMap<>();
        orders = new ArrayList<>();
        advice = new ArrayList<>();
        notices = new ArrayList<>();
        feedback = new ArrayList<>();
        files = new HashMap<>();
        seq = 1000;
        evaluations = new ArrayList<>();
        for (JSONObject evaluation : list(data, "evaluations")) evaluations.add(DoctorRoutes.evaluation(evaluation.getString("doctorId"),
                evaluation.getString("loginName"), evaluation.getIntValue("level"), evaluation.getString("keywords"), evaluation.getString("content"), null));
        regards = new ArrayList<>();
        for (JSONObject regard : list(data, "regards")) {
            JSONObject copy = copy(regard);
            copy.put("id", nextId("r"));
            regards.add(copy);
        }
        setVersion(data.getJSONObject("version"));
    }

    /** Everything kept, for tests and people to look at (GET /standin/state). */
    static JSONObject state() {
        JSONObject state = success();
        state.put("accounts", accounts.values());
        state.put("follows", follows);
        state.put("monthly", monthly);
        state.put("questions", questions);
        state.put("chat", chat);
        state.put("orders", orders);
        state.put("advice", advice);
        state.put("notices", notices);
        state.put("feedback", feedback);
        state.put("evaluations", evaluations);
        state.put("regards", regards);
        state.put("files", new TreeSet<>(files.keySet()));
        state.put("version", version);
        return state;
    }

    static void setVersion(JSONObject newVersion) {
        version = copy(newVersion);
        String name = version.getString("downloadUrl").replaceAll(".*/", "");
        files.put(name, new Raw(200, "application/vnd.android.package-archive", updatePackage(version)));
    }

    // ---- HTTP plumbing ----

    static final class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final String host;
        final String contentType;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws Exception {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "img.mobile.example" : hostHeader.replaceAll(":\\d+$", "");
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            body = exchange.getRequestBody().readAllBytes();
            parse(exchange.getRequestURI().getRawQuery());
            if (contentType.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        void parse(String encoded) {
            if (encoded == null) return;
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int separator = pair.indexOf('=');
                String key = separator < 0 ? pair : pair.substring(0, separator), value = separator < 0 ? "" : pair.substring(separator + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** The parameter, trimmed, or null when absent or blank. */
        String param(String... names) {
            for (String name : names) {
                String value = params.get(name);
                if (value != null && !value.trim().isEmpty() && !value.equals("null")) return value.trim();
            }
            return null;
        }

        int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (Exception e) {
                return defaultValue;
            }
        }

        /** An absolute address on the host the request came in on (the picture host when it came by address). */
        String url(String path) { return "http://" + (host.matches("[\\d.]+|localhost") ? "img.mobile.example" : host) + path; }
    }

    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static void serve(HttpExchange exchange) {
        Object out;
        String line = "";
        try {
            Request request = new Request(exchange);
            line = request.method + " " + request.host + request.path;
            Route route = routes.get(request.path);
            if (route == null && request.path.startsWith("/files/")) route = StandIn::file;
            if (route == null && request.path.startsWith("/static/")) route = StandIn::placeholder;
            synchronized (LOCK) { out = route == null ? null : route.handle(request); }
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
        try (OutputStream responseBody = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", raw.type);
            boolean head = exchange.getRequestMethod().equals("HEAD");
            if (head) exchange.getResponseHeaders().set("Content-Length", "" + raw.body.length);
            exchange.sendResponseHeaders(raw.status, head || raw.body.length == 0 ? -1 : raw.body.length);
            if (!head) responseBody.write(raw.body);
        } catch (Exception ignored) {
        }
    }

    static String json(Object value) { return JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect); }

    static SSLContext sslContext() throws Exception {
        String path = System.getProperty("standin.keystore", System.getProperty("javax.net.ssl.trustStore", "stubs/server/standin.p12"));
        char[] password = System.getProperty("standin.keystore.password", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagerFactory.getKeyManagers(), null, null);
        return context;
    }

    // ---- files: uploads, generated voice files, the update package, placeholder pictures ----

    /** POST /upload: multipart/form-data (the first file part) or a plain body; answers the file's URL as text. */
    static Object upload(Request request) {
        byte[] bytes = request.body;
        String type = request.contentType, name = "upload";
        if (request.contentType.startsWith("multipart/")) {
            String boundary = "--" + request.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(request.body, StandardCharsets.ISO_8859_1);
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
                    if (isFile) {
                        name = headers.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                        break;
                    }
                }
            }
        }
        if (bytes == null || bytes.length == 0)
            return new Raw(400, "text/plain;charset=UTF-8", "Empty upload".getBytes(StandardCharsets.UTF_8));
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : type.contains("png") ? ".png" : ".jpg";
        if (type.startsWith("application/octet-stream") || type.equals("null")) type = ext.equals(".png") ? "image/png" : "image/jpeg";
        String stored = nextId("f") + ext;
        files.put(stored, new Raw(200, type, bytes));
        return request.url("/files/" + stored);
    }

    static Object file(Request request) { return files.get(request.path.substring("/files/".length())); }

    /** /static/<name>.png: a plain picture for the data's doctor, template and avatar images, coloured by name. */
    static Object placeholder(Request request) throws Exception {
        int hash = request.path.hashCode();
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(120 + (hash & 0x7f), 120 + ((hash >> 8) & 0x7f), 120 + ((hash >> 16) & 0x7f)));
        graphics.fillRect(0, 0, 96, 96);
        graphics.setColor(Color.WHITE);
        graphics.fillOval(28, 16, 40, 40);
        graphics.fillOval(16, 60, 64, 60);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    /** A voice message of the given seconds (AMR-NB, silent frames); returns its URL without ".amr", as the app wants it. */
    static String voice(Request request, int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < seconds * 50; i++) {
            out.write(0x3C);
            out.writeBytes(new byte[31]);
        }
        String name = nextId("v");
        files.put(name + ".amr", new Raw(200, "audio/amr", out.toByteArray()));
        return request.url("/files/" + name);
    }

    static byte[] updatePackage(JSONObject packageVersion) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("windflowers stand-in update package, version " + packageVersion.getIntValue("version")).getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers the routes share ----

    static JSONObject success() {
        JSONObject reply = new JSONObject();
        reply.put("success", true);
        reply.put("code", "0");
        reply.put("message", "ok");
        return reply;
    }

    static JSONObject success(Object data) {
        JSONObject reply = success();
        reply.put("data", data);
        return reply;
    }

    static JSONObject fail(String message) {
        JSONObject reply = new JSONObject();
        reply.put("success", false);
        reply.put("code", "1");
        reply.put("message", message);
        return reply;
    }

    static JSONObject object(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    static JSONObject copy(JSONObject original) { return JSON.parseObject(json(original)); }

    static List<JSONObject> list(JSONObject source, String key) {
        JSONArray array = source.getJSONArray(key);
        List<JSONObject> out = new ArrayList<>();
        if (array != null) for (int i = 0; i < array.size(); i++) out.add(array.getJSONObject(i));
        return out;
    }

    static String nextId(String prefix) { return prefix + (++seq); }

    static String now() { return time(System.currentTimeMillis()); }

    static String time(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }

    static boolean same(Object value, Object other) { return value != null && String.valueOf(value).equals(String.valueOf(other)); }

    /** Up to a page of the items after the one whose idKey is cursor (from the start when cursor is empty). */
    static List<JSONObject> after(List<JSONObject> items, String idKey, String cursor) {
        int from = 0;
        if (cursor != null)
            for (int i = 0; i < items.size(); i++)
                if (same(items.get(i).get(idKey), cursor)) {
                    from = i + 1;
                    break;
                }
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + pageSize, items.size())));
    }

    /** Page pageNumber (1-based) of the items. */
    static List<JSONObject> page(List<JSONObject> items, int pageNumber) {
        int from = (Math.max(pageNumber, 1) - 1) * pageSize;
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + pageSize, items.size())));
    }

    static int pages(List<?> items) { return Math.max(1, (items.size() + pageSize - 1) / pageSize); }

    static JSONObject doctor(String id) {
        for (JSONObject doctor : list(data, "doctors")) if (same(doctor.get("doctorId"), id)) return doctor;
        return null;
    }

    static JSONObject account(String id) { return id == null ? null : accounts.get(id); }

    /** A message in the user's message list (MessageActivity). */
    static void notice(String userId, String title, String content, String type) {
        notices.add(0, object("_id", nextId("m"), "recipient", userId, "title", title, "content", content, "type", type,
                "readStatus", "0", "createdAt", now(), "updatedAt", now()));
    }
}
