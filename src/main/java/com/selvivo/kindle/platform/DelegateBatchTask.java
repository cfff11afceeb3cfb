/*
 * Generic BatchTask wrapper that forwards request lookup, response handling, display,
 * chain-success, exception and cancel calls to the wrapped task, so a subclass can override one
 * callback and otherwise behave as the original. The one callback not forwarded, onResponse,
 * throws instead, so this wrapper works only with callers that deliver results through
 * handleResponses.
 */
package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;

import java.util.Map;

abstract class DelegateBatchTask<T, C> extends BatchTask<T, C> {
    private final BatchTask<T, C> delegated;

    protected DelegateBatchTask(BatchTask<T, C> delegated) {
        this.delegated = delegated;
    }

    @Override
    public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
        return delegated.getRequestsToPerform();
    }

    @Override
    public Map<Integer, GrokServiceRequest> getRequestsDebug() {
        return delegated.getRequestsDebug();
    }

    @Override
    public BaseTask.TaskChainResult<T, C> handleResponses(Map<Integer, KcaResponse> responses) {
        return delegated.handleResponses(responses);
    }

    @Override
    public BaseTask.TaskChainResult<T, C> onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean isComplete) {
        // Fails fast rather than silently dropping results if a caller delivers them as a map
        // keyed by request.
        throw new UnsupportedOperationException("onResponse of a delegate was not expected to be called");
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
    public boolean isCanceled() {
        return delegated.isCanceled();
    }

    @Override
    public void cancel() {
        delegated.cancel();
    }

    /**
     * Lets a subclass reach the original task directly after its own work.
     */
    protected BatchTask getDelegatedTask() {
        return delegated;
    }
}
