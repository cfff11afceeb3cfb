/*
 * Presents an HttpsURLConnection whose overridden methods each forward to one of two helpers.
 * Request setup, connecting, response reading and streams go to ConnectionDelegate. TLS details
 * such as cipher suite, certificates, principals, hostname verifier and socket factory go to
 * HttpsDelegate. Both helpers are built from the same URL, and the HttpsDelegate instance is
 * passed to the ConnectionDelegate along with the retry logic, request and context, so TLS
 * settings applied here land on the object the connection helper was given.
 */
package com.amazon.identity.auth.device.framework;

import android.content.Context;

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

class RetryingHttpsConnection extends HttpsURLConnection {
   /**
    * Receives all non-TLS calls; it is built last because it needs httpsDelegate.
    */
   private final ConnectionDelegate connectionDelegate;
   /**
    * Target for TLS-only calls; the same instance is shared with connectionDelegate.
    */
   private final HttpsDelegate httpsDelegate;
   private final ApiRequest connectionFactory;
   private final RetryLogic retryLogic;

   RetryingHttpsConnection(URL url, RetryLogic retryLogic, ApiRequest apiRequest, Context context) {
      // The superclass is given the URL too, but the methods overridden here read state from the
      // delegates rather than from inherited fields.
      super(url);
      // Must be created before connectionDelegate below, which takes it as a constructor argument.
      this.httpsDelegate = new HttpsDelegate(url);
      this.retryLogic = retryLogic;
      this.connectionDelegate = new ConnectionDelegate(this.httpsDelegate, retryLogic, apiRequest, context);
      this.connectionFactory = apiRequest;
   }

   /**
    * Request headers are kept by connectionDelegate; getRequestProperty and getRequestProperties
    * read them back from the same object.
    */
   public void addRequestProperty(String key, String value) {
      this.connectionDelegate.addRequestProperty(key, value);
   }

   /**
    * Connecting is left entirely to connectionDelegate; any IOException it throws reaches the
    * caller unchanged.
    */
   public void connect() throws IOException {
      this.connectionDelegate.connect();
   }

   /**
    * Disconnecting goes through connectionDelegate only; httpsDelegate receives no call here.
    */
   public void disconnect() {
      this.connectionDelegate.disconnect();
   }

   public boolean getAllowUserInteraction() {
      return this.connectionDelegate.getAllowUserInteraction();
   }

   /**
    * TLS session details come from httpsDelegate, not connectionDelegate, so they reflect whatever
    * that shared instance holds.
    */
   public String getCipherSuite() {
      return this.httpsDelegate.getCipherSuite();
   }

   public int getConnectTimeout() {
      return this.connectionDelegate.getConnectTimeout();
   }

   public Object getContent() throws IOException {
      return this.connectionDelegate.getContent();
   }

   public Object getContent(Class[] classes) throws IOException {
      return this.connectionDelegate.getContent(classes);
   }

   public String getContentEncoding() {
      return this.connectionDelegate.getContentEncoding();
   }

   public int getContentLength() {
      return this.connectionDelegate.getContentLength();
   }

   public String getContentType() {
      return this.connectionDelegate.getContentType();
   }

   public long getDate() {
      return this.connectionDelegate.getDate();
   }

   public boolean getDefaultUseCaches() {
      return this.connectionDelegate.getDefaultUseCaches();
   }

   public boolean getDoInput() {
      return this.connectionDelegate.getDoInput();
   }

   public boolean getDoOutput() {
      return this.connectionDelegate.getDoOutput();
   }

   /**
    * Error and input streams are both taken from connectionDelegate, so the response code, headers
    * and body are all read from one delegate.
    */
   public InputStream getErrorStream() {
      return this.connectionDelegate.getErrorStream();
   }

   public long getExpiration() {
      return this.connectionDelegate.getExpiration();
   }

   public String getHeaderField(int index) {
      return this.connectionDelegate.getHeaderField(index);
   }

   public String getHeaderField(String name) {
      return this.connectionDelegate.getHeaderField(name);
   }

   public long getHeaderFieldDate(String name, long defaultValue) {
      return this.connectionDelegate.getHeaderFieldDate(name, defaultValue);
   }

   public int getHeaderFieldInt(String name, int defaultValue) {
      return this.connectionDelegate.getHeaderFieldInt(name, defaultValue);
   }

   public String getHeaderFieldKey(int index) {
      return this.connectionDelegate.getHeaderFieldKey(index);
   }

   /**
    * Returns the Map from connectionDelegate as is, without copying or wrapping it here.
    */
   public Map getHeaderFields() {
      return this.connectionDelegate.getHeaderFields();
   }

   /**
    * The hostname verifier and socket factory live on httpsDelegate, and setHostnameVerifier and
    * setSSLSocketFactory write to that same object, so each setter and getter pair uses one place.
    */
   public HostnameVerifier getHostnameVerifier() {
      return this.httpsDelegate.getHostnameVerifier();
   }

