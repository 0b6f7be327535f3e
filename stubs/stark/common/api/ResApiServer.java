package stark.common.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's resource API at http://api.example (JDK HTTP server on 127.0.0.1).
 * Serves GET /api/tag/getTagResourceList/&lt;hashid&gt;?page=&amp;pageSize= as a JSON array of
 * resources from res_data.json beside this class (an unknown tag gives []), /thumb.png (the one
 * thumbnail) and /page/... (a page titled with the name of the resource that links to it). The data names the host
 * "http://api.example"; answers carry this server's base url instead.
 */
public class ResApiServer {

    private static final String LIST_PATH = "/api/tag/getTagResourceList/";

    private final HttpServer server;
    private final JsonObject data;

    private ResApiServer(int port) throws IOException {
        try (InputStream in = ResApiServer.class.getResourceAsStream("res_data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(LIST_PATH, this::list);
        server.createContext("/thumb.png", ex -> {
            try (InputStream in = ResApiServer.class.getResourceAsStream("thumb.png")) {
                send(ex, "image/png", in.readAllBytes());
            }
        });
        server.createContext("/page/", ex -> {
            String path = ex.getRequestURI().getPath();
            String name = path;
            for (Map.Entry<String, JsonElement> tag : data.entrySet()) {
                for (JsonElement res : tag.getValue().getAsJsonArray()) {
                    if (res.getAsJsonObject().get("url").getAsString().endsWith(path)) {
                        name = res.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
            send(ex, "text/html; charset=utf-8", ("<html><head><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>Resource page.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** Starts a server on the port (0 = a free port). */
    public static ResApiServer start(int port) throws IOException {
        return new ResApiServer(port);
    }

    /** e.g. "http://127.0.0.1:41234" */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange ex) throws IOException {
        String tag = ex.getRequestURI().getPath().substring(LIST_PATH.length());
        Map<String, String> query = new HashMap<>();
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        JsonArray all = data.has(tag) ? data.getAsJsonArray(tag) : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        String body = out.toString().replace("http://api.example", getBaseUrl());
        send(ex, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server until killed: args[0] is the port (default 0); prints the base url. */
    public static void main(String[] args) throws IOException {
        ResApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getBaseUrl());
    }
}
