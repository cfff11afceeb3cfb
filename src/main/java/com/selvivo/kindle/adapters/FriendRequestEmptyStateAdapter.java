/*
 * Single-view adapter for the friend request empty state: createView inflates whatever layout the
 * EmptyViewContainer names and, if that layout has a header_text view, fills it with the
 * container's message.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvivo.android.recyclerview.SingleViewAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.utils.UiUtils;

public class FriendRequestEmptyStateAdapter extends SingleViewAdapter {
    @NonNull
    private final EmptyViewContainer emptyViewContainer;

    @NonNull
    private final GoodFragment goodFragment;

    public FriendRequestEmptyStateAdapter(@NonNull GoodFragment goodFragment,
                                          @NonNull EmptyViewContainer emptyViewContainer) {
        this.goodFragment = goodFragment;
        this.emptyViewContainer = emptyViewContainer;
    }

    @Override
    protected View createView(@NonNull ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the returned view to its parent
        // itself.
        View view =
                inflater.inflate(emptyViewContainer.getLayoutResourceId(), viewGroup, false);

        // The null check lets the container supply layouts with no header view; such layouts are
        // shown as inflated, with no text set.
        final TextView headerText = (TextView) UiUtils.findViewById(view, R.id.header_text);
        if (headerText != null) {
            headerText.setText(emptyViewContainer.getMessage());
        }

        return view;
    }
}
