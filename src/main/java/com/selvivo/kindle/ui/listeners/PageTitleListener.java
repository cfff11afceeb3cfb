package com.selvivo.kindle.ui.listeners;

/**
 * Interface to communicate with the parent activity to hide or show the associated
 * Page Title section.
 */
public interface PageTitleListener {
    /**
     * Removes / hides the associated page title.
     */
    void hidePageTitle();

    /**
     * Sets the displayed text for the associated page title.
     */
    void setPageTitle(final CharSequence title);

    /**
     * Sets the displayed text for the associated page title and makes it visible.
     */
    void setPageTitle(final int titleId);
}
