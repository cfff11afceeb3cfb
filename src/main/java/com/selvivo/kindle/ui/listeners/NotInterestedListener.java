package com.selvivo.kindle.ui.listeners;

/**
 * Listener for marking a particular work as not interested.
 */
public interface NotInterestedListener {
    /**
     * Takes both the work's URL and its id.
     */
    void markWorkAsNotInterested(String workInterestedUrl, String workId);
}
