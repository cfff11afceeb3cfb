// Stand-in for the Login with Amazon SDK's (not served) AuthCancellation: the reader closed the sign-in page.
package com.amazon.identity.auth.device.api.authorization;

public final class AuthCancellation {
    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
