package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.android.volley.Request;
import com.selvivo.kca.KcaResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class KcaRequestUtils {

    /**
     * Status codes for which a missing resource is treated as an expected empty result instead of
     * a parse error.
     */
    public static final Set<Integer> NULL_RESOURCE_STATUS_CODES = new HashSet<Integer>();

    private static final BidiMap<String, Integer> httpMethodMap;

    static {
        // Opt out of parsing for all the status codes that can return an empty response
        NULL_RESOURCE_STATUS_CODES.add(204);
        NULL_RESOURCE_STATUS_CODES.add(404);
        NULL_RESOURCE_STATUS_CODES.add(410);

        // A bidirectional map so both lookups below come from one table and stay consistent.
        httpMethodMap = new DualHashBidiMap<String, Integer>() {
            {
                put("GET", Request.Method.GET);
                put("PUT", Request.Method.PUT);
                put("POST", Request.Method.POST);
                put("DELETE", Request.Method.DELETE);
                put("HEAD", Request.Method.HEAD);
            }
        };
    }

    /**
     * Read-only views; the backing BidiMap is never changed after this static block.
     */
    public static final Map<String, Integer> GR_REQUEST_METHOD_TO_VOLLEY_METHOD =
            Collections.unmodifiableMap(httpMethodMap);

    public static final Map<Integer, String> VOLLEY_METHOD_TO_GR_REQUEST_METHOD =
            Collections.unmodifiableMap(httpMethodMap.inverseBidiMap());

    /**
     * Get the GrokResource from a response safely.
     *
     * @deprecated Use getGrokResourceFromResponses without the class argument and cast the response.
     *
     * @param responses  results from the KCA service
     * @param request  target request
     * @param clazz  target GrokResource's subclass, unused
     * @param <T>  target GrokResource's subclass
     * @return  GrokResource
     * @throws GrokResourceException  if the resource is missing for an unexpected status code
     */
    @Deprecated
    public static <T> T getGrokResourceFromResponses(Map<GrokServiceRequest, KcaResponse> responses, GrokServiceRequest request, Class<T> clazz) throws GrokResourceException {
        KcaResponse response = responses.get(request);
        return getGrokResourceFromResponse(response);
    }

    /**
     * Safely extracts GrokResource(s). Does not handle casting.
     * To use, simply assign the return to the expected result.
     *
     * @param responses - responses from the KCA
     * @param request  target request
     * @param <T> - GrokResource subclass
     * @return - GrokResource or null
     * @throws GrokResourceException  if the resource is missing for an unexpected status code
     */
    public static <T> T getGrokResourceFromResponses(Map<GrokServiceRequest, KcaResponse> responses, GrokServiceRequest request) throws GrokResourceException {
        KcaResponse response = responses.get(request);
        return getGrokResourceFromResponse(response);
    }

    /**
     * Similar to getGrokResourceFromResponses, but with a single response as input.
     *
     * @param response  response from the KCA
     * @param <T>  GrokResource subclass
     * @return  GrokResource, or null for status codes that may carry no resource
     * @throws GrokResourceException  if the resource is missing for any other status code
     */
    public static <T> T getGrokResourceFromResponse(KcaResponse response) throws GrokResourceException {
        // A null resource is returned as null for 204, 404 and 410; for any other status it is an
        // error.
        if (response.getGrokResource() == null) {
            if (NULL_RESOURCE_STATUS_CODES.contains(response.getHttpStatusCode())) {
                return null;
            } else {
                throw new GrokResourceException("Failed parsing or missing resource in response", 0);
            }
        }
        return response.getGrokResource();
    }
}
