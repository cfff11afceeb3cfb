package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.nonretryable;

import com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.ArcusSyncException;

/**
 * Base exception class indicating that a sync has failed, but should not be retried.
 */
public abstract class ArcusNonRetryableException extends ArcusSyncException {

    /**
     * Creates a new instance of {@link ArcusNonRetryableException} with the given {@code message}.
     * @param message the message of the exception
     */
    public ArcusNonRetryableException(String message) {
        // Unlike the retryable branch, no retry delay is stored. This is not an
        // ArcusRetryableException, so a RetryUtil retryable set holding only that class never
        // matches it.
        super(message);
    }

    /**
     * Creates a new instance of {@link ArcusNonRetryableException} with the given {@code message} and {@code reason}.
     * @param message the message of the exception
     * @param reason the reason for the exception to occur
     */
    public ArcusNonRetryableException(String message, Throwable reason) {
        super(message, reason);
    }
}
