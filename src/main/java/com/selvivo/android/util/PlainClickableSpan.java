package com.selvivo.android.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Identical to ClickableSpan except that updateDrawState is noop, so the
 * text is not rendered blue-underlined and keeps its own styling.
 */
public abstract class PlainClickableSpan extends ClickableSpan {

    /**
     * Left empty so the text is not recoloured or underlined.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        // noop
    }
}
