package com.amazon.client.metrics;

import com.amazon.fireos.sdk.annotations.Extends;
import com.amazon.fireos.sdk.annotations.FireOsSdk;

/**
 * Exception that represents general metric system failure.
 */
@Extends(superClass = Exception.class)
public class MetricsException extends Exception {

    /**
     * Serial Version Id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a new MetricsException.
     */
    @FireOsSdk
    public MetricsException() {
        // Exception for a general failure of the metrics system. It is checked, so callers must
        // catch or declare it.
        super();
    }

    /**
     * Build a new MetricsException.
     *
     * @param message
     *            exception message.
     */
    @FireOsSdk
    public MetricsException(final String message) {
        super(message);
    }

    /**
     * Build a new MetricsException.
     *
     * @param throwable
     *            inner exception.
     */
    @FireOsSdk
    public MetricsException(final Throwable throwable) {
        // Wraps a lower-level failure as the cause. The message comes from the cause, as with
        // Exception.
        super(throwable);
    }

    /**
     * Build a new MetricsException.
     *
     * @param message
     *            exception message.
     * @param throwable
     *            inner exception.
     */
    @FireOsSdk
    public MetricsException(final String message, final Throwable throwable) {
        // Keeps both a custom message and the original cause for the stack trace.
        super(message, throwable);
    }

}
