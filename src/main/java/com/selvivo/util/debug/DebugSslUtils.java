package com.selvivo.util.debug;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;


/**
 * For debug builds that send requests through an intercepting proxy (GoodreadsConfig.DEBUG_PROXY):
 * a connection manager that accepts the proxy's certificates for any host name. Never used without a debug proxy.
 */
public final class DebugSslUtils {

    private DebugSslUtils() {
    }

    @SuppressWarnings("deprecation")
    public static ClientConnectionManager getTrustAllSslConnectionManager() {
        SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
        // The proxy presents certificates for every host; their names are not checked. The
        // proxy's own certificate must be installed as trusted on the device.
        sslSocketFactory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", sslSocketFactory, 443));
        return new ThreadSafeClientConnManager(new BasicHttpParams(), registry);
    }
}
