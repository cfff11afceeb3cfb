package com.amazonaws.mobileconnectors.remoteconfiguration;

/**
 * Captures any information about throttling.
 */
public class ThrottleInfo {
    /**
     * Both fields are final and set only in the constructor, so an instance never changes. Neither
     * is checked, so a null cause or negative duration is kept as given.
     */
    private final long duration;
    private final Cause cause;

    /**
     * The cause of the throttling.
     */
    public enum Cause {
        /**
         * If the client is rate-limited on the client side.
         */
        CLIENT_SIDE,

        /**
         * If the client is rate-limited by the server-side.
         */
        SERVER_SIDE
    }

    /**
     * Creates a new instance of {@link ThrottleInfo}.
     * @param duration the amount of time to throttle the client.
     * @param cause the cause of the throttling.
     */
    public ThrottleInfo(long duration, Cause cause) {
        this.duration = duration;
        this.cause = cause;
    }

    /**
     * Returns the cause of the throttling.
     * @return the cause
     */
    public Cause getCause() {
        return cause;
    }

    /**
     * Returns how long the client is to be throttled.
     * @return the duration
     */
    public long getDuration() {
        return duration;
    }
}
