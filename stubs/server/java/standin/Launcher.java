// Stand-in for the app's server, test side: starts the stand-in (standin.StandIn) as a separate process when
// nothing answers on 127.0.0.1:80, waits for its ports, and talks to it for the tests (SMS codes, the doctors'
// side, state). The process it starts ends with the JVM that started it, or on stop().
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class Launcher {
    private static Process process;

    private Launcher() {
    }

    /** Makes sure the stand-in answers on 80, 443 and 4000, starting it if port 80 is free. */
    public static synchronized void ensureRunning() {
        if (open(80)) {
            waitFor(80, 443, 4000);
            return;
        }
        try {
            List<String> command = new ArrayList<>();
            command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
            command.add("-cp");
            command.add(classPath());
            command.add("-Dstandin.parent=" + ProcessHandle.current().pid());
            command.add("-Dfile.encoding=UTF-8");
            for (String property : new String[]{"standin.keystore", "javax.net.ssl.trustStore", "standin.sms.ttl"})
                if (System.getProperty(property) != null) command.add("-D" + property + "=" + System.getProperty(property));
            command.add("standin.StandIn");
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Thread pump = new Thread(() -> {  // the stand-in's output (requests, SMS codes) shows in the test output
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) System.out.println("[stand-in] " + line);
                } catch (Exception ignored) {
                }
            }, "stand-in output");
            pump.setDaemon(true);
            pump.start();
            Runtime.getRuntime().addShutdownHook(new Thread(Launcher::stop));
        } catch (Exception e) {
            throw new IllegalStateException("could not start the stand-in server", e);
        }
        waitFor(80, 443, 4000);
    }

    /** Stops the stand-in if this JVM started it. */
    public static synchronized void stop() {
        if (process == null) return;
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
        process = null;
    }

    /** Forgets everything users did (accounts, questions, orders ...); the data file's data stays. */
    public static void reset() { post("/standin/reset"); }

    /** The last SMS code the stand-in sent to this phone number, or null. */
    public static String smsCode(String telephone) {
        return request("GET", "/standin/sms?telephone=" + encode(telephone), null);
    }

    /** Everything the stand-in keeps, as JSON (accounts, follows, questions, chat, orders, advice, notices, feedback ...). */
    public static JSONObject state() { return JSON.parseObject(request("GET", "/standin/state", null)); }

    /** POST a form to the stand-in, e.g. post("/standin/doctor/reply", "questionId", id, "text", "Hello"); the reply as JSON. */
    public static JSONObject post(String path, String... keyValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            form.append(form.length() == 0 ? "" : "&").append(encode(keyValues[i])).append('=').append(encode(keyValues[i + 1]));
        String body = request("POST", path, form.toString());
        return body == null ? null : JSON.parseObject(body);
    }

    /** GET from the stand-in; the body as text, or null on 404. */
    public static String get(String pathAndQuery) { return request("GET", pathAndQuery, null); }

    private static String request(String method, String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1" + path).openConnection(Proxy.NO_PROXY);
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() == 404) return null;
            try (InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: " + method + " " + path, e);
        }
    }

    private static String encode(String value) { return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8); }

    private static boolean open(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void waitFor(int... ports) {
        long deadline = System.currentTimeMillis() + 60_000;
        for (int port : ports)
            while (!open(port)) {
                if (process != null && !process.isAlive()) throw new IllegalStateException("the stand-in server exited: " + process.exitValue());
                if (System.currentTimeMillis() > deadline) throw new IllegalStateException("the stand-in server does not answer on port " + port);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
    }

    /** This JVM's class path, with the Class-Path of a manifest-only jar (as surefire uses) spelled out. */
    private static String classPath() throws Exception {
        Set<String> out = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            out.add(entry);
            if (!entry.endsWith(".jar") || !new File(entry).isFile()) continue;
            try (JarFile jar = new JarFile(entry)) {
                Manifest manifest = jar.getManifest();
                String manifestClassPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                if (manifestClassPath == null) continue;
                for (String relativeUrl : manifestClassPath.trim().split("\\s+"))
                    out.add(new File(new URL(new File(entry).toURI().toURL(), relativeUrl).toURI()).getPath());
            }
        }
        return String.join(File.pathSeparator, out);
    }
}
