/*
 * Wraps another SSLSocketFactory so that each socket returned by any of the five createSocket
 * overloads first goes through SocketSecurityPolicy.applyTo. The delegate does all socket creation
 * and supplies both cipher-suite lists unchanged, so this class only adds the policy step to the
 * sockets it hands out.
 */
package com.amazon.identity.auth.device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

class ForwardingSslSocketFactory extends SSLSocketFactory
{
    /**
     * Every socket this factory returns is created by this delegate; no socket is built here
     * directly.
     */
    private final SSLSocketFactory delegate;
    
    ForwardingSslSocketFactory(final SSLSocketFactory delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public Socket createSocket(final Socket socket, final String s, final int n, final boolean b) throws IOException {
        // This layered form wraps an already-open socket for the given host and port, with the
        // flag saying whether closing the wrapper closes the underlying socket. The policy is
        // applied to the returned wrapper, not to the socket passed in.
        final Socket socket2 = this.delegate.createSocket(socket, s, n, b);
        SocketSecurityPolicy.applyTo(socket2);
        return socket2;
    }
    
    @Override
    public Socket createSocket(final String s, final int n) throws IOException {
        // Under the SSLSocketFactory contract the delegate returns this socket already connected,
        // so applyTo runs after the connection is made but before the caller gets the socket.
        final Socket socket = this.delegate.createSocket(s, n);
        SocketSecurityPolicy.applyTo(socket);
        return socket;
    }
    
    @Override
    public Socket createSocket(final InetAddress inetAddress, final int n) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, n);
        SocketSecurityPolicy.applyTo(socket);
        return socket;
    }
    
    @Override
    public Socket createSocket(final String s, final int n, final InetAddress inetAddress, final int n2) throws IOException {
        final Socket socket = this.delegate.createSocket(s, n, inetAddress, n2);
        SocketSecurityPolicy.applyTo(socket);
        return socket;
    }
    
    @Override
    public Socket createSocket(final InetAddress inetAddress, final int n, final InetAddress inetAddress2, final int n2) throws IOException {
        final Socket socket = this.delegate.createSocket(inetAddress, n, inetAddress2, n2);
        SocketSecurityPolicy.applyTo(socket);
        return socket;
    }
    
    @Override
    public String[] getDefaultCipherSuites() {
        // Both cipher-suite lists come straight from the delegate and are not changed by anything
        // this class does.
        return this.delegate.getDefaultCipherSuites();
    }
    
    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}
