package com.selvivo.kindle.ui.listeners;

import android.view.View;

/**
 * Interface for an object which will give back a list which may be scrolled.
 */
public interface SwipeRefreshListProvider {
    /**
     * Returns the scrollable view used for swipe refresh.
     */
    public View getListToScroll();
}
