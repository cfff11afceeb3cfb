/*
 * Supplies a single genre_toggleable_item row that shows a label and, when visible is true, a
 * checked indicator. The label, the indicator and the optional click listener are all applied in
 * onCreateViewHolder, so onBindViewHolder has nothing to do. The fields have no setters, so the
 * row's state is fixed for the adapter's life.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;

import ads.ViewFinder;
import app.adapters.ItemViewHolder;

public class ToggleableRowAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private View.OnClickListener clickListener;
    private String label;
    private boolean visible;

    private ToggleableRowAdapter(String label, boolean visible, View.OnClickListener clickListener) {
        this.label = label;
        this.visible = visible;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // no-op, because data is set upstream, on creation
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.genre_toggleable_item, parent, false);
        // The public two-argument constructor leaves clickListener null, which gives a row with no
        // tap handler.
        if (this.clickListener != null) {
            view.setOnClickListener(this.clickListener);
        }

        // indicator for When toggleable row item is checked
        ViewFinder.findView(view, R.id.toggle_value_icon_view)
                .setVisibility(visible ? View.VISIBLE : View.GONE);

        // these details don't change
        View genreRowView = ViewFinder.findView(view, R.id.genre_row_layout);
        ((TextView) ViewFinder.findView(genreRowView, R.id.genre_label_textview)).setText(label);
        // Repeats the lookup to set the accessibility description, so screen readers announce the
        // label.
        ViewFinder.findView(genreRowView, R.id.genre_label_textview).setContentDescription(label);

        return new ItemViewHolder(view);
    }

    /**
     * Creates a row without a click listener.
     */
    public ToggleableRowAdapter(String label, boolean visible){
        this.label = label;
        this.visible = visible;
    }

    /**
     * Factory for a row with a click listener, because the matching constructor is private.
     */
    public static ToggleableRowAdapter create(String label, boolean visible, View.OnClickListener clickListener) {
        return new ToggleableRowAdapter(label, visible, clickListener);
    }
}
