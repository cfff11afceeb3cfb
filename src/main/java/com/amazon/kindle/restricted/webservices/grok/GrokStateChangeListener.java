package com.amazon.kindle.restricted.webservices.grok;

/**
 * Listener notified when the GrokState changes.
 */
public interface GrokStateChangeListener
{
    /**
     * Handles a GrokState change
     * @param newState
     *            The new state
     */
    void onGrokStateChanged(GrokState newState);
}
