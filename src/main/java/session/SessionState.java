package session;

/**
 * The state of the signed-in session that MyApplication holds for the screens (set with
 * setSessionState, read with getSessionState).
 */
public final class SessionState {
}
