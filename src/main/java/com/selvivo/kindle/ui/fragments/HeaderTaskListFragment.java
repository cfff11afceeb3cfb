package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import grok.tasks.BookRequestTask;
import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import com.selvivo.kca.KcaService;

import logging.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * A list page that renders a header above the item rows.
 * <p>
 * Like all list pages, it may have an empty or error page.
 * <p>
 * This class uses its own task service for the first page of items, so that
 * the empty/error/loading views are shown below the header.
 *
 * @param <H> the header data.
 */
@Deprecated
public abstract class HeaderTaskListFragment<H, T> extends GoodTaskListFragment<T> {
    protected static final int DEFAULT_LOADING_SPINNER_LAYOUT_ID =
            R.layout.progressbar;
    private final Logger log =
            new Logger("GR.HeaderListFragment." + getClass().getSimpleName());
    /**
     * Loading spinner layout to use instead of the default.
     */
    private int loadingSpinnerLayoutId;
    /**
     * START is set by startDataLoad. LOADING means the header or the first page is still pending.
     * LOADED, EMPTY and ERROR end the first page; after that, isFirstPageAlreadyDone is true and
     * loads go to the superclass.
     */
    private enum FirstPageState {START, LOADING, LOADED, EMPTY, ERROR};
    /**
     * State machine keeping track of the loading of the first page of items.
     */
    private FirstPageState firstPageState;
    /**
     * Keeps track of the header data to detect when header rendering needs to
     * finish.
     */
    private H headerData;
    /**
     * Task service only for the first page of data, because the items are
     * loaded after the header.
     */
    private LoadingTaskService firstPageTaskService;
    /**
     * Data loaded from the first page (only kept between header render and last
     * header data load).
     */
    private PageData firstPageData;
    /**
     * Indicates if the header data has been loaded.
     */
    private boolean loadedHeaderData;
    /**
     * Current instance of the header we're showing.
     */
    private View currentHeaderView;
    /**
     * Indicates that the header or empty/error/loading views need to be
     * rendered again.
     */
    private boolean headerNeedsRendering;
    /**
     * List of all the header views currently shown in the list (it's updated
     * every time).
     */
    private List<View> headerViews = new LinkedList<View>();
    /**
     * Retry listener for the current retry button in the first page (installed
     * in the error page).
     */
    private View.OnClickListener retryListener;

    public HeaderTaskListFragment(int titleResourceId,
            int emptyMessageResourceId, int emptyIconResourceId,
            int errorMessageResourceId, int loadingSpinnerLayoutId) {
        this(titleResourceId, emptyMessageResourceId, emptyIconResourceId,
                errorMessageResourceId, loadingSpinnerLayoutId, true, true);
    }

    /**
     * Replaces the header data and renders the header again.
     */
    protected void updateHeader(H headerData) {
        // Clearing currentHeaderView and setting headerNeedsRendering forces
        // checkAndUpdateHeaderView to build a new header view.
        this.headerData = headerData;
        currentHeaderView = null;
        headerNeedsRendering = true;
        // A first page that already ended in LOADED, EMPTY or ERROR keeps its state. Only a
        // pending page shows a spinner.
        if (!isFirstPageAlreadyDone()) {
            firstPageState = FirstPageState.LOADING;
        }
        checkAndUpdateHeaderView();
    }

    /**
     * Extended constructor for those who want to set analytics and caching
     * configuration.
     */
    public HeaderTaskListFragment(int titleResourceId,
            int emptyMessageResourceId, int emptyIconResourceId,
            int errorMessageResourceId, int loadingSpinnerLayoutId,
            boolean visibleToAnalytics, boolean cacheable) {
        super(titleResourceId, emptyMessageResourceId, emptyIconResourceId,
                errorMessageResourceId, visibleToAnalytics, cacheable);
        this.loadingSpinnerLayoutId = loadingSpinnerLayoutId;
    }

    @Override
    protected void doDisplayData(PageData pageData) {
        super.doDisplayData(pageData, true);
        checkAndUpdateHeaderView();
    }

