/*
 * Exposes a delegate adapter's items unchanged while shown and reports zero items while hidden, so
 * a whole section of a list can be toggled. Each observer registered on this adapter is kept in
 * two lists. The base adapter's list receives the insert and remove notifications sent by show().
 * The passthrough observer's list receives the delegate's notifications, because the passthrough
 * observer is registered on the delegate while shown is true. Positions, view types and ids go to
 * the delegate untranslated, since when shown both adapters index items identically.
 */
package com.selvivo.android.recyclerview;

import android.database.Observable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * This class wraps an adapter and a boolean for whether or not the adapter should be shown.
 *
 * When the state changes, this adapter automatically assumes the size of the underlying adapter
 * (if shown), or collapse to 0 items (if hidden). While shown, change notifications of the
 * underlying adapter are passed through to this adapter's observers.
 */
public class ToggleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final RecyclerView.Adapter delegateAdapter;
	/**
	 * One instance for the adapter's lifetime, so the same object is registered on and
	 * unregistered from the delegate; it also holds the observers that receive the delegate's
	 * notifications.
	 */
	private final PassthroughAdapterDataObserver passthroughObserver = new PassthroughAdapterDataObserver();
	/**
	 * Decides getItemCount and whether passthroughObserver is registered on the delegate; changed
	 * only by show().
	 */
	private boolean shown;

	/**
	 * Starts hidden, so the delegate's items are not reported until show(true).
	 */
	public ToggleAdapter(RecyclerView.Adapter<?> adapter) {
		this(adapter, false);
	}

	public ToggleAdapter(RecyclerView.Adapter<?> delegateAdapter, boolean shown) {
		this.delegateAdapter = delegateAdapter;
		this.shown = shown;
		// Registering only when shown keeps the rule that the delegate is observed only while this
		// adapter exposes its items.
		if (this.shown) {
			delegateAdapter.registerAdapterDataObserver(passthroughObserver);
		}
	}

	public void show(boolean shown) {
		// Without this early return, show(true) twice would register the same observer on the
		// delegate again, which the delegate's observable rejects with an exception.
		if (this.shown == shown) {
			return;
		}
		if (!this.shown) {
			// We are currently not shown. This method will make us have items.
			// Register, update.
			delegateAdapter.registerAdapterDataObserver(passthroughObserver);
			// With a delegate of 5 items, this reports positions 0 to 4 as inserted.
			notifyItemRangeInserted(0, delegateAdapter.getItemCount());
		} else {
			// We are currently shown. This method will make us have no items.
			// Unregister, update.
			delegateAdapter.unregisterAdapterDataObserver(passthroughObserver);
			// The delegate's current count is what was exposed, so all of it is reported removed,
			// e.g. 5 items at positions 0 to 4.
			notifyItemRangeRemoved(0, delegateAdapter.getItemCount());
		}
		this.shown = shown;
	}

	/* RecyclerView.Adapter Implementation */

	@Override
	public int getItemCount() {
		// While hidden the count is 0, whatever the delegate holds.
		return shown
			? delegateAdapter.getItemCount()
			: 0;
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		// Each observer joins both lists: the base list for this adapter's own notifications from
		// show(), the passthrough list for the delegate's forwarded ones.
		passthroughObserver.registerAdapterDataObserver(observer);
		super.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		// Removed from both lists so it stops receiving either kind of notification.
		passthroughObserver.unregisterAdapterDataObserver(observer);
		super.unregisterAdapterDataObserver(observer);
	}

	/* Decorated Adapter Methods */

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// No translation is needed: the delegate's view types and positions are used as they are.
		return delegateAdapter.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		delegateAdapter.onBindViewHolder(holder, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		delegateAdapter.onBindViewHolder(holder, position, payloads);
	}

	@Override
	public int getItemViewType(int position) {
		return delegateAdapter.getItemViewType(position);
	}

	@Override
	public void setHasStableIds(boolean hasStableIds) {
		// The base call runs first, so if this adapter already has observers it throws before the
		// delegate is touched.
		super.setHasStableIds(hasStableIds);
		// While shown, the passthrough observer is detached briefly so the delegate accepts the change.
		if (shown) {
			delegateAdapter.unregisterAdapterDataObserver(passthroughObserver);
		}
		delegateAdapter.setHasStableIds(hasStableIds);
		if (shown) {
			delegateAdapter.registerAdapterDataObserver(passthroughObserver);
		}
	}

	@Override
	public long getItemId(int position) {
		return delegateAdapter.getItemId(position);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		delegateAdapter.onViewRecycled(holder);
	}

	@Override
	public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
		return delegateAdapter.onFailedToRecycleView(holder);
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		delegateAdapter.onViewAttachedToWindow(holder);
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		delegateAdapter.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Attachment is forwarded whatever the shown state, so the delegate knows its RecyclerView
		// even while hidden.
		delegateAdapter.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		delegateAdapter.onDetachedFromRecyclerView(recyclerView);
	}

	/* Observer Passthrough */

	private static class PassthroughAdapterDataObserver extends RecyclerView.AdapterDataObserver {

		/**
		 * Holds the observers registered on the ToggleAdapter; each callback below fans a delegate
		 * notification out to them with positions unchanged.
		 */
		private final ObserverList observerList = new ObserverList();

		private void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
			observerList.registerObserver(observer);
		}

		private void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
			observerList.unregisterObserver(observer);
		}

		@Override
		public void onChanged() {
			observerList.onChanged();
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			observerList.onItemRangeChanged(positionStart, itemCount);
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
			observerList.onItemRangeChanged(positionStart, itemCount, payload);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			observerList.onItemRangeInserted(positionStart, itemCount);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			observerList.onItemRangeRemoved(positionStart, itemCount);
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			observerList.onItemRangeMoved(fromPosition, toPosition, itemCount);
		}
	}

	/* Observable that dispatches adapter notifications to its registered observers. */

	private static class ObserverList extends Observable<RecyclerView.AdapterDataObserver> {
		private void onChanged() {
			// Iterating from the end means an observer that unregisters itself during its callback
			// does not shift the indices still to be visited.
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				mObservers.get(i).onChanged();
			}
		}

		private void onItemRangeChanged(int positionStart, int itemCount) {
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				mObservers.get(i).onItemRangeChanged(positionStart, itemCount);
			}
		}

		private void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
			}
		}

		private void onItemRangeInserted(int positionStart, int itemCount) {
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
			}
		}

		private void onItemRangeRemoved(int positionStart, int itemCount) {
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
			}
		}

		private void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			for (int i = mObservers.size() - 1; i >= 0; i--) {
				mObservers.get(i).onItemRangeMoved(fromPosition, toPosition, itemCount);
			}
		}
	}
}
