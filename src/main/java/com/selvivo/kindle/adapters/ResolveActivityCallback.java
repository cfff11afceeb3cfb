/*
 * Last step of loading a placeholder row, run when the batch of follow-up requests answers. The
 * responses map and cache flag are not read. The activity fetched earlier is turned into a
 * container using the current profile and the adapter's analytics. If the result is missing data,
 * the placeholder is marked ERROR; otherwise the new container, marked CONTENT, takes over the
 * placeholder's current index and the adapter is told to redraw.
 */
package com.selvivo.kindle.adapters;

import com.amazon.kindle.grok.Activity;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;

import app.common2.FeedUtils;
import grok.tasks.RequestBatch;

import java.util.Collection;
import java.util.Map;

class ResolveActivityCallback extends RequestBatch {
    final FetchActivityCallback fetchCallback;
    final Activity activity;

    ResolveActivityCallback(FetchActivityCallback fetchCallback, Collection collection, Activity activity) {
        super(collection);

        this.fetchCallback = fetchCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(Map responses, boolean cache) {
        GoodContainer data = FeedUtils.buildActivityContainer(this.activity, this.fetchCallback.clickListener.adapter.currentUser.getCurrentProfile(), this.fetchCallback.clickListener.adapter.analytics);
        if (data.isMissingData()) {
            this.fetchCallback.clickListener.container.setLoadingState(LoadingState.ERROR);
            this.fetchCallback.clickListener.holder.setLoadingState(LoadingState.ERROR);
            return;
        }

        data.setLoadingState(LoadingState.CONTENT);
        // Replaces the placeholder wherever it sits when the response arrives; a row already
        // removed stays gone.
        int currentPosition = this.fetchCallback.clickListener.adapter.indexOf(this.fetchCallback.clickListener.container);
        if (currentPosition >= 0) {
            // Removing before inserting at the saved index keeps the other rows in place. For
            // example, a placeholder found at index 3 is replaced by the loaded container at index
            // 3.
            this.fetchCallback.clickListener.adapter.remove(this.fetchCallback.clickListener.container);
            fetchCallback.clickListener.adapter.insert(data, currentPosition);
            this.fetchCallback.clickListener.adapter.notifyDataSetChanged();
        }
    }
};
