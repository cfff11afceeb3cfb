package com.selvivo.kindle.ui.listeners;

/**
 * Interface to permit Fragments that are components of a TabLayout to request switching to a
 * different tab of the parent TabLayout.
 */
public interface TabLayoutContainer {

    /**
     * Requests that the parent TabLayout change the currently visible tab to the tab with the
     * given index.
     * @param index - Tab index to select.
     */
    void switchToTab(final int index);
}