   public long getIfModifiedSince() {
      return this.connectionDelegate.getIfModifiedSince();
   }

   public InputStream getInputStream() throws IOException {
      return this.connectionDelegate.getInputStream();
   }

   public boolean getInstanceFollowRedirects() {
      return this.connectionDelegate.getInstanceFollowRedirects();
   }

   public long getLastModified() {
      return this.connectionDelegate.getLastModified();
   }

   public Certificate[] getLocalCertificates() {
      return this.httpsDelegate.getLocalCertificates();
   }

   public Principal getLocalPrincipal() {
      return this.httpsDelegate.getLocalPrincipal();
   }

   /**
    * Unlike the superclass signature, this override declares no IOException, so callers typed to
    * this class need not catch one here.
    */
   public OutputStream getOutputStream() {
      return this.connectionDelegate.getOutputStream();
   }

   public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
      return this.httpsDelegate.getPeerPrincipal();
   }

   public Permission getPermission() throws IOException {
      return this.connectionDelegate.getPermission();
   }

   public int getReadTimeout() {
      return this.connectionDelegate.getReadTimeout();
   }

   public String getRequestMethod() {
      return this.connectionDelegate.getRequestMethod();
   }

   public Map getRequestProperties() {
      return this.connectionDelegate.getRequestProperties();
   }

   public String getRequestProperty(String key) {
      return this.connectionDelegate.getRequestProperty(key);
   }

   /**
    * Response code and message are read through connectionDelegate; a failure raises IOException
    * to the caller.
    */
   public int getResponseCode() throws IOException {
      return this.connectionDelegate.getResponseCode();
   }

   public String getResponseMessage() throws IOException {
      return this.connectionDelegate.getResponseMessage();
   }

   public SSLSocketFactory getSSLSocketFactory() {
      return this.httpsDelegate.getSSLSocketFactory();
   }

   public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
      return this.httpsDelegate.getServerCertificates();
   }

   public URL getURL() {
      return this.connectionDelegate.getURL();
   }

   public boolean getUseCaches() {
      return this.connectionDelegate.getUseCaches();
   }

   public void setAllowUserInteraction(boolean allowUserInteraction) {
      this.connectionDelegate.setAllowUserInteraction(allowUserInteraction);
   }

   /**
    * The chunk length is forwarded as given; no range check happens here.
    */
   public void setChunkedStreamingMode(int chunkLength) {
      this.connectionDelegate.setChunkedStreamingMode(chunkLength);
   }

   public void setConnectTimeout(int timeout) {
      this.connectionDelegate.setConnectTimeout(timeout);
   }

   public void setDefaultUseCaches(boolean defaultUseCaches) {
      this.connectionDelegate.setDefaultUseCaches(defaultUseCaches);
   }

   public void setDoInput(boolean doInput) {
      this.connectionDelegate.setDoInput(doInput);
   }

   public void setDoOutput(boolean doOutput) {
      this.connectionDelegate.setDoOutput(doOutput);
   }

   /**
    * The int and long overloads each forward to the matching overload on connectionDelegate, so a
    * long length is never narrowed to int here.
    */
   public void setFixedLengthStreamingMode(int contentLength) {
      this.connectionDelegate.setFixedLengthStreamingMode(contentLength);
   }

   public void setFixedLengthStreamingMode(long contentLength) {
      this.connectionDelegate.setFixedLengthStreamingMode(contentLength);
   }

   public void setHostnameVerifier(HostnameVerifier verifier) {
      this.httpsDelegate.setHostnameVerifier(verifier);
   }

   public void setIfModifiedSince(long ifModifiedSince) {
      this.connectionDelegate.setIfModifiedSince(ifModifiedSince);
   }

   public void setInstanceFollowRedirects(boolean followRedirects) {
      this.connectionDelegate.setInstanceFollowRedirects(followRedirects);
   }

   public void setReadTimeout(int timeout) {
      this.connectionDelegate.setReadTimeout(timeout);
   }

   /**
    * Any ProtocolException raised by connectionDelegate passes through unchanged.
    */
   public void setRequestMethod(String method) throws ProtocolException {
      this.connectionDelegate.setRequestMethod(method);
   }

   public void setRequestProperty(String key, String value) {
      this.connectionDelegate.setRequestProperty(key, value);
   }

   public void setSSLSocketFactory(SSLSocketFactory factory) {
      this.httpsDelegate.setSSLSocketFactory(factory);
   }

   public void setUseCaches(boolean useCaches) {
      this.connectionDelegate.setUseCaches(useCaches);
   }

   /**
    * The text comes from connectionDelegate and replaces the superclass description of this
    * connection.
    */
   public String toString() {
      return this.connectionDelegate.toString();
   }

   public boolean usingProxy() {
      return this.connectionDelegate.usingProxy();
   }
}
