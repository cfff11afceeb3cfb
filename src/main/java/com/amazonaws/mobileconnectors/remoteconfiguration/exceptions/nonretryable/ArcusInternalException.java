package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.nonretryable;

/**
 * Indicates an internal error that should not be retried.
 */
public class ArcusInternalException extends ArcusNonRetryableException {

    /**
     * Requires a cause; there is no message-only constructor here.
     */
    public ArcusInternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
