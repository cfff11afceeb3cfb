/*
 * Carries a failed Volley request, the response if any, and the failure stage. The public
 * constructor used sets the stage: no cause or response gives PRE_REQUEST, a cause alone gives
 * COMMUNICATION, and a response with or without a cause gives READING_RESPONSE.
 */
package com.selvivo.http;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

/**
 * The base Exception for HTTP Volley communication.
 */
public class HttpVolleyException extends Exception implements HttpVolleyDebug {
    private final FailureStage failureStage;
    private final Request httpRequest;
    /**
     * Null unless a response was passed to a constructor or copied from a wrapped exception.
     */
    private final NetworkResponse httpResponse;

    public HttpVolleyException(@NonNull String message, @NonNull Request httpRequest) {
        this(FailureStage.PRE_REQUEST, message, httpRequest, null, null);
        // Only this constructor writes the message to the Android log, under the tag "Exception".
        Log.e("Exception", message);
    }

    public HttpVolleyException(
            @NonNull String message,
            @NonNull Request httpRequest,
            @NonNull Exception cause) {
        this(FailureStage.COMMUNICATION, message, httpRequest, null, cause);
    }

    public HttpVolleyException(
            @NonNull String message,
            @NonNull Request httpRequest,
            @NonNull NetworkResponse httpResponse) {
        this(FailureStage.READING_RESPONSE, message, httpRequest, httpResponse, null);
    }

    public HttpVolleyException(
            @NonNull String message,
            @NonNull Request httpRequest,
            @NonNull NetworkResponse httpResponse,
            @NonNull Exception cause) {
        this(FailureStage.READING_RESPONSE, message, httpRequest, httpResponse, cause);
    }

    protected HttpVolleyException(
            FailureStage stage,
            String message,
            Request httpRequest,
            NetworkResponse httpResponse,
            Exception cause) {
        super(message, cause);
        failureStage = stage;
        this.httpRequest = httpRequest;
        this.httpResponse = httpResponse;
    }

    /**
     * Protected constructor to make it easier to do a switch error-casting to different subclasses.
     */
    protected HttpVolleyException(HttpVolleyException exception) {
        // Wraps another exception, keeping its message, request and response and making it the
        // cause.
        this(exception.getMessage(), exception);
    }

    protected HttpVolleyException(String message, HttpVolleyException exception) {
        // Goes through the four-argument constructor, so the wrapper reports READING_RESPONSE
        // whatever stage the wrapped exception had.
        this(message, exception.httpRequest, exception.httpResponse, exception);
    }

    /* Exception API */
    @Override
    public FailureStage getFailureStage() {
        return failureStage;
    }

    /* HttpVolleyDebug API */
    @NonNull
    @Override
    public Request getHttpRequest() {
        return httpRequest;
    }
    
    @Override
    public boolean hasHttpResponse() {
        // False for the PRE_REQUEST and COMMUNICATION constructors, which store no response.
        return httpResponse != null;
    }

    @Override
    public NetworkResponse getHttpResponse() {
        return httpResponse;
    }
}
