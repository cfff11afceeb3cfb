/*
 * RecyclerView adapter for one row holding two labels, an optional accessory view and an optional
 * button, where the row disappears while a non-blank filter text is active. Results from getFilter
 * set the hidden flag, which makes getItemCount return 0 or 1. setEnabled rebinds the single row
 * so bindButton switches the button's enabled state, text and leading drawable. Labels, click
 * listener and visibility choices are applied once, when the row view is created.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import ads.StringUtils;
import ads.ViewFinder;

import resources.ResourceStrings;

/**
 * Single action button row that hides itself while a filter text is present
 */
public class ActionButtonAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Starts false, so a fresh adapter shows the disabled text and drawable until setEnabled(true)
     * is called.
     */
    private boolean enabled;
    private String enabledText;
    private String disabledText;
    private View.OnClickListener clickListener;
    private String label;
    private String secondaryLabel;
    private boolean showAccessory;
    private boolean showButton;
    private boolean hidden;

    public ActionButtonAdapter(String label, String secondaryLabel, String enabledText, String disabledText,
                                     View.OnClickListener clickListener, boolean showAccessory, boolean showButton) {
        this.label = label;
        this.secondaryLabel = secondaryLabel;
        this.enabledText = enabledText;
        this.disabledText = disabledText;
        this.clickListener = clickListener;
        this.showAccessory = showAccessory;
        this.showButton = showButton;
    }

    class ActionButtonViewHolder extends RecyclerView.ViewHolder {

        private Button button;

        ActionButtonViewHolder(View view) {
            super(view);
            button = (Button) view.findViewById(2131427986);
        }
    }

    public void bindButton(ActionButtonViewHolder holder, int position) {
        holder.button.setEnabled(enabled);
        holder.button.setText(enabled ? enabledText : disabledText);
        // When enabled the start drawable is cleared, otherwise the disabled drawable is shown;
        // the other three sides are always cleared.
        holder.button.setCompoundDrawables(enabled ? null : ResourceStrings.getDrawable(2131231004), null, null, null);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is treated as empty, which leaves the row shown.
                if (constraint == null) constraint = "";

                FilterResults results = new FilterResults();
                // The value is true for any text that is not blank, e.g. "ab" hides the row while
                // "  " keeps it.
                results.values = !StringUtils.isBlank(constraint.toString());
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering; the full rebind is needed because the
                // item count changes between 0 and 1.
                hidden = (Boolean) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return hidden ? 0 : 1;
    }

    @Override
    public ActionButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131624017, parent, false);

        ViewFinder.setText(view, 2131427433, label);
        ViewFinder.setText(view, 2131427432, secondaryLabel);
        Button button = (Button) ViewFinder.findView(view, 2131427986);
        button.setOnClickListener(clickListener);
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
        ViewFinder.findView(view, 2131428698).setVisibility(showAccessory ? View.VISIBLE : View.GONE);

        return new ActionButtonViewHolder(view);
    }

    public void setEnabled(boolean enabled) {
        // Skipping an unchanged value avoids a needless rebind of row 0.
        if (this.enabled == enabled) {
            return;
        }

        this.enabled = enabled;
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindButton((ActionButtonViewHolder) holder, position);
    }
}
