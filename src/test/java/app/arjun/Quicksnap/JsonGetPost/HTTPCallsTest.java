/*
 * Checks HTTPCalls against an in-process HTTP server on a free local port. jo expects a JSON
 * object and getJSONfromURL a JSON array, and both send a Device Authorization header built from
 * three strings. Three paths serve a fixed object, an array, and an object refused with 401. Each
 * handler records the last Authorization header so tests can assert it after the call.
 */
package app.arjun.Quicksnap.JsonGetPost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: fetching JSON with the device header. */
@RunWith(RobolectricTestRunner.class)
public class HTTPCallsTest {

    HttpServer server;
    String authorization;
    String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and base reads back the real one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/object", 200, "{\"Id\": 7}");
        reply("/array", 200, "[{\"Id\": 7}, {\"Id\": 8}]");
        reply("/refused", 401, "{\"Id\": 7}");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Registers a path that records the request's Authorization header and answers with a fixed
     * status and body.
     */
    void reply(String path, int status, String body) {
        server.createContext(path, exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which sets Content-Length for the body written
            // below.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void objectIsFetchedWithTheDeviceHeader() {
        assertEquals(7, new HTTPCalls().jo(base + "/object", "123", "A", "X").optInt("Id"));
        // The three arguments are joined with colons and Base64-encoded, so "123", "A" and "X"
        // give "MTIzOkE6WA==".
        assertEquals("Device MTIzOkE6WA==", authorization);
    }

    @Test
    public void arrayIsFetchedWithTheDeviceHeader() {
        // Index 1 of the returned array is the object with Id 8.
        assertEquals(8, new HTTPCalls().getJSONfromURL(base + "/array", "123", "A", "X").optJSONObject(1).optInt("Id"));
        assertEquals("Device MTIzOkE6WA==", authorization);
    }

    @Test
    public void refusalOrTheOtherShapeGivesNull() {
        // A non-200 status, or a body of the other JSON shape, gives null instead of throwing.
        HTTPCalls calls = new HTTPCalls();
        assertNull(calls.jo(base + "/refused", "123", "A", "X"));
        assertNull(calls.jo(base + "/array", "123", "A", "X"));
        assertNull(calls.getJSONfromURL(base + "/refused", "123", "A", "X"));
        assertNull(calls.getJSONfromURL(base + "/object", "123", "A", "X"));
    }
}
