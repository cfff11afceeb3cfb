/*
 * Immutable pair of session and marketplace strings. Both are checked at construction to be
 * non-null and non-empty, and equality compares the pair by value.
 */
package com.amazon.weblab.mobile.model;

/**
 * Represents the information within a session of the application. Example: marketPlace
 */
public final class SessionInfo {

    private String session;

    private String marketplace;

    public SessionInfo(final String session, final String marketplace) {
        setSession(session);
        setMarketplace(marketplace);
    }

    public SessionInfo(final SessionInfo sessionInfo) {
        // Copying goes through the validating constructor, so the copy obeys the same rules. A
        // null argument throws NullPointerException when its fields are read.
        this(sessionInfo.session, sessionInfo.marketplace);
    }

    private String setMarketplace(final String marketplace) {
        if (marketplace == null) {
            // Rejecting null and empty here is what lets equals dereference other.marketplace
            // without a null check.
            throw new IllegalArgumentException("Marketplace can't be null");
        }
        if (marketplace.isEmpty()) {
            throw new IllegalArgumentException("Marketplace can't be empty");
        }
        this.marketplace = marketplace;
        return null;
    }

    private String setSession(final String session) {
        if (session == null) {
            throw new IllegalArgumentException("Session can't be null");
        }
        if (session.isEmpty()) {
            throw new IllegalArgumentException("Session can't be empty");
        }
        this.session = session;
        return null;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public String getSession() {
        return session;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        final SessionInfo other = (SessionInfo) obj;
        // The fields of every instance are non-null, so only obj needs checking. The instanceof
        // test also returns false for null.
        return other.marketplace.equals(marketplace) && other.session.equals(session);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + ((marketplace == null) ? 0 : marketplace.hashCode());
        result = 31 * result + ((session == null) ? 0 : session.hashCode());
        return result;
    }
}
