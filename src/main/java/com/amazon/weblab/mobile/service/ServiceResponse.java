/*
 * Wraps a service reply as an assignment map plus a cache interval taken from the Cache-Control
 * header. The three-argument constructor handles a reply with a body: it requires a JSON content
 * type and a well-formed max-age entry, and throws IOException otherwise, which ServiceClient
 * treats as a retryable failure. The one-argument constructor handles a bodyless 204 reply. It
 * gives an empty map, and a 60-second interval when Cache-Control cannot be read.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.ServiceAssignmentJSONParser;

import com.amazon.weblab.mobile.settings.Interval;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class ServiceResponse {
    private final Map assignments;
    private Interval cacheInterval;

    ServiceResponse(Map headers, String bodyStr, String clientIdentifier) throws IOException{
        if (bodyStr == null)
            throw new IOException("Service payload should only be null if using createEmptyResponse");

        if(headers == null)
            throw new IOException("Headers should not be null");

        // Only the first Content-Type value is checked; "application/json; charset=utf-8" passes
        // because of the prefix test.
        if (headers.get("Content-Type") == null || ((List)headers.get("Content-Type")).isEmpty() || ((List)headers.get("Content-Type")).get(0) == null)
            throw new IOException("Service doesn't return a content type.");
        if (!((String)((List)(headers.get("Content-Type"))).get(0)).startsWith("application/json"))
            throw new IOException(String.format("Service returns type %s, expecting %s", ((List)(headers.get("Content-Type"))).get(0), "application/json"));
        cacheInterval = parseCacheControl(headers);
        assignments = ServiceAssignmentJSONParser.parseAssignments(bodyStr, clientIdentifier);
    }

    public ServiceResponse(Map headerFields) {
        Interval cacheInterval;
        try {
            cacheInterval = parseCacheControl(headerFields);
        } catch (IOException e) {
            cacheInterval = new Interval(60, TimeUnit.SECONDS);
        }

        this.cacheInterval = cacheInterval;
        assignments = new HashMap();
    }

    /**
     * Reads only the first Cache-Control value and needs exactly one "=" between the key and the
     * number.
     */
    private Interval parseCacheControl(Map header) throws IOException{
        if(header.get("Cache-Control") == null || ((List)header.get("Cache-Control")).isEmpty() || ((List)header.get("Cache-Control")).get(0) == null) {
            throw new IOException("Missing cache control key");
        }

        String cacheControl = (String) ((List)header.get("Cache-Control")).get(0);
        String[] cacheSeg = cacheControl.split("=");

        int SEG_SIZE = 2;
        int K = 0;
        int V = 1;
        // Example: "max-age=300" gives 300 seconds and "max-age=abc" gives 0 seconds. "no-cache"
        // (one segment) and "public, max-age=300" (key "public, max-age") both throw.
        if (cacheSeg.length != SEG_SIZE || !"max-age".equals(cacheSeg[K].trim()) ) {
            throw new IOException(String.format("Service returns cache control %s, expecting %s.", cacheControl, "max-age=<cache_control_value>"));
        }

        String cacheValue = cacheSeg[V].trim();
        long timeValue;
        try{
            timeValue = Long.parseLong(cacheValue);
        } catch (NumberFormatException nfe) {
            // A non-numeric value does not fail the response; it yields a zero interval, which
            // recordTrigger raises to 60 seconds.
            Interval interval = new Interval(0, TimeUnit.SECONDS);

            return interval;
        }

        Interval i = new Interval(timeValue, TimeUnit.SECONDS);

        return i;
    }

    Map getAssignments() {
        return assignments;
    }

    Interval getCacheInterval() {
        return cacheInterval;
    }
}
