package grok.tasks;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A chained task of one request: onSuccess turns its response into a ChainResult.
 *
 * @param <C> the type of the value handed through the chain to onChainSuccess
 */
public abstract class BookRequestTask<C> extends ChainResponse<C> {
    private final Set<Integer> additionalSuccessfulCodes = new HashSet<>();
    private final GrokServiceRequest request;
    private final boolean returnResponse;

    /** The response's resource is processed only for a request whose method is "GET". */
    public BookRequestTask(GrokServiceRequest request) {
        this(request, "GET".equals(request.getHttpRequestMethod()));
    }

    public BookRequestTask(GrokServiceRequest request, boolean returnResponse) {
        this.request = request;
        this.returnResponse = returnResponse;
    }

    public GrokServiceRequest getRequest() {
        return request;
    }

    public boolean isReturnResponse() {
        return returnResponse;
    }

    /** Extra HTTP status codes that count as success; codes only add up. */
    public void setAdditionalSuccessfulCodes(Integer... codes) {
        additionalSuccessfulCodes.addAll(Arrays.asList(codes));
    }

    public Set<Integer> getAdditionalSuccessfulCodes() {
        return additionalSuccessfulCodes;
    }

    public abstract ChainResult onSuccess(GrokResponse response);
}
