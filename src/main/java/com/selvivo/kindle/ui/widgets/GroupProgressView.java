package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.selvivo.kindle.R;

/**
 * Progress image view for a group's picture; the groups icon shows while loading, after a clear
 * and when the picture cannot be loaded.
 */
public class GroupProgressView extends ProgressImageView {

    public GroupProgressView(Context context) {
        super(context);
        defaultImgResId = R.drawable.ic_groups;
    }

    public GroupProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultImgResId = R.drawable.ic_groups;
    }
}
