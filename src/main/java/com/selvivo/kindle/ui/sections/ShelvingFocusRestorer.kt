package com.selvivo.kindle.ui.sections

import androidx.compose.runtime.Stable

/**
 * Remembers the edition whose shelf button should take focus again and hands that request
 * out once, as soon as the button for that edition can be focused.
 */
@Stable
class ShelvingFocusRestorer {
    private var pendingEditionId: String? = null

    @Synchronized
    fun markPending(editionId: String) {
        pendingEditionId = editionId
    }

    @Synchronized
    fun consume(editionId: String, canFocus: Boolean): Boolean {
        // A request for another edition, or one that cannot take focus yet, stays pending for a
        // later call.
        if (pendingEditionId != editionId || !canFocus) return false
        pendingEditionId = null
        return true
    }
}
