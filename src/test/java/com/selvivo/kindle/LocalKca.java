package com.selvivo.kindle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A test's local KCA server: answers each request, alone or as a part of a POST /kca/batch, with the first of the
 * test's routes whose method and path (query included; or path, a space and the body) match, else 404 "{}". The account links the member
 * {@link #MEMBER} and the member's profile is "Ada Lovereader" unless the test routes them itself. Every request is
 * kept as "METHOD /path?query" (a batch's parts each on their own) with its body, for the test to check. A test can hold
 * back replies until it releases them.
 */
public class LocalKca implements HttpHandler {

    public static final String MEMBER = "4242";
    public static final String MEMBER_NAME = "Ada Lovereader";
    public static final String PROFILE_JSON = "{\"uri\":\"kca://profile:goodreads/" + MEMBER + "\",\"type\":\"goodreads\",\"user_id\":\"" + MEMBER + "\","
            + "\"display_name\":\"" + MEMBER_NAME + "\",\"web_url\":\"https://example.com/user/show/" + MEMBER + "-ada\","
            + "\"legacy_uri\":\"https://example.com/user/show/" + MEMBER + "-ada\"}";

    /** "METHOD /path?query" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The last body sent with each request line. */
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<Object[]> routes = new CopyOnWriteArrayList<>();
    private final List<Object[]> held = new java.util.ArrayList<>();
    private Pattern hold;
    private HttpServer server;

    /** Answers requests whose method and path (with its query) match the regexes; headers come in name, value pairs. */
    public LocalKca on(String method, String path, int status, String body, String... headers) {
        routes.add(new Object[] {Pattern.compile(method), Pattern.compile(path), status, body, headers});
        return this;
    }

    /** Answers such requests from now on ahead of the routes given before (a reply that changes during a test). */
    public LocalKca onNow(String method, String path, int status, String body, String... headers) {
        routes.add(0, new Object[] {Pattern.compile(method), Pattern.compile(path), status, body, headers});
        return this;
    }

    /** Holds back the reply to each request whose line matches the regex (a batch's whole reply) until release(). */
    public synchronized LocalKca hold(String regex) {
        hold = Pattern.compile(regex);
        return this;
    }

    /** Sends the replies held back and holds no more. */
    public synchronized void release() throws IOException {
        hold = null;
        for (Object[] reply : held) {
            LocalServersApplication.reply((HttpExchange) reply[0], (Integer) reply[1], (String) reply[2], (String) reply[3]);
        }
        held.clear();
    }

    /** Starts the server and points the app's KCA settings at it (LocalServersApplication.startKca). */
    public LocalKca start() throws IOException {
        on("GET", "/kca/account", 200, "{\"uri\":\"kca://customer/A1B2C3\",\"customer_id\":\"A1B2C3\",\"goodreads_uri\":"
                + "\"kca://profile:goodreads/" + MEMBER + "\",\"amazon_uri\":\"kca://profile:amazon/A1B2C3\"}");
        on("GET", "/kca/profiles/goodreads/" + MEMBER + "(\\?.*)?", 200, PROFILE_JSON);
        server = LocalServersApplication.startKca(this);
        return this;
    }

    public void stop() {
        LocalServersApplication.stop(server);
    }

    /** Whether a request line matches the regex. */
    public boolean sent(String regex) {
        return requests.stream().anyMatch(r -> r.matches(regex));
    }

    /** The body of the last request whose line matches the regex, or null. */
    public String bodyOf(String regex) {
        String body = null;
        for (String r : requests) {
            if (r.matches(regex)) body = bodies.get(r);
        }
        return body;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
        Matcher boundary = Pattern.compile("boundary=\\s*([\\w-]+)").matcher(type);
        if (!type.startsWith("multipart/batch") || !boundary.find()) {
            Object[] route = route(line, body);
            exchange.getResponseHeaders().putAll(headers((String[]) route[4]));
            reply(exchange, List.of(line), (Integer) route[2], contentType((String) route[3]), (String) route[3]);
            return;
        }
        StringBuilder reply = new StringBuilder();
        List<String> lines = new java.util.ArrayList<>();
        for (String part : body.split("(?m)^--" + Pattern.quote(boundary.group(1)) + "(--)?\\s*$")) {
            Matcher request = Pattern.compile("^(GET|POST|PUT|DELETE|HEAD) (\\S+) HTTP/1\\.1\\s*\\nContent-ID: (\\d+)\\n", Pattern.MULTILINE)
                    .matcher(part);
            if (!request.find()) continue;
            int bodyStart = part.indexOf('\r', request.end());
            lines.add(request.group(1) + " " + request.group(2));
            Object[] route = route(request.group(1) + " " + request.group(2), bodyStart < 0 ? "" : part.substring(bodyStart + 1).trim());
            reply.append("--b\nHTTP/1.1 ").append(route[2]).append((Integer) route[2] < 300 ? " OK" : " Error")
                    .append("\nIn-Reply-To: ").append(request.group(3)).append("\nContent-Type: ").append(contentType((String) route[3]));
            String[] headers = (String[]) route[4];
            for (int i = 0; i + 1 < headers.length; i += 2) {
                reply.append('\n').append(headers[i]).append(": ").append(headers[i + 1]);
            }
            reply.append("\n\n").append(route[3]).append("\n");
        }
        reply(exchange, lines, 200, "multipart/batch;boundary=b", reply.append("--b--\n").toString());
    }

    private synchronized void reply(HttpExchange exchange, List<String> lines, int status, String type, String body) throws IOException {
        if (hold != null && lines.stream().anyMatch(l -> hold.matcher(l).matches())) {
            held.add(new Object[] {exchange, status, type, body});
            return;
        }
        LocalServersApplication.reply(exchange, status, type, body);
    }

    private Object[] route(String line, String body) {
        requests.add(line);
        bodies.put(line, body);
        String[] parts = line.split(" ", 2);
        for (Object[] route : routes) {
            if (((Pattern) route[0]).matcher(parts[0]).matches() && (((Pattern) route[1]).matcher(parts[1]).matches()
                    || ((Pattern) route[1]).matcher(parts[1] + " " + body).matches())) {
                return route;
            }
        }
        return new Object[] {null, null, 404, "{}", new String[0]};
    }

    private static String contentType(String body) {
        return body.startsWith("<") ? "application/xml" : "application/json";
    }

    private static Map<String, List<String>> headers(String[] pairs) {
        Map<String, List<String>> map = new java.util.HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], List.of(pairs[i + 1]));
        }
        return map;
    }
}
