/*
 * Generic SingleTask wrapper that forwards onSuccess, returning the delegate's chain result, along
 * with display, chain-success, exception, accepted-code and cancel calls to the wrapped task, so a
 * subclass can override only what it needs.
 */
package com.selvivo.kindle.platform;

import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;

import java.util.Set;

abstract class DelegateSingleTask<T, C> extends SingleTask<T, C> {
    private final SingleTask<T, C> delegated;

    protected DelegateSingleTask(SingleTask<T, C> delegated) {
        // Copies both the request and the return-response flag, so the service sees the same
        // request and flag as it would for the original.
        super(delegated.getRequest(), delegated.isReturnResponse());
        this.delegated = delegated;
    }

    @Override
    public BaseTask.TaskChainResult<T, C> onSuccess(KcaResponse response) {
        return delegated.onSuccess(response);
    }

    @Override
    public void doDisplayTaskData(T data) {
        delegated.doDisplayTaskData(data);
    }

    @Override
    public void onChainSuccess(C data) {
        delegated.onChainSuccess(data);
    }

    @Override
    public boolean handleException(Exception e) {
        return delegated.handleException(e);
    }

    @Override
    public Set<Integer> getAdditionalSuccessfulCodes() {
        return delegated.getAdditionalSuccessfulCodes();
    }

    @Override
    public void cancel() {
        delegated.cancel();
    }

    @Override public boolean isCanceled() {
        return delegated.isCanceled();
    }

    protected SingleTask<T, C> getDelegatedTask() {
        return delegated;
    }
}
