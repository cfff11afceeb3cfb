package com.selvivo.android.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class merges multiple {@link RecyclerView.Adapter} instances into one.
 *
 * Adapters are added via {@link #addAdapter(RecyclerView.Adapter)}. Their items will be rendered in
 * the order in which they're added.
 *
 * Services provided:
 * <ul>
 *   <li>View types are proxied so that each adapter keeps its own view type range.</li>
 *   <li>Item IDs are simply proxied (ids must be mutually-unique across all the adapters?!)</li>
 *   <li>Change notifications are proxied, but positions are translated.</li>
 * </ul>
 */
public class MergeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Keys are the view types handed to RecyclerView; values pair a child adapter with its own view
   * type, so two adapters that both use the same native type get distinct keys.
   */
  private final BiDirectionalMap<Integer, AdapterAndViewType> viewTypeAdapterMap = new BiDirectionalMap<>();
  protected final List<RecyclerView.Adapter> adapters = new ArrayList<>();
  private final String debugName;
  private boolean isAttachedToRecyclerView;
  private WeakReference<RecyclerView> attachedToRecyclerView = new WeakReference<>(null);

  /**
   * Creates a new MergeAdapter.
   */
  public MergeAdapter() {
    this.debugName = null;
  }

  /**
   * Creates a new MergeAdapter.
   * @param debugName A label for this MergeAdapter, used in the toString() implementation.
   */
  public MergeAdapter(String debugName) {
    this.debugName = debugName;
  }

  /**
   * Adds a new Adapter to this MergeAdapter.
   *
   * Note: there's no remove-adapter method yet, so you can't undo this.
   */
  public void addAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
    // The start position must be read before the adapter is appended, otherwise the new adapter's
    // own items would be counted in it.
    final int startPosition = getItemCount();
    adapters.add(adapter);
    RecyclerView attachedRV = attachedToRecyclerView.get();
    // An adapter added after this one was attached gets the attach callback now, because the loop
    // in onAttachedToRecyclerView has already run without it.
    if (isAttachedToRecyclerView && attachedRV != null) {
      adapter.onAttachedToRecyclerView(attachedRV);
    }
    // Each child gets its own observer so that its local positions can be shifted by the item
    // counts of the adapters ahead of it.
    adapter.registerAdapterDataObserver(new TranslatingCascadeAdapterDataObserver(adapter));
    notifyItemRangeInserted(startPosition, adapter.getItemCount());
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // This lookup only succeeds for keys that getItemViewType has already handed out; any other
    // viewType gives null here.
    final AdapterAndViewType adapterAndViewType = viewTypeAdapterMap.getValue(viewType);
    return adapterAndViewType.adapter.onCreateViewHolder(parent, adapterAndViewType.nativeViewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final AdapterAndRelativePosition adapterAndRelativePosition = getAdapterAndRelativePosition(position);
    adapterAndRelativePosition.adapter.onBindViewHolder(holder, adapterAndRelativePosition.relativePosition);
  }

  @Override
  public int getItemViewType(int index) {
    // Translate the incoming "index" in to a type for this MergeAdapter.
    // This is done by translating the incoming index in to the target adapter and relative position.
    // We get that adapter and ask what the native type is.
    // We then pair up that adapter and its native type in a pair.
    // We then assign that pair a key. We save the key:viewType pairing in a BiDirectionalMap.
    // Since it's BiDirectional, in onCreateViewHolder() we can ask for the viewType at that index,
    // and get the pair, which we then use to re-map to the adapter and native type.
    final AdapterAndRelativePosition adapterAndRelativePosition = getAdapterAndRelativePosition(index);
    int nativeViewType = adapterAndRelativePosition.adapter.getItemViewType(adapterAndRelativePosition.relativePosition);
    // Return existing key, if known
    AdapterAndViewType adapterToViewType = new AdapterAndViewType(adapterAndRelativePosition.adapter, nativeViewType);
    // Reusing the existing key keeps every item of one adapter and native type on a single merged
    // type, so view holders can be recycled between those items.
    if (viewTypeAdapterMap.containsValue(adapterToViewType)) {
      return viewTypeAdapterMap.getKey(adapterToViewType);
    }
    // Create a new key
    // Start with the native
    int incrementedKey = nativeViewType;
    while (viewTypeAdapterMap.containsKey(incrementedKey)) {
      incrementedKey++;
    }
    viewTypeAdapterMap.put(incrementedKey, adapterToViewType);
    return incrementedKey;
  }

  @Override
  public long getItemId(int position) {
    final AdapterAndRelativePosition adapterAndRelativePosition = getAdapterAndRelativePosition(position);
    // Ids are passed through unchanged, so two child adapters that return the same id are seen by
    // RecyclerView as the same item.
    return adapterAndRelativePosition.adapter.getItemId(adapterAndRelativePosition.relativePosition);
  }

  @Override
  public int getItemCount() {
    int count = 0;
    for (RecyclerView.Adapter adapter : adapters) {
      count += adapter.getItemCount();
    }
    return count;
  }


  /**
   * This is a linear scan over the adapters, asking each one for its count. For example, with
   * counts 3 and 2, position 4 maps to the second adapter at relative position 1. A negative
   * position or one at or past the total throws.
   */
  private AdapterAndRelativePosition getAdapterAndRelativePosition(int position) {
    RecyclerView.Adapter adapterToQuery = null;
    int relativePosition = -1;
    int cumulativeCount = 0;
    for (RecyclerView.Adapter item : adapters) {
      int itemCount = item.getItemCount();
      int expandedCumulativeCount = cumulativeCount + itemCount;
      // Adapters with zero items never satisfy this test, so an empty adapter is skipped and never
      // selected.
      if (position < expandedCumulativeCount) {
        relativePosition = position - cumulativeCount;
        adapterToQuery = item;
        break;
      }
      cumulativeCount = expandedCumulativeCount;
    }
    if (adapterToQuery == null || relativePosition == -1) {
      throw new IndexOutOfBoundsException("We done goofed for position: " + position);
    }
    return new AdapterAndRelativePosition(adapterToQuery, relativePosition);
  }

  private int convertAdapterPositionToAbsolutePosition(RecyclerView.Adapter adapter, int adapterPosition) {
    int cumulativeCount = 0;
    for (RecyclerView.Adapter item : adapters) {
      // Adapters are matched by identity. Only the counts of adapters ahead of this one are added,
      // so a position inside the matched adapter is offset by everything before it.
      if (item == adapter) {
        return cumulativeCount + adapterPosition;
      }
      cumulativeCount += item.getItemCount();
    }
    throw new IllegalStateException(String.format(
      Locale.ENGLISH,
      "Unable to map position %d for adapter: %s",
      adapterPosition, adapter
    ));
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    isAttachedToRecyclerView = true;
    // A weak reference is kept so that holding this adapter does not keep the RecyclerView alive;
    // addAdapter reads it when attaching late arrivals.
    attachedToRecyclerView = new WeakReference<>(recyclerView);
    for (RecyclerView.Adapter adapter : adapters) {
      adapter.onAttachedToRecyclerView(recyclerView);
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    isAttachedToRecyclerView = false;
    attachedToRecyclerView = new WeakReference<>(null);
    for (RecyclerView.Adapter adapter : adapters) {
      adapter.onDetachedFromRecyclerView(recyclerView);
    }
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "%s@%x",
      debugName == null ? getClass().getSimpleName() : debugName,
      System.identityHashCode(MergeAdapter.this)
    );
  }

  private class TranslatingCascadeAdapterDataObserver extends CascadeAdapterDataObserver {

    private final RecyclerView.Adapter<?> observedAdapter;

    private TranslatingCascadeAdapterDataObserver(RecyclerView.Adapter<?> observedAdapter) {
      super(MergeAdapter.this);
      this.observedAdapter = observedAdapter;
    }

    @Override
    public void onChanged() {
      // A full change needs no translation, since the whole merged list is invalidated.
      super.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      positionStart = convertAdapterPositionToAbsolutePosition(observedAdapter, positionStart);
      super.onItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      positionStart = convertAdapterPositionToAbsolutePosition(observedAdapter, positionStart);
      super.onItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      positionStart = convertAdapterPositionToAbsolutePosition(observedAdapter, positionStart);
      super.onItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      positionStart = convertAdapterPositionToAbsolutePosition(observedAdapter, positionStart);
      super.onItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      fromPosition = convertAdapterPositionToAbsolutePosition(observedAdapter, fromPosition);
      // Both ends are offset by the same amount, because a move stays inside the one observed
      // adapter.
      toPosition = convertAdapterPositionToAbsolutePosition(observedAdapter, toPosition);
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    }
  }

  /**
   * The two maps are only written together in put, so each key maps to one value and back. Putting
   * an existing key or value again would leave a stale entry in the other map.
   */
  private static class BiDirectionalMap<KeyType, ValueType> {
    private final Map<KeyType, ValueType> forwardMap = new HashMap<>();
    private final Map<ValueType, KeyType> backwardMap = new HashMap<>();

    boolean containsKey(KeyType key) {
      return forwardMap.containsKey(key);
    }

    boolean containsValue(ValueType value) {
      return backwardMap.containsKey(value);
    }

    ValueType getValue(KeyType key) {
      return forwardMap.get(key);
    }

    KeyType getKey(ValueType value) {
      return backwardMap.get(value);
    }

    void put(KeyType key, ValueType value) {
      forwardMap.put(key, value);
      backwardMap.put(value, key);
    }
  }

  /**
   * The mapping relies on Pair's equals and hashCode over both fields, so the same adapter and
   * type always resolve to the same key.
   */
  private static class AdapterAndViewType extends Pair<RecyclerView.Adapter, Integer> {

    private final RecyclerView.Adapter adapter;
    private final int nativeViewType;

    private AdapterAndViewType(RecyclerView.Adapter first, Integer second) {
      super(first, second);
      this.adapter = first;
      this.nativeViewType = second;
    }
  }

  private static class AdapterAndRelativePosition extends Pair<RecyclerView.Adapter, Integer> {

    private final RecyclerView.Adapter adapter;
    private final int relativePosition;

    private AdapterAndRelativePosition(RecyclerView.Adapter first, Integer second) {
      super(first, second);
      this.adapter = first;
      this.relativePosition = second;
    }
  }
}
