/*
 * Supplies a RecyclerView with exactly one row: a button from a given layout, showing a fixed
 * label, an optional icon and a given click listener. The shorter constructor uses the default
 * single-button layout, and each bind applies the same label, icon and listener.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;

import ads.ViewFinder;

public class SingleButtonAdapter extends RecyclerView.Adapter {

    static class ButtonViewHolder extends RecyclerView.ViewHolder {

        private Button button;

        private ButtonViewHolder(View v) {
            super(v);
            // Looks the button up by its type rather than by an id.
            button = ViewFinder.findByType(v, Button.class);
        }
    }

    private final int layoutRes;

    private final int label;

    /**
     * Nullable drawable resource; null leaves the button without an icon.
     */
    private final Integer iconRes;

    private final View.OnClickListener clickListener;

    public SingleButtonAdapter(int label, Integer iconRes, View.OnClickListener onClickListener) {
        this(R.layout.item_single_button, label, iconRes, onClickListener);
    }

    public SingleButtonAdapter(int layoutRes, int label, Integer iconRes, View.OnClickListener onClickListener) {
        this.layoutRes = layoutRes;
        this.label = label;
        this.iconRes = iconRes;
        this.clickListener = onClickListener;
    }

    public void bindButton(ButtonViewHolder holder, int position) {
        holder.button.setText(label);
        if (iconRes != null) {
            // The icon goes in the right-hand slot; the zeros leave the other three sides without
            // drawables.
            holder.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        }
        holder.button.setOnClickListener(clickListener);
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ButtonViewHolder(layoutInflater.inflate(layoutRes, parent, false));
    }

    @Override
    public int getItemCount() {
        // Always one row, so bindButton only ever receives position 0, which it does not use.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindButton((ButtonViewHolder)holder, position);
    }
}
