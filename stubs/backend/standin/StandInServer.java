/*
 * Stand-in for the app's backend (which cannot be had here): the HTTP side. A JDK HttpServer on
 * 127.0.0.1 that the app reaches through an HTTP proxy setting, so request lines are absolute
 * (POST http://server.example/api/user/login). It works out host + path + parameters (query string,
 * url-encoded form or multipart form) and hands them to Backend, which does the actual work.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One parsed request: lower-case host without port, path, text parameters, uploaded files. */
    record Req(String method, String host, String path, Map<String, String> params, Map<String, Upload> files) {
        String p(String name) { return params.get(name); }
    }

    /** A file part of a multipart request. */
    record Upload(String filename, byte[] bytes) {}

    /** What to send back. */
    record Reply(int status, String contentType, byte[] body) {}

    private final HttpServer server;
    private final ExecutorService pool;
    private final Backend backend;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    private StandInServer(HttpServer server, ExecutorService pool, Backend backend) {
        this.server = server;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the data files of dataDir. */
    public static StandInServer start(int port, Path dataDir) throws IOException {
        Backend backend = new Backend(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(16, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        StandInServer s = new StandInServer(server, pool, backend);
        server.createContext("/", s::serve);
        server.setExecutor(pool);
        server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        backend.close();
    }

    /** The SMS code last made for that number, or null (what a tester would read in the log). */
    public String lastSmsCode(String phone) { return backend.lastSmsCode(phone); }

    /** Makes that host forget that channel, so interface/get answers 400 for it from now on. */
    public void refuseChannel(String host, String appid) { backend.refuseChannel(host, appid); }

    /** The live settings of that channel, which interface/get answers with; a test may change them. */
    public JsonObject channelSettings(String host, String appid) { return backend.channelSettings(host, appid); }

    /** Makes these hosts, and no others, answer every request with a 502 error page, as a broken gateway does. */
    public void failHosts(String... hosts) {
        failing.clear();
        failing.addAll(Arrays.asList(hosts));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        StandInServer s = start(port, data);
        System.out.println("stand-in backend on 127.0.0.1:" + s.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = parse(ex);
            reply = failing.contains(req.host())
                    ? new Reply(502, "text/html; charset=utf-8", "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8))
                    : backend.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Backend.jsonReply(500, "{\"code\":500,\"msg\":\"stand-in error: " + e.getClass().getSimpleName() + "\"}");
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            byte[] body = "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : reply.body();
            ex.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            }
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost();
        if (host == null) host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "";
        host = host.replaceFirst(":\\d+$", "").replace("[", "").replace("]", "").toLowerCase();

        Map<String, String> params = new HashMap<>();
        Map<String, Upload> files = new HashMap<>();
        parseForm(uri.getRawQuery(), params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), params, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = uri.getPath() == null ? "/" : uri.getPath();
        return new Req(ex.getRequestMethod(), host, path, params, files);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: parts with a filename go to files, the others to params. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd + 4 <= end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                Matcher n = NAME.matcher(head);
                Matcher f = FILENAME.matcher(head);
                if (n.find()) {
                    if (f.find()) files.put(n.group(1), new Upload(f.group(1), content));
                    else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
