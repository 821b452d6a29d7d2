// Stand-in for the app's server and the ad helper's server, which can't be had here: a small local
// HTTP server that answers a post to a path with the reply it was given for that path (the black
// list, the ad config, the campaigns), answers 404 elsewhere, and keeps the form fields of each post.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalServer {
    /** A post as it came: its path (without the leading slash) and its form fields. */
    public static final class Post {
        public final String path;
        public final Map<String, String> fields;

        Post(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private final HttpServer http;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Post> posts = new CopyOnWriteArrayList<>();

    /** Listens on this machine's loopback at the port (0: any free one). */
    public LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    /** The base URL that points the app at this server. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** From now on, a post to the path gets this reply. */
    public void serve(String path, String reply) {
        replies.put(path, reply);
    }

    public List<Post> posts() {
        return posts;
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        posts.add(new Post(path, fields));
        String reply = replies.get(path);
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** For a run of the app: LocalServer PORT [PATH=FILE]..., each file the reply for its path. */
    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            String[] pathAndFile = args[i].split("=", 2);
            server.serve(pathAndFile[0], Files.readString(Paths.get(pathAndFile[1])));
        }
        System.out.println("serving at " + server.url());
    }
}
