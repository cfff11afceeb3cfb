/*
 * Builds one title view from a row descriptor. The descriptor supplies both the layout to inflate
 * and the text placed in its fragment_title view.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.android.recyclerview.SingleViewAdapter;
import app.common2.ViewUtils;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.GoodFragment;

/**
 * Single-view adapter that shows the title of a {@link RowDescriptor}.
 */
public class FragmentTitleAdapter extends SingleViewAdapter {

    private final GoodFragment fragment;
    private final RowDescriptor textSource;

    public FragmentTitleAdapter(GoodFragment fragment, RowDescriptor textSource) {
        this.fragment = fragment;
        this.textSource = textSource;
    }

    @Override
    protected View createView(ViewGroup parent) {
        // Passing false lets the parent supply layout parameters while leaving the new view
        // unattached, so the caller gets it back detached.
        View titleView = LayoutInflater.from(parent.getContext()).inflate(textSource.getLayoutResourceId(), parent, false);

        TextView title = (TextView) ViewUtils.findView(titleView, R.id.fragment_title);
        // A layout that yields no fragment_title view is still returned, just without title text.
        if (title != null) {
            title.setText(textSource.getTitle());
        }

        return titleView;
    }
}
