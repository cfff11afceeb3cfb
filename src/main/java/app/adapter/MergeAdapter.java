/*
 * Concatenates several child adapters into one RecyclerView adapter. A global position is mapped
 * to an adapter and a local position by walking the children in order and summing their item
 * counts. Child view types pass through a two-way registry, so two children that use the same
 * number get distinct global types, and onCreateViewHolder maps them back. Each child gets a
 * ProxyObserver that shifts its change events to global positions. Attach and detach are forwarded
 * to every child, and a child added while attached is attached at once.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import com.selvivo.android.recyclerview.CascadeAdapterDataObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MergeAdapter extends RecyclerView.Adapter {

    /**
     * Together with recyclerView, lets addAdapter attach a late child to the view already in use;
     * the view is held weakly so this adapter does not keep it reachable.
     */
    private boolean attached;
    /**
     * Global view type to ViewTypeKey (child adapter, child view type) and back.
     */
    private final ViewTypeRegistry viewTypes = new ViewTypeRegistry();
    private final String name;

    /**
     * List order fixes where each child's items sit in the global positions.
     */
    protected final List<RecyclerView.Adapter> adapters = new ArrayList<>();
    private WeakReference<RecyclerView> recyclerView = new WeakReference<>(null);

    public MergeAdapter(String name) {
        this.name = name;
    }

    public MergeAdapter() {
        this(null);
    }

    public void addAdapter(@NonNull RecyclerView.Adapter adapter) {
        // Taken before adding, so the new items are reported at the end. For example, children
        // with 4 and 3 items plus a new child with 2 give an insertion at 7 with count 2.
        final int startGlobalPosition = getItemCount();
        adapters.add(adapter);

        RecyclerView recyclerView = this.recyclerView.get();
        if (attached && recyclerView != null)
            adapter.onAttachedToRecyclerView(recyclerView);

        // Registered after the child is in adapters, so localToGlobalPosition can find it when
        // events arrive.
        adapter.registerAdapterDataObserver(new ProxyObserver(adapter));
        notifyItemRangeInserted(startGlobalPosition, adapter.getItemCount());
    }

    @Override public int getItemCount() {
        int sum = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            sum += adapter.getItemCount();
        }
        return sum;
    }

    /**
     * Ids come from the owning child, asked with the local position.
     */
    @Override public long getItemId(int position) {
        AdapterPosition adapterPosition = findAdapterPosition(position);
        return adapterPosition.getAdapter().getItemId(adapterPosition.getLocalPosition());
    }

    /**
     * A first child's type 1 is stored as 1. A second child's type 1 forms a new key, but 1 is
     * already taken, so it probes 2, 3 and so on up to the first free number, say 2, and records 2
     * for that key. Later calls for the same key find it in reverse and return 2 without probing.
     */
    @Override public int getItemViewType(int position) {
        AdapterPosition adapterPosition = findAdapterPosition(position);
        int viewType = adapterPosition.getAdapter().getItemViewType(adapterPosition.getLocalPosition());
        ViewTypeKey key = new ViewTypeKey(adapterPosition.getAdapter(), viewType);

        if (viewTypes.hasReverse(key))
            return (int) viewTypes.getReverse(key);

        if (viewTypes.hasForward(viewType)) {
            // another adapter already uses this view type; take the next free one
            final int stride = 1;
            int newViewType = viewType;
            while (viewTypes.hasForward(newViewType += stride));
            viewTypes.put(newViewType, key);
            return newViewType;
        }

        viewTypes.put(viewType, key);
        return viewType;
    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attached = true;
        this.recyclerView = new WeakReference<>(recyclerView);
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdapterPosition adapterPosition = findAdapterPosition(position);
        adapterPosition.getAdapter().onBindViewHolder(holder, adapterPosition.getLocalPosition());
    }

    /**
     * The view type must be one returned by getItemViewType, which registered it; the child then
     * gets its own original view type back.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTypeKey key = (ViewTypeKey) viewTypes.getForward(viewType);
        return key.adapter.onCreateViewHolder(parent, key.viewType);
    }

    @Override public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attached = false;
        // Children are detached with the parameter, since the field has just been cleared.
        this.recyclerView = new WeakReference<>(null);
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * Uses the given name, or the simple class name, plus the identity hash in hex, for example
     * "MergeAdapter@1a2b3c".
     */
    @Override public String toString() {
        String name = this.name == null ? getClass().getSimpleName() : this.name;
        return String.format(Locale.US, "%s@%x", name, System.identityHashCode(this));
    }

    /**
     * Sums the counts of the children before the given one. With counts 4 and 3, local position 1
     * in the second child becomes 5. It throws if the adapter is not in the list.
     */
    private int localToGlobalPosition(RecyclerView.Adapter adapter, int localPosition) {
        int globalPosition = 0;
        for (RecyclerView.Adapter a : adapters) {
            if (a == adapter)
                return globalPosition + localPosition;
            globalPosition += a.getItemCount();
        }
        throw new IllegalStateException(String.format(Locale.ENGLISH, "Unable to map position %d for adapter: %s", localPosition, adapter));
    }

    /**
     * With counts 4 and 3, position 5 fails the first child (end 4), so start becomes 4. The
     * second child's end is 7, which gives local position 1. A child with no items has end equal
     * to start and is never chosen. A position at or beyond the total throws.
     */
    private AdapterPosition findAdapterPosition(int position) {
        RecyclerView.Adapter adapter = null;
        int adapterPosition = -1;
        int startPosition = 0;

        for (RecyclerView.Adapter a : adapters) {
            int endPosition = startPosition + a.getItemCount();
            if (position < endPosition) {
                adapter = a;
                // converted to local position
                adapterPosition = position - startPosition;
                break;
            }
            else {
                startPosition = endPosition;
            }
        }

        if (adapter == null || adapterPosition == -1)
            throw new IndexOutOfBoundsException("We done goofed for position: " + position);

        return new AdapterPosition(adapter, adapterPosition);
    }

    /**
     * Pair of child adapter and local position with typed getters.
     */
    private static class AdapterPosition extends Pair {

        private final RecyclerView.Adapter adapter;
        private final int localPosition;

        private AdapterPosition(RecyclerView.Adapter adapter, Integer localPosition) {
            super(adapter, localPosition);
            this.adapter = adapter;
            this.localPosition = localPosition;
        }

        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        public int getLocalPosition() {
            return localPosition;
        }

    }

    /**
     * put fills both maps together, so forward and reverse stay mirror images; entries are never
     * removed.
     */
    private static class ViewTypeRegistry {

        private final Map forward = new HashMap<>();
        private final Map reverse = new HashMap<>();

        public boolean hasForward(Object key)   { return forward.containsKey(key);     }
        public boolean hasReverse(Object key)   { return reverse.containsKey(key);     }
        public Object getReverse(Object key)    { return reverse.get(key);             }
        public Object getForward(Object key)    { return forward.get(key);             }

        public void put(Object key, Object value) {
            forward.put(key, value);
            reverse.put(value, key);
        }

    }

    /**
     * Pair equality makes two keys equal when both adapter and view type match, which is what lets
     * the reverse lookup find an existing mapping.
     */
    private static class ViewTypeKey extends Pair {

        private final RecyclerView.Adapter adapter;
        private final int viewType;

        private ViewTypeKey(RecyclerView.Adapter adapter, Integer viewType) {
            super(adapter, viewType);
            this.adapter = adapter;
            this.viewType = viewType;
        }

    }

    /**
     * One per child; it converts the child's local positions to global ones before passing each
     * event to the superclass built around this merge adapter.
     */
    private class ProxyObserver extends CascadeAdapterDataObserver {

        private final RecyclerView.Adapter adapter;

        private ProxyObserver(RecyclerView.Adapter adapter) {
            super(MergeAdapter.this);
            this.adapter = adapter;
        }

        /**
         * A whole-data change has no positions, so it passes through untranslated.
         */
        @Override public void onChanged() {
            super.onChanged();
        }

        @Override public void onItemRangeChanged(int localPositionStart, int itemCount) {
            int globalPositionStart = localToGlobalPosition(adapter, localPositionStart);
            super.onItemRangeChanged(globalPositionStart, itemCount);
        }

        @Override public void onItemRangeChanged(int localPositionStart, int itemCount, Object payload) {
            int globalPositionStart = localToGlobalPosition(adapter, localPositionStart);
            super.onItemRangeChanged(globalPositionStart, itemCount, payload);
        }

        @Override public void onItemRangeInserted(int localPositionStart, int itemCount) {
            int globalPositionStart = localToGlobalPosition(adapter, localPositionStart);
            super.onItemRangeInserted(globalPositionStart, itemCount);
        }

        /**
         * Both ends shift by the same offset, the total count of the earlier children.
         */
        @Override public void onItemRangeMoved(int localFromPosition, int localToPosition, int itemCount) {
            int globalFromPosition = localToGlobalPosition(adapter, localFromPosition);
            int globalToPosition = localToGlobalPosition(adapter, localToPosition);
            super.onItemRangeMoved(globalFromPosition, globalToPosition, itemCount);
        }

        @Override public void onItemRangeRemoved(int localPositionStart, int itemCount) {
            int globalPositionStart = localToGlobalPosition(adapter, localPositionStart);
            super.onItemRangeRemoved(globalPositionStart, itemCount);
        }

    }

}
