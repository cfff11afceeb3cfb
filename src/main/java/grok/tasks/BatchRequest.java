package grok.tasks;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A chained task of several requests sent as one batch: onResponse gets every request with its
 * response, and whether all of them succeeded (see RequestBatchTask.handleResponses). Not generic:
 * its callers make it raw, and the Map<GrokServiceRequest, GrokResponse> of onResponse that they
 * override must not be erased.
 */
public abstract class BatchRequest extends ChainResponse<Object> {
    private final List<GrokServiceRequest> requests = new ArrayList<>();

    public BatchRequest(GrokServiceRequest... requests) {
        this.requests.addAll(Arrays.asList(requests));
    }

    public BatchRequest(Collection<? extends GrokServiceRequest> requests) {
        this.requests.addAll(requests);
    }

    /** The requests in the order they were given; the batch numbers them in this order. */
    public List<GrokServiceRequest> getRequests() {
        return requests;
    }

    public abstract ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSucceeded);
}
