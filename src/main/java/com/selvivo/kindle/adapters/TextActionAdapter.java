/*
 * Supplies one row whose text view gets its label, content description and click listener when the
 * holder is created. Binding does nothing, so the constructor's values fix what every created
 * holder shows.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;

import com.selvivo.kindle.adapters.BaseViewHolder;
import app.common2.ViewUtils;

/**
 * A RecyclerView adapter for presenting a single text action.
 */
public class TextActionAdapter extends RecyclerView.Adapter {


    // --- public ---

    @Override
    public int getItemCount() {
        // One row always, built entirely in onCreateViewHolder.
        return 1;
    }

    public TextActionAdapter(String text, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((BaseViewHolder) viewHolder, position);
    }

    /**
     * Left empty, so text set through the constructor is never redisplayed on rebind.
     */
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131624110, parent, false);

        TextView textView = ViewUtils.findView(view, R.id.seemore_text_id);
        textView.setText(text);
        textView.setContentDescription(text);
        // The listener goes on the text view only, not the whole row, and a null listener is
        // passed through as given.
        textView.setOnClickListener(clickListener);

        return new BaseViewHolder(view);
    }

    // --- private ---

    private String text;
    private View.OnClickListener clickListener;
}
