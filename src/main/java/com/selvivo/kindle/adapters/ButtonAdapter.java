/*
 * Shows a single row with two texts, an optional badge and an optional button, and lets a filter
 * query hide that row. The texts, the click listener and the visibility of the button and badge
 * are fixed when the view is inflated. The enabled state is applied on every bind, so
 * setButtonEnabled only has to rebind position 0. Filtering with any non-blank query hides the row
 * by dropping the item count to 0, and a blank or null query shows it again.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;

import app.common.AppResources;
import app.common2.StringUtils2;
import app.common2.ViewUtils;

/**
 * Adapter for Lists with no items but an empty state "button"
 */
public class ButtonAdapter extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Set only in the constructor; the two texts are written into the row at inflation, and the
     * labels are applied at each bind.
     */
    private String primaryText;
    private String secondaryText;
    private String enabledLabel;
    private String disabledLabel;
    private View.OnClickListener clickListener;
    /**
     * Starts false, so the button is disabled and shows disabledLabel until setButtonEnabled(true)
     * is called.
     */
    private boolean enabled;

    /**
     * Set by the filter: true when the last query was non-blank, which makes getItemCount return
     * 0.
     */
    private boolean hidden;
    /**
     * Both flags decide visibility only at inflation and are not re-read when binding.
     */
    private boolean showBadge;
    private boolean showButton;

    /**
     * Holds the row's button so bindButton can change its enabled state, label and icon.
     */
    class ButtonViewHolder extends RecyclerView.ViewHolder {
        Button button;

        ButtonViewHolder(View view) {
            super(view);
            button = view.findViewById(R.id.button);
        }
    }

    public ButtonAdapter(String primaryText, String secondaryText, String enabledLabel, String disabledLabel, View.OnClickListener buttonClickListener, boolean showBadge, boolean showButton) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabledLabel = enabledLabel;
        this.disabledLabel = disabledLabel;
        this.clickListener = buttonClickListener;
        this.showBadge = showBadge;
        this.showButton = showButton;
    }

    /**
     * Skips the notify when the value is unchanged; otherwise it rebinds position 0, the only row,
     * so bindButton applies the new label and icon.
     */
    public void setButtonEnabled(boolean enabled) {
        if(this.enabled != enabled) {
            this.enabled = enabled;
            notifyItemChanged(0);
        }
    }

    /**
     * Enabled gives enabledLabel with no left icon; disabled gives disabledLabel with the
     * information drawable on the left.
     */
    public void bindButton(final ButtonViewHolder holder, int position) {
        holder.button.setEnabled(enabled);
        holder.button.setText(enabled ? enabledLabel : disabledLabel);
        holder.button.setCompoundDrawables(enabled ?
                null : AppResources.getDrawable2(R.drawable.information), null, null, null);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, and its results carry only a Boolean, not a list of
        // items.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is treated as empty, so it shows the row.
                final CharSequence query = constraint == null ? "" : constraint;
                final FilterResults results = new FilterResults();
                // Example: "tolkien" gives TRUE (hide the row), while "   " gives FALSE (show it).
                results.values = !StringUtils2.isBlank(query.toString());
                // Results with count 0; listeners that sum counts get nothing from this
                // adapter.
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Boolean.TRUE.equals is false for a null values, so such results show the row;
                // the full-data notify is used because the count flips between 0 and 1.
                ButtonAdapter.this.hidden = Boolean.TRUE.equals(results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Zero or one row, never more.
        return hidden ? 0 : 1;
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the view itself.
        final View dataView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_button_row, parent, false);
        ViewUtils.setTextById(dataView, R.id.primary_text, primaryText);
        ViewUtils.setTextById(dataView, R.id.secondary_text, secondaryText);
        // The listener and visibilities are set once per view here, since nothing in the adapter
        // changes them later.
        Button button = (Button) ViewUtils.findView(dataView, R.id.button);
        button.setOnClickListener(clickListener);
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        ViewUtils.findView(dataView, R.id.badge).setVisibility(showBadge ? View.VISIBLE : View.GONE);
        return new ButtonViewHolder(dataView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ButtonViewHolder.
        bindButton(((ButtonViewHolder) holder), position);
    }
}
