package com.selvivo.util.debug;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.TrustStrategy;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

import java.security.cert.X509Certificate;

/**
 * For debug builds that send requests through an intercepting proxy (GoodreadsConfig.DEBUG_PROXY):
 * a connection manager that accepts the proxy's certificates. Never used without a debug proxy.
 */
public final class DebugSslUtils {

    private DebugSslUtils() {
    }

    @SuppressWarnings("deprecation")
    public static ClientConnectionManager getTrustAllSslConnectionManager() {
        try {
            SSLSocketFactory sslSocketFactory = new SSLSocketFactory(new TrustStrategy() {
                @Override
                public boolean isTrusted(X509Certificate[] chain, String authType) {
                    return true;
                }
            }, SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
            registry.register(new Scheme("https", 443, sslSocketFactory));
            return new PoolingClientConnectionManager(registry);
        } catch (Exception e) {
            throw new IllegalStateException("Could not set up the debug proxy's SSL", e);
        }
    }
}
