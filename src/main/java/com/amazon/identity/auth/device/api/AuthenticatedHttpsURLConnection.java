/*
 * Presents an HTTPS connection whose HTTP behaviour, including request authentication and body
 * buffering, comes from an inner AuthenticatedHttpURLConnection built over the same
 * HttpsURLConnection. Calls take one of two paths. TLS-specific members (cipher suite,
 * certificates, principals, hostname verifier, socket factory) go straight to the raw
 * HttpsURLConnection, because the HTTP wrapper does not have them. Everything about the request
 * and the response goes through the authenticated wrapper. Both paths end at one underlying
 * object, so TLS settings made here apply to the connection the wrapper later prepares. Extending
 * HttpsURLConnection lets callers that expect that type use this object while every member is
 * forwarded.
 */
package com.amazon.identity.auth.device.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * None of the overridden members below read the state inherited from HttpsURLConnection; they work
 * on the two wrapped objects instead.
 */
class AuthenticatedHttpsURLConnection extends HttpsURLConnection {
	private final AuthenticationMethod authenticationMethod;
	
	/**
	 * Handles every request and response call, so authentication and body buffering apply to HTTPS
	 * requests as well.
	 */
	private final AuthenticatedHttpURLConnection authenticatedConnection;
	
	/**
	 * The same object the wrapper wraps; it is called directly only for TLS members that
	 * HttpURLConnection lacks.
	 */
	private final HttpsURLConnection httpsConnection;

	AuthenticatedHttpsURLConnection(HttpsURLConnection httpsUrlConnection, AuthenticationMethod authMethod) {
		this(httpsUrlConnection.getURL(), httpsUrlConnection, authMethod);
	}
	
	AuthenticatedHttpsURLConnection(URL url, HttpsURLConnection httpsUrlConnection, AuthenticationMethod authMethod) {
		super(url);
		authenticationMethod = authMethod;
		httpsConnection = httpsUrlConnection;
		// The wrapper receives the raw HTTPS connection as its HttpURLConnection, so both fields
		// lead to one underlying connection and its single request state.
		authenticatedConnection = new AuthenticatedHttpURLConnection(url, httpsUrlConnection, authMethod);
	}
	
	@Override
	public Object getContent() throws IOException {
		// Response access goes through the wrapper, like every non-TLS member, never straight to
		// httpsConnection.
		return authenticatedConnection.getContent();
	}
	
	@Override
	public Object getContent(Class[] types) throws IOException {
		return authenticatedConnection.getContent(types);
	}
	
	@Override
	public String getHeaderField(int pos) {
		return authenticatedConnection.getHeaderField(pos);
	}
	
	@Override
	public String getHeaderField(String name) {
		return authenticatedConnection.getHeaderField(name);
	}
	
	@Override
	public void setFixedLengthStreamingMode(int contentLength) {
		// Reaches the shared underlying connection through the wrapper's forwarding setter.
		authenticatedConnection.setFixedLengthStreamingMode(contentLength);
	}
	
	@Override
	public void setFixedLengthStreamingMode(long contentLength) {
		authenticatedConnection.setFixedLengthStreamingMode(contentLength);
	}
	
	@Override
	public void addRequestProperty(String field, String newValue) {
		// Headers added here land on the same underlying connection that the wrapper's
		// authentication step later works with.
		authenticatedConnection.addRequestProperty(field, newValue);
	}

	@Override
	public void connect() throws IOException {
		// Routed through the wrapper's delegating base class, not the raw connection, so opening
		// the connection follows the wrapper's path.
		authenticatedConnection.connect();
	}

	@Override
	public void disconnect() {
		// Disconnect also goes through the wrapper so that it acts on the same connection the
		// wrapper prepared.
		authenticatedConnection.disconnect();
	}

	@Override
	public boolean getAllowUserInteraction() {
		return authenticatedConnection.getAllowUserInteraction();
	}

	@Override
	public String getCipherSuite() {
		// The cipher suite exists only on HttpsURLConnection, so it is read from the raw
		// connection.
		return httpsConnection.getCipherSuite();
	}

	@Override
	public int getConnectTimeout() {
		return authenticatedConnection.getConnectTimeout();
	}

	@Override
	public String getContentEncoding() {
		return authenticatedConnection.getContentEncoding();
	}

	@Override
	public int getContentLength() {
		return authenticatedConnection.getContentLength();
	}

	@Override
	public String getContentType() {
		return authenticatedConnection.getContentType();
	}

	@Override
	public long getDate() {
		return authenticatedConnection.getDate();
	}

	@Override
	public boolean getDefaultUseCaches() {
		return authenticatedConnection.getDefaultUseCaches();
	}

	@Override
	public boolean getDoInput() {
		return authenticatedConnection.getDoInput();
	}

	@Override
	public boolean getDoOutput() {
		return authenticatedConnection.getDoOutput();
	}

	@Override
	public InputStream getErrorStream() {
		return authenticatedConnection.getErrorStream();
	}

	@Override
	public long getExpiration() {
		return authenticatedConnection.getExpiration();
	}

	@Override
	public long getHeaderFieldDate(String field, long defaultValue) {
		return authenticatedConnection.getHeaderFieldDate(field, defaultValue);
	}

	@Override
	public int getHeaderFieldInt(String field, int defaultValue) {
		return authenticatedConnection.getHeaderFieldInt(field, defaultValue);
	}

	@Override
	public String getHeaderFieldKey(int position) {
		return authenticatedConnection.getHeaderFieldKey(position);
	}

	@Override
	public Map getHeaderFields() {
		return authenticatedConnection.getHeaderFields();
	}

