// Stand-in for the app's backend API: a loopback HTTP server for ServerService's paths that stores each POSTed body and answers with it;
// getSetting answers with the settings it holds (a JSON file named by -Dbackend.settings, else {}), json with the caller's address and
// the country given by -Dbackend.country.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {
    static final String[] PATHS = {
            "server/v4/getListServer", "setting/v1/getSetting", "server/v1/getServerDetail",
            "session/v1/addSession", "user/v1/addFeedBack", "json", "batch"};

    private final HttpServer server;
    private final Map<String, List<String>> bodies = new HashMap<>();
    private final Map<String, Map<String, String>> headers = new HashMap<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (final String path : PATHS) {
            server.createContext("/" + path, exchange -> handle(path, exchange));
        }
    }

    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bodies POSTed to the path (e.g. "session/v1/addSession"), oldest first. */
    public synchronized List<String> received(String path) {
        List<String> list = bodies.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The headers of the last request to the path; names match in any case. */
    public synchronized Map<String, String> headers(String path) {
        Map<String, String> map = headers.get(path);
        return map == null ? new TreeMap<>() : map;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(String path, HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        String body = buffer.toString(StandardCharsets.UTF_8.name());
        Map<String, String> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            requestHeaders.put(header.getKey(), header.getValue().get(0));
        }
        synchronized (this) {
            bodies.computeIfAbsent(path, p -> new ArrayList<>()).add(body);
            headers.put(path, requestHeaders);
        }
        String data = body.isEmpty() ? "null" : body;
        if (path.equals("setting/v1/getSetting")) {
            String settings = System.getProperty("backend.settings", "");
            data = settings.isEmpty() ? "{}" : new String(Files.readAllBytes(Paths.get(settings)), StandardCharsets.UTF_8);
        }
        String reply = "{\"code\":200,\"message\":\"OK\",\"data\":" + data + "}";
        if (path.equals("json")) {
            JsonObject ip = new JsonObject();
            ip.addProperty("query", exchange.getRemoteAddress().getAddress().getHostAddress());
            ip.addProperty("countryCode", System.getProperty("backend.country", ""));
            reply = ip.toString();
        }
        byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
