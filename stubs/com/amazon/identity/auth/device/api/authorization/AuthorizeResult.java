// Stand-in for the Login with Amazon SDK's (not served) AuthorizeResult.
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {
    private final String accessToken;
    private final String userId;
    private final User user;

    AuthorizeResult(String accessToken, String userId) {
        this(accessToken, userId, null);
    }

    AuthorizeResult(String accessToken, String userId, String email) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.user = new User(userId, email, email);
    }

    /** The shared profile: the device account's id, and its email as both email and name. */
    public User getUser() {
        return user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String a() {
        return getAccessToken();
    }

    public String getUserId() {
        return userId;
    }
}
