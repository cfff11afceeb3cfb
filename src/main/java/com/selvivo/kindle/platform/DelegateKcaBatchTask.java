/*
 * Non-generic counterpart for KcaBatchTask: request maps, handleResponses, handleException and
 * cancellation go to the wrapped task, and a subclass overrides only what it needs, as
 * DebugKcaService does to log before forwarding.
 */
package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;

import java.util.Map;

public abstract class DelegateKcaBatchTask extends KcaBatchTask {

    private final KcaBatchTask delegated;

    protected DelegateKcaBatchTask(KcaBatchTask kcaBatchTask) {
        this.delegated = kcaBatchTask;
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
    public void handleResponses(Map<Integer, KcaResponse> responses) {
        delegated.handleResponses(responses);
    }

    /**
     * Declared final so no subclass can take results through onResponse; any call throws, so
     * results must arrive through handleResponses.
     */
    @Override
    public final void onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean isComplete) {
        throw new UnsupportedOperationException("onResponse of a delegate was not expected to be called");
    }

    @Override
    public boolean handleException(Exception e) {
        return delegated.handleException(e);
    }

    @Override
    public void cancel() {
        delegated.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegated.isCanceled();
    }

    /**
     * Subclasses use this to call the original task after their own work.
     */
    protected KcaBatchTask getDelegatedTask() {
        return delegated;
    }
}
