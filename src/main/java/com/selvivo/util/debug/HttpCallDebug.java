package com.selvivo.util.debug;

/**
 * Exposes details on the HTTP call that failed.
 */
public interface HttpCallDebug {
    
    HttpRequestDebug getHttpRequestDebug();
    
    /**
     * Returns 0 when no HTTP response was received.
     */
    int getHttpResponseCode();
    
    String getHttpResponseStatusLine();
}
