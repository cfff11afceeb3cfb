/*
 * RecyclerView adapter for a single search input row whose text is sent to every registered
 * Filterable on each edit. Each edit starts a fresh pair of counters that the filters' callbacks
 * update, and every callback rebinds the row. The label shows only once all filters of the latest
 * search have finished with zero results in total. Focus is requested on each bind once the input
 * has been focused or a filter has completed.
 */
package com.selvivo.kindle.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.ViewFinder;

import com.selvivo.kindle.ui.widgets.ClearableTextInput;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single search input row whose text filters a set of Filterables
 */
public class FilterableSearchAdapter extends RecyclerView.Adapter {
    /**
     * Number of filters of the last search still running; replaced, not reset, on each edit.
     */
    private AtomicInteger pendingFilters;
    // sum of the result counts reported by the filters of the last search
    private AtomicInteger filterPhase;
    private int hintResId;
    private int labelResId;
    private String text;
    private List<Filterable> filterables = new ArrayList<>();
    /**
     * Once true it stays true in the shown code, so every later bind requests focus.
     */
    private boolean focused = false;

    public FilterableSearchAdapter(String searchText, int hintResId, int labelResId) {
        this.text = searchText;
        this.hintResId = hintResId;
        this.labelResId = labelResId;
        this.pendingFilters = new AtomicInteger(0);
        // Starting at 1 keeps the label hidden before the first search, even though no filters are
        // pending.
        this.filterPhase = new AtomicInteger(1);
    }

    /**
     * Main holder for the bindable search input
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        ClearableTextInput input;
        ViewGroup container;
        TextView label;

        SearchViewHolder(View view) {
            super(view);
            container = (ViewGroup) ViewFinder.findView(view, 2131428546);
            input = (ClearableTextInput) ViewFinder.findView(view, 2131428548);
            label = (TextView) ViewFinder.findView(view, 2131428552);
        }
    }

    /**
     * Add a Filterable to the list of filterables being searched
     *
     * @param filterable
     */
    public void addFilterable(Filterable filterable) {
        filterables.add(filterable);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Notify ourselves that something has been focused
     */
    public void refreshFocus() {
        // Called from each filter completion; the full rebind updates the label and, since focused
        // is now true, refocuses the input.
        focused = true;
        notifyDataSetChanged();
    }

    /**
     * Begin editing the search input when clicked
     *
     * @param holder
     */
    private void focusInput(SearchViewHolder holder) {
        holder.input.requestFocus();
        holder.input.setCursorVisible(true);
    }

    /**
     * @return the currently filtered text
     */
    public String getText() {
        return text;
    }

    public void bindInput(SearchViewHolder holder, int position) {
        if (focused) {
            focusInput(holder);
        }
        // E.g. two filters reporting 3 and 0 leave the sum at 3 and the label hidden; both
        // reporting 0 shows it.
        boolean allFilteringComplete = pendingFilters.get() == 0 && filterPhase.get() == 0;
        holder.label.setVisibility(allFilteringComplete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInput((SearchViewHolder) holder, position);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131624328, parent, false);
        SearchViewHolder holder = new SearchViewHolder(view);
        holder.input.setHint(hintResId);
        // The initial text is set before the watcher is attached, so it does not start any
        // filtering.
        holder.input.setText(text);
        holder.input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // New counter objects per edit mean callbacks from an earlier search update only
                // their own counters, so late results cannot change the label decision for the
                // latest text. With no filterables both start at 0, so the next bind shows the
                // label.
                final AtomicInteger pending = new AtomicInteger(filterables != null ? filterables.size() : 0);
                final AtomicInteger phase = new AtomicInteger(0);
                pendingFilters = pending;
                filterPhase = phase;

                for (Filterable filterable : filterables) {
                    filterable.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            phase.addAndGet(count);
                            pending.decrementAndGet();

                            refreshFocus();
                        }
                    });
                }

                // Saved after the filters are started, so getText returns the latest edited text.
                text = s.toString();
            }

        });

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                focusInput(holder);
            }
        };
        holder.container.setOnClickListener(clickListener);
        holder.input.setOnClickListener(clickListener);
        holder.label.setText(labelResId);
        holder.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // ORed in, so losing focus never clears the flag.
                focused |= hasFocus;
            }
        });
        return holder;
    }
}
