/*
 * A TextView that routes touches through SelectableLinkMovementMethod and lets callers highlight a
 * range of a Spannable with a pressed-state text appearance. Only one highlight is tracked, in the
 * span field, so each add must be matched by a remove before another range can be highlighted.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvivo.R;

/**
 * Applies a pressed-state text appearance to a range of text while it is touched.
 */
public class TouchFeedbackTextView extends TextView {

    private TextAppearanceSpan span;

    public TouchFeedbackTextView(Context context) {
        super(context);
        init();
    }

    public TouchFeedbackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TouchFeedbackTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setMovementMethod(SelectableLinkMovementMethod.getInstance());
    }

    /**
     * While a span is held, this does nothing, even for a different range or text. Call
     * removeTouchFeedback first to move the highlight.
     */
    public void addTouchFeedback(Spannable text, int start, int end) {
        if (span == null) {
            span = new TextAppearanceSpan(
                    getContext(), R.style.textAppearanceBodyFooterPressedStateForSecondaryBg);
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The span field is reset even when the given text is not the one the span was added to. In
     * that case the span stays on the original text with no way to remove it later.
     */
    public void removeTouchFeedback(Spannable text) {
        if (span != null) {
            text.removeSpan(span);
        }
        span = null;
    }
}
