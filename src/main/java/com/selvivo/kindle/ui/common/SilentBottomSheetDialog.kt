package com.selvivo.kindle.ui.common

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A BottomSheetDialog that suppresses window state and window content change
 * accessibility events, so TalkBack does not announce the dialog window.
 */
@StabilityInferred(parameters = 1)
class SilentBottomSheetDialog(
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {
    
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // Consume window state and content change events without populating them;
        // all other events are handled as usual.
        if (event.eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED &&
            event.eventType != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        ) {
            return super.dispatchPopulateAccessibilityEvent(event)
        }
        // Returning true marks the event as populated without adding any text, so nothing is
        // announced for these two types.
        return true
    }
}