    /**
     * DO NOT OVERRIDE.  Use {@link #doDisplayData(PageData, boolean)}.
     */
    @Override
    protected final void onLoadedData(PageData pageData) {
        // Each page after the first goes straight to the superclass. The first page is held in
        // firstPageData until the header data has loaded.
        if (isFirstPageAlreadyDone()) {
            // Delegate to super call.
            super.onLoadedData(pageData);
        } else {
            // Check if this is an empty page.
            firstPageState = (pageData == null || (pageData.getItems().isEmpty() && pageData.getNextPageToken() == null)) ?
                    FirstPageState.EMPTY : FirstPageState.LOADED;
            firstPageData = pageData;
            headerNeedsRendering = true;
            // Otherwise wait for the header to get loaded to show this.
            if (loadedHeaderData) {
                // The state is already EMPTY here, so onEmptyList leaves it unchanged; it only
                // rewrites START or LOADING.
                if (firstPageState == FirstPageState.EMPTY) {
                    // With no header we have to wait on this, otherwise we
                    // wait on the header.
                    onEmptyList();
                    // Accessibility announcement (only in this case).
                    onAnnounceAccessibilityMessage();
                    checkAndUpdateHeaderView();
                } else {
                    // Got an non-empty page.
                    super.onLoadedData(pageData);
                    onListShown();
                }
            }
        }
    }

    /**
     * Add all the necessary elements to the header (including any Views given).
     * Every time this is called, it clears up the previous stuff in the header.
     */
    private void updateHeader(View view) {
        clearHeaderViews();
        if (view != null || isFirstPageAlreadyDone() != false ||
                getListView() != null) {
            // Without a list view, let the super class handle the page.
            if (getListView() == null) {
                super.onLoadedData(null);
                return;
            }
            // This stops two spinners from being added when the header data is pending and the
            // first page is also LOADING.
            boolean loadingAdded = false;
            if (view != null) {
                addHeaderView(view);
                headerNeedsRendering = false;
                if (!loadedHeaderData) {
                    // Only add a loading spinner after the header, if still waiting
                    // for the header data.
                    addHeaderView(createLoadingView());
                    loadingAdded = true;
                }
            }
            // START and LOADED add nothing below the header.
            switch (firstPageState) {
                case LOADING:
                    if (!loadingAdded) {
                        addHeaderView(createLoadingView());
                    }
                    break;
                case EMPTY:
                    addHeaderView(createEmptyView());
                    break;
                case ERROR:
                    addHeaderView(createErrorView());
                    break;
            }
        }
    }

    /**
     * Views are added only while a list view exists. They are recorded in headerViews so
     * clearHeaderViews removes exactly these.
     */
    private void addHeaderView(View headerView) {
        if (headerView == null) {
            log.warn(DataClassification.NONE, false, "null View to addHeaderView in %s",
                    getClass().getName());
        } else if (getListView() != null) {
            getListView().addHeaderView(headerView);
            headerViews.add(headerView);
        }
    }

    /**
     * Updates header view from current header data.
     */
    private void checkAndUpdateHeaderView() {
        // Rendering needs header data, a pending render and a valid view. Otherwise it waits until
        // a later call, for example after a resume.
        if (headerData != null && headerNeedsRendering && isViewValid()) {
            currentHeaderView = getHeaderView(headerData);
            updateHeader(currentHeaderView);
        }
    }

    private void clearHeaderViews() {
        if (getListView() != null) {
            for (View headerView : headerViews) {
                getListView().removeHeaderView(headerView);
            }
        }
        headerViews.clear();
        // A cleared header always needs rendering again. Only updateHeader(View) sets the flag
        // back to false, and only when a header view was added.
        headerNeedsRendering = true;
    }

    /** Overridable method to create empty view in case of empty page. */
    protected View createEmptyView() {
        View view = View.inflate(getActivity(), emptyLayoutId, null);
        // Default functionality for missing views belongs to the parent class.
        if (emptyLayoutId == 2131624366) {
            initializeDefaultEmptyView(view);
        }
        return view;
    }

    /** Overridable method to create error view in case of first page error. */
    protected View createErrorView() {
        View view = View.inflate(getActivity(), 2131624126, null);
        Button retryButton = (Button) view.findViewById(R.id.btn_retry);
        // retryListener is set in defaultHandleException before that method renders the header, so
        // an ERROR view gets the listener for the failed task.
        retryButton.setOnClickListener(retryListener);
        return view;
    }

    /** Overridable method to create loading view. */
    protected View createLoadingView() {
        return View.inflate(getActivity(), loadingSpinnerLayoutId, null);
    }

    /**
     * Actual rendering of the current header.
     */
    protected abstract View getHeaderView(H headerData);

    protected H getHeaderData() {
        return headerData;
    }

    /**
     * @return true if it's safe to invoke the super implementations.
     */
    protected boolean isFirstPageAlreadyDone() {
        // In START or LOADING, this class still owns the first page.
        return firstPageState != FirstPageState.START &&
                firstPageState != FirstPageState.LOADING;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Custom loading task service required before the first page item rows.
        firstPageTaskService =
                new FirstPageTaskService(getBaseKcaService(), activity,
                        getAnalyticsPageName());
    }

