// Stand-in for the app's backend, which can't be had here: one small HTTP server on loopback that answers the app's calls (module!action.htm) and serves its pages, images and uploads from the data files of stubs/backend/data (on the class path under "backend/").
package com.valdavan.kdz.backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers a call from the data file named after it: "sys!notice.htm" from backend/sys/notice.json
 * (or .html, .txt); the calls that change something or answer from the signed-in user's records
 * are done by {@link World}. Other paths are the short-link service (short_url/shorten.json) and
 * its links (s/1...), files under backend/web/ ("help.html", "images/...", a folder's index.html
 * for pages it lacks) or images uploaded through the Qiniu SDK ({@link Uploads}). "${base}" in a
 * text file is the server's own address.
 */
public final class Backend {

    private static final String STARTED = "kdz.backend.started";

    private final World world = new World();
    /** Answers fixed by a test with answer(), by call ("sys!version.htm"). */
    private final Map<String, String> answers = new HashMap<>();

    public static int port() {
        return Integer.getInteger("kdz.backend.port", 18092);
    }

    public static String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Starts the server once in the JVM: every Robolectric sandbox loads this class anew, so the
     * mark is a system property, and a port in use means it already runs. Each call also points
     * the calling sandbox's Qiniu SDK at the server.
     */
    public static synchronized void start() {
        if (System.getProperty(STARTED) == null) {
            try {
                final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
                final Backend backend = new Backend();
                server.createContext("/", backend::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                // Started from a daemon thread, the server's own thread is a daemon too and never
                // keeps the JVM alive.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (BindException e) {
                // already running
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(STARTED, base());
        }
        Uploads.pointQiniu();
    }

    /** Makes the server answer {@code call} (e.g. "sys!version.htm") with {@code json} until reset(). */
    public static void answer(String call, String json) {
        control("backend!answer.htm?call=" + URLEncoder.encode(call, StandardCharsets.UTF_8), json);
    }

    /** Drops the answers set by answer() and reloads the accounts, tasks, messages... from the data files. */
    public static void reset() {
        control("backend!reset.htm", "");
    }

    private static void control(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException(path + ": " + c.getResponseCode());
            }
            c.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
                reply(ex, 200, "application/json", Uploads.put(type, body).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                route(ex, path, q, new String(body, StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> q, String body) throws IOException {
        if (path.endsWith(".htm")) {
            String action = path.substring(0, path.length() - 4).replace('!', '/');
            if (action.equals("backend/answer")) {
                answers.put(q.get("call"), body);
                reply(ex, 200, "application/json", "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (action.equals("backend/reset")) {
                answers.clear();
                world.load();
                reply(ex, 200, "application/json", "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = answers.containsKey(path) ? answers.get(path) : world.call(action, q);
            if (answer != null) {
                String text = answer.toString();
                reply(ex, 200, text.startsWith("<") ? "text/html" : "application/json", text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (String ext : new String[]{".json", ".html", ".txt"}) {
                if (file(ex, action + ext)) {
                    return;
                }
            }
        } else if (path.equals("short_url/shorten.json")) {
            // the short-link service: a JSON array of SinaUrlResult
            JSONObject link = new JSONObject(true);
            link.put("url_short", world.shorten(q.get("url_long")));
            link.put("url_long", q.get("url_long"));
            reply(ex, 200, "application/json", ("[" + link + "]").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("s/") && world.unshorten(path.substring(2)) != null) {
            ex.getResponseHeaders().set("Location", world.unshorten(path.substring(2)));
            reply(ex, 302, "text/plain", new byte[0]);
        } else {
            byte[] upload = Uploads.get(path);
            if (upload != null) {
                reply(ex, 200, "image/jpeg", upload);
                return;
            }
            if (path.isEmpty() || path.endsWith("/")) {
                path += "index.html";
            }
            if (file(ex, "web/" + path) || file(ex, "web/" + path.substring(0, path.lastIndexOf('/') + 1) + "index.html")) {
                return;
            }
        }
        reply(ex, 404, "text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private boolean file(HttpExchange ex, String name) throws IOException {
        byte[] data = bytes(name);
        if (data == null) {
            return false;
        }
        String ext = name.substring(name.lastIndexOf('/') + 1).contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String type = ext.equals(".json") ? "application/json" : ext.equals(".txt") ? "text/plain"
                : ext.equals(".png") ? "image/png" : ext.equals(".jpg") ? "image/jpeg"
                : ext.equals(".apk") ? "application/vnd.android.package-archive" : "text/html";
        if (type.startsWith("text") || type.equals("application/json")) {
            data = text(name).getBytes(StandardCharsets.UTF_8);
        }
        reply(ex, 200, type, data);
        return true;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") || type.contains("archive") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** A data file's bytes ("sys/notice.json" is backend/sys/notice.json on the class path), or null. */
    static byte[] bytes(String name) {
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A text data file with "${base}" replaced by the server's address, or null. The first line of
     * a .json or .txt file, a "//" line that says what the file is, is left out.
     */
    static String text(String name) {
        byte[] data = bytes(name);
        if (data == null) {
            return null;
        }
        String text = new String(data, StandardCharsets.UTF_8);
        if ((name.endsWith(".json") || name.endsWith(".txt")) && text.startsWith("//")) {
            text = text.substring(text.indexOf('\n') + 1);
        }
        return text.replace("${base}", base());
    }

    private static Map<String, String> params(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
