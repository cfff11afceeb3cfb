/*
 * First network step of loading a placeholder row. Once the GetActivityRequest returns, it checks
 * the resolved activity and builds follow-up requests for the current profile. It then queues a
 * ResolveActivityCallback for them on the adapter's loader. A missing activity or a null request
 * list marks both the placeholder container and its loading holder as ERROR and stops the chain.
 */
package com.selvivo.kindle.adapters;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.ui.LoadingState;

import app.common2.FeedUtils;
import grok.tasks.GrokResponse;
import grok.tasks.SingleRequestTask;

import java.util.List;

class FetchActivityCallback extends SingleRequestTask {
    final LoadActivityClickListener clickListener;

    FetchActivityCallback(LoadActivityClickListener clickListener, GrokServiceRequest request) {
        super(request);

        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(GrokResponse response) {
        Activity resolvedActivity = (Activity) response.getResource();

        if (resolvedActivity == null) {
            this.clickListener.container.setLoadingState(LoadingState.ERROR);
            this.clickListener.holder.setLoadingState(this.clickListener.container.getLoadingState());
            return;
        }

        // The two boolean flags are passed as they stand. A null result is handled the same way as
        // a missing activity.
        List<?> requests = FeedUtils.buildRequests(resolvedActivity, this.clickListener.adapter.currentUser.getCurrentProfileId(), true, false);
        if (requests == null) {
            this.clickListener.container.setLoadingState(LoadingState.ERROR);
            this.clickListener.holder.setLoadingState(LoadingState.ERROR);
            return;
        }

        ResolveActivityCallback callback = new ResolveActivityCallback(this, requests, resolvedActivity);
        this.clickListener.adapter.getLoader().execute(callback);
    }
};
