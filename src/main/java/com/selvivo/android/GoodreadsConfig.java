package com.selvivo.android;

import org.apache.http.HttpHost;

/**
 * Build settings of the older app: the API server (handed to Goodreads.setGoodreadsApiServer at
 * start), the debug proxy, and the keys of the services it reports to.
 */
public final class GoodreadsConfig {

    public enum Environment {
        DEVELOPMENT,
        BETA,
        PRODUCTION
    }

    public static final Environment ENVIRONMENT = Environment.PRODUCTION;

    public static final String GOODREADS_API_SERVER_HOST = "www.selvivo.com";
    public static final int GOODREADS_API_SERVER_PORT = 80;
    public static final int GOODREADS_API_SERVER_PORT_SSL = 443;

    /** No proxy unless a debug build sets one. */
    public static final HttpHost DEBUG_PROXY = null;

    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final String QUANTCAST_API_KEY = "YOUR_QUANTCAST_API_KEY";
    public static final String GOOGLE_ANALYTICS_PROPERTY_ID = "YOUR_GOOGLE_ANALYTICS_PROPERTY_ID";
    public static final String BUGSNAG_ENVIRONMENT = ENVIRONMENT.name().toLowerCase(java.util.Locale.US);

    private GoodreadsConfig() {
    }
}
