/*
 * Single-instance stub server: start does nothing, hasMocks always reports false and getResponse
 * returns null for any request.
 */
package com.selvivo.debug;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaResponse;

public enum MockServer {
    INSTANCE;

    public void start() {
        // no-op
    }

    public boolean hasMocks() {
        return false;
    }

    public KcaResponse getResponse(GrokServiceRequest request) {
        return null;
    }
}
