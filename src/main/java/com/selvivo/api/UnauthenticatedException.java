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
    public UnauthenticatedException(String message) {
        super(message, null, null);
    }

    public UnauthenticatedException(String message, HttpRequestDebug httpRequestDebug, HttpResponse httpResponse) {
        super(message, httpRequestDebug, httpResponse);
    }
}
