/*
 * Lets a BaseAdapter act as a java.util.List, so callers change rows through ordinary List calls
 * and the adapter tells its observers. Each mutating method changes the backing list inside mLock
 * and then calls notifyDataSetChanged when mNotifyOnChange is set. The bulk methods and
 * remove(Object) notify only when the list reports a change. Reads go straight to the backing list
 * without the lock. Subclasses supply getView, while getCount, getItem and getPosition map onto
 * size, get and indexOf.
 */
package com.selvivo.kindle.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class NoContextArrayAdapter<T> extends BaseAdapter implements List<T> {

    /**
     * Only writes to mObjects take this lock; reads and the notify calls happen outside it.
     */
    private final Object mLock = new Object();
    /**
     * notifyDataSetChanged sets this back to true, so setNotifyOnChange(false) lasts only until
     * the next explicit notify.
     */
    private boolean mNotifyOnChange = true;

    /**
     * The list handed to the constructor is stored as is, so the caller and the adapter share the
     * same list.
     */
    private List<T> mObjects;

    /**
     * Constructor
     * @param list the list to be used as the backing list for this adapter
     */
    public NoContextArrayAdapter(@NonNull List<T> list) {
        mObjects = list;
    }

    public NoContextArrayAdapter() {
        this(new ArrayList<>());
    }

    /**
     * Constructor
     * @param objects the objects to be used as the backing list for this adapter
     */
    public NoContextArrayAdapter(@NonNull T[] objects) {
        // Arrays.asList returns a fixed-size list, so add, remove and clear throw
        // UnsupportedOperationException on an adapter built this way, while set still works.
        this(Arrays.asList(objects));
    }

    @Override
    public void add(int location, T object) {
        synchronized (mLock) {
            mObjects.add(location, object);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public boolean add(T object) {
        synchronized (mLock) {
            mObjects.add(object);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean addAll(int location, @NonNull Collection<? extends T> collection) {
        boolean result;
        synchronized (mLock) {
            result = mObjects.addAll(location, collection);
        }
        // Observers are told only when addAll reports a change, so adding an empty collection
        // causes no redraw.
        if (result && mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        boolean result;
        synchronized (mLock) {
            result = mObjects.addAll(collection);
        }
        if (result && mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public void clear() {
        synchronized (mLock) {
            mObjects.clear();
        }
        // Unlike the bulk methods, clear notifies even when the list was already empty.
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public boolean contains(Object object) {
        return mObjects.contains(object);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
        return mObjects.containsAll(collection);
    }

    @Override
    public T get(int location) {
        return mObjects.get(location);
    }

    @Override
    public int indexOf(Object object) {
        return mObjects.indexOf(object);
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        // A for-each loop goes through the wrapping iterator below, so removals made with
        // iterator.remove() also lock and notify.
        return listIterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return mObjects.lastIndexOf(object);
    }

    @Override
    public ListIterator<T> listIterator() {
        return listIterator(0);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int location) {
        return new ListIterator<T>() {
            // Wraps the backing list's iterator: moving through it just delegates, while add,
            // remove and set lock and notify like the list methods.
            ListIterator<T> mListIterator = mObjects.listIterator(location);

            @Override
            public void add(T object) {
                synchronized (mLock) {
                    mListIterator.add(object);
                }
                if (mNotifyOnChange) notifyDataSetChanged();
            }

            @Override
            public boolean hasNext() {
                return mListIterator.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return mListIterator.hasPrevious();
            }

            @Override
            public T next() {
                return mListIterator.next();
            }

            @Override
            public int nextIndex() {
                return mListIterator.nextIndex();
            }

            @Override
            public T previous() {
                return mListIterator.previous();
            }

            @Override
            public int previousIndex() {
                return mListIterator.previousIndex();
            }

            @Override
            public void remove() {
                synchronized (mLock) {
                    mListIterator.remove();
                }
                if (mNotifyOnChange) notifyDataSetChanged();
            }

            @Override
            public void set(T object) {
                synchronized (mLock) {
                    mListIterator.set(object);
                }
                if (mNotifyOnChange) notifyDataSetChanged();
            }
        };
    }

    @Override
    public T remove(int location) {
        T result;
        synchronized (mLock) {
            result = mObjects.remove(location);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public boolean remove(Object object) {
        boolean result;
        synchronized (mLock) {
            result = mObjects.remove(object);
        }
        // Notification depends on the result, so removing an object that is not present does not
        // refresh the view.
        if (result && mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        boolean result;
        synchronized (mLock) {
            result = mObjects.removeAll(collection);
        }
        if (result && mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        boolean result;
        synchronized (mLock) {
            result = mObjects.retainAll(collection);
        }
        if (result && mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public T set(int location, T object) {
        T result;
        synchronized (mLock) {
            result = mObjects.set(location, object);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
        return result;
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    @NonNull
    @Override
    public List<T> subList(int start, int end) {
        // The returned sublist is a view of the backing list, so changes made through it skip both
        // the lock and the notification.
        return mObjects.subList(start, end);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return mObjects.toArray();
    }

    @NonNull
    @Override
    public <E> E[] toArray(@NonNull E[] array) {
        return mObjects.toArray(array);
    }

    /**
     * Does the same as add(index, object), with the arguments in the other order.
     */
    public void insert(T object, int index) {
        synchronized (mLock) {
            mObjects.add(index, object);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Resetting the flag after notifying means a batch of changes made with notifications off
        // is followed by one manual notify, after which automatic notifying resumes.
        mNotifyOnChange = true;
    }

    @Override
    public int getCount() {
        return size();
    }

    @Override
    public T getItem(int position) {
        return get(position);
    }

    public int getPosition(T item) {
        return indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * When set to true, the adapter will notify all registered listeners upon calls to any mutating
     * List method.
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }
}
