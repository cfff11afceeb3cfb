/*
 * Wraps a single empty-state view in a ToggleAdapter. The view is built from a message and an
 * image, given either directly or as resource ids that are resolved through ResUtils at
 * construction time. The inner adapter inflates a TextView and places the image above the text at
 * the drawable's own size.
 */
package com.selvivo.kindle.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selvivo.android.recyclerview.SingleViewAdapter;
import com.selvivo.android.recyclerview.ToggleAdapter;
import com.selvivo.kindle.R;
import com.selvivo.util.ResUtils;

/*
    Adapter for the Empty State UI for recycler view
 */
public class EmptyAdapter extends ToggleAdapter {
    public EmptyAdapter(CharSequence emptyText, Drawable emptyImage) {
        super(new Adapter(emptyText, emptyImage));
    }

    public EmptyAdapter(CharSequence emptyText, @DrawableRes int emptyImageId) {
        super(new Adapter(emptyText, ResUtils.getDrawable(emptyImageId)));
    }

    public EmptyAdapter(@StringRes int emptyTextId, @DrawableRes int emptyImageId) {
        super(new Adapter(ResUtils.getStringByResId(emptyTextId), ResUtils.getDrawable(emptyImageId)));
    }

    /**
     * Holds the resolved text and image so every view it creates shows the same content; being
     * private, it is created only by the outer constructors.
     */
    private static class Adapter extends SingleViewAdapter {

        private final CharSequence text;
        private final Drawable image;

        private Adapter(CharSequence emptyText, Drawable emptyImage) {
            this.text = emptyText;
            this.image = emptyImage;
        }

        @Override
        protected View createView(ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_adapter, parent, false);
            view.setText(text);
            // A null image leaves the top drawable slot empty.
            view.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
            return view;
        }
    }
}
