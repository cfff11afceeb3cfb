package com.selvivo.kindle.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common2.AccessibilitySpanUtils;

/**
 * A abstract class which can manage the logic of swapping a "read more" text view with a truncated
 * version of what in it.  It can be used with different types of content in the extending classes,
 * e.g. expanding the same text view to show additional text or launching a new activity with the
 * additional data. Clients of this class are responsible for providing the text - this class
 * only manages what text to show incrementally to the user.
 */
public abstract class ReadMoreListener {

    public enum ReadMoreState {
        HIDDEN,
        READ_MORE,
        READ_LESS
    }

    protected TextView readMoreView;
    // String resource ids
    protected int readMoreStringId = 2132083796;
    protected int readMoreAccessibilityStringId = 2132083797;

    @Nullable
    private Bundle args;

    protected ReadMoreListener(final TextView readMoreView) {
        this.readMoreView = readMoreView;
    }

    public abstract void onReadMoreClicked(@Nullable final Bundle args);

    public void onReadLessClicked() {}

    /**
     * Replaces the label and accessibility string resources used the next time READ_MORE is set.
     * READ_LESS always uses its own fixed resources.
     */
    public void setReadMoreStrings(final int readMoreStringId, final int readMoreAccessibilityStringId) {
        this.readMoreStringId = readMoreStringId;
        this.readMoreAccessibilityStringId = readMoreAccessibilityStringId;
    }

    /**
     * Passed to onReadMoreClicked on tap; may be null.
     */
    public void setReadMoreArgs(@Nullable final Bundle args) {
        this.args = args;
    }

    /**
     * Each visible state rebinds the click listener, so a tap always goes to the handler for the
     * label now shown. HIDDEN only hides the view and leaves the old listener attached.
     */
    public void setReadMoreState(final ReadMoreState state) {
        switch (state) {
            case HIDDEN:
                readMoreView.setVisibility(View.GONE); //TODO: Figure out how to use !selected in UI
                break;
            case READ_MORE:
                readMoreView.setText(readMoreStringId);
                AccessibilitySpanUtils.setTitleDescription(readMoreView,
                        readMoreView.getContext().getResources().getString(readMoreAccessibilityStringId));
                readMoreView.setVisibility(View.VISIBLE);
                readMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Reads args at click time, so a setReadMoreArgs call made after this
                        // state was set still applies.
                        ReadMoreListener.this.onReadMoreClicked(args);
                    }
                });
                break;
            case READ_LESS:
                // "Read less" text and accessibility string resource ids
                readMoreView.setText(2132083794);
                AccessibilitySpanUtils.setTitleDescription(readMoreView,
                        readMoreView.getContext().getResources().getString(2132083795));
                readMoreView.setVisibility(View.VISIBLE);
                readMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        ReadMoreListener.this.onReadLessClicked();
                    }
                });
                break;
        }
    }
}
