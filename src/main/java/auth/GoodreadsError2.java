package auth;

import B.k_2;
import B.t_2;
import app.common.GzipUtils;
import java.io.Serializable;
import java.util.Map;

/**
 * Parses the server error body; fields stay null or zero when the body lacks them.
 */
public class GoodreadsError2 implements Serializable {
    private long errorCode;
    private String friendlyMessage;
    private String genericMessage;
    private final t_2 response;

    /**
     * A null error is allowed and leaves every field unset, but getStatusCode then throws.
     */
    public GoodreadsError2(t_2 networkError) {
        this.response = networkError;
        t_2 transportException = response;
        if (transportException != null) {
            parseError(transportException);
        }
    }

    /**
     * A missing header map counts as a null Content-Encoding.
     */
    private boolean isGzipEncoded(k_2 networkResponse) {
        Map headers = networkResponse.c;
        return GzipUtils.isGzip(headers != null ? (String) headers.get("Content-Encoding") : null);
    }

    private void parseError(t_2 networkError) {
        k_2 networkResponse = networkError.a;
        // Bodies are unzipped only when gzip encoded; otherwise they are decoded with the platform
        // charset.
        String responseText = isGzipEncoded(networkResponse) ? GzipUtils.unzip(networkResponse.b) : new String(networkResponse.b);
        // Non-object JSON makes this cast throw; a null parse result is simply skipped.
        x6.c_2 json = (x6.c_2) x6.d_2.d(responseText);
        if (json != null) {
            x6.c_2 error = (x6.c_2) json.get("error");
            if (error != null) {
                genericMessage = (String) error.get("generic");
                friendlyMessage = (String) error.get("friendly");
                Object errorCodeValue = error.get("code");
                if (errorCodeValue != null) {
                    // The code must parse as a Long; any other numeric type throws
                    // ClassCastException.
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

    /**
     * Throws when constructed with a null error.
     */
    public int getStatusCode() {
        return response.a.a;
    }

    @Override
    public String toString() {
        return "GoodreadsError{code=" + errorCode + ", genericMessage='" + genericMessage + '\'' + ", friendlyMessage='" + friendlyMessage + '\'' + '}';
    }
}
