/*
 * Keeps ClickableSpan's default link styling from super but turns the underline off.
 */
package com.selvivo.kindle.ui.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NonUnderlinedClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
