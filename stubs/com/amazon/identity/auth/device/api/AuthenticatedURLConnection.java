// Stand-in for MAP's (Amazon sign-in SDK, not served) AuthenticatedURLConnection: opens a connection signed with the device account's token.
package com.amazon.identity.auth.device.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AuthenticatedURLConnection {
    private AuthenticatedURLConnection() {
    }

    public static HttpURLConnection openConnection(URL url, AuthenticationMethod method) throws IOException {
        return authenticateConnection((HttpURLConnection) url.openConnection(), method);
    }

    public static HttpURLConnection b(URL url, AuthenticationMethod method) throws IOException {
        return openConnection(url, method);
    }

    public static HttpURLConnection authenticateConnection(HttpURLConnection connection, AuthenticationMethod method)
            throws NoCredentialsException {
        if (method != null) {
            method.authenticate(connection);
        }
        return connection;
    }

    /** The account has no credentials on the device (signed out). */
    public static class NoCredentialsException extends IOException {
        public NoCredentialsException(String message) {
            super(message);
        }
    }

    public static class AuthenticationFailureIOException extends IOException {
        public AuthenticationFailureIOException(String message) {
            super(message);
        }
    }

    public static class AccountNeedsRecoveryException extends IOException {
        public AccountNeedsRecoveryException(String message) {
            super(message);
        }
    }
}
