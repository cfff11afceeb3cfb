package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.retryable;

import com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.ArcusSyncException;

/**
 * Base exception class for when a sync is failed but able to be retried.
 */
public abstract class ArcusRetryableException extends ArcusSyncException {

    /**
     * Final and set once by whichever constructor runs. No range check, so zero or negative values
     * are stored as given. Subclasses pass 0 where they have no delay of their own. RetryUtil's
     * waits come from its RetryConfig, not from this value.
     */
    private final long retryDelay;

    /**
     * Creates a new instance of {@link ArcusRetryableException} with the given {@code message}.
     * @param message the message of the exception
     * @param retryDelay the amount of time before the next sync attempt should take place
     */
    public ArcusRetryableException(String message, long retryDelay) {
        super(message);
        this.retryDelay = retryDelay;
    }

    /**
     * Creates a new instance of {@link ArcusRetryableException} with the given {@code message} and {@code reason}.
     * @param message the message of the exception
     * @param reason the reason for the exception to occur
     * @param retryDelay the amount of time before the next sync attempt should take place
     */
    public ArcusRetryableException(String message, Throwable reason, long retryDelay) {
        super(message, reason);
        this.retryDelay = retryDelay;
    }

    /**
     * The retry delay to be considered for the next synchronization.
     * @return the amount of delay for the synchronization retry
     */
    public long getRetryDelay() {
        return retryDelay;
    }
}
