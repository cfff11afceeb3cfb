package session;

/**
 * The state of the signed-in session that MyApplication holds for the screens (set with
 * setSessionState, read with getSessionState): the account's id and when the session began.
 */
public final class SessionState {
    private final String accountId;
    private final long startedAt;

    public SessionState(String accountId, long startedAt) {
        this.accountId = accountId;
        this.startedAt = startedAt;
    }

    public String getAccountId() {
        return accountId;
    }

    public long getStartedAt() {
        return startedAt;
    }
}
