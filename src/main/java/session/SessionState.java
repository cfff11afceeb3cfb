package session;

import org.joda.time.Instant;

/**
 * The state of the signed-in session that MyApplication holds for the screens (set with
 * setSessionState, read with getSessionState): when the ad targeting was last recorded.
 */
public final class SessionState {
    private final Instant time;

    public SessionState(Instant time) {
        this.time = time;
    }

    /** When the ad targeting was recorded (ads.AdUtils.recordTargetingTime). */
    public Instant getTime() {
        return time;
    }
}
