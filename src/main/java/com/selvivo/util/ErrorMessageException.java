package com.selvivo.util;

import com.selvivo.util.debug.HttpCallDebugException;
import com.selvivo.util.debug.HttpRequestDebug;

import org.apache.http.HttpResponse;

/**
 * A failure whose message can be shown to the user as it is, with the HTTP call that caused it
 * where there was one.
 */
public class ErrorMessageException extends HttpCallDebugException {

    public ErrorMessageException(String errorMessage) {
        this(errorMessage, null, null);
    }

    public ErrorMessageException(String errorMessage, HttpRequestDebug requestDebug, HttpResponse response) {
        super(errorMessage, requestDebug, response);
    }

    /** The message to show. */
    public String getErrorResponse() {
        return getMessage();
    }
}
