package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.retryable;

/**
 * Indicates that an exception occurred on the server side; the request may be retried.
 */
public class ArcusServerException extends ArcusRetryableException {

    /**
     * The message-only form uses a 0 retry delay; the three-argument form lets the caller set one.
     */
    public ArcusServerException(String message) {
        super(message, 0);
    }

    public ArcusServerException(String message, Throwable cause, long retryDelay) {
        super(message, cause, retryDelay);
    }
}
