package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.recyclerview.ConcreteViewHolder;
import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.UiUtils;

/**
 * An adapter that can be used to display text as a header.
 */

public class HeaderDividerAdapter extends RecyclerView.Adapter<ConcreteViewHolder> {

    /**
     * The text, divider flag and listener are set once at construction and never change, so all
     * binding is done at view creation.
     */
    private String text;
    private boolean displayDivider;
    private View.OnClickListener onClickListener;

    public HeaderDividerAdapter(String text, boolean displayDivider) {
        super();
        this.text = text;
        this.displayDivider = displayDivider;
    }

    private HeaderDividerAdapter(String text, boolean displayDivider, View.OnClickListener onClickListener) {
        super();
        this.text = text;
        this.displayDivider = displayDivider;
        this.onClickListener = onClickListener;
    }

    /**
     * A factory method to create a clickable header adapter
     * @param text header text
     * @param displayDivider whether a divider needs to be shown under the header.
     * @param onClickListener the click listener for the header
     * @return HeaderDividerAdapter
     */
    public static HeaderDividerAdapter clickableHeader(String text, boolean displayDivider, View.OnClickListener onClickListener) {
        return new HeaderDividerAdapter(text, displayDivider, onClickListener);
    }

    @NonNull
    @Override
    public ConcreteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.header_divider, parent, false);
        // Without a listener the header stays non-clickable.
        if(onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        // GONE removes the divider's space entirely instead of just hiding it.
        UiUtils.findViewById(view, R.id.header_view_divider).setVisibility(displayDivider ? View.VISIBLE : View.GONE);
        View header = UiUtils.findViewById(view, R.id.bookpage_section_header);
        ((TextView) UiUtils.findViewById(header, R.id.header_text)).setText(text);
        // Content description matches the visible text for accessibility services.
        UiUtils.findViewById(header, R.id.header_text).setContentDescription(text);
        // The layout itself acts as the header, so the holder only wraps it
        return new ConcreteViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ConcreteViewHolder holder, int position) {
        // The layout acts as the header, so no need for binding header with other data
    }

}
