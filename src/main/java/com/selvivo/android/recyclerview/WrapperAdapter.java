package com.selvivo.android.recyclerview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for an old ArrayAdapter implementation. This wrapping class needed because RecyclerView's Adapter isn't compatible with ArrayAdapter. This
 * WrapperAdapter allows ArrayAdapters to be used with RecyclerViews.
 *
 * This should only be used if an old ArrayAdapter is encountered with a RecyclerView. In fact, it might be best to only use it in the context of
 * adapters being migrated away form arrays at a later time.
 */
public class WrapperAdapter extends RecyclerView.Adapter<ConcreteViewHolder> {
    private final ListAdapter adapter;
    /**
     * Holds the last position seen for each view type, so onCreateViewHolder can ask the
     * ListAdapter for a view of that type.
     */
    private final Map<Integer, Integer> viewTypeToPositionMap;
    private ViewGroup parent;

    public WrapperAdapter(ListAdapter adapter) {
        this.adapter = adapter;

        // Any change in the wrapped adapter refreshes the whole RecyclerView; no per-item change
        // events are sent.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetChanged();
            }
        });

        viewTypeToPositionMap = new HashMap<>(adapter.getViewTypeCount());

        // Set here, while no observer is registered on this adapter; RecyclerView rejects changing
        // it once observers exist.
        setHasStableIds(adapter.hasStableIds());
    }

    @Override
    public ConcreteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which receives no parent.
        this.parent = parent;
        //get whatever position mapped to this view type, won't necesarily be the same as the position that requested creation of this view.
        //This is okay though because we expect the view to be rebound later in onBindViewHolder()
        int position = viewTypeToPositionMap.get(viewType);
        // Requires getItemViewType to have run for this type first; a missing entry unboxes to
        // null and throws.
        return new ConcreteViewHolder(adapter.getView(position, null, parent));
    }

    @Override
    public void onBindViewHolder(ConcreteViewHolder holder, int position) {
        View view = adapter.getView(position, holder.itemView, parent);
        // The ListAdapter must fill in the convertView it is given; a new view would never reach
        // the holder, so this is treated as an error.
        if (view != holder.itemView) {
            throw new IllegalStateException("adapter didn't use the recycled view given to it");
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = adapter.getItemViewType(position);
        // Overwritten on every call; only the latest position per type is kept.
        viewTypeToPositionMap.put(itemViewType, position);
        return itemViewType;
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return adapter.getCount();
    }
}
