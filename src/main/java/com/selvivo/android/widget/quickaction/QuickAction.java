package com.selvivo.android.widget.quickaction;

import android.graphics.drawable.Drawable;

/**
 * One choice of a quick action popup: a title and an optional icon.
 */
public class QuickAction {

    public final Drawable mDrawable;
    public final CharSequence mTitle;

    public QuickAction(Drawable drawable, CharSequence title) {
        mDrawable = drawable;
        mTitle = title;
    }
}
