// Stand-in for the Login with Amazon SDK's (not served) User: the profile shared with an authorization.
package com.amazon.identity.auth.device.api.authorization;

public final class User {
    private final String userId;
    private final String userEmail;
    private final String userName;

    User(String userId, String userEmail, String userName) {
        this.userId = userId;
        this.userEmail = userEmail;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }
}
