package com.amazon.identity.auth.device.framework;

import android.content.Context;

import com.amazon.identity.auth.device.SecureConnections;
import com.amazon.identity.auth.device.api.AuthenticatedURLConnection;
import com.amazon.identity.auth.device.api.AuthenticationMethod;
import com.amazon.identity.auth.request.NoCredentialsException;
import com.amazon.identity.kcpsdk.auth.SdkRequestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public abstract class AuthenticatedConnectionHelper
{

    /**
     * Opens an {@link HttpURLConnection} for the given url with retry support.
     *
     * @param requestUrl
     *            The url to open an {@link HttpURLConnection} for.
     * @param retryStrategy
     *            The retry logic used for the connection.
     * @param requestInfo
     *            The request information.
     * @param context
     *            the Context used to open the connection
     * @return
     *         an {@link HttpURLConnection} which is configured with retry support.
     */
    public static HttpURLConnection openConnection(final URL requestUrl, final RetryLogic retryStrategy,
            final ApiRequest requestInfo, final Context context)
    {
        // The retrying connection is wrapped by SdkRequestRunner; the cast assumes the wrapper
        // still returns an HttpURLConnection.
        return (HttpURLConnection) SdkRequestRunner.wrapConnection(RetryingConnectionFactory.openConnection(requestUrl,
                retryStrategy, requestInfo, context));
    }

    /**
     * @throws AuthenticatedURLConnection.AccountNeedsRecoveryException
     *                                         The account requires user interaction to recover it.
     * @throws AuthenticatedURLConnection.AuthenticationFailureIOException
     *                                         Authentication failed.
     * @throws NoCredentialsException
     * @see AuthenticatedURLConnection#authenticateConnection(HttpURLConnection,
     *      AuthenticationMethod)
     */
    public static HttpURLConnection authenticateConnection(final HttpURLConnection connection,
                                                           final AuthenticationMethod authenticationMethod) throws AuthenticatedURLConnection.AccountNeedsRecoveryException,
            AuthenticatedURLConnection.AuthenticationFailureIOException, NoCredentialsException
    {
        // Same wrapping as openConnection, applied after authentication so the wrapper sees the
        // authenticated connection.
        return (HttpURLConnection) SdkRequestRunner.wrapConnection(AuthenticatedURLConnection.authenticateConnection(connection,
                authenticationMethod));
    }

    public static URLConnection openUrlConnection(final URL requestUrl)
    {
        // Returns the plain URLConnection type since no HTTP cast is applied here.
        return SdkRequestRunner.wrapConnection(SecureConnections.openSecureConnection(requestUrl));
    }
}
