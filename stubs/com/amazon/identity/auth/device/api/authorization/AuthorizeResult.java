// Stand-in for the Login with Amazon SDK's (not served) AuthorizeResult.
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {
    private final String accessToken;
    private final String userId;

    AuthorizeResult(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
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
