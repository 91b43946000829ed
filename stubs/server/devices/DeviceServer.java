// Stand-in for the firm's device server (registration.example and proxy.example, which stubs/hosts
// maps to this machine). It records the devices that register and refuses every activation code:
// GetDevice is the app's licence check, and no stand-in may pass it. Tests start it on
// 127.0.0.1:80 and read what it received.
package devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DeviceServer {

    /** One request as it arrived. */
    public static class Request {
        public final String method, uri, authorization, body;

        Request(String method, String uri, String authorization, String body) {
            this.method = method;
            this.uri = uri;
            this.authorization = authorization;
            this.body = body;
        }
    }

    public final List<Request> received = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final HttpServer server;

    private DeviceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static DeviceServer start() throws IOException {
        return new DeviceServer();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        received.add(new Request(method, exchange.getRequestURI().toString(),
                exchange.getRequestHeaders().getFirst("Authorization"), body));
        int status;
        String reply;
        if (method.equals("POST") && path.equals("/api/devices/PostDevice")) {
            try {
                String imei = new JSONObject(body).getString("IMEI");
                synchronized (ids) {
                    Integer id = ids.get(imei);
                    if (id == null) {
                        id = ids.size() + 1;
                        ids.put(imei, id);
                    }
                    reply = "{\"Id\": " + id + "}";
                }
                status = 200;
            } catch (Exception e) {
                status = 400;
                reply = "{\"Message\":\"bad device\"}";
            }
        } else if (method.equals("GET") && path.equals("/api/Devices/GetDevice")) {
            status = 403;
            reply = "{\"Id\":\"0\",\"IsActive\":\"false\"}";
        } else {
            status = 404;
            reply = "{}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
