package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.retryable;

/**
 * Indicates that a client should throttle current requests and try again later.
 */
public class ArcusThrottleException extends ArcusRetryableException {

    /**
     * Always built with a caller-given delay and never with a cause.
     */
    public ArcusThrottleException(String message, long retryDelay) {
        super(message, retryDelay);
    }
}
