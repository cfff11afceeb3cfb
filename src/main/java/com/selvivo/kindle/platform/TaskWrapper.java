package com.selvivo.kindle.platform;

import grok.tasks.BookRequestTask;
import grok.tasks.GrokResponse;

import java.util.Set;

/**
 * A chained single-request task that passes every call to the task it wraps (same request), so a
 * subclass overrides only the callbacks it needs.
 */
abstract class TaskWrapper extends BookRequestTask {
    private final BookRequestTask delegate;

    protected TaskWrapper(BookRequestTask delegate) {
        super(delegate.getRequest(), delegate.isReturnResponse());
        this.delegate = delegate;
    }

    @Override
    public ChainResult onSuccess(GrokResponse response) {
        return delegate.onSuccess(response);
    }

    @Override
    public Set<Integer> getAdditionalSuccessfulCodes() {
        return delegate.getAdditionalSuccessfulCodes();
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
