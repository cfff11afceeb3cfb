package com.selvivo.kindle.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Listeners that can interact with a swipe refresh layout.
 */
public interface SwipeRefreshEnabledListener {

    /**
     * Notify the swipe refresh enabled object that refreshing has finished.
     */
    public void onRefreshFinished();

    /**
     * Set the list which will determine when and how the scroll to top should work.
     */
    public void setListToScroll(View giHeader, LifecycleOwner lifecycleOwner);

    /**
     * Set whether or not swipe to refresh is enabled.
     */
    public void setSwipeToRefreshEnabled(boolean enabled);

    /**
     * Add a view that if the user isn't looking at should disable the refresh layout.
     */
    public void addLimitingView(View limitingView);

    /**
     * Communicate to the refresh enabled object that a limiting view has been destroyed.
     */
    public void limitingViewDestroyed(View limitingView);

    /**
     * Whether a refresh is currently running; onRefreshFinished above is the call that signals its
     * end.
     */
    public boolean isRefreshing();
}
