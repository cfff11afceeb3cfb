package com.selvivo.kca;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link BaseTask} capable of performing and processing multiple requests.
 *
 * This {@link BaseTask} should be swapped in place for {@link SingleTask} whenever multiple requests
 * must be batched together. It can be used on its own or within a task chain.
 *
 * {@link #getRequestsToPerform} returns the {@link GrokServiceRequest}s passed to this
 * {@link BaseTask}, each keyed by a generated ID.
 *
 * Send data down a Task chain by returning a {@link TaskChainResult} from the
 * {@link #onResponse(Map, boolean)} callback.
 *
 * @param <T> The object to return within {@link #doDisplayTaskData(Object)}.
 * @param <C> The object to return through the task chain.
 */
public abstract class BatchTask<T, C> extends BaseTask<T, C> {
    private final Collection<GrokServiceRequest> requests = new ArrayList<>();
    /**
     * Filled only by getRequestsToPerform; handleResponses fails with a NullPointerException if
     * that has not been called first.
     */
    private Map<Integer, GrokServiceRequest> requestsWithId;

    /**
     * An empty constructor is provided here in case a BatchTask is going to be populated
     * dynamically.
     */
    public BatchTask() {}

    /**
     * Construct a batch task with {@code requests}. Order is retained, and it will be re-retained
     * in our {@link #handleResponses(Map)} stage.
     *
     * @param requests The requests to execute.
     */
    public BatchTask(GrokServiceRequest... requests) {
        this.requests.addAll(Arrays.asList(requests));
    }

    /**
     * Construct a batch task with {@code requests}. Order is retained, and it will be re-retained
     * in our {@link #handleResponses(Map)} stage.
     *
     * @param requests The requests to execute.
     */
    public BatchTask(Collection<? extends GrokServiceRequest> requests) {
        this.requests.addAll(requests);
    }

    /**
     * Retrieve the requests that should be performed by this {@link BatchTask}.
     *
     * @return A Map of requests by an ID associated with it.
     */
    public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
        // IDs are positions in iteration order starting at 0; for example, three requests get 0, 1
        // and 2. Each call rebuilds the map.
        requestsWithId = new HashMap<>(requests.size());
        int count = 0;
        for (GrokServiceRequest request : requests) {
            requestsWithId.put(count, request);
            count++;
        }

        return requestsWithId;
    }

    /**
     * Handle a all responses and associated data in bulk.
     *
     * @param requestsAndResponses A Map of requests by an ID associated with it. The ID is the same
     *                             as those generated in the Map returned by {@link #getRequestsToPerform()}.
     *                             For a linear reduction pattern, order is important when applying the reduction.
     */
    public TaskChainResult<T, C> handleResponses(Map<Integer, KcaResponse> requestsAndResponses) {
        final Map<GrokServiceRequest, KcaResponse> requestKcaResponseMap = new HashMap<>(requestsAndResponses.size());

        // TODO: consider whether this should be successful codes we want or all?
        boolean successful = true;

        // Assemble our Map<GrokServiceRequest, KcaResponse> instead of Map<Integer, KcaResponse>
        for (Map.Entry<Integer, KcaResponse> requestIdAndResponse : requestsAndResponses .entrySet()) {
            final KcaResponse response = requestIdAndResponse.getValue();
            // Returns null for an ID that was not generated, and the next line then throws a
            // NullPointerException.
            final GrokServiceRequest request = requestsWithId.get(requestIdAndResponse.getKey());

            boolean requestRequiringProcessing = request.getResponseBodyPolicy() != null && request.getResponseBodyPolicy().isProcess();
            // A required request that is missing or failed aborts the whole batch, and onResponse
            // is never called. Thrown, so the runner hands it to handleException and, if that does
            // not handle it, on to the caller's failure callback.
            if (requestRequiringProcessing && request.isSuccessfulProcessingRequired()) {
                if (response == null) {
                    throw new IllegalStateException("A request that required successful processing had no response");
                }

                // Cached responses pass even though they are never marked processed.
                if (!response.isFromCache() && !response.isProcessed()) {
                    throw new IllegalStateException("A request that required successful processing failed", response.getException());
                }
            }
            // The map is keyed by the request object, so equal requests collapse into one entry.
            requestKcaResponseMap.put(request, response);

            // One failed, so just fail the whole thing
            if (response == null) {
                successful = false;
            } else {
                final int statusCode = response.getHttpStatusCode();
                final boolean statusCodeSuccess = statusCode >= 200 && statusCode <= 299;
                // This reduces to: processed, or processing was not requested.
                final boolean requestProcessed = response.isProcessed() ||
                        (!response.isProcessed() && !requestRequiringProcessing);

                // A cached response counts as a success whatever its synthetic status code,
                // including 404 or 204.
                successful &= response.isFromCache() || (statusCodeSuccess  && requestProcessed);
            }
        }

        return onResponse(requestKcaResponseMap, successful);
    }

    /**
     * Retrieve the requests that are being performed by this {@link BatchTask}.
     *
     * @return A Map of generated IDs matching the response to the {@link GrokServiceRequest}.
     */
    public Map<Integer, GrokServiceRequest> getRequestsDebug() {
        return requestsWithId;
    }

    /**
     * When all responses have been received and collated into a {@link Map} with their associated
     * {@link GrokServiceRequest}, the call should be processed.
     *
     * When executing multiple requests for a batch, the data for each response should be pulled out
     * and stored together utilizing memory. This Task can be used in the future to perform any
     * reductions on that data.
     *
     * No callbacks should be invoked when {@link #isCanceled()} is true.
     *
     * @param requestsAndResponses The Map of every KcaResponse mapped to its associated request.
     * @param successful The return code from our server determined to be within a valid range
     *                   of response codes. This will be false if any request failed.
     * @return Determines if a small amount of data should be operated on in the main thread or
     *         passed down to the next step in the Task chain.
     */
    public abstract TaskChainResult<T, C> onResponse(Map<GrokServiceRequest, KcaResponse> requestsAndResponses, boolean successful);
}
