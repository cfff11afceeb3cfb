package com.selvivo.kindle.ui.listeners;

/**
 * Tracks whether unsaved changes exist and, separately, whether leaving should ask for
 * confirmation.
 */
public interface UnsavedChangesListener {
    /**
     * Called when we've made changes that the user hasn't saved yet.
     */
    void setUnsavedChangesConfirm(boolean shouldConfirm);

    /**
     * Whether the view state holds changes that haven't been saved.
     */
    boolean hasUnsavedChanges();

    /**
     * Whether unsaved changes should be confirmed before leaving.
     */
    boolean isUnsavedChangesConfirmed();
}
