// Stand-in for the Login with Amazon SDK's (not served) AuthError.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {
    public AuthError(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthError(String message) {
        super(message);
    }
}
