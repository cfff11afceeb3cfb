package app.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter backed by a list: each change made through these methods updates the list
 * and tells the RecyclerView which rows changed. Subclasses create and bind the rows.
 */
public abstract class ListAdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items;

    public ListAdapterBase() {
        this(new ArrayList<T>());
    }

    /**
     * Uses the given list directly as the backing list; changes made to it from outside are not
     * notified.
     */
    public ListAdapterBase(@NonNull List<T> items) {
        this.items = items;
    }

    public T get(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public boolean add(T item) {
        boolean added = items.add(item);
        if (added) notifyItemInserted(items.size() - 1);
        return added;
    }

    public void add(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public boolean addAll(Collection<? extends T> newItems) {
        int start = items.size();
        boolean added = items.addAll(newItems);
        if (added) notifyItemRangeInserted(start, newItems.size());
        return added;
    }

    public T set(int position, T item) {
        T old = items.set(position, item);
        notifyItemChanged(position);
        return old;
    }

    public T remove(int position) {
        T removed = items.remove(position);
        notifyItemRemoved(position);
        return removed;
    }

    public boolean remove(Object item) {
        int position = items.indexOf(item);
        if (position < 0) return false;
        items.remove(position);
        notifyItemRemoved(position);
        return true;
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
