package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.retryable;

/**
 * An exception was raised from a network error.
 */
public class ArcusNetworkException extends ArcusRetryableException {

    /**
     * Retry delay is always 0 for network errors, in both constructors.
     */
    public ArcusNetworkException(String message) {
        super(message, 0);
    }

    public ArcusNetworkException(String message, Throwable cause) {
        super(message, cause, 0);
    }
}
