package com.selvivo.kca;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A task that manages parsing a single KcaResponse.
 */
public abstract class SingleTask<T, C> extends BaseTask<T, C> {
    private final GrokServiceRequest request;

    /**
     * Whether this task uses the response object. Defaults to true for GET requests.
     */
    private final boolean returnResponse;

    /**
     * An optional set of HTTP result codes that should be treated as success results
     */
    private Set<Integer> additionalSuccessfulCodes = new HashSet<>();

    public SingleTask(GrokServiceRequest grokServiceRequest, boolean returnResponse) {
        this.request = grokServiceRequest;
        this.returnResponse = returnResponse;
    }

    public SingleTask(GrokServiceRequest grokRequest) {
        // Only a method string exactly equal to "GET" turns on returnResponse. "POST", or a
        // lowercase "get", gives false.
        this(grokRequest, grokRequest.getHttpRequestMethod().equals("GET"));
    }

    /**
     * Codes add up across calls. Duplicates collapse in the set, and nothing here removes a code.
     */
    public void setAdditionalSuccessfulCodes(Integer... responses) {
        additionalSuccessfulCodes.addAll(Arrays.asList(responses));
    }

    /**
     * Returns the live set, so changes made by the caller affect this task.
     */
    public Set<Integer> getAdditionalSuccessfulCodes() {
        return additionalSuccessfulCodes;
    }

    /**
     * Returns the request corresponding to this task.
     */
    public GrokServiceRequest getRequest() {
        return request;
    }

    /**
     * Returns whether or not to return the response object.
     */
    public boolean isReturnResponse() {
        return returnResponse;
    }

    public abstract TaskChainResult<T, C> onSuccess(KcaResponse kcaResponse);
}
