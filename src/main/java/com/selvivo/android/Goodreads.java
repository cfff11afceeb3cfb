package com.selvivo.android;

import android.net.Uri;

/**
 * Where the older app's API server is: set once at start from GoodreadsConfig through
 * setGoodreadsApiServer, and read by every URL the client builds.
 */
public final class Goodreads {

    public static String goodreadsApiServerHost = GoodreadsConfig.GOODREADS_API_SERVER_HOST;
    public static int goodreadsApiServerPort = GoodreadsConfig.GOODREADS_API_SERVER_PORT;
    public static int goodreadsApiServerPortSsl = GoodreadsConfig.GOODREADS_API_SERVER_PORT_SSL;

    private Goodreads() {
    }

    public static void setGoodreadsApiServer(String host, int port, int portSsl) {
        goodreadsApiServerHost = host;
        goodreadsApiServerPort = port;
        goodreadsApiServerPortSsl = portSsl;
    }

    /**
     * A builder for path on the API server; secure uses https on the SSL port unless that port is
     * the plain one (a server without TLS).
     */
    public static Uri.Builder makeGoodreadsUriBuilder(String path, boolean secure) {
        boolean https = secure && goodreadsApiServerPortSsl != goodreadsApiServerPort
                && goodreadsApiServerPortSsl != 80;
        int port = https ? goodreadsApiServerPortSsl : goodreadsApiServerPort;
        String authority = goodreadsApiServerHost;
        if (port != (https ? 443 : 80)) {
            authority += ":" + port;
        }
        Uri.Builder builder = new Uri.Builder().scheme(https ? "https" : "http").encodedAuthority(authority);
        if (path != null) {
            builder.encodedPath(path.startsWith("/") ? path : "/" + path);
        }
        return builder;
    }

    /** True when uri points at the API server's host or one of its subdomains. */
    public static boolean isHostGoodreads(Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost().toLowerCase(java.util.Locale.US);
        String server = goodreadsApiServerHost.toLowerCase(java.util.Locale.US);
        if (server.startsWith("www.")) {
            server = server.substring(4);
        }
        return host.equals(server) || host.endsWith("." + server);
    }
}
