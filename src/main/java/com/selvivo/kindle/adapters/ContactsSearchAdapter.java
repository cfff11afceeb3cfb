/*
 * Provides one search-field row that drives filtering of other Filterable adapters registered
 * through addFilterable. Each text change sends the new text to every registered filter, counting
 * down pending filters and summing their result counts in shared atomic counters. Each completion
 * re-latches focus and rebinds, and the bind shows the empty-results message only when no filters
 * are pending and their combined count is zero. The last typed text is kept in queryText so a
 * recreated row starts with it.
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

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ClearableTextInput;
import com.selvivo.kindle.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactsSearchAdapter extends RecyclerView.Adapter<ContactsSearchAdapter.SearchViewHolder> {

    /*
     * Ensures that the search field will maintain focus, even in an environment where adapter
     * contents may change.
     */
    private boolean focusLatched = false;
    private List<Filterable> filterableAdapters = new ArrayList<>();
    private String queryText;
    private int hintResId;
    private int emptyMessageResId;
    /**
     * Number of registered filters whose results have not come back yet for the latest text
     * change.
     */
    private AtomicInteger activeFilterCount;
    /**
     * Sum of result counts reported for the latest text change. Starting at 1 rather than 0 keeps
     * the empty message hidden before any search: with 0 pending and 1 result, hasNoResults is
     * false.
     */
    private AtomicInteger activeFilterResultCount;

    public ContactsSearchAdapter(String queryText, int hintResId, int emptyMessageResId) {
        this.queryText = queryText;
        this.hintResId = hintResId;
        this.emptyMessageResId = emptyMessageResId;
        this.activeFilterCount = new AtomicInteger(0);
        this.activeFilterResultCount = new AtomicInteger(1);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view, parent, false);
        SearchViewHolder viewHolder = new SearchViewHolder(view);

        viewHolder.searchField.setHint(hintResId);
        viewHolder.searchField.setText(queryText);

        viewHolder.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both counters are reset before any filter starts, so completions from this round
                // add to a fresh total.
                activeFilterCount.set(filterableAdapters != null ? filterableAdapters.size() : 0);
                activeFilterResultCount.set(0);

                for(Filterable adapter : filterableAdapters) {
                    adapter.getFilter().filter(editable, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            activeFilterResultCount.addAndGet(count);
                            // With two filters returning 0 and 3, pending goes 2 to 1 to 0 and the
                            // total reaches 3, so the message stays hidden; with 0 and 0 it shows
                            // once the second completes.
                            activeFilterCount.decrementAndGet();
                            // Each completion rebinds the row through notifyDataSetChanged, which
                            // re-evaluates the empty message and puts focus back on the field.
                            focusSearchField();
                        }
                    });
                }
                queryText = editable.toString();
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusSearchView(viewHolder);
            }
        };

        viewHolder.searchContainer.setOnClickListener(clickListener);
        viewHolder.searchField.setOnClickListener(clickListener);
        viewHolder.searchMessage.setText(emptyMessageResId);
        viewHolder.searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                focusLatched |= hasFocus; // latch once the field has gained focus
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Once latched, every bind puts focus and a visible cursor back on the field.
        if (focusLatched) {
            focusSearchView(holder);
        }

        boolean hasNoResults = activeFilterCount.get() == 0 && activeFilterResultCount.get() == 0;
        holder.searchMessage.setVisibility(hasNoResults ? View.VISIBLE : View.GONE);
    }

    public void addFilterable(Filterable adapter) {
        filterableAdapters.add(adapter);
    }

    /**
     * Latches focus and rebinds so onBindViewHolder applies it; the adapter keeps no reference to
     * its holder, so it cannot focus the field directly.
     */
    public void focusSearchField() {
        focusLatched = true;
        notifyDataSetChanged();
    }

    private void focusSearchView(SearchViewHolder holder) {
        holder.searchField.requestFocus();
        holder.searchField.setCursorVisible(true);
    }

    @Override
    public int getItemCount() {
        // The adapter always holds exactly the search row.
        return 1;
    }

    public String getQueryText() {
        return queryText;
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        ViewGroup searchContainer;
        ClearableTextInput searchField;
        TextView searchMessage;

        SearchViewHolder(View itemView) {
            super(itemView);
            searchContainer = (ViewGroup) UiUtils.findViewById(itemView, R.id.search_container);
            searchField = (ClearableTextInput) UiUtils.findViewById(itemView, R.id.search_field);
            searchMessage = (TextView) UiUtils.findViewById(itemView, R.id.search_message);
        }
    }
}
