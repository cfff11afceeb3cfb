package com.amazon.goodreads.folio.components.bottomsheet

import android.graphics.Bitmap

/**
 * Sealed interface representing the possible states of a share preview component.
 */
sealed interface SharePreview {
    /**
     * Represents a preview ready for display.
     * @property image The preview bitmap; may be null.
     * @property contentDescription Accessibility description for the preview image.
     */
    data class Ready(
        val image: Bitmap? = null,
        val contentDescription: String = "",
    ) : SharePreview

    /**
     * Represents a loading state.
     * @property aspectRatio The aspect ratio for the loading placeholder.
     */
    data class Loading(val aspectRatio: Float) : SharePreview

    /**
     * Represents a failed preview generation attempt.
     * @property message Error message describing the failure.
     */
    data class Failed(val message: String) : SharePreview
}
