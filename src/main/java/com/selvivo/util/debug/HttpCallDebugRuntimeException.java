/*
 * Unchecked counterpart that carries the same request and response-status details, built either
 * from a message or around a cause. Both constructors read the status code and reason phrase out
 * of the response once and keep no reference to it. A null response yields code 0 and a null
 * phrase. Unlike the checked variant it has no suppress-reporting flag.
 */
package com.selvivo.util.debug;

import org.apache.http.HttpResponse;

/**
 * Wraps a RuntimeException and provides details on the HTTP call that caused it.
 */
public class HttpCallDebugRuntimeException extends RuntimeException implements HttpCallDebug {
    private final HttpRequestDebug httpRequestDebug;
    private final int httpResponseCode;
    private final String httpResponseStatusLine;
    
    public HttpCallDebugRuntimeException(String detailMessage, HttpRequestDebug httpRequestDebug, HttpResponse httpResponse) {
        super(detailMessage);
        this.httpRequestDebug = httpRequestDebug;
        if (httpResponse != null) {
            this.httpResponseCode = httpResponse.getStatusLine().getStatusCode();
            this.httpResponseStatusLine = httpResponse.getStatusLine().getReasonPhrase();
        } else {
            this.httpResponseCode = 0;
            this.httpResponseStatusLine = null;
        }
    }
    
    /**
     * super(cause) sets the message to the cause's toString and makes getCause non-null, which
     * sends toString into the "wrapped" branches.
     */
    public HttpCallDebugRuntimeException(Throwable cause, HttpRequestDebug httpRequestDebug, HttpResponse httpResponse) {
        super(cause);
        this.httpRequestDebug = httpRequestDebug;
        if (httpResponse != null) {
            this.httpResponseCode = httpResponse.getStatusLine().getStatusCode();
            this.httpResponseStatusLine = httpResponse.getStatusLine().getReasonPhrase();
        } else {
            this.httpResponseCode = 0;
            this.httpResponseStatusLine = null;
        }
    }
    
    @Override
    public HttpRequestDebug getHttpRequestDebug() {
        return httpRequestDebug;
    }
    
    @Override
    public int getHttpResponseCode() {
        return httpResponseCode;
    }
    
    @Override
    public String getHttpResponseStatusLine() {
        return httpResponseStatusLine;
    }
    
    @Override
    public String toString() {
        // Example: code 500, phrase "Server Error" and cause c give "HttpCallDebugRuntime-wrapped,
        // 500 Server Error: " followed by c's toString. Code 0 with no cause returns just the
        // message.
        if (this.httpResponseCode == 0) {
            return getCause() != null ? "HttpCallDebugRuntime-wrapped: " + getCause().toString() : this.getMessage();
        } else {
            return getCause() != null ? "HttpCallDebugRuntime-wrapped, " + this.httpResponseCode + " " + this.httpResponseStatusLine + ": " +
                    getCause().toString() : "HttpCallDebugRuntimeException, " + this.httpResponseCode + " " + this.httpResponseStatusLine + ": " +
                    getMessage();
        }
    }
}
