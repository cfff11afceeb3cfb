package com.selvivo.kindle.ui.listeners;

/**
 * Interface used by objects who are interested in knowing when an object is interacted with.
 */
public interface InteractionListener {
    /**
     * Method called when the object's content in itself is interacted with.
     */
    void onInteracted();
}
