package com.selvivo.kindle.ui.listeners

/**
 * Determines whether there are any unsaved changes.
 */
interface UnsavedChangesListener {
  /**
   * True if there are unsaved changes. False otherwise.
   */
  fun hasUnsavedChanges() : Boolean
  /**
   * Explicitly allow changes to be ignored if true. Base this value on a user interaction such
   * as with a dialog.
   */
  fun isUnsavedChangesConfirmed(): Boolean

  /**
   * Stores the user's decision, which isUnsavedChangesConfirmed is expected to return afterwards.
   */
  fun setUnsavedChangesConfirm(confirm: Boolean)
}
