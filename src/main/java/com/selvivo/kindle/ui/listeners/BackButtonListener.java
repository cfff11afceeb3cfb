package com.selvivo.kindle.ui.listeners;

/**
 * Implemented by screens that may consume a hardware back press.
 */
public interface BackButtonListener {
    /**
     * A listener for the back button hardware key.
     *
     * @return Whether the event was handled.
     */
    public boolean onBackButtonPressed();
}
