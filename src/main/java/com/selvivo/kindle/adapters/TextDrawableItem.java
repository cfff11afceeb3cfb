/*
 * Builds a toggleable list item that shows text with a drawable above it. Each constructor
 * resolves its arguments, turning resource ids into values through ResourceStrings at construction
 * time. It then hands a private SingleViewAdapter to ToggleAdapter. That adapter inflates
 * list_menu_header_item as a TextView when its view is created.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.android.recyclerview.SingleViewAdapter;
import com.selvivo.android.recyclerview.ToggleAdapter;

import resources.ResourceStrings;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.kindle.R;

/**
 * Simple ListItem to display text with an icon above it.
 */
public class TextDrawableItem extends ToggleAdapter {

    public TextDrawableItem(final CharSequence text, final Drawable drawable) {
        super(new TextDrawableViewCreator(text, drawable));
    }

    /**
     * The drawable resource is resolved once here, not each time the view is created.
     */
    public TextDrawableItem(final CharSequence text, final int drawableResId) {
        super(new TextDrawableViewCreator(text, ResourceStrings.getDrawable(drawableResId)));
    }

    /**
     * Both resource ids are resolved here, before any view exists.
     */
    public TextDrawableItem(final int textResId, final int drawableResId) {
        super(new TextDrawableViewCreator(ResourceStrings.getText(textResId), ResourceStrings.getDrawable(drawableResId)));
    }

    /**
     * Holds the already resolved text and drawable and applies them to each view it creates.
     */
    private static class TextDrawableViewCreator extends SingleViewAdapter {
        private final CharSequence text;
        private final Drawable drawable;

        private TextDrawableViewCreator(final CharSequence text, final Drawable drawable) {
            this.text = text;
            this.drawable = drawable;
        }

        @Override
        protected View createView(ViewGroup parent) {
            final TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_menu_header_item, parent, false);
            view.setText(text);
            // Only the top slot gets the drawable; the left, right and bottom slots stay empty,
            // and intrinsic bounds keep the drawable at its own size.
            view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            return view;
        }
    }

}
