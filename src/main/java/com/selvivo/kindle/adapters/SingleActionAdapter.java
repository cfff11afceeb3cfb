/*
 * Supplies one row whose text, optional click listener and more-button visibility are applied when
 * the view holder is created, not when it is bound. Callers get an instance from the public
 * two-argument constructor, or from newInstance, which also attaches a click listener through a
 * private constructor.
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
public class SingleActionAdapter extends RecyclerView.Adapter {

    // --- public ---

    @Override
    public int getItemCount() {
        // A fixed count of one means onCreateViewHolder sets up the only row.
        return 1;
    }

    private SingleActionAdapter(String text, boolean visible, View.OnClickListener clickListener) {
        // Delegates to the two-argument constructor, then sets the listener that constructor
        // leaves null.
        this(text, visible);
        this.clickListener = clickListener;
    }

    public static SingleActionAdapter newInstance(String text, boolean visible, View.OnClickListener clickListener) {
        return new SingleActionAdapter(text, visible, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((BaseViewHolder) viewHolder, position);
    }

    /**
     * Binding does nothing because all content is set in onCreateViewHolder. Changing the text
     * after the holder exists is not shown unless the holder is recreated.
     */
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131624109, parent, false);

        // Without a listener, no click handler is attached to the row.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }

        // GONE removes the more button from the layout entirely when visible is false.
        ViewUtils.findView(view, R.id.more_button).setVisibility(visible ? View.VISIBLE : View.GONE);

        View seeMoreRow = ViewUtils.findView(view, R.id.see_more_row);

        // The text view is searched for inside the see-more row rather than the whole inflated
        // view.
        TextView text = ViewUtils.findView(seeMoreRow, R.id.seemore_text_id);
        text.setText(this.text);
        /**
         * Set the Action text's content description
         */
        ViewUtils.findView(seeMoreRow, R.id.seemore_text_id).setContentDescription(this.text);

        return new BaseViewHolder(view);
    }

    // --- private ---

    private String text;
    private boolean visible;
    public SingleActionAdapter(String text, boolean visible) {
        this.text = text;
        this.visible = visible;
    }

    private View.OnClickListener clickListener;

}
