/*
 * Helpers for the Goodreads Amazon-auth requests. createOAuthRequest builds a POST whose Volley
 * callbacks turn a response into a GoodreadsOAuthToken, or a failure into a GoodreadsError, before
 * calling the caller's listeners. getOAuthToken does the body parsing, gunzipping when the
 * Content-Encoding header asks for it. The remaining methods format a request or response as text
 * (URL or name, status, headers and body) and write it to a file through NetworkLoggingUtilsKt.
 */
package com.selvivo.android.oauth;

import com.amazon.security.DataClassification;
import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.util.GZipUtils;
import com.selvivo.util.NetworkLoggingUtilsKt;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public final class OAuthUtils {

    private static final Log LOG = new Log(OAuthUtils.class.getSimpleName());

    /**
     * Private constructor, as the class has only static members.
     */
    private OAuthUtils(){

    }

    /**
     * Unlike GoodreadsError, the header map is read without a null check, so the response must
     * carry one.
     */
    public static GoodreadsOAuthToken getOAuthToken(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        String contentEncoding = headers.get("Content-Encoding");
        String jsonos = GZipUtils.isGZip(contentEncoding) ? GZipUtils.decompress(response.data) : new String(response.data);
        // JSONValue.parse returns null for unparseable text, which parse turns into a null token
        // handed to onSuccess; a body that is a JSON array instead fails this cast.
        JSONObject jsonObject = (JSONObject)JSONValue.parse(jsonos);
        return GoodreadsOAuthToken.parse(jsonObject);
    }

    public static VolleyOAuthRequest createOAuthRequest(final GoodreadsResponse.Listener<GoodreadsOAuthToken> onSuccess,
                                                        final GoodreadsResponse.Listener<GoodreadsError> onError,
                                                        String endpoint,
                                                        AnalyticsReporter analyticsReporter,
                                                        String pageName) {
        // Always POST, whatever endpoint is passed.
        VolleyOAuthRequest oAuthRequest = new VolleyOAuthRequest(Request.Method.POST, endpoint, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                GoodreadsOAuthToken goodreadsOAuthToken = getOAuthToken(response);
                onSuccess.onResponse(goodreadsOAuthToken);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A present networkResponse carries the server's status and body, so the error
                // JSON can be parsed and logged.
                if (volleyError.networkResponse != null) {
                    GoodreadsError goodreadsError = new GoodreadsError(volleyError);
                    LOG.e(DataClassification.NONE, false, volleyError,
                            "Error occurred while authenticating user!" + goodreadsError.toString());
                    onError.onResponse(goodreadsError);
                } else {
                    // Without a response, for example on a timeout or with no connection, there is
                    // nothing to parse: the exception is reported under the caller's page name and
                    // the listener gets an empty GoodreadsError with code 0 and null messages, on
                    // which getStatusCode must not be called.
                    analyticsReporter.reportException(new RuntimeException("VolleyOAuthRequestError: null networkResponse returned ", volleyError),
                            pageName, "volley_oauth_error");
                    onError.onResponse(new GoodreadsError(null));

                }
            }
        });
        return oAuthRequest;
    }
    
    /**
     * Writes to a file named after the URL plus -Request. getHeaders and getBody may throw
     * AuthFailureError; each is caught on its own, so a failure in one section still leaves the
     * rest in the output.
     */
    public static void logRequest(VolleyOAuthRequest request){
        StringBuilder builder = new StringBuilder();
        builder.append("Request:  ");
        builder.append(request.getUrl());
        builder.append("\n");
        builder.append("Headers:  ");
        try {
            Map<String, String> headers = request.getHeaders();
            for(Map.Entry<String,String> entry :headers.entrySet()) {
                builder.append(entry.getKey());
                builder.append(":");
                builder.append(entry.getValue());
                builder.append("\n");
            }

        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        builder.append("----------\n");
        builder.append("Body:\n");
        builder.append("----------\n");
        try {
            // getBody is called a second time to decode it as UTF-8; a null body leaves the
            // section empty.
            if(request.getBody() != null){
                builder.append(new String(request.getBody(), StandardCharsets.UTF_8));
            }
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }
        builder.append("----------\n");
        NetworkLoggingUtilsKt.writeToFile(request.getUrl() + "-Request", builder.toString(), MyApplication.getInstance().getApplicationContext());
    }
    
    /**
     * Same layout as logErrorResponse but taking status, headers and body straight from a
     * successful response; the file name gets -Response appended.
     */
    private static void logResponse(NetworkResponse response, String fileName){
        StringBuilder builder = new StringBuilder();
        builder.append("Response:  ");
        builder.append(fileName);
        builder.append("\n");
        builder.append("Status code:  ");
        builder.append(response.statusCode);
        builder.append("\n");
        builder.append("Headers:\n");
        builder.append("----------\n");
        for(Header header : response.allHeaders){
            builder.append(header.getName());
            builder.append(":");
            builder.append(header.getValue());
            builder.append("\n");
        }
        builder.append("Body:\n");
        builder.append("----------\n");
        // An empty body adds nothing between the separators.
        if(response.data.length >0){
            builder.append(new String(response.data, StandardCharsets.UTF_8));
        }
        builder.append("----------\n");
        NetworkLoggingUtilsKt.writeToFile(fileName + "-Response", builder.toString(), MyApplication.getInstance().getApplicationContext());
    }
    
    /**
     * Requires volleyError.networkResponse to be non-null, the same condition createOAuthRequest
     * checks before parsing an error.
     */
    private static void logErrorResponse(VolleyError volleyError, String fileName){
        StringBuilder builder = new StringBuilder();
        builder.append("Response:  ");
        builder.append(fileName);
        builder.append("\n");
        builder.append("Status code:  ");
        builder.append(volleyError.networkResponse.statusCode);
        builder.append("\n");
        builder.append("Headers:\n");
        builder.append("----------\n");
        for(Header header : volleyError.networkResponse.allHeaders){
            builder.append(header.getName());
            builder.append(":");
            builder.append(header.getValue());
            builder.append("\n");
        }
        builder.append("Body:\n");
        builder.append("----------\n");
        if(volleyError.networkResponse.data.length >0){
            builder.append(new String(volleyError.networkResponse.data, StandardCharsets.UTF_8));
        }
        builder.append("----------\n");
        NetworkLoggingUtilsKt.writeToFile(fileName + "-Response", builder.toString(), MyApplication.getInstance().getApplicationContext());
    }

}
