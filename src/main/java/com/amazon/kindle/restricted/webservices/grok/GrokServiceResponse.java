package com.amazon.kindle.restricted.webservices.grok;

import java.util.Collections;
import java.util.Map;

/**
 * What KCA answered to one request: the HTTP status, the JSON body and the response headers.
 */
public class GrokServiceResponse {
    private final int statusCode;
    private final String jsonResponseBody;
    private final Map<String, String> headers;

    public GrokServiceResponse(int statusCode, String jsonResponseBody, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.jsonResponseBody = jsonResponseBody;
        this.headers = headers != null ? headers : Collections.<String, String>emptyMap();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getJsonResponseBody() {
        return jsonResponseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** @return the value of the first of the given headers that is present, compared case-insensitively */
    public String getHeader(String... names) {
        for (String name : names) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        return null;
    }
}
