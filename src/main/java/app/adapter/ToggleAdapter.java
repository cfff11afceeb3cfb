/*
 * Wraps a delegate adapter and shows or hides all of its items as a block. While hidden, the item
 * count is 0 and the passthrough observer is not registered on the delegate, so its changes go
 * nowhere. show(true) registers that observer and reports the delegate's items as inserted;
 * show(false) does the reverse. Every observer registered on this adapter is also added to the
 * passthrough's relay, so while shown, delegate events reach it directly. All other calls go to
 * the delegate with positions and view types unchanged.
 */
package app.adapter;

import android.database.Observable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ToggleAdapter extends RecyclerView.Adapter {

    private final RecyclerView.Adapter delegateAdapter;
    /**
     * Registered on the delegate only while shown; relays each delegate event to the observers
     * registered on this adapter.
     */
    private final PassthroughObserver passthroughObserver = new PassthroughObserver();

    private boolean shown;

    public ToggleAdapter(RecyclerView.Adapter delegateAdapter) {
        this(delegateAdapter, false);
    }

    public ToggleAdapter(RecyclerView.Adapter delegateAdapter, boolean shown) {
        this.delegateAdapter = delegateAdapter;
        this.shown = shown;

        // Starting shown needs only the registration: no observers exist yet to be told about
        // inserted items.
        if (shown)
            delegateAdapter.registerAdapterDataObserver(passthroughObserver);
    }

    @Override public int getItemCount() {
        // Hidden means no items at all, whatever the delegate holds.
        return shown ? delegateAdapter.getItemCount() : 0;
    }

    @Override public long getItemId(int position) {
        // Positions pass through unchanged, since this adapter adds no offset.
        return delegateAdapter.getItemId(position);
    }

    @Override public int getItemViewType(int position) {
        return delegateAdapter.getItemViewType(position);
    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        delegateAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegateAdapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        delegateAdapter.onBindViewHolder(holder, position, payloads);
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        delegateAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return delegateAdapter.onFailedToRecycleView(holder);
    }

    @Override public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegateAdapter.onViewAttachedToWindow(holder);
    }

    @Override public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegateAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegateAdapter.onViewRecycled(holder);
    }

    /**
     * The observer joins two paths: the relay, for delegate events while shown, and this adapter's
     * own observable, for the insert and remove events that show() posts.
     */
    @Override public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        PassthroughObserver.addObserverTo(passthroughObserver, observer);
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Both this adapter's flag and the delegate's are set; while shown, the passthrough observer is
     * detached briefly so the delegate accepts the change.
     */
    @Override public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        if (shown)
            delegateAdapter.unregisterAdapterDataObserver(passthroughObserver);
        // The framework's setHasStableIds rejects a change while the adapter has registered
        // observers, so the delegate must have none at this point.
        delegateAdapter.setHasStableIds(hasStableIds);
        if (shown)
            delegateAdapter.registerAdapterDataObserver(passthroughObserver);
    }

    public void show(boolean shown) {
        // Same state: return early, so the passthrough is not registered twice and no duplicate
        // insert or remove events are sent.
        if (this.shown == shown)
            return;

        // Turning on registers first, then reports every delegate item, for example an insertion
        // at 0 with count 5. Turning off unregisters, then reports the delegate's current count as
        // removed from 0.
        if (!this.shown) {
            delegateAdapter.registerAdapterDataObserver(passthroughObserver);
            notifyItemRangeInserted(0, delegateAdapter.getItemCount());
        }
        else {
            delegateAdapter.unregisterAdapterDataObserver(passthroughObserver);
            notifyItemRangeRemoved(0, delegateAdapter.getItemCount());
        }

        this.shown = shown;
    }

    /**
     * Removed from both the relay and this adapter's own observable, mirroring
     * registerAdapterDataObserver.
     */
    @Override public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        PassthroughObserver.removeObserverFrom(passthroughObserver, observer);
        super.unregisterAdapterDataObserver(observer);
    }

    /**
     * Each callback goes to the relay unchanged, with the same positions and payload.
     */
    private static class PassthroughObserver extends RecyclerView.AdapterDataObserver {

        private final ObserverRelay relay = new ObserverRelay();

        static void addObserverTo(PassthroughObserver passthroughObserver, @NonNull RecyclerView.AdapterDataObserver observer) {
            passthroughObserver.addObserver(observer);
        }

        private void addObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            relay.registerObserver(observer);
        }

        @Override public void onChanged() { ObserverRelay.dispatchChanged(relay); }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) { ObserverRelay.dispatchRangeChanged(relay, positionStart, itemCount); }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) { ObserverRelay.dispatchRangeChangedWithPayload(relay, positionStart, itemCount, payload); }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) { ObserverRelay.dispatchRangeInserted(relay, positionStart, itemCount); }

        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) { ObserverRelay.dispatchRangeMoved(relay, fromPosition, toPosition, itemCount); }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { ObserverRelay.dispatchRangeRemoved(relay, positionStart, itemCount); }

        static void removeObserverFrom(PassthroughObserver passthroughObserver, @NonNull RecyclerView.AdapterDataObserver observer) {
            passthroughObserver.removeObserver(observer);
        }

        private void removeObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            relay.unregisterObserver(observer);
        }

    }

    /**
     * Holds the downstream observers in the protected mObservers list inherited from
     * android.database.Observable.
     */
    private static class ObserverRelay extends Observable<RecyclerView.AdapterDataObserver> {

        static void dispatchChanged(ObserverRelay relay)        { relay.notifyChangedObservers();  }

        static void dispatchRangeChanged(
                ObserverRelay relay,
                int positionStart, int itemCount)               { relay.notifyRangeChangedObservers(positionStart, itemCount);  }

        static void dispatchRangeChangedWithPayload(
                ObserverRelay relay,
                int positionStart,
                int itemCount,
                Object payload)                                 { relay.notifyRangeChangedWithPayloadObservers(positionStart, itemCount, payload);  }

        static void dispatchRangeInserted(
                ObserverRelay relay,
                int positionStart,
                int itemCount)                                  { relay.notifyRangeInsertedObservers(positionStart, itemCount);  }

        static void dispatchRangeMoved(
                ObserverRelay relay,
                int fromPosition, int toPosition,
                int itemCount)                                  { relay.notifyRangeMovedObservers(fromPosition, toPosition, itemCount);  }

        static void dispatchRangeRemoved(
                ObserverRelay relay, int positionStart,
                int itemCount)                                  { relay.notifyRangeRemovedObservers(positionStart, itemCount);  }

        /**
         * Runs from the last observer to the first, so the latest registered hears first. Going
         * backwards also tolerates an observer unregistering itself mid-dispatch, because removing
         * index i leaves the lower indices in place.
         */
        private void notifyChangedObservers() {
            for (int i = this.mObservers.size() - 1; i >= 0; --i)
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onChanged();
        }

        private void notifyRangeChangedObservers(int positionStart, int itemCount) {
            for (int i = this.mObservers.size() - 1; i >= 0; --i)
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeChanged(positionStart, itemCount);
        }

        private void notifyRangeChangedWithPayloadObservers(int positionStart, int itemCount, Object payload) {
            for (int i = this.mObservers.size() - 1; i >= 0; --i)
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeChanged(positionStart, itemCount, payload);
        }

        private void notifyRangeInsertedObservers(int positionStart, int itemCount) {
            for (int i = this.mObservers.size() - 1; i >= 0; --i)
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeInserted(positionStart, itemCount);
        }

        private void notifyRangeMovedObservers(int fromPosition, int toPosition, int itemCount) {
            for (int i = this.mObservers.size() - 1; i >= 0; --i)
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeMoved(fromPosition, toPosition, itemCount);
        }

        private void notifyRangeRemovedObservers(int positionStart, int itemCount) {
            for (int i = this.mObservers.size() - 1; i >= 0; --i)
                ((RecyclerView.AdapterDataObserver) this.mObservers.get(i)).onItemRangeRemoved(positionStart, itemCount);
        }

    }

}
