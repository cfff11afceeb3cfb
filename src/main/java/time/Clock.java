package time;

/**
 * The current time for date formatting, in milliseconds since the epoch.
 */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
