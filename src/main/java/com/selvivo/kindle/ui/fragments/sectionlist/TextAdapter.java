/*
 * Provides a RecyclerView adapter that always shows exactly one row: a single text placed in the
 * TextView of a given layout. The constructors differ only in how they produce the text: as given,
 * from a string resource, from a format string and arguments, or from a formatted string resource.
 * setText replaces the text and rebinds the single row.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

import resources.ResourceStrings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import ads.ViewFinder;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {
    private final int layoutId;
    /**
     * May be null, in which case the row's TextView shows empty text.
     */
    private CharSequence text;

    static class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        private TextViewHolder(View view) {
            super(view);
            this.textView = ViewFinder.findViewOfType(view, TextView.class);
        }
    }

    public TextAdapter(@LayoutRes int layoutId, @Nullable CharSequence text) {
        this.layoutId = layoutId;
        this.text = text;
    }

    @Override
    public int getItemCount() {
        // One row whatever the text, including null.
        return 1;
    }

    @Override
    public void onBindViewHolder(TextViewHolder textViewHolder, int position) {
        textViewHolder.textView.setText(this.text);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false));
    }

    public void setText(CharSequence text) {
        this.text = text;
        // Rebinds row 0, the only row, so the new text is shown.
        notifyItemChanged(0);
    }

    public TextAdapter(@LayoutRes int layoutId, @StringRes int stringId) {
        this.layoutId = layoutId;
        this.text = ResourceStrings.getString(stringId);
    }

    public TextAdapter(@LayoutRes int layoutId, @NonNull String format, Object... args) {
        this.layoutId = layoutId;
        // Uses String.format with the default locale, so locale-sensitive formats such as decimals
        // follow the device setting.
        this.text = String.format(format, args);
    }

    public TextAdapter(@LayoutRes int layoutId, @StringRes int stringId, Object... args) {
        this.layoutId = layoutId;
        this.text = ResourceStrings.getFormattedString(stringId, args);
    }
}
