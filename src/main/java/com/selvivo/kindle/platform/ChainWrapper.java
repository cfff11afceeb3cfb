package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import grok.tasks.BatchRequest;
import grok.tasks.GrokResponse;

import java.util.Map;

/**
 * A chained batch that passes every call to the batch it wraps (same requests), so a subclass
 * overrides only the callbacks it needs.
 */
abstract class ChainWrapper extends BatchRequest {
    private final BatchRequest delegate;

    protected ChainWrapper(BatchRequest delegate) {
        super(delegate.getRequests());
        this.delegate = delegate;
    }

    @Override
    public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSucceeded) {
        return delegate.onResponse(responses, allSucceeded);
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean handleException(Exception e) {
        return delegate.handleException(e);
    }

    @Override
    public void doDisplayTaskData(Object data) {
        delegate.doDisplayTaskData(data);
    }

    @Override
    public void onChainSuccess(Object chainData) {
        delegate.onChainSuccess(chainData);
    }
}