	@Override
	public HostnameVerifier getHostnameVerifier() {
		// The verifier is stored on the raw connection, which is also the connection the wrapper
		// uses, so a value set here applies to authenticated requests.
		return httpsConnection.getHostnameVerifier();
	}

	@Override
	public long getIfModifiedSince() {
		return authenticatedConnection.getIfModifiedSince();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		// Response bytes come from the wrapper, which hands over the underlying connection only
		// after authentication.
		return authenticatedConnection.getInputStream();
	}

	@Override
	public boolean getInstanceFollowRedirects() {
		return authenticatedConnection.getInstanceFollowRedirects();
	}

	@Override
	public long getLastModified() {
		return authenticatedConnection.getLastModified();
	}

	@Override
	public Certificate[] getLocalCertificates() {
		// Local certificates come from the raw connection's TLS session, which the wrapper does
		// not expose.
		return httpsConnection.getLocalCertificates();
	}

	@Override
	public Principal getLocalPrincipal() {
		return httpsConnection.getLocalPrincipal();
	}

	@Override
	public OutputStream getOutputStream() {
		// Returns the wrapper's buffering stream, so body bytes are held for authentication
		// instead of going directly into httpsConnection.
		return authenticatedConnection.getOutputStream();
	}

	@Override
	public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
		// Delegates to the raw connection, which throws SSLPeerUnverifiedException when no
		// verified peer is available.
		return httpsConnection.getPeerPrincipal();
	}

	@Override
	public Permission getPermission() throws IOException {
		return authenticatedConnection.getPermission();
	}

	@Override
	public int getReadTimeout() {
		return authenticatedConnection.getReadTimeout();
	}

	@Override
	public String getRequestMethod() {
		return authenticatedConnection.getRequestMethod();
	}

	@Override
	public Map getRequestProperties() {
		return authenticatedConnection.getRequestProperties();
	}

	@Override
	public String getRequestProperty(String field) {
		return authenticatedConnection.getRequestProperty(field);
	}

	@Override
	public int getResponseCode() throws IOException {
		// The status code is read through the wrapper, so it belongs to the request that passed
		// through authentication.
		return authenticatedConnection.getResponseCode();
	}

	@Override
	public String getResponseMessage() throws IOException {
		return authenticatedConnection.getResponseMessage();
	}

	@Override
	public SSLSocketFactory getSSLSocketFactory() {
		// Reads the factory from the raw connection, where setSSLSocketFactory stores it.
		return httpsConnection.getSSLSocketFactory();
	}

	@Override
	public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
		// Server certificates come straight from the raw connection's TLS session.
		return httpsConnection.getServerCertificates();
	}

	@Override
	public URL getURL() {
		// The wrapper reports its wrapped connection's URL, which is httpsConnection's and not
		// necessarily the url argument given to the constructor.
		return authenticatedConnection.getURL();
	}

	@Override
	public boolean getUseCaches() {
		return authenticatedConnection.getUseCaches();
	}

	@Override
	public void setAllowUserInteraction(boolean newValue) {
		authenticatedConnection.setAllowUserInteraction(newValue);
	}

	@Override
	public void setChunkedStreamingMode(int chunkLength) {
		authenticatedConnection.setChunkedStreamingMode(chunkLength);
	}

	@Override
	public void setConnectTimeout(int timeoutMillis) {
		authenticatedConnection.setConnectTimeout(timeoutMillis);
	}

	@Override
	public void setDefaultUseCaches(boolean newValue) {
		authenticatedConnection.setDefaultUseCaches(newValue);
	}

	@Override
	public void setDoInput(boolean newValue) {
		authenticatedConnection.setDoInput(newValue);
	}

	@Override
	public void setDoOutput(boolean newValue) {
		authenticatedConnection.setDoOutput(newValue);
	}

	@Override
	public void setHostnameVerifier(HostnameVerifier newVerifier) {
		// Sets the verifier on the shared raw connection, which is where the wrapper's connection
		// reads it from.
		httpsConnection.setHostnameVerifier(newVerifier);
	}

	@Override
	public void setIfModifiedSince(long newValue) {
		authenticatedConnection.setIfModifiedSince(newValue);
	}

	@Override
	public void setInstanceFollowRedirects(boolean followRedirects) {
		authenticatedConnection.setInstanceFollowRedirects(followRedirects);
	}

	@Override
	public void setReadTimeout(int timeoutMillis) {
		authenticatedConnection.setReadTimeout(timeoutMillis);
	}

	@Override
	public void setRequestMethod(String method) throws ProtocolException {
		// Sets the method on the shared underlying connection by way of the wrapper's forwarding
		// setter.
		authenticatedConnection.setRequestMethod(method);
	}

	@Override
	public void setRequestProperty(String field, String newValue) {
		authenticatedConnection.setRequestProperty(field, newValue);
	}

	@Override
	public void setSSLSocketFactory(SSLSocketFactory sf) {
		// The factory is used when the underlying connection opens, so set it before anything
		// triggers a connection through the wrapper.
		httpsConnection.setSSLSocketFactory(sf);
	}

	@Override
	public void setUseCaches(boolean newValue) {
		authenticatedConnection.setUseCaches(newValue);
	}

	@Override
	public String toString() {
		// Ends up describing the raw HTTPS connection, because the wrapper's toString forwards to
		// it.
		return authenticatedConnection.toString();
	}

	@Override
	public boolean usingProxy() {
		// Proxy use is reported by the underlying connection through the wrapper.
		return authenticatedConnection.usingProxy();
	}
}