    @Override
    protected void onEmptyList() {
        // A first page that has already ended in LOADED or ERROR is never overwritten here.
        if (firstPageState == FirstPageState.START ||
                firstPageState == FirstPageState.LOADING) {
            firstPageState = FirstPageState.EMPTY;
        }
    }

    /**
     * Called once the list is shown below the header.
     */
    protected void onListShown() {
    }

    /**
     * Subclasses must call this when loading data on their own, appropriately.
     */
    protected void onLoadedHeaderData(H headerData) {
        // Store data.
        this.headerData = headerData;
        loadedHeaderData = true;

        // Force header rendering.
        currentHeaderView = null;
        headerNeedsRendering = true;

        // Check on whether the first page is already done.
        if (isFirstPageAlreadyDone()) {
            // EMPTY also reaches this branch, so the stored first page goes to the superclass even
            // when it is null or has no items.
            if (firstPageState != FirstPageState.ERROR) {
                // Successful first page (an empty page ends in this state in
                // this case).
                super.onLoadedData(firstPageData);
            } else {
                // Render the header again.
                checkAndUpdateHeaderView();
            }
            onListShown();
        } else {
            // Delaying header rendering until first page loads.
            firstPageState = FirstPageState.LOADING;
            checkAndUpdateHeaderView();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // This forces a rebuild of the header and its status views on the next check.
        headerNeedsRendering = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        headerNeedsRendering = true;
    }

    /**
     * Clients of this class can call this when an additional filter produces an
     * empty item list.
     */
    protected void onShowEmptyListView() {
        View emptyView = createEmptyView();
        // Only a LOADED page can switch to EMPTY this way.
        if (firstPageState == FirstPageState.LOADED &&
                !headerViews.contains(emptyView)) {
            // Set page as empty.
            firstPageState = FirstPageState.EMPTY;
            addHeaderView(emptyView);
        }
    }

    /**
     * Subclasses should implement to load the header data.
     */
    protected abstract void startHeaderDataLoad(DataRequest dataRequest);

    /**
     * Starts the loading of both the header and the items.
     */
    @Override
    protected void startDataLoad(DataRequest dataRequest) {
        // Reset state.
        clearHeaderViews();
        // State is reset before the header load starts. A header callback that arrives during
        // startHeaderDataLoad therefore sees START and moves to LOADING.
        loadedHeaderData = false;
        headerData = null;
        firstPageData = null;
        firstPageState = FirstPageState.START;
        headerNeedsRendering = true;

        // Start header data load first.
        startHeaderDataLoad(dataRequest);

        // Use default first page loading.
        super.startDataLoad(firstPageTaskService);
    }

    @Override
    protected void stopTasks() {
        super.stopTasks();
        // The superclass only cancels its own tasks, so first-page tasks are cancelled here.
        firstPageTaskService.cancelAll(true);
    }

    /**
     * The in fragment loading task service that shows the empty/error pages
     * of this class instead of those of the base list fragment.
     */
    private class FirstPageTaskService extends LoadingTaskService {

        FirstPageTaskService(KcaService kcaService, Context context,
                String analyticsPageName) {
            // This service has its own LoadingViewStateManager, kept apart from the fragment's
            // default loading views.
            super(kcaService, context, new LoadingViewStateManager(HeaderTaskListFragment.this.getActivity()),
                    analyticsPageName);
        }

        @Override
        protected void defaultHandleException(final Exception e,
                final ChainResponse task) {
            // Install this exception in the first page state and make the
            // header render its retry button.
            HeaderTaskListFragment.this.firstPageState =
                    FirstPageState.ERROR;
            HeaderTaskListFragment.this.retryListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry first page.
                    HeaderTaskListFragment.this.firstPageState =
                            FirstPageState.LOADING;
                    HeaderTaskListFragment.this.headerNeedsRendering = true;
                    checkAndUpdateHeaderView();

                    // The failed task runs again on this same service. Only BookRequestTask and
                    // BatchRequest can be retried; any other type throws when clicked.
                    if (task instanceof BookRequestTask) {
                        execute((BookRequestTask) task);
                    } else if (task instanceof BatchRequest) {
                        execute((BatchRequest) task);
                    } else {
                        throw new RuntimeException("Unexpected KcaTask type " +
                                "passed to defaultHandleException");
                    }
                }
            };
            HeaderTaskListFragment.this.headerNeedsRendering = true;
            checkAndUpdateHeaderView();
        }
    }
}
