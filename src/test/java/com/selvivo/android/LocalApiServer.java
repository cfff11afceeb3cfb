/*
 * Runs a JDK HttpServer on the loopback address and, on construction, points the app's API client
 * at it, so tests exercise real HTTP round trips. Tests register canned XML answers by path
 * prefix. Each incoming request is recorded, then matched against those prefixes; unmatched paths
 * get a 404 with an empty body. answer, requests and the recording step in handle all lock on this
 * object, because handle runs on the server's dispatch thread while tests call in from their own.
 */
package com.selvivo.android;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older app's API server for tests: a JDK HTTP server on the loopback interface at a free port,
 * handed to the client through Goodreads.setGoodreadsApiServer (plain HTTP: SSL port = port).
 * Answers by path prefix; every request it gets is recorded.
 */
public final class LocalApiServer {

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String authorization;
        public final String body;

        Request(String method, String path, String query, String authorization, String body) {
            this.method = method;
            this.path = path;
            // A missing query is stored as an empty string, so params() can call isEmpty() without
            // a null check.
            this.query = query == null ? "" : query;
            this.authorization = authorization;
            this.body = body;
        }

        /** The decoded form or query parameters, in order. */
        public Map<String, String> params() {
            Map<String, String> map = new LinkedHashMap<>();
            // Query and body are joined with '&' into one list; for query "a=1" and body "b=2&a=3"
            // the map is {a=3, b=2}, a later duplicate replacing the value but keeping the key's
            // first position.
            for (String part : ((query.isEmpty() ? "" : query + "&") + body).split("&")) {
                if (part.isEmpty()) continue;
                // A piece with no '=' becomes a key with an empty value; empty pieces, as from an
                // empty body, were skipped above.
                int eq = part.indexOf('=');
                String key = eq < 0 ? part : part.substring(0, eq);
                String value = eq < 0 ? "" : part.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    private final HttpServer server;
    /**
     * Prefix to {status, body}; insertion order decides which prefix wins when several match, and
     * re-adding a prefix replaces its answer without moving it.
     */
    private final Map<String, Object[]> answers = new LinkedHashMap<>();
    public final List<Request> requests = new ArrayList<>();

    public LocalApiServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back just below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        int port = server.getAddress().getPort();
        Goodreads.setGoodreadsApiServer(server.getAddress().getAddress().getHostAddress(), port, port);
    }

    /** Answers requests whose path starts with pathPrefix with status and an XML body. */
    public synchronized LocalApiServer answer(String pathPrefix, int status, String xml) {
        answers.put(pathPrefix, new Object[] {status, xml});
        return this;
    }

    public synchronized List<Request> requests() {
        // A copy taken under the lock, so the caller can iterate while new requests are still
        // being recorded.
        return new ArrayList<>(requests);
    }

    /** The port the server listens on (loopback). */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toString(StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        int status = 404;
        String xml = "";
        synchronized (this) {
            requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Authorization"), body));
            // The first matching prefix in registration order wins: with "/user" added before
            // "/user/show", a request for "/user/show/42" gets the "/user" answer.
            for (Map.Entry<String, Object[]> e : answers.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    status = (Integer) e.getValue()[0];
                    xml = (String) e.getValue()[1];
                    break;
                }
            }
        }
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
        // A length of -1 tells the JDK server the response has no body, as for the default 404
        // with its empty text.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
