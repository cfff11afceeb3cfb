/*
 * Result of one request, built either from a network exchange with its status, headers, body,
 * processed flag and exception, or from a cached GrokResource with a made-up status code and
 * headers. Header lookups return null when there are no headers, and isSuccessful checks for a 2xx
 * status.
 */
package com.selvivo.kca;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceConstants;

import java.util.HashMap;
import java.util.Map;

public class KcaResponse {

    private final Map<String, String> httpHeaders;
    private final int httpStatusCode;
    private final String httpStatusString;
    private final String httpBody;
    public GrokResource grokResource; // public: Kotlin callers read it as .grokResource (the getter is generic)

    private final boolean isFromCache;
    private final boolean processed;
    private final Exception exception;

    public KcaResponse(GrokResource grokResource, final int httpStatusCode, final String httpStatusString,
                       final Map<String, String> httpHeaders, final String httpBody, final boolean processed, final Exception exception) {
        this.grokResource = grokResource;
        this.isFromCache = false;

        this.httpStatusCode = httpStatusCode;
        this.httpStatusString = httpStatusString;
        this.httpHeaders = httpHeaders;
        this.httpBody = httpBody;

        this.processed =  processed;
        this.exception = exception;
    }

    /**
     * Cached responses are never marked processed and have no body or status string; callers such
     * as KcaBatchTask check isFromCache before looking at processing.
     */
    public KcaResponse(GrokResource res) {
        this.grokResource = res;
        this.isFromCache = true;

        if(res != null){
            // A NullResource gives 404 and any other resource 200; a null resource gives 204,
            // which isSuccessful counts as success.
            this.httpStatusCode = (res instanceof NullResource) ? 404 : 200;
        } else {
            this.httpStatusCode = 204;
        }

        this.httpStatusString = null;
        // With a null resource the headers stay null and every getHeader call returns null.
        this.httpHeaders = (res != null) ? httpHeadersFromResource(res) : null;
        this.httpBody = null;

        this.processed = false;
        this.exception = null;
    }

    private static Map<String, String> httpHeadersFromResource(GrokResource resource){
        final Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("ETag", resource.getETag());
        httpHeaders.put("Last-Modified", resource.getLastModified());

        if (resource instanceof GrokCollection){
            final GrokCollection collection = (GrokCollection)resource;
            final int count = collection.getTotalCount();
            // Stored under the first name in the header constant, so a lookup with that same array
            // finds it first.
            httpHeaders.put(GrokServiceConstants.HEADER_COLLECTION_COUNT_RESPONSE[0], String.valueOf(count));
        }

        return httpHeaders;
    }

    public String getHeader(String key){
        return httpHeaders != null ? httpHeaders.get(key) : null;
    }

    /**
     * Tries the keys in order and returns the first non-null value, or null when none match or the
     * array is empty.
     */
    public String getHeader(String[] keys){
        String ret = null;
        for (String key : keys) {
            ret = getHeader(key);
            if(ret != null){
                break;
            }
        }

        return ret;
    }

    public int getHeaderAsInt(String[] keys){
        final String ret = getHeader(keys);

        if(ret == null){
            return 0;
        }

        // Returns 0 when no key matches; a non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(ret);
    }

    public Exception getException() {
        return exception;
    }

    public <T extends GrokResource> T getGrokResource() {
        // Unchecked cast; if the caller's type is wrong, the ClassCastException appears where the
        // result is assigned.
        return (T)grokResource;
    }

    public String getHttpBody() {
        return httpBody;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getHttpStatusString() {
        return httpStatusString;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public boolean isProcessed() {
        return processed;
    }

    public boolean isSuccessful() {
        return (httpStatusCode >= 200 && httpStatusCode <= 299);
    }

    public void setGrokResource(GrokResource grokResource) {
        this.grokResource = grokResource;
    }
}
