/*
 * Shows a paged list inside a fragment. Subclasses fetch pages in loadPage, and each PageData
 * result is appended to one ListView whose footer reports progress and errors for later pages.
 * startDataLoad asks for the first page with a null cursor. doDisplayData builds the list, footer
 * and adapter on the first result and appends items on later ones, then either sets a near-bottom
 * scroll listener or requests the next cursor at once. Later pages go through GoodListKcaService,
 * which shares footerManager, so a failure becomes a tap-to-retry footer. onAttach must run before
 * loadPage(String) or stopTasks, because it creates that service and footerManager.
 */
package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.listeners.ListChangingListener;
import com.selvivo.kindle.ui.listeners.SwipeRefreshListProvider;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import com.selvivo.kca.KcaBatchTask;
import kca.KcaRequestTask;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaTask;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import com.selvivo.kindle.utils.AccessibilityUtils;
import app.common2.PageTrace;
import ads.ViewFinder;

/**
 * Fragment class handling lists of type T.<br>
 * Load next pages: Implement {@link #loadPage(DataRequest, String)}.<br>
 */
public abstract class GoodListFragment<T> extends GoodFragment<PageData>
        implements ListChangingListener<T>, SwipeRefreshListProvider {
    /**
     * Tag used by getLogger, which the inner page service calls when it drops an error for a
     * hidden fragment.
     */
    private static final Logger LOG = new Logger("GR.GoodFragment.List");

    protected static final int DEFAULT_EMPTY_ICON_ID = R.drawable.default_empty;
    protected static final int DEFAULT_EMPTY_MESSAGE_ID = R.string.default_list_message;
    protected static final int DEFAULT_EMPTY_LAYOUT_ID = R.layout.default_empty;
    protected static final int DEFAULT_LIST_FOOTER_LAYOUT_ID = R.layout.list_footer;
    protected static final int DEFAULT_LIST_LAYOUT_ID = R.layout.list_loaded;
    protected static final int DEFAULT_PAGE_LAYOUT_ID = R.layout.list_page;

    /**
     * Default for autoPaginateRowsFromBottom: the next page is requested once the visible rows
     * come within five rows of the list's total count.
     */
    private static final int AUTO_PAGINATE_ROWS_FROM_BOTTOM_DEFAULT = 5;

    /**
     * Inflated through the empty_stub ViewStub on the first build, and again in resetDataState to
     * create the hidden replacement list.
     */
    protected final int listLayoutId;
    protected final int emptyLayoutId;
    protected final int listFooterLayoutId;
    /**
     * Checked only while the list is first built: when true and no saved scroll state exists, the
     * second page is requested right away instead of waiting for a scroll.
     */
    protected boolean autoLoadSecondPage = true;
    /**
     * Read on every scroll event, so a change applies immediately; e.g. with 40 rows counted and a
     * value of 5, loading starts when firstVisibleItem + visibleItemCount reaches 35.
     */
    protected int autoPaginateRowsFromBottom = AUTO_PAGINATE_ROWS_FROM_BOTTOM_DEFAULT;

    private final int pageLayoutId;

    /**
     * Empty-view settings read by initializeDefaultEmptyView and onAnnounceAccessibilityMessage;
     * any id of 0 or less, such as View.NO_ID, counts as unset.
     */
    private int emptyIconResourceId;
    private int emptyMessageResourceId;
    private int emptyButtonTextResourceId;
    private View.OnClickListener emptyButtonOnClickListener;
    private int emptyButtonResourceId;

    /**
     * Null until the first result is displayed, and again after onDestroyView or resetDataState;
     * doDisplayData treats null as the signal to build the list.
     */
    protected ItemAdapter adapter;
    protected ListView listView;
    protected View pageLayout;
    protected boolean isLastPage;
    /**
     * Kept apart from the base loadingViewStateManager: it drives the progress and error views
     * inside the list footer, which serve the pages after the first.
     */
    protected LoadingViewStateManager footerManager;
    private GoodListKcaService goodListKcaService;
    /**
     * Every item received so far, in arrival order; null until the first non-null result and after
     * resetDataState. removeItem and replaceItem assume it matches the adapter's order.
     */
    protected List<T> allPagesData;
    /**
     * List scroll state captured in onDestroyView and used up by the next list build; while it is
     * set, the automatic second-page request is skipped.
     */
    protected Parcelable savedListState;

    protected GoodListFragment() {
        this(DEFAULT_PAGE_LAYOUT_ID, DEFAULT_LIST_LAYOUT_ID);
    }

    protected GoodListFragment(int pageLayoutId, int listLayoutId, int emptyLayoutId, int listFooterLayoutId) {
        this(pageLayoutId, listLayoutId, emptyLayoutId, listFooterLayoutId, true, true);
    }

    protected GoodListFragment(boolean swipeToRefreshEnabled) {
        this(DEFAULT_PAGE_LAYOUT_ID, DEFAULT_LIST_LAYOUT_ID, swipeToRefreshEnabled);
    }

    protected GoodListFragment(int pageLayoutId, int listLayoutId) {
        this(pageLayoutId, listLayoutId, DEFAULT_EMPTY_LAYOUT_ID, DEFAULT_LIST_FOOTER_LAYOUT_ID);
    }

    protected GoodListFragment(int pageLayoutId, int listLayoutId, boolean swipeToRefreshEnabled) {
        this(pageLayoutId, listLayoutId, DEFAULT_EMPTY_LAYOUT_ID, DEFAULT_LIST_FOOTER_LAYOUT_ID,
                swipeToRefreshEnabled, true);
    }

    protected GoodListFragment(int pageLayoutId, int listLayoutId, boolean swipeToRefreshEnabled,
                               boolean retryEnabled) {
        this(pageLayoutId, listLayoutId, DEFAULT_EMPTY_LAYOUT_ID, DEFAULT_LIST_FOOTER_LAYOUT_ID,
                swipeToRefreshEnabled, retryEnabled);
    }

    /**
     * Every other constructor ends here; where a caller gives no flag, swipe-to-refresh and retry
     * are both true, and the empty button starts unset as View.NO_ID.
     */
    protected GoodListFragment(int pageLayoutId, int listLayoutId, int emptyLayoutId, int listFooterLayoutId,
                               boolean swipeToRefreshEnabled, boolean retryEnabled) {
        super(swipeToRefreshEnabled, retryEnabled);
        this.pageLayoutId = pageLayoutId;
        this.listLayoutId = listLayoutId;
        this.emptyLayoutId = emptyLayoutId;
        emptyIconResourceId = DEFAULT_EMPTY_ICON_ID;
        emptyMessageResourceId = DEFAULT_EMPTY_MESSAGE_ID;
        emptyButtonTextResourceId = View.NO_ID;
        emptyButtonOnClickListener = null;
        emptyButtonResourceId = View.NO_ID;
        this.listFooterLayoutId = listFooterLayoutId;

        setInFragmentCaching(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached because the fragment returns it; the page-wide error and progress
        // views feed the base loadingViewStateManager, which covers the first page.
        pageLayout = inflater.inflate(pageLayoutId, container, false);
        loadingViewStateManager.setErrorViewGroup(ViewFinder.findView(pageLayout, R.id.standard_error));
        loadingViewStateManager.setLoadingProgressView(ViewFinder.findView(pageLayout, R.id.progress));
        return pageLayout;
    }

    /**
     * Called once per list build, after the footer is added and before onFirstPageLoaded and
     * setAdapter.
     */
    protected abstract ItemAdapter getAdapter();

    /**
     * Initialize the list view that holds the items. This is called before the adapter is
     * added to it.
     */
    protected void onListViewCreated(ListView listView) {
        // Runs before the footer and adapter are attached; an override that skips super keeps the
        // list's default footer dividers.
        listView.setFooterDividersEnabled(false);
    }

    /**
     * startAfter is null for the first page and otherwise the cursor from the previous
     * PageData.getStartAfter.
     */
    protected abstract void loadPage(DataRequest dataRequest, final String startAfter);

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService loadingService) {
        // The base hands over its LoadingGktService; list pages load through a DataRequest on the same loading view.
        startDataLoad(new DataRequest(getBaseKcaService(), getActivity(), loadingViewStateManager, getAnalyticsPageName()));
    }

    protected void startDataLoad(DataRequest dataRequest) {
        // The trace started here is ended by emitEndTrace in onLoadedData; isLastPage is cleared
        // because a fresh first page follows.
        PageTrace.NETWORK.emitStartTrace();
        isLastPage = false;
        loadPage(dataRequest, null);
    }

    protected void loadPage(String cursor) {
        // Pages after the first use goodListKcaService, so their failures land in the footer; the
        // field is only set once onAttach has run.
        loadPage(goodListKcaService, cursor);
    }

    @Override
    protected void stopTasks() {
        super.stopTasks();
        // Also cancels in-flight page requests; goodListKcaService must already exist, so this
        // relies on onAttach having run.
        goodListKcaService.cancelAll(true);
    }

    @Override
    protected void doDisplayData(PageData result) {
        // Passing false means an empty result shows the empty view rather than an empty list.
        doDisplayData(result, false);
    }

    @Override
    protected void onLoadedData(PageData result) {
        PageTrace.NETWORK.emitEndTrace();
        super.onLoadedData(result);

        // Null results are not added. E.g. a 20-item first page with cursor c1, then a 20-item
        // second page with cursor c2, leaves 40 items here, handed to setDataForReCreate together
        // with c2.
        if (result != null) {
            if (allPagesData == null) {
                allPagesData = new ArrayList<>();
            }

            allPagesData.addAll(result.getItems());
            super.setDataForReCreate(new PageData(allPagesData, result.getStartAfter()));
        }
    }

    protected void doDisplayData(PageData result, boolean disableLoadingPage) {
        // Set when the second page is requested right after the first one is shown
        boolean loadedSecondPage = false;
        // adapter == null marks the first result since the list was last built; this branch
        // creates the list, footer and adapter once, and later calls only append.
        if (adapter == null) {
            if (result == null) {
                // A null result is treated as an empty page with no cursor.
                result = new PageData(new ArrayList<T>(), null);
            }

            // With disableLoadingPage true, an empty first page still builds an empty list instead
            // of the empty view.
            if (!disableLoadingPage && result.getItems().isEmpty()) {
                onEmptyList();
                onAnnounceAccessibilityMessage();
                return;
            }

            // A freshly inflated page still holds the stub, which inflate replaces with the list;
            // after resetDataState the stub is gone, so the hidden replacement list, expected to
            // carry android.R.id.list, is shown instead.
            ViewStub stub = (ViewStub) ViewFinder.findView(pageLayout, R.id.empty_stub);
            if (stub != null) {
                stub.setLayoutResource(listLayoutId);
                listView = (ListView) stub.inflate();
            } else {
                listView = (ListView) ViewFinder.findView(pageLayout, android.R.id.list);
                listView.setVisibility(View.VISIBLE);
            }

            onListViewCreated(listView);

            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            if (swipeToRefreshEnabled) {
                swipeToRefreshListener.setListToScroll(listView, this);
            }

            // The footer is inflated without a parent and wired to footerManager, which starts in
            // the loaded state until a remaining cursor switches it to loading below.
            View footer = LayoutInflater.from(getActivity()).inflate(listFooterLayoutId, null);
            listView.addFooterView(footer);
            footerManager.setLoadingProgressView(ViewFinder.findView(footer, R.id.progress));
            footerManager.setErrorViewGroup(ViewFinder.findView(footer, R.id.footer_error));
            footerManager.onPageLoaded();
            // The adapter exists before onFirstPageLoaded runs, and items are only added after
            // setAdapter, as that hook's contract states.
            adapter = getAdapter();
            onFirstPageLoaded();
            listView.setAdapter(adapter);

            // Saved state is restored once and cleared; in that case no second page is requested
            // here, so a scroll listener is added below if a cursor remains.
            if (savedListState != null) {
                listView.onRestoreInstanceState(savedListState);
                savedListState = null;
            } else {
                String nextPageStartAfter = result.getStartAfter();
                // E.g. a first page with cursor abc and autoLoadSecondPage true calls
                // loadPage(abc) now; loadedSecondPage then keeps a scroll listener from being
                // added for that same cursor.
                if (autoLoadSecondPage && nextPageStartAfter != null && !nextPageStartAfter.isEmpty()) {
                    loadPage(nextPageStartAfter);
                    loadedSecondPage = true;
                }
            }
        }

        // Runs for every result, the first included, so each page's items are appended in order.
        adapter.addAll(result.getItems());

        // A null or empty cursor means this was the last page, so the loaded message is announced.
        if (TextUtils.isEmpty(result.getStartAfter())) {
            listView.announceForAccessibility(getString(getListLoadedAccessibilityMessageResId()));
        }
        // A remaining cursor shows footer progress and sets the scroll trigger; no cursor removes
        // the listener so scrolling stops loading, settles the footer and sets isLastPage.
        if (result.getStartAfter() != null && !result.getStartAfter().isEmpty()) {
            footerManager.onPageLoading();
            if (!loadedSecondPage) {
                addScrollListener(result.getStartAfter());
            }
            isLastPage = false;
        } else {
            listView.setOnScrollListener(null);
            listView.setFooterDividersEnabled(false);
            footerManager.onPageLoaded();
            isLastPage = true;
        }
    }

    protected void onAnnounceAccessibilityMessage() {
        // Skipped when detached, since getString needs the fragment's activity.
        if (getActivity() != null) {
            final int emptyMessageResourceId = this.emptyMessageResourceId;
            // 0 or less, including View.NO_ID, means no message is set, so nothing is announced.
            if (emptyMessageResourceId > 0) {
                pageLayout.announceForAccessibility(getString(emptyMessageResourceId));
            }
        }
    }

    /**
     * Called after first page has been loaded, but before it has been added to the adapter.
     */
    protected void onFirstPageLoaded() {
        // do nothing
    }

    /**
     * Returns the resource id of the message to be announced when the list is populated.
     *
     * @return The list loaded accessibility message id.
     */
    protected int getListLoadedAccessibilityMessageResId() {
        return R.string.list_loaded_accessibility_message;
    }

    protected View getPageView() {
        return pageLayout;
    }

    protected ListView getListView() {
        return listView;
    }

    protected ItemAdapter getListBackingAdapter() {
        return adapter;
    }

    protected void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void onEmptyList() {
        // The empty view is inflated once, only while the stub is still a ViewStub and the manager
        // has no empty view yet. Only the default layout gets the icon, message and button
        // settings; a custom layout is shown as inflated.
        View emptyStub = pageLayout.findViewById(R.id.empty);
        // lazy-load empty view, if needed
        if (emptyStub instanceof ViewStub && loadingViewStateManager.getEmptyView() == null) {
            ViewStub stub = (ViewStub) emptyStub;
            stub.setLayoutResource(emptyLayoutId);
            View empty = stub.inflate();
            if (emptyLayoutId == DEFAULT_EMPTY_LAYOUT_ID) {
                initializeDefaultEmptyView(empty);
            }
        }
        loadingViewStateManager.onEmptyPage();
    }

    public void setEmptyMessageResourceId(int emptyMessageResourceId) {
        // Read when the default empty view is first inflated and on each empty-list announcement,
        // so it must be set before the first empty result to change the view.
        this.emptyMessageResourceId = emptyMessageResourceId;
    }

    /**
     * Sets a scroll listener that checks on every scroll event
     * whether to load the next page
     *
     * @param nextPageStartAfter Value to be passed to the endpoint containing
     *                           the cursor for the next page
     */
    private void addScrollListener(final String nextPageStartAfter) {
        // Each listener requests its cursor at most once through didLoadPage; a later page
        // replaces it with a new listener. E.g. totalItemCount 30 and threshold 5:
        // firstVisibleItem 18 plus visibleItemCount 7 gives 25, which triggers the load.
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean didLoadPage = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //method not used
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (!didLoadPage && firstVisibleItem + visibleItemCount >=
                        totalItemCount - autoPaginateRowsFromBottom) {
                    didLoadPage = true;
                    loadPage(nextPageStartAfter);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Recreated on each attach; the service shares footerManager, so its loading and error
        // states appear in the footer that doDisplayData wires up.
        footerManager = new LoadingViewStateManager(getActivity());
        goodListKcaService = new GoodListKcaService(
                getBaseKcaService(), activity, footerManager, getAnalyticsPageName());
    }

    @Override
    public void onDestroyView() {
        if (listView != null) {
            // Saved before super.onDestroyView and the nulling below, and restored by the next
            // list build. allPagesData is kept, while clearing adapter makes doDisplayData build
            // the list again.
            savedListState = listView.onSaveInstanceState();
        }
        super.onDestroyView();

        pageLayout = null;
        adapter = null;
        listView = null;
    }

    protected final boolean isLastPage() {
        return isLastPage;
    }

    /**
     * Service that loads the pages of the list and shows a retry footer when loading fails.
     */
    private class GoodListKcaService extends DataRequest {
        GoodListKcaService(KcaService kcaService, Context context,
                           LoadingViewStateManager loadingViewStateManager, String analyticsPageName) {
            super(kcaService, context, loadingViewStateManager,
                    analyticsPageName);
        }

        @Override
        protected void defaultHandleException(Exception e, final KcaTask task) {
            // A hidden fragment only logs the failure; no retry footer is shown.
            if (!GoodListFragment.this.isVisible()) {
                GoodListFragment.getLogger().i(DataClassification.NONE, false, e, "GoodList fragment not visible");
                return;
            }

            // Removes the scroll trigger so the failed cursor is not requested again by scrolling;
            // the retry button becomes the only way to continue.
            if (listView != null) {
                listView.setOnScrollListener(null);
            }

            LoadingViewStateManager.ErrorViewHolder previousErrorViewHolder;
            // Points the footer's error view at its message and tap-to-retry child ids.
            previousErrorViewHolder = new LoadingViewStateManager.ErrorViewHolder(footerManager.getErrorView(), 0, 0,
                    R.id.error_message, R.id.error_tap_retry, 0);

            View.OnClickListener onRetryClicked = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer shows progress, then the same failed task runs again, chosen by
                    // whether it is a batch task.
                    footerManager.onPageLoading();
                    if (task instanceof KcaBatchTask) {
                        execute((KcaBatchTask) task);
                    } else {
                        execute((KcaRequestTask) task);
                    }
                }
            };

            // Handing the holder and retry listener to footerManager, then calling onPageError,
            // puts the footer into its error state.
            String errorMessage = GoodListFragment.this.getString(R.string.loading_error_message);
            footerManager.setOnPageError(0, null, errorMessage, onRetryClicked,
                    previousErrorViewHolder);
            footerManager.onPageError();
        }
    }

    /**
     * Builds the default empty view from the current settings: the message is null when its id is
     * 0 or less, and the button stub is inflated only after setEmptyButtonResource has set a
     * layout id.
     */
    protected final void initializeDefaultEmptyView(View emptyView) {
        String emptyMessage = null;
        if (emptyMessageResourceId > 0) {
            emptyMessage = getResources().getString(emptyMessageResourceId);
        }
        loadingViewStateManager.setEmptyElements(emptyView, R.id.card, R.id.empty_list_icon,
                emptyIconResourceId, emptyMessage);
        if (emptyButtonResourceId > 0) {
            ViewStub emptyButtonStub = (ViewStub) ViewFinder.findView(
                    loadingViewStateManager.getEmptyView(), R.id.empty_button_stub);
            emptyButtonStub.setLayoutResource(emptyButtonResourceId);
            TextView emptyButton = (TextView) emptyButtonStub.inflate();
            emptyButtonStub.setVisibility(View.VISIBLE);

            if (emptyButtonTextResourceId > 0) {
                emptyButton.setText(getString(emptyButtonTextResourceId));
            }

            if (null != emptyButtonOnClickListener) {
                emptyButton.setOnClickListener(emptyButtonOnClickListener);
            }

            // The accessible text is taken from the button's final text, after any custom label
            // was applied.
            AccessibilityUtils.setAccessibleText(emptyButton, emptyButton.getText());
        }
    }

    /**
     * Allows to set the icon of the {@link #DEFAULT_EMPTY_LAYOUT_ID} view.
     * If nothing is set, it uses {@link #DEFAULT_EMPTY_ICON_ID} by default.
     * Note: ONLY works for the {@link #DEFAULT_EMPTY_LAYOUT_ID} view.
     */
    public void setEmptyIconResourceId(int emptyIconResourceId) {
        this.emptyIconResourceId = emptyIconResourceId;
    }

    /**
     * Allows to set a custom button to the {@link #DEFAULT_EMPTY_LAYOUT_ID} view.
     * If nothing is set, it uses {@link View#NO_ID} by default.
     * Note: ONLY works for the {@link #DEFAULT_EMPTY_LAYOUT_ID} view.
     */
    public void setEmptyButtonResource(int emptyButtonTextResourceId,
                                       View.OnClickListener buttonClickListener) {
        this.emptyButtonTextResourceId = emptyButtonTextResourceId;
        this.emptyButtonOnClickListener = buttonClickListener;
        // Setting the layout id is what makes initializeDefaultEmptyView inflate a button; the
        // text applies only if its id is above 0, and the listener only if it is non-null.
        this.emptyButtonResourceId = R.layout.empty_view_button_text;
    }

    public void setAutoLoadSecondPage(boolean autoLoadSecondPage) {
        // Takes effect only on the next list build, since doDisplayData checks it there.
        this.autoLoadSecondPage = autoLoadSecondPage;
    }

    /**
     * Sets the number of rows from the bottom of the list at which to load the next page.
     */
    public void setAutoPaginateRowsFromBottom(int autoPaginateRowsFromBottom) {
        this.autoPaginateRowsFromBottom = autoPaginateRowsFromBottom;
    }

    /**
     * Static, so the inner service can call it; GoodTaskListFragment declares its own static
     * getLogger, which hides this one in that class.
     */
    static Logger getLogger() {
        return LOG;
    }

    @Override
    public View getListToScroll() {
        return listView;
    }

    @Override
    protected void resetDataState() {
        // Drops the adapter, the gathered items and the saved scroll state. The used list is
        // swapped for a fresh, hidden copy of the list layout at the same index with the same
        // layout params, so the next doDisplayData finds it by id, shows it and adds a new footer
        // and adapter.
        super.resetDataState();
        if (null != adapter) {
            adapter.clear();
            adapter = null;
        }
        allPagesData = null;
        savedListState = null;

        if (null != listView) {
            ViewGroup parent = (ViewGroup) listView.getParent();
            View replacement = LayoutInflater.from(getActivity())
                    .inflate(listLayoutId, parent, false);
            replacement.setLayoutParams(listView.getLayoutParams());
            replacement.setVisibility(View.GONE);

            int index = parent.indexOfChild(listView);
            parent.removeView(listView);
            parent.addView(replacement, index);

            listView = null;
        }
        isLastPage = false;
    }

    @Override
    public void removeItem(T o) {
        // Needs a built list and gathered data; removes the item by equality from both.
        adapter.remove(o);
        allPagesData.remove(o);
    }

    @Override
    public void replaceItem(int position, T newItem) {
        // The adapter position doubles as the index into allPagesData, which holds only while both
        // have the same items in the same order; e.g. position 3 replaces the fourth item in each.
        adapter.remove(adapter.getItem(position));
        adapter.insert(newItem, position);
        allPagesData.set(position, newItem);
    }

    /**
     * Returns the field itself, so callers see and can change the gathered list.
     */
    protected List<T> getAllPagesData() {
        return allPagesData;
    }
}
