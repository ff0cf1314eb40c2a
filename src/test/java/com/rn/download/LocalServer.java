/*
 * Runs the JDK's built-in HttpServer on a free loopback port. serve registers a body under a path,
 * and the single handler counts every request and answers 200 with that body or 404 with none.
 * unreachableUrl gives a port with no listener, for connection-failure tests.
 */
package com.rn.download;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Test helper: an HTTP server on 127.0.0.1 serving given bytes by path and counting requests. */
public class LocalServer {

    private final HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread.
     */
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /**
     * Counts every request, including 404s, so a test can show that no request was made.
     */
    public final AtomicInteger requests = new AtomicInteger();

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; serve reads the real one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 sends the 404 with no body; a 200 sends exactly body.length bytes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closes the exchange in the 404 case too, where no body stream was opened.
            exchange.close();
        });
        server.start();
    }

    /** Serves the bytes at the path and gives its URL. */
    public String serve(String path, byte[] body) {
        bodies.put(path, body);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        // 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    /** A URL on a port that was bound and closed again, so nothing answers there. */
    public static String unreachableUrl() throws IOException {
        int port;
        // The try closes the socket right after its port is read, so a connect to that port is
        // refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        return "http://127.0.0.1:" + port + "/a.png";
    }
}
