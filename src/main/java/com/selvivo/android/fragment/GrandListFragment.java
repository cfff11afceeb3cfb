/*
 * Hosts a list backed by a ListDataSource, with pull-to-refresh, a footer spinner for paging and
 * an optional empty message. The data source reports start, first page, new items, next page and
 * completion to the listener held here, which lets subclasses insert extra rows, redraws the
 * adapter and keeps the user's place in the list. The adapter is built from the data source's
 * list, so a source must be set before the view is created. The list's single scroll listener
 * passes events on to registered listeners, including an infinite-scroll listener that requests
 * the next page. The scroll position is saved as an item index plus pixel offset and restored
 * after recreation.
 */
package com.selvivo.android.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.InfiniteScrollListener;
import com.selvivo.android.adapter.GrandArrayAdapter;
import com.selvivo.android.source.ListDataSource;
import com.selvivo.android.view.ViewBuilder;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.ListViewFooter;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Fragment class for ListView implementations adding support for the FooterSpinner and
 * preserving the scroll position on orientation changes
 */
public abstract class GrandListFragment<OBJECT, DATA_SOURCE extends ListDataSource<?, OBJECT>> extends
        TrackablePageListFragment implements OnRefreshListener {
    /**
     * Zero means no background override: getColor is called only for other ids, and the layout's
     * own background stays.
     */
    private static final int INVALID_BACKGROUND_COLOR_RESOURCE_ID = 0;
    /**
     * These keys carry the position that onSaveInstanceState writes and onActivityCreated reads
     * back.
     */
    private static final String POSITION_INDEX_BUNDLE_KEY = "index";
    private static final String POSITION_TOP_BUNDLE_KEY = "top";

    /**
     * These are the targets for the list's one OnScrollListener; addScrollListener keeps the list
     * free of duplicates.
     */
    private final List<OnScrollListener> mScrollListeners = new ArrayList<OnScrollListener>();

    /**
     * This listener is attached by setDataSource and onResume and detached in onPause, so data
     * source events are not handled here while the fragment is paused.
     */
    private final ListDataSource.Listener mDataSourceListener = new ListDataSource.Listener() {
        @Override
        public void onStart() {
            updateView();
        }

        @Override
        public void onFirst(GoodActivity activity) {
            // Extra rows are inserted into the data even when the fragment is hidden, so they are
            // already present when it becomes visible; only the redraw and the scroll wait for
            // visibility.
            insertItemsOnFirst(activity);

            if (isVisible()) {
                mListAdapter.notifyDataSetChanged();
                scrollToTop();
            }
        }

        @Override
        public void onNew(GoodActivity activity, final int newCount) {
            // New items arrive above the current rows, so the restored position must move down by
            // the new items plus any rows the subclass inserted, keeping the same item on screen.
            if (isVisible() && newCount != 0) {
                final int newInsertedItemCount = insertItemsOnNew(activity, newCount);
                // Example: 5 new items and 2 inserted rows give an adjustment of 7, so a list
                // whose saved index is 8 is restored at index 15.
                scrollToCachedPosition(newInsertedItemCount + newCount);
            }
        }

        @Override
        public void onNext(GoodActivity activity, int nextCount) {
            if (isVisible()) {
                // The page is appended below the current rows, so the visible rows keep their
                // indices and no scroll correction is needed after the redraw.
                insertItemsOnNext(activity, nextCount);
                mListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onComplete() {
            // This ends the pull-to-refresh animation started through onRefresh; updateView then
            // switches the footer away from the spinner once the source has stopped executing.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            updateView();
        }
    };

    private DATA_SOURCE mDataSource;
    private ArrayAdapter mListAdapter;
    private ListViewFooter mSpinner;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private InfiniteScrollListener mInfiniteScrollListener;
    private ViewBuilder mViewBuilder;

    /**
     * The view builder is passed to the adapter created in createArrayAdapter, which uses it to
     * build rows.
     */
    protected GrandListFragment(ViewBuilder view_builder) {
        super();
        mViewBuilder = view_builder;
    }

    protected int getBackgroundColorResourceId() {
        return INVALID_BACKGROUND_COLOR_RESOURCE_ID;
    }

    /**
     * The listener moves from the old source to the new one, so only the current source drives
     * this list; passing null just detaches.
     */
    public void setDataSource(DATA_SOURCE source) {
        if (mDataSource != null) {
            mDataSource.removeListener(mDataSourceListener);
        }

        mDataSource = source;

        if (mDataSource != null) {
            mDataSource.addListener(mDataSourceListener);
        }
    }

    public DATA_SOURCE getDataSource() {
        return mDataSource;
    }

    public ViewBuilder getViewBuilder() {
        return mViewBuilder;
    }

    public ArrayAdapter getArrayAdapter() {
        return mListAdapter;
    }

    /**
     * Sub class may override this method to dynamically insert more list items before the first
     */
    protected int insertItemsOnFirst(GoodActivity activity) {
        return 0;
    }

    /**
     * Sub class may override this method to dynamically insert more list items before the new items
     */
    protected int insertItemsOnNew(GoodActivity activity, int newCount) {
        return 0;
    }

    /**
     * Sub class may override this method to dynamically insert more list items after the new item
     */
    protected int insertItemsOnNext(GoodActivity activity, int nextCount) {
        return 0;
    }

    /**
     * The position is captured before the adapter is notified, and the restore is posted so it
     * runs on a later pass of the main thread's queue, after the list has handled the data change.
     */
    private void scrollToCachedPosition(final int adjustment) {
        // New items just got added so scroll to the last visible item before refresh
        final ListPosition position = ListPosition.create(getListView());
        // create returns null only when there is no list view; in that case the adapter is not
        // notified here either.
        if (position != null) {
            mListAdapter.notifyDataSetChanged();

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getListView().setSelectionFromTop(position.index + adjustment, position.top);
                }
            });
        }
    }

    public void addScrollListener(OnScrollListener listener) {
        // A listener registered twice is kept once, so it is not called twice for each event.
        if (!mScrollListeners.contains(listener)) {
            mScrollListeners.add(listener);
        }
    }

    public void removeScrollListener(OnScrollListener listener) {
        if (mScrollListeners.contains(listener)) {
            mScrollListeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This restores the index and pixel offset written by onSaveInstanceState, but only when
        // the index key is present; a missing top defaults to 0.
        if (savedInstanceState != null && getListView() != null) {
            if (savedInstanceState.containsKey(POSITION_INDEX_BUNDLE_KEY)) {
                getListView().setSelectionFromTop(
                        savedInstanceState.getInt(POSITION_INDEX_BUNDLE_KEY, 0),
                        savedInstanceState.getInt(POSITION_TOP_BUNDLE_KEY, 0));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Set the List Adapter
        mListAdapter = createArrayAdapter();
        // createArrayAdapter reads mDataSource.getData(), so setDataSource must have been called
        // before the view is created.
        setListAdapter(mListAdapter);

        View view = inflater.inflate(R.layout.grand_list_fragment, parent, false);

        int backgroundResourceId = getBackgroundColorResourceId();
        if (backgroundResourceId != INVALID_BACKGROUND_COLOR_RESOURCE_ID) {
            int backgroundColor = getResources().getColor(backgroundResourceId);
            view.findViewById(R.id.grand_list_fragment_swipe_refresh_layout).setBackgroundColor(
                    backgroundColor);
        }

        // The footer stays attached for the life of the list; updateFooter only switches its style
        // between spinner and empty.
        mSpinner = new ListViewFooter(inflater.getContext());
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.grand_list_fragment_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green);

        final ListView listView = (ListView)view.findViewById(android.R.id.list);
        listView.addFooterView(mSpinner);
        listView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener entry : mScrollListeners) {
                    entry.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // Pull-to-refresh is enabled only at the very top of the list: the first visible
                // item is 0 and its row is not scrolled up. Example: a first-row top of -12
                // disables it, so a downward drag scrolls the list instead of refreshing; an empty
                // list counts as top 0.
                int topRowVerticalPosition = listView.getChildCount() == 0 ? 0
                        : listView.getChildAt(0).getTop();
                mSwipeRefreshLayout
                        .setEnabled((firstVisibleItem == 0 && topRowVerticalPosition >= 0));

                for (OnScrollListener entry : mScrollListeners) {
                    entry.onScroll(list, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

        ((GoodActivity)getActivity()).initializeTabView(this, listView);

        // Allow subclasses to add a header view
        View headerView = createHeaderView();
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        // Reaching the end of the list requests the next page, and updateView then shows the
        // spinner footer while the request executes.
        mInfiniteScrollListener = new InfiniteScrollListener(listView) {
            @Override
            public void onLoadMore() {
                mDataSource.getNextPage(getGoodActivity());

                updateView();
            }

            @Override
            public void onFirstItemVisible() {
                // The first-item event reaches only listeners that extend ScrollListener, and none
                // of them get it while the data source reports itself as inconsistent.
                if (!mDataSource.isInconsistent()) {
                    for (OnScrollListener entry : mScrollListeners) {
                        if (entry instanceof ScrollListener) {
                            ((ScrollListener)entry).onFirstItemVisible();
                        }
                    }
                }
            }
        };
        // It is registered like any other listener, so it receives the scroll events passed on by
        // the list's listener above.
        addScrollListener(mInfiniteScrollListener);

        updateView();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView returns null until onCreateView has returned, so this is the first call that can
        // actually update the footer and the empty message.
        updateView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Without a view, no position is saved, and onActivityCreated then leaves the list where
        // it starts.
        ListPosition position = getView() != null ? ListPosition.create(getListView()) : null;
        if (position != null) {
            outState.putInt(POSITION_INDEX_BUNDLE_KEY, position.index);
            outState.putInt(POSITION_TOP_BUNDLE_KEY, position.top);
        }
    }

    @Override
    public void onResume() {
        // mDataSource is used here and in onPause without a null check, so a data source must be
        // set by the time the fragment resumes.
        super.onResume();

        // Register data source listener
        mDataSource.addListener(mDataSourceListener);

        // Hide the spinner in case it's been left in a pulled down state
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister data source listener
        mDataSource.removeListener(mDataSourceListener);
    }

    /**
     * Subclasses override this to supply another adapter; the default one is built from the data
     * source's list and the view builder.
     */
    protected ArrayAdapter<OBJECT> createArrayAdapter() {
        return new GrandArrayAdapter<OBJECT>(getGoodActivity(),
                android.R.layout.simple_list_item_1, mDataSource.getData(), mViewBuilder);
    }

    /**
     * Returning null adds no header.
     */
    protected abstract View createHeaderView();

    /**
     * This places the refresh spinner below a tab bar of the given height. Example: with tabHeight
     * 120, a spinner height of 40 and padding 16, the spinner starts at 80 px, rests at 136 px,
     * and a 56 px pull triggers a refresh.
     */
    public void adjustForTabHeight(int tabHeight) {
        int extraPadding = getResources().getDimensionPixelSize(R.dimen.grand_list_fragment_refresh_spinner_padding);
        int spinnerRadius = getRefreshSpinnerRadius(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setProgressViewOffset(false, tabHeight - spinnerRadius, tabHeight + extraPadding);
        mSwipeRefreshLayout.setDistanceToTriggerSync(spinnerRadius + extraPadding);
    }
    
    // Uses the height of the layout's first ImageView child, the refresh spinner
    private int getRefreshSpinnerRadius(SwipeRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ImageView) {
                return ((ImageView) child).getDrawable().getIntrinsicHeight();
            }
        }
        // If the layout has no ImageView child, the result is 0 and the offsets above reduce to
        // the tab height and padding.
        return 0;
    }

    /**
     * This runs on data source start and completion, on view creation and after each next-page
     * request.
     */
    protected void updateView() {
        updateFooter();
        updateEmptyMessage();
    }

    /**
     * Posting defers the update to the view's message queue, so it runs after the current
     * callback; if the fragment is no longer visible by then, the footer is left as it is.
     */
    protected void updateFooter() {
        View view = getView();
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (isVisible()) {
                        // The footer shows a spinner while a request is running and is empty when
                        // the data source is idle.
                        ListViewFooter.Style style = ListViewFooter.Style.EMPTY;
                        if (mDataSource.isExecuting()) {
                            style = ListViewFooter.Style.SPINNER;
                        }

                        mSpinner.update(style);
                    }
                }
            });
        }
    }

    /**
     * Sub class may override this method to provide custom empty message
     *
     * @return null if no empty message is needed
     */
    protected String getEmptyMessage() {
        return null;
    }

    private void updateEmptyMessage() {
        View view = getView();
        if (view != null) {
            GoodTextView emptyTextView = (GoodTextView)view.findViewById(R.id.grand_list_fragment_empty_message);

            String message = getEmptyMessage();
            // The message is shown only when a subclass supplies non-empty text and there is
            // either no data source or its data is empty; in every other case it is hidden.
            if (!StringUtils.isNullOrEmpty(message)
                    && (mDataSource == null || mDataSource.getData().isEmpty())) {
                emptyTextView.setVisibility(View.VISIBLE);
                emptyTextView.setText(message);
            } else {
                emptyTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Before onCreateView has created the adapter, this does nothing.
     */
    public void reset() {
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();

            scrollToTop();
        }
    }

    @SuppressLint("NewApi")
    protected void scrollToTop() {
        // The infinite-scroll listener exists only after onCreateView, so this check also means
        // the list view is present.
        if (mInfiniteScrollListener != null) {
            // Smooth scrolling needs API level 8 (FROYO); older platforms jump straight to the
            // top.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                getListView().setSelection(0);
            } else {
                getListView().smoothScrollToPosition(0);
            }

            getListView().setSelection(0);
            mInfiniteScrollListener.reset();
        }
    }

    @Override
    public void onRefresh() {
        // A pull asks the data source for new items; the refresh spinner is cleared in the data
        // source listener's onComplete.
        mDataSource.getNewItems(getGoodActivity());
    }

    /**
     * Captures a list view position as the index of the first tagged item (shifted by the empty
     * places at the top of the list) and the top offset of its view.
     */
    private static class ListPosition {
        public final int index;
        public final int top;

        /**
         * Returns null only for a null list. The index is the adapter position tagged on the first
         * tagged child, plus the count of leading list positions whose item is null, in the form
         * setSelectionFromTop takes. Example: one header with a null item, a first tagged child at
         * adapter position 7 and a top of -20 give index 8 and top -20.
         */
        public static ListPosition create(ListView listView) {
            ListPosition position = null;
            if (listView != null) {
                View view = null;
                Integer adapterPosition = null;
                for (int i = 0; i < listView.getChildCount(); ++i) {
                    View child = listView.getChildAt(i);
                    adapterPosition = (Integer)child
                            .getTag(R.id.grand_array_adapter_position_tag);
                    if (adapterPosition != null) {
                        view = child;
                        break;
                    }
                }

                // Walk through entire list and figure out how many empty places we've got at the
                // top ... we'll need it to shift position down and restore top
                int offset = 0;
                Object object;
                // Positions are counted from the top until the first non-null item; if every item
                // is null, the count equals getCount.
                for (offset = 0; offset < listView.getCount(); offset++) {
                    object = listView.getItemAtPosition(offset);
                    if (object != null) {
                        break;
                    }
                }

                int top = 0;
                if (view != null) {
                    top = view.getTop();
                }

                // When no child is tagged, the index is just the offset and the top is 0.
                int index = (adapterPosition != null ? adapterPosition : 0) + offset;
                position = new ListPosition(index, top);
            }

            return position;
        }

        private ListPosition(int index, int top) {
            this.index = index;
            this.top = top;
        }
    }

    /**
     * This is a no-op base, so listeners override only what they need; only subclasses of it
     * receive onFirstItemVisible.
     */
    public static abstract class ScrollListener implements OnScrollListener {
        public void onFirstItemVisible() {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
        }
    }
}
