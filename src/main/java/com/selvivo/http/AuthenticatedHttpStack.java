package com.selvivo.http;

import androidx.annotation.NonNull;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Provides an interface for a HttpStack that does authentication.
 */
public abstract class AuthenticatedHttpStack extends HurlStack {
    /**
     * Connections created by this stack are always authenticated.
     */
    @Override
    protected HttpURLConnection createConnection(URL requestUrl) throws IOException {
        // Every connection Volley opens through this stack goes through the subclass's
        // authentication. A plain connection is reachable only through getHttpConnection.
        return getAuthenticatedConnection(requestUrl);
    }

    /**
     * Authenticates the connection and performs the request.
     * @param requestUrl url to the request
     * @return a HTTPUrlConnection instance authenticated to be sent to a Goodreads Server
     * @throws IOException if an error occured during authentication or connection
     */
    protected abstract HttpURLConnection getAuthenticatedConnection(URL requestUrl) throws IOException;

    /**
     * Exposes the plain, unauthenticated connection of the underlying HurlStack.
     * @param requestUrl url to the request
     * @return an http connection to the request URL
     * @throws IOException if an error occurred during connection
     */
    protected HttpURLConnection getHttpConnection(URL requestUrl) throws IOException {
        // This calls HurlStack's own createConnection and skips the override above. A subclass can
        // open a plain connection here and then authenticate it without recursing into
        // getAuthenticatedConnection.
        return super.createConnection(requestUrl);
    }

    /**
     * Get the AuthenticationType used by the account.
     */
    @NonNull
    public abstract AuthenticationType getAuthenticationType();

    /**
     * Update the account this stack is authenticated to use.
     * @param accountKey The user ID, or a null value if there is no authenticated user.
     */
    protected abstract void updateAuthenticatedUser(String accountKey);
}
