/*
 * Creates requests whose outcome reaches one of two Listener2 callbacks. The success callback gets
 * an AuthToken parsed from the JSON body, and the error callback gets an error object built from
 * the Volley error. Bodies are unzipped when GzipUtils.isGzip accepts the Content-Encoding header.
 * Errors without a network response are also reported to the analytics reporter under the given
 * tag.
 */
package auth;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import app.common.GzipUtils;
import logging.Logger;

public abstract class OAuthUtils {
    private static final Logger LOG = new Logger("OAuthUtils");

    public static OAuthRequest createRequest(Listener2 listener, Listener2 errorListener, String url, AnalyticsReporter analyticsReporter, String tag) {
        // Method type 1 is the value that OAuthRequestBuilder maps to POST when it signs the
        // request.
        return new OAuthRequest(1, url, response -> {
            OAuthUtils.deliverAuthToken(listener, url, (NetworkResponse) response);
        }, error -> {
            OAuthUtils.handleAuthError(errorListener, url, analyticsReporter, tag, error);
        });
    }

    /**
     * If the body parses to null, fromJson returns null, so the success listener can receive null
     * instead of a token.
     */
    public static AuthToken parseAuthToken(NetworkResponse networkResponse) {
        return AuthToken.fromJson(
                (org.json.simple.JSONObject) org.json.simple.JSONValue.parse(GzipUtils.isGzip((String) networkResponse.headers.get("Content-Encoding")) ? GzipUtils.unzip(networkResponse.data) : new String(networkResponse.data)));
    }

    private static void deliverAuthToken(Listener2 listener, String str, NetworkResponse networkResponse) {
        listener.onResponse(parseAuthToken(networkResponse));
    }

    private static void handleAuthError(Listener2 listener, String url, AnalyticsReporter analyticsReporter, String tag, VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            GoodreadsError2 goodreadsError = new GoodreadsError2(volleyError);
            LOG.d(DataClassification.NONE, false, volleyError, "Error occurred while authenticating user!" + goodreadsError.toString());
            listener.onResponse(goodreadsError);
            return;
        }
        // With no network response there is no body to parse, so the listener receives an error
        // object holding code 0 and null messages.
        analyticsReporter.logError(new RuntimeException("VolleyOAuthRequestError: null networkResponse returned ", volleyError), tag, "volley_oauth_error");
        listener.onResponse(new GoodreadsError2(null));
    }
}
