/*
 * Supplies exactly one photo_userlist_item row that shows a caller-given label and calls a
 * caller-given click listener. Everything is set when the holder is created, so binding does
 * nothing.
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

public class PhotoPickerRequest extends RecyclerView.Adapter<ItemViewHolder> {
    private String label;
    private View.OnClickListener clickListener;

    public PhotoPickerRequest(String label, View.OnClickListener clickListener){
        this.label = label;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        //no-op.  data is set in onCreate
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.photo_userlist_item, parent, false);
        // This text view is the click target, and it also carries the label as its accessibility
        // description.
        TextView photoRowTextView = ViewFinder.findView(view, R.id.genre_label_textview);
        photoRowTextView.setText(label);
        photoRowTextView.setContentDescription(label);
        photoRowTextView.setOnClickListener(clickListener);
        return new ItemViewHolder(view);
    }

}
