/*
 * Holds a snapshot of the request behind a failed call. The URL, method and optional parameters
 * are fixed at construction, and the OAuth status is added later through setOAuthDebug. Until that
 * call the OAuth fields stay null.
 */
package com.selvivo.util.debug;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Contains details on the HTTP request of an Exception
 */
public class HttpRequestDebug {
    private final String url;
    private final String method;
    private final List<NameValuePair> params;
    /**
     * Boxed, so null can mean "not recorded" as distinct from false.
     */
    private Boolean oAuthSigned;
    private Boolean oAuthAuthenticated;
    private String oAuthToken;
    
    public HttpRequestDebug(String url, String method) {
        this.url = url;
        this.method = method;
        // This form leaves params null rather than empty, so getParams callers must check for
        // null.
        this.params = null;
    }
    
    public HttpRequestDebug(String url, String method, List<NameValuePair> params) {
        this.url = url;
        this.method = method;
        // The list is stored as given, not copied.
        this.params = params;
    }
    
    public void setOAuthDebug(Boolean oAuthSigned, Boolean oAuthAuthenticated, String oAuthToken) {
        this.oAuthSigned = oAuthSigned;
        this.oAuthAuthenticated = oAuthAuthenticated;
        this.oAuthToken = oAuthToken;
    }
    
    public String getUrl() {
        return url;
    }
    
    public String getMethod() {
        return method;
    }
    
    public List<NameValuePair> getParams() {
        return params;
    }
    
    public Boolean getOAuthSigned() {
        return oAuthSigned;
    }
    
    public Boolean getOAuthAuthenticated() {
        return oAuthAuthenticated;
    }
    
    public String getOAuthToken() {
        return oAuthToken;
    }
}
