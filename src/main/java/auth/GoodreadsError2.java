/*
 * Wraps a Volley error and, at construction, reads an error code and two messages from the JSON
 * body of its network response. The body is unzipped first when GzipUtils.isGzip accepts the
 * Content-Encoding header. It is then parsed and searched for an "error" object with "generic",
 * "friendly" and "code" keys. Anything absent stays at its default: code 0 and null messages.
 */
package auth;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import app.common.GzipUtils;
import java.io.Serializable;
import java.util.Map;

public class GoodreadsError2 implements Serializable {
    private long errorCode;
    private String friendlyMessage;
    private String genericMessage;
    private final VolleyError response;

    /**
     * A null error skips parsing, which gives an object with code 0 and null messages.
     */
    public GoodreadsError2(VolleyError networkError) {
        this.response = networkError;
        VolleyError transportException = response;
        if (transportException != null) {
            parseError(transportException);
        }
    }

    private boolean isGzipEncoded(NetworkResponse networkResponse) {
        Map headers = networkResponse.headers;
        return GzipUtils.isGzip(headers != null ? (String) headers.get("Content-Encoding") : null);
    }

    private void parseError(VolleyError networkError) {
        NetworkResponse networkResponse = networkError.networkResponse;
        if (networkResponse == null) {
            return;
        }
        // Without a gzip encoding, the bytes are decoded with the platform default charset.
        String responseText = isGzipEncoded(networkResponse) ? GzipUtils.unzip(networkResponse.data) : new String(networkResponse.data);
        org.json.simple.JSONObject json = (org.json.simple.JSONObject) org.json.simple.JSONValue.parse(responseText);
        if (json != null) {
            org.json.simple.JSONObject error = (org.json.simple.JSONObject) json.get("error");
            if (error != null) {
                genericMessage = (String) error.get("generic");
                friendlyMessage = (String) error.get("friendly");
                Object errorCodeValue = error.get("code");
                // json-simple represents JSON integers as Long, which this cast expects; for
                // example, {"error":{"code":42}} sets errorCode to 42.
                if (errorCodeValue != null) {
                    errorCode = (Long) errorCodeValue;
                }
            }
        }
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    public int getStatusCode() {
        return response.networkResponse.statusCode;
    }

    @Override
    public String toString() {
        return "GoodreadsError{code=" + errorCode + ", genericMessage='" + genericMessage + '\'' + ", friendlyMessage='" + friendlyMessage + '\'' + '}';
    }
}
