/*
 * Creates one ForwardingSslSocketFactory over TrustedSslContext's socket factory when the class is
 * initialized, and SecureConnections shares it across every HTTPS connection it opens.
 */
package com.amazon.identity.auth.device;

import javax.net.ssl.SSLSocketFactory;

abstract class TrustedSocketFactoryHolder
{
    static final SSLSocketFactory trustedSocketFactory;
    
    static {
        trustedSocketFactory = new ForwardingSslSocketFactory(TrustedSslContext.sslContext.getSocketFactory());
    }
}
