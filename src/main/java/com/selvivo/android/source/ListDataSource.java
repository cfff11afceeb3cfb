/*
 * Base for paged list sources: it fetches containers in background tasks, pulls item lists out of
 * them, and merges those into one synchronized item list that screens read, reporting each step to
 * registered listeners. Subclasses supply the fetch, the item extraction, item equality and
 * whether more pages exist. A first load replaces the list, a next-page load appends, and a
 * new-items load prepends only the items ahead of the current head, holding the batch aside when
 * the two cannot be joined. Each finished task stores its container, records the update time and
 * signals completion.
 */
package com.selvivo.android.source;

import android.app.Activity;
import android.os.AsyncTask;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.tracking.ListTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ListDataSource<CONTAINER, OBJECT> extends DataSource<List<OBJECT>> {
	/**
	 * The shelf life to consider the data as stale, or beyond it's shelf life.
	 */
	private static final long SHELF_LIFE = 5 * 60 * 1000L; // 5 minutes
	
	/**
	 * FIRST replaces the items, NEXT appends the following page, NEW prepends fresher items.
	 */
	protected enum RequestType {
		FIRST, NEXT, NEW,
	}
	
	/**
	 * Counts tasks from the start of their background work to the end of onPostExecute;
	 * isExecuting reads it.
	 */
	private final AtomicInteger mExecutionCount = new AtomicInteger();
	private final List<OBJECT> mData = Collections.synchronizedList(new LinkedList<OBJECT>());
	private final List<Listener> mListeners = Collections.synchronizedList(new ArrayList<Listener>());
	
	private CONTAINER mContainer;
	private boolean mRequested;
	private int mRequestSize;
	/**
	 * Non-null only while a NEW batch sharing no item with the current head waits for reset(true).
	 */
	private List<OBJECT> mCache;

	public ListDataSource(int requestSize) {
		mRequestSize = requestSize;
	}
	
	public CONTAINER getContainer() {
		return mContainer;
	}
	
	public void addListener(Listener listener) {
		if (mListeners.contains(listener) == false) {
			mListeners.add(listener);
		}
	}

	public void removeListener(Listener listener) {
		if (mListeners.contains(listener)) {
			mListeners.remove(listener);
		}
	}

	@Override
	public boolean isRequested() {
		return mRequested;
	}

	@Override
	public boolean isEmpty() {
		return mData.isEmpty();
	}
	
	public boolean isExecuting() {
		return mExecutionCount.get() != 0;
	}
	
	public int size() {
		return mData.size();
	}
	
	public boolean isInconsistent() {
		// True while newly fetched items could not be merged with the current
		// data and are held in the cache until reset() is called.
		return mCache != null;
	}
	
	@Override
	public List<OBJECT> getData() {
		return mData;
	}
	
	@Override
	protected long getShelfLife() {
		return SHELF_LIFE;
	}

	public abstract boolean hasMore();
	protected abstract List<OBJECT> getItems(CONTAINER data);
	protected abstract void postProcess(GoodActivity activity, CONTAINER data);
	protected abstract boolean isEqual(OBJECT object1, OBJECT object2);
	protected abstract CONTAINER requestData(GoodActivity activity, RequestType requstType,
			SurfaceTracker tracker, int requestSize) throws Throwable;
	
	/**
	 * Request container originating from this data source via REST call. This
	 * method will not return the data, but it will leverage events through the
	 * listeners.
	 */
	public void requestData(GoodActivity activity) {
		// Subclasses may redefine isEmpty, for instance by checking the container, which changes
		// which path is taken here.
		if (isEmpty()) {
			getFirstPage(activity);
		} else {
			getNewItems(activity);
		}
	}
	
	public void getFirstPage(GoodActivity activity) {
		GR.execute(new RequestTask(activity, RequestType.FIRST, getTracker(activity, ListTracker.Type.FIRST)));
	}
	
	public void getNextPage(GoodActivity activity) {
		if (hasMore()) {
			GR.execute(new RequestTask(activity, RequestType.NEXT, getTracker(activity, ListTracker.Type.SCROLL)));
		}
	}
	
	public void getNewItems(GoodActivity activity) {
		GR.execute(new RequestTask(activity, RequestType.NEW, getTracker(activity, ListTracker.Type.NEW)));
	}
	
	public void reset(boolean serveFromCache) {
		mData.clear();
		
		// reset(true) with a held batch swaps it in and leaves the requested flag set; otherwise
		// the list is emptied and the flag cleared, so isStale reports true.
		if (serveFromCache && mCache != null) {
			mData.addAll(mCache);			
		} else {
			mRequested = false;
		}
		
		mCache = null;
	}
	
	private ListTracker getTracker(Activity activity, ListTracker.Type type) {
		return new ListTracker(activity instanceof GoodActivity ? ((GoodActivity)activity).getPageTracker() : null, type);
	}

	private class RequestTask extends AsyncTask<Void, Void, CONTAINER> {
		private RequestType mRequestType;
		private GoodActivity mActivity;
		private SurfaceTracker mTracker;
		private Throwable mThrowable;

		public RequestTask(GoodActivity activity, RequestType requestType, SurfaceTracker tracker) {
			mActivity = activity;
			mRequestType = requestType;
			mTracker = tracker;
		}

		/**
		 * Runs on AsyncTask's worker thread, so onStart listeners are called off the main thread;
		 * any Throwable is kept for onPostExecute rather than thrown.
		 */
		@Override
		protected CONTAINER doInBackground(Void... params) {
			CONTAINER container = null;
			
			try {
				mExecutionCount.incrementAndGet();
				synchronized (mListeners) {
					for (Listener listener : mListeners) {
						listener.onStart();
					}
				}
				
				container = requestData(mActivity, mRequestType, mTracker, mRequestSize);
			} catch (final Throwable throwable) {
				mThrowable = throwable;
			}
			
			return container;
		}

		@Override
		protected void onPostExecute(CONTAINER container) {
			// The container is replaced even on failure, when it is null, so getContainer then
			// returns null.
			mContainer = container;

			try {
				if (mThrowable == null) {
					List<OBJECT> items = getItems(container);

					switch(mRequestType) {
					case FIRST:
						onFirst(items);
						break;
					case NEW:
						onNew(items);
						break;
					case NEXT:
						onNext(items);
						break;
					}

					// Set after the merge because onFirst calls reset(false), which clears it.
					mRequested = true;
					postProcess(mActivity, container);
				} else {
					ErrorReporter.reportException(mThrowable, getClass());
					synchronized (mListeners) {
						for (Listener listener : mListeners) {
							listener.onError(mThrowable);
						}
					}
				}
			} finally {
				// Runs on success and failure alike, so the update time, the execution count and
				// the onComplete callbacks move on either way.
				setLastUpdateTime(mActivity);
				mExecutionCount.decrementAndGet();
				// Listeners are completed from a copy, since one may remove itself
				// from the collection while being notified.
				synchronized (mListeners) {
					List<Listener> listeners = new ArrayList<Listener>(mListeners);
					try {
						for (Listener listener : listeners) {
							listener.onComplete();
						}
					} catch (ConcurrentModificationException e) {
						for (Listener listener : mListeners) {
							listener.onComplete();
						}
					}
				}
			}
		}

		private void onFirst(List<OBJECT> items) {
			reset(false);
			
			if (items != null) {
				mData.addAll(items);
			}
			
			synchronized (mListeners) {
				for (Listener listener : mListeners) {
					listener.onFirst(mActivity);
				}
			}
		}

		private void onNew(List<OBJECT> items) {
			// With no current items there is nothing to join against, so the batch is treated as a
			// first load.
			boolean everythingNew = mData.isEmpty();
			
			if (everythingNew) {
				onFirst(items);
			} else {
				OBJECT current = mData.get(0);
				
				// Finds the index of the current head in the batch. E.g. current [C, D] and batch
				// [A, B, C, D] stop at index 2, so A and B are prepended and listeners hear 2
				// added.
				int l = 0;
				for (; l < items.size(); l++) {
					OBJECT _new = items.get(l);
			
					if (isEqual(_new, current)) {
						break;
					}
				}
				
				// An empty batch goes to the other branch and reports 0 added.
				if ((l >= items.size()) && (items.size() != 0)) {
					// keep the items in the cache until reset() is called
					mCache = new ArrayList<OBJECT>(items);
					synchronized (mListeners) {
						for (Listener listener : mListeners) {
							listener.onInconsistent();
						}
					}
				} else {
					// remove the items that are already present
					while (l < items.size()) {
						items.remove(l);
					}
					
					mData.addAll(0, items);
					synchronized (mListeners) {
						for (Listener listener : mListeners) {
							listener.onNew(mActivity, items.size());
						}
					}
				}
			}
		}

		private void onNext(List<OBJECT> items) {
			// A null page is treated as empty, so listeners get onNext with 0.
			if (items == null) {
				items = Collections.emptyList();
			}
			mData.addAll(items);
			synchronized (mListeners) {
				for (Listener listener : mListeners) {
					listener.onNext(mActivity, items.size());
				}
			}
		}
	}

	/**
	 * Every callback defaults to doing nothing, so a listener overrides only the events it needs;
	 * the load callbacks and onInconsistent come on success, onError on failure, and onComplete
	 * after either.
	 */
	public abstract static class Listener {

		public void onStart() {
		}

		public void onError(Throwable throwable) {
		}

		public void onFirst(GoodActivity activity) {
		}
		
		public void onNew(GoodActivity activity, int added) {
		}

		public void onNext(GoodActivity activity, int added) {
		}
		
		public void onInconsistent() {
		}

		public void onComplete() {
		}
	}
}
