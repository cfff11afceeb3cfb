/*
 * Opens a URLConnection for a URL. If the connection is an HttpsURLConnection, it installs the
 * shared factory from TrustedSocketFactoryHolder so that its TLS sockets come from
 * ForwardingSslSocketFactory. Other connection types are returned as opened. Any failure,
 * including a checked IOException from openConnection, reaches the caller unchanged through
 * sneakyThrow.
 */
package com.amazon.identity.auth.device;

import com.amazon.identity.auth.device.env.EnvironmentUtils;

import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class SecureConnections
{
    public static URLConnection openSecureConnection(final URL url) {
        try {
            // A null url raises IllegalArgumentException, which the catch below rethrows as it is.
            if (url == null) {
                throw new IllegalArgumentException("Null url is not allowed");
            }
            final URLConnection openConnection = url.openConnection();
            EnvironmentUtils.isTestEnvironment();
            if (openConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection)openConnection).setSSLSocketFactory(TrustedSocketFactoryHolder.trustedSocketFactory);
            }
            return openConnection;
        } catch (final Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never completes; its
            // RuntimeException return type only lets the compiler accept the line.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
