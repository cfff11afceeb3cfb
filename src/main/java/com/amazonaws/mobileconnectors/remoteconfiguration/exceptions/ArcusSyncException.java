package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions;

/**
 * Base exception class for the exceptions that may be raised during synchronizing remote
 * configurations.
 */
public abstract class ArcusSyncException extends RuntimeException {

    /**
     * Creates a new instance of {@link ArcusSyncException} with a {@code message}.
     * @param message the message of the exception.
     */
    public ArcusSyncException(String message) {
        // Unchecked, so sync code can throw it without throws clauses, and RetryUtil rethrows it
        // as is instead of wrapping it in a new RuntimeException.
        super(message);
    }

    /**
     * Creates a new instance of {@link ArcusSyncException} with a {@code message} and
     * a {@code reason} for the exception to occur.
     * @param message the message of the exception
     * @param reason the reason of the exception
     */
    public ArcusSyncException(String message, Throwable reason) {
        super(message, reason);
    }
}
