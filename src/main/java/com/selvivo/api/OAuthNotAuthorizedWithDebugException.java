/*
 * An OAuth "not authorized" exception that also carries the failed call's request debug data and
 * the response's status code and reason phrase. These values are copied out in the constructor, so
 * the response object is not kept.
 */
package com.selvivo.api;

import com.selvivo.util.debug.HttpCallDebug;
import com.selvivo.util.debug.HttpRequestDebug;

import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.HttpResponse;

public class OAuthNotAuthorizedWithDebugException extends OAuthNotAuthorizedException implements HttpCallDebug {
    private final HttpRequestDebug httpRequestDebug;
    private final int httpResponseCode;
    /**
     * Holds only the reason phrase, not the whole status line.
     */
    private final String httpResponseStatusLine;

    public OAuthNotAuthorizedWithDebugException(String message, HttpRequestDebug httpRequestDebug, HttpResponse httpResponse) {
        super(message);
        this.httpRequestDebug = httpRequestDebug;
        // A null response gives code 0 and null text. For example, a status line of HTTP/1.1 401
        // Unauthorized gives 401 and Unauthorized.
        if (httpResponse != null) {
            this.httpResponseCode = httpResponse.getStatusLine().getStatusCode();
            this.httpResponseStatusLine = httpResponse.getStatusLine().getReasonPhrase();
        } else {
            this.httpResponseCode = 0;
            this.httpResponseStatusLine = null;
        }
    }

    @Override public HttpRequestDebug getHttpRequestDebug() {
        return httpRequestDebug;
    }

    @Override public int getHttpResponseCode() {
        return httpResponseCode;
    }

    @Override public String getHttpResponseStatusLine() {
        return httpResponseStatusLine;
    }
}
