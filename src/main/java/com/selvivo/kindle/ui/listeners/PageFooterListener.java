package com.selvivo.kindle.ui.listeners;

import android.view.View;

/**
 * Interface to communicate with the parent activity to control its Page Footer
 */
public interface PageFooterListener {
    /**
     * Sets the text and click listener for the associated page footer.
     * @param textId the id for the string to display.
     * @param clickListener the object to notify on click events.
     */
    void setPageFooter(int textId, final View.OnClickListener clickListener);

    /**
     * Sets the text and click listener for the associated page footer.
     * @param text the string to displayed.
     * @param clickListener the object receiving on click notification.
     */
    void setPageFooter(CharSequence text, final View.OnClickListener clickListener);

    /**
     * Sets the visibility off the associated page footer.
     * @param visibility an integer representing the visibility setting (applies to hidden or shown).
     */
    void setFooterVisibility(int visibility);
}
