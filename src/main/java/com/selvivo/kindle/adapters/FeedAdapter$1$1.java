package com.selvivo.kindle.adapters;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.utils.FeedUtils;

import java.util.List;

/**
 * First stage of a retry: fetch the activity, then batch-load what it refers to.
 */
class FeedAdapter$1$1 extends KcaSingleTask {
    final FeedAdapter$1 retryListener;

    FeedAdapter$1$1(FeedAdapter$1 retryListener, GrokServiceRequest request) {
        super(request);
        this.retryListener = retryListener;
    }

    @Override
    public void onSuccess(KcaResponse kcaResponse) {
        Activity activity = (Activity)kcaResponse.getGrokResource();
        // A response with no activity ends the retry in the error state.
        if (activity == null) {
            this.retryListener.val$activityStateContainer.setLoadingState(LoadingState.ERROR);
            this.retryListener.val$holder.setLoadingState(this.retryListener.val$activityStateContainer.getLoadingState());
        } else {
            // Null means the supporting requests could not be formed, which is also treated as an
            // error.
            List<GrokServiceRequest> supportingRequests = FeedUtils.getActivitySupportingUrisRequests(activity, this.retryListener.this$0.currentProfileProvider.getGoodreadsUserUri(), true, false);
            if (supportingRequests == null) {
                this.retryListener.val$activityStateContainer.setLoadingState(LoadingState.ERROR);
                this.retryListener.val$holder.setLoadingState(this.retryListener.val$activityStateContainer.getLoadingState());
            } else {
                FeedAdapter$1$1$1 batchTask = new FeedAdapter$1$1$1(this, supportingRequests, activity);
                // Runs on the adapter's base KCA service, not the action service used for deletes.
                this.retryListener.this$0.getBaseKcaService().execute(batchTask);
            }
        }
    }
}
