package com.selvivo.kindle.ui.activity.shelver

/**
 * Observe when shelvingComplete
 */
interface OnShelvingResult {
    /**
     * Called when a shelving request does not complete.
     */
    fun onFailure()
    fun onSuccess()
}
