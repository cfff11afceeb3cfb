package com.selvivo.kindle.ui.listeners;

/**
 * Interface for state communication with parent contacts.
 */
public interface ContactsStateListener {
    /**
     * Lets the parent know when the contact importer has moved to another state.
     */
    void onStateUpdated(String state);
}
