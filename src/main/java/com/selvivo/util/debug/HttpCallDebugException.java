/*
 * Records the request and response status of a failed HTTP call alongside a checked exception
 * message. The constructor copies the status code and reason phrase out of the response once and
 * keeps no reference to the response itself. A separate mutable flag lets callers mark the
 * exception as not to be reported.
 */
package com.selvivo.util.debug;

import org.apache.http.HttpResponse;

/**
 * Wraps an Exception and provides details on the HTTP call that caused it.
 */
public abstract class HttpCallDebugException extends Exception implements HttpCallDebug {
    private final HttpRequestDebug httpRequestDebug;
    private final int httpResponseCode;
    private final String httpResponseStatusLine;
    
    /**
     * Defaults to false and is the only field that can change after construction.
     */
    private boolean suppressReporting;
    
    protected HttpCallDebugException(String detailMessage, HttpRequestDebug httpRequest, HttpResponse httpResponse) {
        super(detailMessage);
        this.httpRequestDebug = httpRequest;
        // With no response, for example when the connection failed, code 0 stands for "no response
        // received".
        if (httpResponse != null) {
            this.httpResponseCode = httpResponse.getStatusLine().getStatusCode();
            // Only the reason phrase is kept, for example "Not Found", without the protocol
            // version or code.
            this.httpResponseStatusLine = httpResponse.getStatusLine().getReasonPhrase();
        } else {
            this.httpResponseCode = 0;
            this.httpResponseStatusLine = null;
        }
    }
    
    
    /**
     * Marks whether this exception should be kept from being reported.
     * 
     * @param suppressReporting
     *            true to suppress, false otherwise.
     */
    public void setSuppressReporting(boolean suppressReporting) {
        this.suppressReporting = suppressReporting;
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
    
    public boolean isSuppressReporting() {
        return suppressReporting;
    }
    
    @Override
    public String toString() {
        // Code 0 leaves out the status part. Example: code 404, phrase "Not Found", no cause and
        // message "x" give "HttpCallDebugException, 404 Not Found: x".
        if (this.httpResponseCode == 0) {
            return getCause() != null ? "HttpCallDebug wrapped: " + getCause().toString() : this.getMessage();
        } else {
            return getCause() != null ? "HttpCallDebug wrapped, " + this.httpResponseCode + " " + this.httpResponseStatusLine + ": " +
                    getCause().toString() : "HttpCallDebugException, " + this.httpResponseCode + " " + this.httpResponseStatusLine + ": " +
                    getMessage();
        }
    }
    
}
