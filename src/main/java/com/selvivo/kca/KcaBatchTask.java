/*
 * Runs several requests as one task: getRequestsToPerform numbers the requests 0 to n-1 in
 * iteration order, and handleResponses maps each numbered response back to its request, computes
 * one success flag for the batch and passes the request-keyed map to onResponse. If a request that
 * requires successful processing has no response or an unprocessed non-cached one, handleException
 * gets an exception and onResponse is not called.
 */
package com.selvivo.kca;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Deprecated
public abstract class KcaBatchTask extends KcaTask {
    private final Collection<GrokServiceRequest> requests;
    private Map<Integer, GrokServiceRequest> requestsWithId;
    /**
     * Set randomly only by the no-argument constructor; with the other constructors it stays null
     * until setId is called.
     */
    private UUID id;

    public KcaBatchTask() {
        requests = new ArrayList<>();

        this.id = UUID.randomUUID();
    }

    public KcaBatchTask(GrokServiceRequest ... requests) {
        this.requests = new ArrayList<>(requests.length);
        this.requests.addAll(Arrays.asList(requests));
    }

    public KcaBatchTask(Collection<GrokServiceRequest> requests) {
        // Keeps the caller's collection itself, so later changes to it appear in the next
        // getRequestsToPerform.
        this.requests = requests;
    }

    public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
        // Rebuilt on each call; three requests get the IDs 0, 1 and 2.
        requestsWithId = new HashMap<>(requests.size());
        int count = 0;
        for(GrokServiceRequest request : requests) {
            requestsWithId.put(count, request);
            count++;
        }

        return requestsWithId;
    }

    public abstract void onResponse(Map<GrokServiceRequest, KcaResponse> requestsAndResponses, boolean successCode);

    public void handleResponses(Map<Integer, KcaResponse> requestsAndResponses) {
        final Map<GrokServiceRequest, KcaResponse> requestKcaResponseMap = new HashMap<>(requestsAndResponses.size());

        // TODO: consider whether this should be successful codes we want or all?
        boolean successful = true;

        // Assemble our Map<GrokServiceRequest, KcaResponse> instead of Map<Integer, KcaResponse>
        for (Map.Entry<Integer, KcaResponse> requestIdAndResponse : requestsAndResponses .entrySet()) {
            final KcaResponse response = requestIdAndResponse.getValue();
            // Uses the map from the latest getRequestsToPerform call, so that must run before this
            // method.
            final GrokServiceRequest request = requestsWithId.get(requestIdAndResponse.getKey());

            boolean requestRequiringProcessing = request.getResponseBodyPolicy() != null && request.getResponseBodyPolicy().isProcess();
            if (requestRequiringProcessing && request.isSuccessfulProcessingRequired()) {
                if (response == null) {
                    Exception exc = new Exception("A request that required successful processing had no response");
                    handleException(exc);
                    return;
                }

                if (!response.isFromCache() && !response.isProcessed()) {
                    Exception exc = new Exception("A request that required successful processing failed", response.getException());
                    handleException(exc);
                    return;
                }
            }

            // One failed, so just fail the whole thing
            if (response == null) {
                successful = false;
            } else {
                // Example: a cached response always passes; a network response with status 204 on
                // a request with no processing policy passes; status 500, or 200 on a request
                // needing processing that was not processed, makes the batch unsuccessful.
                successful &= response.isFromCache() || (
                    (response.getHttpStatusCode() >= 200 && response.getHttpStatusCode() <= 299) &&
                    (!requestRequiringProcessing || response.isProcessed())
                );
            }

            requestKcaResponseMap.put(request, response);
        }

        onResponse(requestKcaResponseMap, successful);
    }

    /**
     * ONLY USE FROM UNIT TEST
     */
    public UUID getId() {
        return id;
    }

    /**
     * FOR DEBUG PRINTING ONLY
     */
    public Map<Integer, GrokServiceRequest> getRequestsDebug() {
        return requestsWithId;
    }

    // TODO: non deprecated version
    public void setId(UUID uuid) {
        this.id = uuid;
    }
}
