package auth;

import B.k_2;
import B.t_2;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import app.common.GzipUtils;
import logging.Logger;

/**
 * Creates OAuth requests and routes their results: tokens go to the listener, errors go to the
 * error listener.
 */
public abstract class OAuthUtils {
    private static final Logger LOG = new Logger("OAuthUtils");

    public static OAuthRequest createRequest(Listener2 listener, Listener2 errorListener, String url, AnalyticsReporter analyticsReporter, String tag) {
        // Method 1 means POST in OAuthRequestBuilder.
        return new OAuthRequest(1, url, response -> {
            OAuthUtils.deliverAuthToken(listener, url, (k_2) response);
        }, error -> {
            OAuthUtils.handleAuthError(errorListener, url, analyticsReporter, tag, error);
        });
    }

    /**
     * Throws if the response carries no header map.
     */
    public static AuthToken parseAuthToken(k_2 networkResponse) {
        return AuthToken.fromJson(
                (x6.c_2) x6.d_2.d(GzipUtils.isGzip((String) networkResponse.c.get("Content-Encoding")) ? GzipUtils.unzip(networkResponse.b) : new String(networkResponse.b)));
    }

    private static void deliverAuthToken(Listener2 listener, String str, k_2 networkResponse) {
        // Delivers null when the body is not JSON.
        listener.onResponse(parseAuthToken(networkResponse));
    }

    private static void handleAuthError(Listener2 listener, String url, AnalyticsReporter analyticsReporter, String tag, t_2 volleyError) {
        // Only errors that carry a response body can be parsed into the server's error message.
        k_2 networkResponse = volleyError.a;
        if (networkResponse != null) {
            GoodreadsError2 goodreadsError = new GoodreadsError2(volleyError);
            LOG.d(DataClassification.NONE, false, volleyError, "Error occurred while authenticating user!" + goodreadsError.toString());
            listener.onResponse(goodreadsError);
            return;
        }
        // Without a response there is only a report and an empty error; its getStatusCode throws.
        analyticsReporter.logError(new RuntimeException("VolleyOAuthRequestError: null networkResponse returned ", volleyError), tag, "volley_oauth_error");
        listener.onResponse(new GoodreadsError2(null));
    }
}
