package com.selvivo.kindle.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selvivo.android.recyclerview.SingleViewAdapter;

/**
 * A single row holding one button: the layout's root view, labelled with the given text (and an
 * icon before it when one is given), runs the click listener when tapped.
 */
public class ButtonItem extends SingleViewAdapter {
    @LayoutRes
    private final int layoutId;
    @StringRes
    private final int textId;
    @Nullable
    private final Drawable icon;
    private final View.OnClickListener clickListener;

    public ButtonItem(@LayoutRes int layoutId, @StringRes int textId, @Nullable Drawable icon,
                      View.OnClickListener clickListener) {
        this.layoutId = layoutId;
        this.textId = textId;
        this.icon = icon;
        this.clickListener = clickListener;
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        if (view instanceof TextView) {
            TextView button = (TextView) view;
            button.setText(textId);
            if (icon != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
        }
        view.setOnClickListener(clickListener);
        return view;
    }
}
