/*
 * Lets a failed HTTP exchange report the stage it failed at, the request involved and, when one
 * arrived, the response received.
 */
package com.selvivo.http;

import androidx.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

/**
 * A Debug interface for Http Volley communication
 */
public interface HttpVolleyDebug {
    enum FailureStage {
        PRE_REQUEST,
        COMMUNICATION,
        READING_RESPONSE,
        PROCESSING_RESPONSE,
    }

    FailureStage getFailureStage();

    @NonNull
    Request getHttpRequest();

    boolean hasHttpResponse();

    NetworkResponse getHttpResponse();
}
