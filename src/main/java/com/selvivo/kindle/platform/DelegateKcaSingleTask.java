/*
 * Wraps a KcaSingleTask so that success, extra accepted status codes, exceptions and cancellation
 * go to it while a subclass can intercept any of them.
 */
package com.selvivo.kindle.platform;

import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;

import java.util.Set;

public abstract class DelegateKcaSingleTask extends KcaSingleTask {
    private final KcaSingleTask delegated;

    protected DelegateKcaSingleTask(KcaSingleTask delegated) {
        // The wrapper is built on the delegate's own request so the service sends the same
        // request; a null delegate fails here with NullPointerException.
        super(delegated.getRequest());
        this.delegated = delegated;
    }

    @Override
    public void onSuccess(KcaResponse response) {
        delegated.onSuccess(response);
    }

    @Override
    public Set<Integer> getAdditionalSuccessfulCodes() {
        return delegated.getAdditionalSuccessfulCodes();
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

    protected KcaSingleTask getDelegatedTask() {
        return delegated;
    }
}
