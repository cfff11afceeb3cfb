/*
 * Supplies a single header row for a contacts list: a title, a message, an optional action button
 * and an optional top divider. Title, message and visibilities are set once when the row is
 * inflated, while the button's enabled state, label and check icon are reapplied on every bind
 * from the buttonEnabled flag. The adapter is also Filterable: once a non-blank query is published
 * the item count drops to zero so the header disappears, and a blank query brings it back.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

public class ContactsHeaderAdapter extends RecyclerView.Adapter<ContactsHeaderAdapter.ButtonViewHolder>
        implements Filterable {

    private String headerTitle;
    private String headerMessage;
    private String buttonEnabledText;
    private String buttonDisabledText;
    private View.OnClickListener clickListener;
    private boolean showTopBorder;
    private boolean showButton;
    /**
     * Starts false, so the button first shows the disabled text with the check icon until
     * setButtonEnabled(true) is called.
     */
    private boolean buttonEnabled;
    /**
     * Set only from publishResults; while true the adapter reports no items.
     */
    private boolean isFiltering;

    public ContactsHeaderAdapter(String headerTitle, String headerMessage, String buttonEnabledText, String buttonDisabledText, View.OnClickListener clickListener, boolean showTopBorder, boolean showButton) {
        this.headerTitle = headerTitle;
        this.headerMessage = headerMessage;
        this.buttonEnabledText = buttonEnabledText;
        this.buttonDisabledText = buttonDisabledText;
        this.clickListener = clickListener;
        this.showTopBorder = showTopBorder;
        this.showButton = showButton;
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_add_friends_header, parent, false);

        UiUtils.setText(view, R.id.add_friends_title, headerTitle);
        UiUtils.setText(view, R.id.add_friends_message, headerMessage);

        Button button = (Button) UiUtils.findViewById(view, R.id.header_button);
        button.setOnClickListener(clickListener);
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);

        View staticDivider = UiUtils.findViewById(view, R.id.static_divider);
        staticDivider.setVisibility(showTopBorder ? View.VISIBLE : View.GONE);

        return new ButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        // Applied at bind time rather than in onCreateViewHolder because it changes after creation
        // through setButtonEnabled.
        holder.button.setEnabled(buttonEnabled);
        holder.button.setText(buttonEnabled ? buttonEnabledText : buttonDisabledText);
        holder.button.setCompoundDrawables(buttonEnabled ? null : ResUtils.getDrawable(R.drawable.ic_check), null, null, null);
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        // Only a real change triggers a rebind; the header is the only row, so position 0 is
        // always it.
        if (this.buttonEnabled != buttonEnabled) {
            this.buttonEnabled = buttonEnabled;
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return this.isFiltering ? 0 : 1;
    }

    @Override
    public Filter getFilter() {
        // This filter only toggles the header's visibility. Its results carry only whether a
        // filter is active, and it filters nothing.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // A null constraint is treated as an empty query, so it counts as not filtering.
                CharSequence input = charSequence == null ? "" : charSequence;
                FilterResults results = new Filter.FilterResults();
                results.values = !StringUtils.isBlank(input.toString());
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // performFiltering stores a Boolean, so equals reads it directly and any other
                // value counts as false. notifyDataSetChanged lets the list pick up the item count
                // switching between 1 and 0.
                isFiltering = Boolean.TRUE.equals(filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {
        private Button button;

        ButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.header_button);
        }
    }
}
