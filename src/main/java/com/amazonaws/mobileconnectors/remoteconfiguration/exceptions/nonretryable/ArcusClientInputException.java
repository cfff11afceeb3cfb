package com.amazonaws.mobileconnectors.remoteconfiguration.exceptions.nonretryable;

/**
 * Indicates that an exception occurred on the client-side because of invalid client-supplied input.
 */
public class ArcusClientInputException extends ArcusNonRetryableException {

    /**
     * Has no cause constructor; only the message is kept.
     */
    public ArcusClientInputException(String message) {
        super(message);
    }
}
