package com.selvivo.android.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * {@link RecyclerView.Adapter} backed by a list, in the manner of {@link android.widget.ArrayAdapter}.
 *
 * This class is not thread-safe.
 *
 * @param <T> The type of data managed by this RVArrayAdapter. Must match the type parameter of the
 * list passed to the constructor.
 */
public abstract class RVArrayAdapter<T, VHT extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VHT> implements List<T> {

  /**
   * The list passed in is used as given, not copied, so changing it directly bypasses the
   * notifications.
   */
  private final List<T> mObjects;
  private final Object mLock = new Object();
  private boolean mNotifyOnChange = true;

  public RVArrayAdapter() {
    this(new ArrayList<T>());
  }

  public RVArrayAdapter(List<T> objects) {
    mObjects = objects;
  }

  @Override
  public void add(int position, T object) {
    synchronized (mLock) {
      mObjects.add(position, object);
    }
    if (mNotifyOnChange) {
      notifyItemInserted(position);
    }
  }

  @Override
  public boolean add(T object) {
    final int position;
    final boolean result;
    synchronized (mLock) {
      result = mObjects.add(object);
      // The size is read under the lock, together with the append, so the position reported is
      // that of the element just appended.
      position = mObjects.size() - 1;
    }
    if (result && mNotifyOnChange) {
      notifyItemInserted(position);
    }
    return result;
  }

  @Override
  public boolean addAll(int position, @NonNull Collection<? extends T> collection) {
    final boolean result;
    synchronized (mLock) {
      result = mObjects.addAll(position, collection);
    }
    if (result && mNotifyOnChange) {
      // The collection's size is taken as the number inserted, and the notification is skipped
      // when addAll reports that nothing changed.
      notifyItemRangeInserted(position, collection.size());
    }
    return result;
  }

  @Override
  public boolean addAll(@NonNull Collection<? extends T> collection) {
    final int position;
    final boolean result;
    synchronized (mLock) {
      // The old size is read under the lock, together with the append, so the reported start is
      // the first new index.
      position = mObjects.size();
      result = mObjects.addAll(collection);
    }
    if (result && mNotifyOnChange) {
      notifyItemRangeInserted(position, collection.size());
    }
    return result;
  }

  @Override
  public void clear() {
    final int itemCount;
    synchronized (mLock) {
      // The count is captured before clearing, because the removal notification needs the number
      // of rows that were there.
      itemCount = mObjects.size();
      mObjects.clear();
    }
    if (mNotifyOnChange) {
      notifyItemRangeRemoved(0, itemCount);
    }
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
  public T get(int position) {
    return mObjects.get(position);
  }

  @Override
  public int indexOf(Object object) {
    return mObjects.indexOf(object);
  }

  @Override
  public boolean isEmpty() {
    return mObjects.isEmpty();
  }

  @NonNull
  @Override
  public Iterator<T> iterator() {
    return new Iterator<T>() {
      private final Iterator<T> iterator = mObjects.iterator();
      // currentIndex tracks the position of the last element returned by next(), so that remove()
      // can report which row was removed.
      private int currentIndex = -1;

      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public T next() {
        currentIndex++;
        return iterator.next();
      }

      @Override
      public void remove() {
        synchronized (mLock) {
          iterator.remove();
        }
        if (mNotifyOnChange) {
          notifyItemRangeRemoved(currentIndex, 1);
        }
        // Later items shift down by one after a removal
        currentIndex--;
      }
    };
  }

  @Override
  public int lastIndexOf(Object object) {
    return mObjects.lastIndexOf(object);
  }

  @Override
  public ListIterator<T> listIterator() {
    // List-view methods are refused while notifications are on, because changes made through the
    // returned view could not be reported.
    if (mNotifyOnChange) {
      throw new UnsupportedOperationException("Automatic notifications not supported for listIterator");
    }
    return mObjects.listIterator();
  }

  @NonNull
  @Override
  public ListIterator<T> listIterator(int location) {
    if (mNotifyOnChange) {
      throw new UnsupportedOperationException("Automatic notifications not supported for listIterator");
    }
    return mObjects.listIterator(location);
  }

  @Override
  public T remove(int location) {
    final T object;
    synchronized (mLock) {
      object = mObjects.remove(location);
    }
    if (mNotifyOnChange) {
      notifyItemRemoved(location);
    }
    return object;
  }

  @Override
  public boolean remove(Object object) {
    // The index is looked up before the removal, since afterwards the object can no longer be
    // located; it is the first occurrence, which is the one List.remove(Object) removes.
    final int index = mObjects.indexOf(object);
    final boolean result;
    synchronized (mLock) {
      result = mObjects.remove(object);
    }
    if (result && mNotifyOnChange) {
      notifyItemRemoved(index);
    }
    return result;
  }

  @Override
  public boolean removeAll(@NonNull Collection<?> collection) {
    final boolean result;
    synchronized (mLock) {
      result = mObjects.removeAll(collection);
    }
    if (result && mNotifyOnChange) {
      // A bulk removal may take out scattered rows, so a full refresh is sent in place of per-item
      // notifications.
      notifyDataSetChanged();
    }
    return result;
  }

  @Override
  public boolean retainAll(@NonNull Collection<?> collection) {
    final boolean result;
    synchronized (mLock) {
      result = mObjects.retainAll(collection);
    }
    if (result && mNotifyOnChange) {
      notifyDataSetChanged();
    }
    return result;
  }

  @Override
  public T set(int location, T object) {
    final T set;
    synchronized (mLock) {
      set = mObjects.set(location, object);
    }
    if (mNotifyOnChange) {
      notifyItemChanged(location);
    }
    return set;
  }

  @Override
  public int size() {
    return mObjects.size();
  }

  @NonNull
  @Override
  public List<T> subList(int start, int end) {
    if (mNotifyOnChange) {
      throw new UnsupportedOperationException("Automatic notifications not supported for subList");
    }
    return mObjects.subList(start, end);
  }

  @NonNull
  @Override
  public Object[] toArray() {
    throw new UnsupportedOperationException("not implemented");
  }

  @NonNull
  @Override
  public <T> T[] toArray(@NonNull T[] array) {
    throw new UnsupportedOperationException("not implemented");
  }

  @Override
  public int getItemCount() {
    return mObjects.size();
  }

  @Override
  public abstract void onBindViewHolder(VHT holder, int position);
  @Override
  public abstract VHT onCreateViewHolder(ViewGroup parent, int viewType);

  /**
   * Control whether methods that change the list ({@link #add}, {@link #addAll},
   * {@link #remove}, {@link #clear}, {@link #set}) automatically notify the adapter of the
   * change.  The default is {@code true}.  If set to {@code false},
   * {@code notifyDataSetChanged()} must be called explicitly. Note that while
   * automatic notification is enabled, you can't use methods that return
   * views of the list ({@link #listIterator}, {@link #listIterator(int)},
   * and {@link #subList(int, int)}).
   *
   * @param notifyOnChange
   *            if {@code true}, modifications to the list will
   *            automatically notify the adapter
   */
  public void setNotifyOnChange(boolean notifyOnChange) {
    mNotifyOnChange = notifyOnChange;
  }

}
