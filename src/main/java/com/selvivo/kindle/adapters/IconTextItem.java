package com.selvivo.kindle.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selvivo.R;

import app.common.AppResources;

/**
 * List item showing text with an optional icon above it.
 */
public class IconTextItem extends listitems.Item {

    /**
     * A simple adapter that shows a given char sequence with an icon in a single view.
     */
    private static class IconTextRenderer extends listitems.SingleViewAdapter {
        private final CharSequence text;
        private final Drawable icon;

        /**
         * @param text The text to show on the list item
         * @param icon The icon to show above the text on the list item, or null if no icon desired
         */
        private IconTextRenderer(CharSequence text, Drawable icon) {
            this.text = text;
            this.icon = icon;
        }

        @Override
        protected View createView(ViewGroup parent) {
            // The layout's root must be a TextView, or this cast fails.
            TextView txtItem = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.kindle_list_footer_with_image, parent, false);
            txtItem.setText(text);
            // Intrinsic bounds size the icon from the drawable itself; a null icon leaves the text
            // without one.
            txtItem.setCompoundDrawablesWithIntrinsicBounds(
                    null, // left
                    icon, // top
                    null, // right
                    null // bottom
            );
            return txtItem;
        }

    }

    public IconTextItem(CharSequence text, Drawable icon) {
        super(new IconTextRenderer(text, icon));
    }

    /**
     * The icon resource is resolved when the item is built, not when the view is created.
     */
    public IconTextItem(CharSequence text, @DrawableRes int iconId) {
        super(new IconTextRenderer(text, AppResources.getDrawable2(iconId)));
    }

    /**
     * The text resolves in the app locale, not the device locale, at construction time.
     */
    public IconTextItem(@StringRes int textId, @DrawableRes int iconId) {
        super(new IconTextRenderer(AppResources.getStringInAppLocale(textId), AppResources.getDrawable2(iconId)));
    }
}
