/*
 * Toggles an EllipsizingTextView between collapsed and expanded text, and after each toggle sets
 * the read-more view to offer the opposite action, so clicks alternate between expanding and
 * collapsing.
 */
package com.selvivo.kindle.ui.listeners;

import android.os.Bundle;
import android.widget.TextView;

import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public class ExpandingReadMoreListener extends ReadMoreListener {

    private final EllipsizingTextView textView;

    public ExpandingReadMoreListener(final TextView readMoreView, final EllipsizingTextView textView) {
        super(readMoreView);
        this.textView = textView;
    }

    @Override
    public void onReadLessClicked() {
        textView.collapseText();
        this.setReadMoreState(ReadMoreState.READ_MORE);
    }

    @Override
    public void onReadMoreClicked(Bundle args) {
        // The Bundle is ignored; the text expands in place within the same view.
        textView.expandText();
        this.setReadMoreState(ReadMoreState.READ_LESS);
    }
}
