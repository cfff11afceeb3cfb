/*
 * Feeds a RecyclerView with one chip per ShelfModel and remembers which chip was last tapped. A
 * tap records the holder's adapter position and forwards the shelf's name, id and book count to
 * the OnTagSelected listener. getSelectedBackendShelfName later uses that position to look up the
 * chosen shelf. The adapter keeps the list it was given and mutates it in place through addTags
 * and resetData.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.ui.activity.shelver.TagChipViewHolder;

import java.util.List;

import com.selvivo.kindle.databinding.ShelfTagChipBinding;

public class BooksTagsAdapter extends RecyclerView.Adapter<TagChipViewHolder> {
    private List<ShelfModel> data;
    /**
     * Stays -1 until a chip is tapped, so getSelectedBackendShelfName throws before that.
     */
    private int lastCheckedPosition = -1;
    private final OnTagSelected onTagSelectedListener;

    public BooksTagsAdapter(List<ShelfModel> list, @NonNull OnTagSelected onTagSelected) {
        this.data = list;
        this.onTagSelectedListener = onTagSelected;
    }

    /**
     * The old size is read before appending so the inserted range starts at the first new index.
     * For example, 3 existing plus 2 new notifies (3, 2). The list must be non-null here, even
     * though getItemCount tolerates null.
     */
    public void addTags(List<ShelfModel> list) {
        int size = this.data.size();
        this.data.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public int getItemCount() {
        List<ShelfModel> list = this.data;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public String getSelectedBackendShelfName() {
        return this.data.get(this.lastCheckedPosition).getName().getBackendShelfName();
    }

    /**
     * Clears the shared list in place without notifying the adapter and without resetting
     * lastCheckedPosition, so the caller must notify the RecyclerView itself.
     */
    public void resetData() {
        this.data.clear();
    }

    @Override
    public TagChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagChipViewHolder(ShelfTagChipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TagChipViewHolder holder, int position) {
        ShelfModel shelfModel = this.data.get(position);
        holder.setText(shelfModel);
        holder.setOnClickListener(view -> {
            // The position is read when the click happens rather than when the chip is bound, so
            // it reflects any insertions made since binding.
            this.lastCheckedPosition = holder.getAdapterPosition();
            onTagSelectedListener.onTagSelected(shelfModel.getName(), shelfModel.getShelfId(), shelfModel.getBookCount());
        });
        // The selected look follows the book count, not the tapped chip: a shelf with 0 books is
        // always shown unselected.
        if (shelfModel.getBookCount() > 0) {
            holder.setSelected(true);
        } else {
            holder.setSelected(false);
        }
    }
}
