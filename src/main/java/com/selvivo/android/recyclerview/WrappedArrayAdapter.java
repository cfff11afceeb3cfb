package com.selvivo.android.recyclerview;

import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Wrapper for old ArrayAdapter implementations. This wrapping class needed
 * because RecyclerView's Adapter isn't compatible with ArrayAdapter. This
 * WrappedArrayAdapter allows ArrayAdapters to be used with RecyclerViews.
 *
 * This should only be used if an old ArrayAdapter is encountered with a
 * RecyclerView. In fact, it might be best to only use it in the context of
 * adapters being migrated away form arrays at a later time.
 * @param <ItemType>
 */
public class WrappedArrayAdapter<ItemType> extends WrapperAdapter implements List<ItemType> {
    /**
     * The same adapter is handed to the superclass, which observes it, so every mutation made here
     * reaches the RecyclerView through that observer.
     */
    private final ArrayAdapter<ItemType> arrayAdapter;

    public WrappedArrayAdapter(ArrayAdapter<ItemType> arrayAdapter) {
        super(arrayAdapter);
        this.arrayAdapter = arrayAdapter;
    }

    /**
     * Pass-through to arrayAdapter.insert()
     *
     * @param index
     * @param element The object to insert into the array.
     */
    @Override
    public void add(int index, @Nullable ItemType element) {
        arrayAdapter.insert(element, index);
    }

    @Override
    public boolean add(@Nullable ItemType item) {
        arrayAdapter.add(item);
        return true;
    }

    /**
     * Adds each ItemType object in collection starting at the given index.
     *
     * @param index index at which to insert the element.
     * @param collection The object to add to the array.
     * @return true if the collection was succesfully added
     */
    @Override
    public boolean addAll(int index, @NonNull Collection<? extends ItemType> collection) {
        // An empty collection returns false and sends no notification, matching the List rule that
        // false means the list is unchanged.
        if (collection.size() <= 0) {
            return false;
        }
        // Notification is suspended so N inserts end in one refresh instead of N;
        // ArrayAdapter.notifyDataSetChanged() also resets notifyOnChange to true.
        arrayAdapter.setNotifyOnChange(false);
        for (ItemType item : collection) {
            // The index advances with each item so the collection order is kept, e.g. inserting
            // [a, b] at 2 puts a at 2 and b at 3.
            add(index++, item);
        }
        arrayAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Adds each ItemType object in collection starting with the final item in the List.
     *
     * @param collection The object to add to the array.
     * @return true if the collection was succesfully added
     */
    @Override
    public boolean addAll(@NonNull Collection<? extends ItemType> collection) {
        // Appending is inserting at the current count, which the superclass reads from the wrapped
        // adapter.
        return addAll(getItemCount(), collection);
    }

    /**
     * Pass-through to arrayAdapter.clear().
     */
    @Override
    public void clear() {
        arrayAdapter.clear();
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
        for (Object item : collection) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Pass-through to arrayAdapter.getItem().
     *
     * @param index Position of the item whose data we want within the adapter's data set.
     * @return item at index
     */
    @Override
    public ItemType get(int index) {
        return arrayAdapter.getItem(index);
    }

    /**
     * Pass-through to arrayAdapter.getPosition().
     *
     * @param o the item after which we want to get the position in the adapter.
     * @return position of o
     */
    @Override
    public int indexOf(Object o) {
        // The cast is unchecked and cannot fail at run time; getPosition returns -1 for an absent
        // item, which contains() relies on.
        return arrayAdapter.getPosition((ItemType) o);
    }

    @Override
    public boolean isEmpty() {
        return arrayAdapter.isEmpty();
    }

    /**
     * Not implemented
     */
    @NonNull
    @Override
    public Iterator<ItemType> iterator() {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public int lastIndexOf(Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not implemented
     */
    @Override
    public ListIterator<ItemType> listIterator() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Not implemented
     */
    @NonNull
    @Override
    public ListIterator<ItemType> listIterator(int index) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public ItemType remove(int index) {
        // ArrayAdapter removes only by value, so the contents are rebuilt without the element at
        // index; this keeps the right element out when equal duplicates exist.
        ItemType removed = get(index);
        List<ItemType> remaining = new ArrayList<>();
        for (int i = 0; i < size(); i++) {
            if (i != index) {
                remaining.add(get(i));
            }
        }
        arrayAdapter.setNotifyOnChange(false);
        arrayAdapter.clear();
        arrayAdapter.addAll(remaining);
        arrayAdapter.notifyDataSetChanged();
        return removed;
    }

    @Override
    public boolean remove(Object o) {
        // ArrayAdapter.remove() returns nothing, so this check supplies the boolean result.
        if (!contains(o)) {
            return false;
        }
        arrayAdapter.remove((ItemType) o);
        return true;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        boolean modified = false;
        for (Object item : collection) {
            // Each call removes one occurrence, so it repeats until none is left.
            while (remove(item)) {
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        boolean modified = false;
        // size() is read on every pass because removals shrink the list.
        for (int i = 0; i < size(); i++) {
            ItemType item = get(i);
            if (!collection.contains(item)) {
                if (remove(item)) {
                    modified = true;
                    // the next item has shifted into this position
                    i--;
                }
            }
        }
        return modified;
    }

    @Override
    public ItemType set(int index, ItemType item) {
        // Remove then insert, so observers are notified twice.
        ItemType existingItem = remove(index);
        add(index, item);
        return existingItem;
    }

    /**
     * Pass-through to arrayAdapter.getCount().
     *
     * @return number of items
     */
    @Override
    public int size() {
        return arrayAdapter.getCount();
    }

    @NonNull
    @Override
    public List<ItemType> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Not implemented
     */
    @Override
    @NonNull
    public Object[] toArray() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Not implemented
     */
    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] ts) {
        throw new UnsupportedOperationException("not implemented");
    }
}
