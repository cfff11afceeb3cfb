package com.selvivo.kindle.adapters;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;
import com.selvivo.kindle.utils.FeedUtils;

import java.util.Collection;
import java.util.Map;

/**
 * Last stage of a feed row retry: after the supporting requests finish, rebuild the row container
 * from the fetched activity.
 */
class FeedAdapter$1$1$1 extends KcaBatchTask {
    final FeedAdapter$1$1 activityTask;
    final Activity activity;

    FeedAdapter$1$1$1(FeedAdapter$1$1 activityTask, Collection requests, Activity activity) {
        super(requests);
        this.activityTask = activityTask;
        this.activity = activity;
    }

    @Override
    public void onResponse(Map<GrokServiceRequest, KcaResponse> responses, boolean isAllSuccessful) {
        // Built even when isAllSuccessful is false; missing data is caught by isMissingData below
        // rather than by that flag.
        GoodContainer goodContainer = FeedUtils.buildContainerFromActivity(this.activity, this.activityTask.retryListener.this$0.currentProfileProvider.getGoodreadsUserId(), this.activityTask.retryListener.this$0.analyticsReporter);
        if (goodContainer.isMissingData()) {
            // Still incomplete: the row stays put and its holder shows the error state so it can
            // be retried again.
            this.activityTask.retryListener.val$activityStateContainer.setLoadingState(LoadingState.ERROR);
            this.activityTask.retryListener.val$holder.setLoadingState(this.activityTask.retryListener.val$activityStateContainer.getLoadingState());
        } else {
            // The container is properly filled so replace the current one.
            goodContainer.setLoadingState(LoadingState.ERROR);
            // Replaces by the position captured when retry was set up; if the list shifted since,
            // a different row is replaced.
            this.activityTask.retryListener.this$0.remove(this.activityTask.retryListener.this$0.getItem(this.activityTask.retryListener.val$position));
            this.activityTask.retryListener.this$0.insert((ActivityStateContainer)goodContainer, this.activityTask.retryListener.val$position);
            this.activityTask.retryListener.this$0.notifyDataSetChanged();
        }
    }
}
