/*
 * RecyclerView adapter that is itself a java.util.List. Each mutating List call changes the
 * backing list under a private lock. Then, outside the lock and only if notifications are enabled,
 * it posts the matching RecyclerView insert, remove or change event. Reads go straight to the list
 * without locking. Subclasses supply view creation and binding. setNotificationsEnabled(false)
 * lets callers batch changes and notify on their own. While notifications are on, listIterator and
 * subList refuse to work, because changes made through them could not be reported.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements List {

    /**
     * Guards only the mutations of items; the read methods do not take it.
     */
    private final Object lock = new Object();

    /**
     * The constructor stores the caller's list itself, so changes made to that list directly
     * bypass every notification.
     */
    private final List items;
    /**
     * When false, mutations update items silently and the caller is left to notify the
     * RecyclerView.
     */
    private boolean notificationsEnabled = true;

    public BaseListAdapter() {
        this(new ArrayList());
    }

    public BaseListAdapter(List list) {
        this.items = list;
    }

    @Override public void add(int index, Object element) {
        synchronized (lock) {
            items.add(index, element);
        }

        if (notificationsEnabled)
            notifyItemInserted(index);
    }

    @Override public boolean add(Object element) {
        boolean result;
        int index;

        synchronized (lock) {
            result = items.add(element);
            // The index is read inside the same lock as the add, so it names the appended element.
            // For example, a size of 3 becomes 4, giving index 3.
            index = items.size() - 1;
        }

        if (result && notificationsEnabled)
            notifyItemInserted(index);

        return result;
    }

    @Override public boolean addAll(int index, Collection c) {
        boolean result;

        synchronized (lock) {
            result = items.addAll(index, c);
        }

        if (result && notificationsEnabled)
            notifyItemRangeInserted(index, c.size());

        return result;
    }

    @Override public boolean addAll(Collection c) {
        boolean result;
        int startIndex;

        synchronized (lock) {
            // The start index is taken before appending. For example, with 5 items, adding 2
            // reports an insertion at 5 with count 2.
            startIndex = items.size();
            result = items.addAll(c);
        }

        if (result && notificationsEnabled)
            notifyItemRangeInserted(startIndex, c.size());

        return result;
    }

    @Override public void clear() {
        int itemCount;
        synchronized (lock) {
            // The count is captured before clearing, since afterwards the size is 0 and the
            // removal range would be empty.
            itemCount = items.size();
            items.clear();
        }
        if (notificationsEnabled)
            notifyItemRangeRemoved(0, itemCount);
    }

    @Override public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override public boolean containsAll(Collection c) {
        return items.containsAll(c);
    }

    @Override public Object get(int index) {
        return items.get(index);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull @Override public Iterator iterator() {
        return new Iterator() {

            private final Iterator delegate = items.iterator();
            // Index of the element last returned by next(); it is -1 before the first call.
            private int position = -1;

            @Override public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override public Object next() {
                position++;
                return delegate.next();
            }

            // Removes through the delegate iterator so that iteration stays valid. After two
            // next() calls, position is 1, so item 1 is reported removed and position drops to 0,
            // ready for the next element.
            @Override public void remove() {
                synchronized (lock) {
                    delegate.remove();
                }
                if (notificationsEnabled)
                    notifyItemRangeRemoved(position, 1);
                // the following items moved back by one
                position--;
            }

        };
    }

    @Override public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @NonNull @Override public ListIterator listIterator() {
        // A list iterator could change items without this adapter seeing it, so it is only handed
        // out while notifications are off.
        if (notificationsEnabled) {
            throw new UnsupportedOperationException("Automatic notifications not supported for listIterator");
        }
        else {
            return items.listIterator();
        }
    }

    @NonNull @Override public ListIterator listIterator(int index) {
        if (notificationsEnabled) {
            throw new UnsupportedOperationException("Automatic notifications not supported for listIterator");
        }
        else {
            return items.listIterator(index);
        }
    }

    @Override public Object remove(int index) {
        Object element;
        synchronized (lock) {
            element = items.remove(index);
        }

        if (notificationsEnabled)
            notifyItemRemoved(index);

        return element;
    }

    @Override public boolean remove(Object o) {
        // Looked up before removing, since the element is gone afterwards; indexOf finds the first
        // occurrence, which is the one List.remove(Object) removes.
        int index = items.indexOf(o);
        boolean result;

        synchronized (lock) {
            result = items.remove(o);
        }

        if (result && notificationsEnabled)
            notifyItemRemoved(index);

        return result;
    }

    /**
     * The removed elements may be scattered, so a single whole-data-set change is reported instead
     * of individual ranges.
     */
    @Override public boolean removeAll(Collection c) {
        boolean result;
        synchronized (lock) {
            result = items.removeAll(c);
        }
        if (result && notificationsEnabled)
            notifyDataSetChanged();
        return result;
    }

    @Override public boolean retainAll(Collection c) {
        boolean result;
        synchronized (lock) {
            result = items.retainAll(c);
        }
        if (result && notificationsEnabled)
            notifyDataSetChanged();
        return result;
    }

    @Override public Object set(int index, Object element) {
        Object oldElement;

        synchronized (lock) {
            oldElement = items.set(index, element);
        }

        if (notificationsEnabled)
            notifyItemChanged(index);

        return oldElement;
    }

    @Override public int size() {
        return items.size();
    }

    @NonNull @Override public List subList(int fromIndex, int toIndex) {
        if (notificationsEnabled) {
            throw new UnsupportedOperationException("Automatic notifications not supported for subList");
        }
        else {
            return items.subList(fromIndex, toIndex);
        }
    }

    @Override public Object[] toArray() {
        throw new UnsupportedOperationException("not implemented");
    }

    @NonNull @Override public Object[] toArray(@NonNull Object[] a) {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Takes effect for the next mutation; changes already made while disabled are not reported
     * retroactively.
     */
    public void setNotificationsEnabled(boolean enabled) {
        this.notificationsEnabled = enabled;
    }

}
