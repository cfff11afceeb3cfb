package com.selvivo.kindle;

import android.content.SharedPreferences;

import com.selvivo.kindle.application.MyApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The app's own Application, with the addresses of a test's local servers written to the app's settings
 * (as the dev dashboard writes them) before it starts. A test sets them as system properties
 * "local.KCA_ENDPOINT_HOST" and so on in @BeforeClass (startKca does it for KCA), and names this class in
 * @Config(application = ...); stop() forgets them again.
 */
public class LocalServersApplication extends MyApplication {

    private static final String[] KEYS = {
        "KCA_ENDPOINT_HOST", "KCA_ENDPOINT_SCHEME", "MOBILE_GRAPHQL_ENDPOINT", "SIRIUS_GRAPHQL_ENDPOINT", "APP_VERSION_INFO_URL"
    };

    @Override
    public void onCreate() {
        SharedPreferences.Editor prefs = getSharedPreferences("com.selvivo.kindle.preferences", MODE_PRIVATE).edit();
        for (String key : KEYS) {
            String value = System.getProperty("local." + key);
            if (value != null) {
                prefs.putString(key, value);
            }
        }
        prefs.commit();
        // Before the app sets its own crash handler, which passes each crash on to the one it finds
        AppSteps.watchCrashes();
        super.onCreate();
    }

    /** Starts a server on this machine that answers with the handler, and points the app's KCA settings at it. */
    public static HttpServer startKca(HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", handler);
        server.start();
        System.setProperty("local.KCA_ENDPOINT_HOST", "127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("local.KCA_ENDPOINT_SCHEME", "http");
        return server;
    }

    public static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stops the server and forgets every address a test set, so the next test class starts from the app's own. */
    public static void stop(HttpServer server) {
        for (String key : KEYS) {
            System.clearProperty("local." + key);
        }
        server.stop(0);
    }
}
