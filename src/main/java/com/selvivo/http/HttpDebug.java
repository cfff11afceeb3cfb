package com.selvivo.http;

/**
 * A Debug interface for HTTP communication
 */
public interface HttpDebug {
    /**
     * Marks where in handling an HTTP exchange a failure occurred.
     */
    enum FailureStage {
        PRE_REQUEST,
        COMMUNICATION,
        READING_RESPONSE,
        PROCESSING_RESPONSE,
    }

    FailureStage getFailureStage();
}
