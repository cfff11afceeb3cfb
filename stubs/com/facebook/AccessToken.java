// Stand-in for the Facebook Android SDK's (not served) AccessToken: no Facebook account is ever signed in, so there is no current token.
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final Date expires;
    private final Set<String> permissions;

    public AccessToken(String token, Date expires, Set<String> permissions) {
        this.token = token;
        this.expires = expires;
        this.permissions = permissions == null ? Collections.<String>emptySet() : new HashSet<>(permissions);
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** A token the app kept from an earlier sign-in (old 3.x API). */
    public static AccessToken createFromExistingAccessToken(String token, Date expires, Date lastRefresh, Object source, List<String> permissions) {
        return new AccessToken(token, expires, permissions == null ? null : new HashSet<>(permissions));
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }

    public Set<String> getPermissions() {
        return Collections.unmodifiableSet(permissions);
    }

    public boolean isExpired() {
        return expires != null && expires.before(new Date());
    }
}
