/*
 * Carries an empty-state message and the layout resource used to show it, and returns the same
 * message as the row title through the overridden getTitle.
 */
package com.selvivo.kindle.adapters;

import androidx.annotation.LayoutRes;

import com.selvivo.kindle.ui.statecontainers.GoodContainer;

public class EmptyViewContainer extends GoodContainer implements RowDescriptor {

    private final String message;
    private final int layoutResourceId;

    /**
     * Both values are fixed at construction; layoutResourceId is annotated as a layout resource.
     */
    public EmptyViewContainer(String message, @LayoutRes int layoutResourceId) {
        this.message = message;
        this.layoutResourceId = layoutResourceId;
    }

    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public String getMessage() {
        return message;
    }

    /** Shown as the row's title: the empty-state message. */
    @Override
    public CharSequence getTitle() {
        return message;
    }
}
