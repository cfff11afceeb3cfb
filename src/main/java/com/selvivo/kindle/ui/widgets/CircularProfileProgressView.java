/*
 * Builds a circular progress image view whose fallback image is the unknown-profile drawable,
 * assigned in all four constructors after the parent constructor returns.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.selvivo.kindle.R;

/**
 * Circular progress image view for profile images, using the unknown profile image as default.
 */
public class CircularProfileProgressView extends CircleProgressImageView {

    public CircularProfileProgressView(Context context) {
        super(context);
        // The assignment follows super(), so any use of defaultImgResId inside the parent
        // constructor still sees its earlier value.
        defaultImgResId = R.drawable.unknown_profile_empty;
    }

    public CircularProfileProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultImgResId = R.drawable.unknown_profile_empty;
    }

    public CircularProfileProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultImgResId = R.drawable.unknown_profile_empty;
    }

    public CircularProfileProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        defaultImgResId = R.drawable.unknown_profile_empty;
    }
}
