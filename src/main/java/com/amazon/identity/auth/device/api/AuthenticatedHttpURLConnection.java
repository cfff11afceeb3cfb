/*
 * Wraps an HttpURLConnection so that an AuthenticationMethod sees the request, including its body,
 * before prepareConnection hands the wrapped connection back to the delegating base class. Writes
 * through getOutputStream go into one lazily created RequestBodyOutputStream. prepareConnection
 * first runs authentication on a request whose body is that stream's bytes, then writes the stream
 * into the wrapped connection. The lock guards requestBody, which getOutputStream, getRequestBody
 * and prepareConnection share. Configuration getters and setters forward straight to the wrapped
 * connection.
 */
package com.amazon.identity.auth.device.api;

import com.amazon.identity.auth.device.framework.DelegatingHttpURLConnection;
import com.amazon.identity.auth.request.AuthenticatedRequest;
import com.amazon.identity.auth.request.RequestBodyOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

/**
 * HttpURLConnection wrapper that lets an {@link AuthenticationMethod} authenticate the request
 * before the underlying connection is used. The request body is buffered until then.
 */
class AuthenticatedHttpURLConnection extends DelegatingHttpURLConnection {
	private final AuthenticationMethod authenticationMethod;

	/**
	 * The real connection, which receives every forwarded setting and the buffered body.
	 */
	private final HttpURLConnection connection;

	/**
	 * Zero-length array used only as a monitor for creating and reading requestBody.
	 */
	private final Object[] lock = new Object[0];

	/**
	 * Null until getOutputStream is first called, and stays null for requests that never ask for
	 * an output stream.
	 */
	private RequestBodyOutputStream requestBody;

	AuthenticatedHttpURLConnection(HttpURLConnection httpUrlConnection, AuthenticationMethod authMethod) {
		// Takes the URL from the wrapped connection, so the base class and getURL report the same
		// address.
		this(httpUrlConnection.getURL(), httpUrlConnection, authMethod);
	}

	AuthenticatedHttpURLConnection(URL url, HttpURLConnection httpUrlConnection, AuthenticationMethod authMethod) {
		super(url);
		authenticationMethod = authMethod;
		connection = httpUrlConnection;
	}

	@Override
	public void addRequestProperty(String name, String value) {
		connection.addRequestProperty(name, value);
	}

	@Override
	protected HttpURLConnection prepareConnection() throws IOException {
		// getBody is looked up on this wrapper when authentication asks for it, so it returns the
		// bytes buffered at that moment rather than a copy taken here.
		final AuthenticatedRequest request = new AuthenticatedRequest<AuthenticatedHttpURLConnection>(this) {
			@Override
			public byte[] getBody() {
				return getWrapped().getRequestBody();
			}
		};

		// Authentication runs before the body is written. If it throws, nothing below runs, no
		// body reaches the wrapped connection, and the connection is not returned.
		authenticationMethod.authenticateRequest(request);
		
		synchronized(lock) {
			if(null != requestBody) {
				// Moves the buffered bytes into the wrapped connection only after authentication
				// has seen them.
				requestBody.writeToConnection();
			}
		}

		return connection;
	}
	
	/**
	 * Returns the bytes buffered so far. When no output stream was ever requested it returns an
	 * empty array, not null, so authentication can treat bodiless requests like any other.
	 */
	byte[] getRequestBody() {
		synchronized(lock) {
			if(null != requestBody) {
				return requestBody.getBytes();
			}
		}
		
		return new byte[0];
	}

	@Override
	public boolean getAllowUserInteraction() {
		return connection.getAllowUserInteraction();
	}

	@Override
	public int getConnectTimeout() {
		return connection.getConnectTimeout();
	}

	@Override
	public boolean getDefaultUseCaches() {
		return connection.getDefaultUseCaches();
	}

	@Override
	public boolean getDoInput() {
		return connection.getDoInput();
	}

	@Override
	public boolean getDoOutput() {
		return connection.getDoOutput();
	}

	@Override
	public long getIfModifiedSince() {
		return connection.getIfModifiedSince();
	}

	@Override
	public boolean getInstanceFollowRedirects() {
		return connection.getInstanceFollowRedirects();
	}

	@Override
	public OutputStream getOutputStream() {
		// Takes the same lock as prepareConnection and getRequestBody, so two concurrent first
		// calls cannot each create a buffer and lose one caller's writes.
		synchronized(lock) {
			if(null == requestBody) {
				// Created at most once; later calls return the same stream, so writes made through
				// several getOutputStream calls accumulate in one body.
				requestBody = new RequestBodyOutputStream(connection);
			}

			return requestBody;
		}
	}

	@Override
	public int getReadTimeout() {
		return connection.getReadTimeout();
	}

	@Override
	public String getRequestMethod() {
		return connection.getRequestMethod();
	}

	@Override
	public Map getRequestProperties() {
		return connection.getRequestProperties();
	}

	@Override
	public String getRequestProperty(String field) {
		return connection.getRequestProperty(field);
	}

	@Override
	public URL getURL() {
		// Reports the wrapped connection's URL, not the one given to the base constructor; the two
		// match when the one-argument constructor is used.
		return connection.getURL();
	}

	@Override
	public boolean getUseCaches() {
		return connection.getUseCaches();
	}

	@Override
	public void setAllowUserInteraction(boolean newValue) {
		connection.setAllowUserInteraction(newValue);
	}

	@Override
	public void setChunkedStreamingMode(int chunkLength) {
		connection.setChunkedStreamingMode(chunkLength);
	}

	@Override
	public void setConnectTimeout(int timeoutMillis) {
		connection.setConnectTimeout(timeoutMillis);
	}

	@Override
	public void setDefaultUseCaches(boolean newValue) {
		connection.setDefaultUseCaches(newValue);
	}

	@Override
	public void setDoInput(boolean newValue) {
		connection.setDoInput(newValue);
	}

	@Override
	public void setDoOutput(boolean newValue) {
		connection.setDoOutput(newValue);
	}
		
	@Override
	public void setFixedLengthStreamingMode(int contentLength) {
		connection.setFixedLengthStreamingMode(contentLength);
	}

	@Override
	public void setFixedLengthStreamingMode(long contentLength) {
		connection.setFixedLengthStreamingMode(contentLength);
	}

	@Override
	public void setIfModifiedSince(long newValue) {
		connection.setIfModifiedSince(newValue);
	}

	@Override
	public void setInstanceFollowRedirects(boolean followRedirects) {
		connection.setInstanceFollowRedirects(followRedirects);
	}

	@Override
	public void setReadTimeout(int timeoutMillis) {
		connection.setReadTimeout(timeoutMillis);
	}

	@Override
	public void setRequestMethod(String method) throws ProtocolException {
		connection.setRequestMethod(method);
	}

	@Override
	public void setRequestProperty(String field, String newValue) {
		connection.setRequestProperty(field, newValue);
	}

	@Override
	public void setUseCaches(boolean newValue) {
		connection.setUseCaches(newValue);
	}

	@Override
	public String toString() {
		// Describes the wrapped connection rather than this wrapper.
		return connection.toString();
	}

	@Override
	public boolean usingProxy() {
		return connection.usingProxy();
	}
}
