/* Stand-in for the app's registration server (Config.Endpoints.baseUrl; not available here): a
 * small HTTP server on 127.0.0.1 that answers GET send_gcm_id?regId=...&imei=... the way the app's
 * GcmRegistrar expects, and records each regId with its device id. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegistrationServer {

    private static final String PATH = "/send_gcm_id";

    private final int requestedPort;
    private final Map<String, String> registrations = new ConcurrentHashMap<String, String>();
    private HttpServer server;

    /** port 0 picks a free port when the server starts. */
    public RegistrationServer(int port) {
        this.requestedPort = port;
    }

    public synchronized void start() throws IOException {
        HttpServer s = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        s.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        s.start();
        server = s;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port the server listens on, once it has started. */
    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for Config.Endpoints.baseUrl. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * What was recorded so far, regId to imei (an empty imei when the request had none). A
     * read-only live view, safe to read from any thread while requests come in.
     */
    public Map<String, String> getRegistrations() {
        return Collections.unmodifiableMap(registrations);
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, error("not found"));
            return;
        }
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String regId = params.get("regId");
        if (regId == null || regId.isEmpty()) {
            send(exchange, 400, error("regId is missing"));
            return;
        }
        String imei = params.get("imei");
        registrations.put(regId, imei == null ? "" : imei);
        send(exchange, 200, "{\"st\":\"ok\"}");
    }

    /** Decodes name=value pairs; a later value of a repeated name wins. */
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<String, String>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Only fixed messages are used, so no JSON escaping is needed. */
    private static String error(String message) {
        return "{\"st\":\"error\",\"message\":\"" + message + "\"}";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        RegistrationServer server = new RegistrationServer(port);
        server.start();
        System.out.println(server.getBaseUrl());
    }
}
