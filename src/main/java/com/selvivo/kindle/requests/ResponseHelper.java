/*
 * Reads the body of a service response, accepting an absent body only for a few status codes. Also
 * keeps a fixed two-way table between HTTP method names and integer codes.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceException;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import grok.tasks.GrokResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ResponseHelper {
    public static final Set<Integer> nullableStatusCodes;
    private static final BiMap methodCodeMap;

    static {
        nullableStatusCodes = new HashSet();
        nullableStatusCodes.add(Integer.valueOf(204));
        nullableStatusCodes.add(Integer.valueOf(404));
        nullableStatusCodes.add(Integer.valueOf(410));
        // A BiMap rejects a second key mapped to an existing value, so every code here must stay
        // distinct for the inverse view to work.
        methodCodeMap = HashBiMap.create();
        methodCodeMap.put("GET", Integer.valueOf(0));
        methodCodeMap.put("PUT", Integer.valueOf(2));
        methodCodeMap.put("POST", Integer.valueOf(1));
        methodCodeMap.put("DELETE", Integer.valueOf(3));
        methodCodeMap.put("HEAD", Integer.valueOf(4));
    }

    /**
     * Both maps are read-only views over the same BiMap; methodNames maps back, for example 1 to
     * POST.
     */
    public static final Map<String, Integer> methodCodes = Collections.unmodifiableMap(methodCodeMap);
    public static final Map<Integer, String> methodNames = Collections.unmodifiableMap(methodCodeMap.inverse());

    public static Object getResponseBody(GrokResponse grokResponse) throws GrokResourceException {
        if (grokResponse.getResource() == null) {
            // With no resource, a 204, 404 or 410 yields null, and any other status, such as 500,
            // throws. A present resource is returned whatever the status.
            if (nullableStatusCodes.contains(Integer.valueOf(grokResponse.getHttpStatusCode()))) {
                return null;
            }
            throw new GrokResourceException("Failed parsing or missing resource in response", 0);
        }
        return grokResponse.getResource();
    }
}
