/*
 * Starts loading a placeholder feed row when it is tapped. The container and its view holder are
 * marked LOADING first, so the row shows progress at once. A fetch of the activity, by the id
 * parsed from the container's URI, is then queued on the adapter's loader. The callbacks that
 * follow keep this listener to reach the container, holder and adapter.
 */
package com.selvivo.kindle.adapters;

import android.view.View;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetActivityRequest;
import com.selvivo.kindle.ui.LoadingState;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import activityview.LoadingViewHolder;

class LoadActivityClickListener implements View.OnClickListener {
    final ActivityStateContainer container;
    final LoadingViewHolder holder;
    final SocialActivityAdapter adapter;
    final int position;
    
    LoadActivityClickListener(SocialActivityAdapter adapter, ActivityStateContainer container, LoadingViewHolder holder, int position) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
        this.position = position;
    }   

    @Override
    public void onClick(View v) {
        this.container.setLoadingState(LoadingState.LOADING);
        this.holder.setLoadingState(LoadingState.LOADING);
        GetActivityRequest request = new GetActivityRequest(GrokResourceUtils.parseIdFromURI(this.container.getActivityUri()));

        FetchActivityCallback callback = new FetchActivityCallback(this, request);
        adapter.getLoader().execute(callback);
    }
}
