package com.selvivo.api;

import com.selvivo.util.debug.HttpCallDebugException;
import com.selvivo.util.debug.HttpRequestDebug;

import org.apache.http.HttpResponse;

/**
 * the UnauthenticatedException is thrown when the server responds with 401 and the client
 * does not believe the user is authenticated (GoodreadsApiBase.isAuthenticated())
 */
public class UnauthenticatedException extends HttpCallDebugException {
    /**
     * No request or response is attached, so debug details are empty.
     */
    public UnauthenticatedException(String s) {
        super(s, null, null);
    }

    public UnauthenticatedException(String s, HttpRequestDebug httpRequestDebug, HttpResponse httpResponse) {
        super(s, httpRequestDebug, httpResponse);
    }
}
