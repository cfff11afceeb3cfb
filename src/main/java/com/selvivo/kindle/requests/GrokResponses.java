package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.NullResource;

import grok.tasks.GrokResponse;

/**
 * The resource of a GrokResponse for callers that need one: a missing response, a failed one
 * (neither successful nor from the cache), or one without a resource (204, or the NullResource a
 * 404/410 gives) throws GrokResourceException with the response's HTTP status.
 */
public final class GrokResponses {

    private GrokResponses() {
    }

    public static GrokResource getResourceOrThrow(GrokResponse response) throws GrokResourceException {
        if (response == null) {
            throw new GrokResourceException("No response", 0);
        }
        if (!response.isSuccessful() && !response.isFromCache()) {
            throw new GrokResourceException("Request failed: " + response.getMessage(), 0,
                    response.getHttpStatusCode());
        }
        GrokResource resource = response.getResource();
        if (resource == null || resource instanceof NullResource) {
            throw new GrokResourceException("Response has no resource", 0, response.getHttpStatusCode());
        }
        return resource;
    }

    public static GrokResource fromResponse(GrokResponse response) throws GrokResourceException {
        return getResourceOrThrow(response);
    }

    public static GrokResource unwrap(GrokResponse response) throws GrokResourceException {
        return getResourceOrThrow(response);
    }
}
