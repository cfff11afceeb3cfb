package com.amazon.goodreads.folio.components.whatsnew

import androidx.compose.runtime.DisposableEffectResult

/**
 * Result of a What's New modal effect; nothing is released when it leaves the composition.
 */

class WhatsNewDisposeResult2 : DisposableEffectResult {
    /**
     * Does nothing: leaving the composition releases nothing here.
     */
    override fun dispose() {}
}
