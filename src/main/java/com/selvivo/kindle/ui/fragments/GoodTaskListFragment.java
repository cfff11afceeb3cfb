/*
 * Pages a list through a LoadingTaskService in place of the parent's DataRequest path. Subclasses
 * call startDataLoad(LoadingTaskService) for the first page and implement
 * loadPage(LoadingTaskService, String), while the parent's DataRequest entry points throw. Later
 * pages are requested through loadPage(String) by the parent's scroll listener or second-page
 * request. They go through GoodListTaskService, which onAttach creates together with a fresh
 * footerManager and which turns failures into a tap-to-retry footer.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.listeners.ListChangingListener;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import com.selvivo.kca.KcaService;

import logging.Logger;
import app.common2.PageTrace;

/**
 * Base class for a list fragment which loads its pages with a
 * {@link LoadingTaskService}.
 *
 * Subclass implementations should call
 * {@link #startDataLoad(LoadingTaskService)} to begin loading and implement
 * {@link #loadPage(LoadingTaskService, String)} to define the loading
 * routine for each page.
 */
public abstract class GoodTaskListFragment<T> extends GoodListFragment<T> implements ListChangingListener<T> {
    private static final Logger LOG = new Logger("GR.GoodTaskListFragment");
    /**
     * Set in onAttach; stopTasks and loadPage(String) rely on it.
     */
    private GoodListTaskService goodListTaskService;

    protected GoodTaskListFragment() {
        this(DEFAULT_PAGE_LAYOUT_ID, DEFAULT_LIST_LAYOUT_ID);
    }

    protected GoodTaskListFragment(int layoutResId, int listLayoutId) {
        this(layoutResId, listLayoutId, DEFAULT_EMPTY_LAYOUT_ID, DEFAULT_LIST_FOOTER_LAYOUT_ID);
    }

    protected GoodTaskListFragment(boolean swipeToRefreshEnabled, boolean retryEnabled) {
        this(DEFAULT_PAGE_LAYOUT_ID, DEFAULT_LIST_LAYOUT_ID, swipeToRefreshEnabled, retryEnabled);
    }

    protected GoodTaskListFragment(int layoutResId, int listLayoutId, boolean swipeToRefreshEnabled,
        boolean retryEnabled) {
        this(layoutResId, listLayoutId, DEFAULT_EMPTY_LAYOUT_ID, DEFAULT_LIST_FOOTER_LAYOUT_ID,
            swipeToRefreshEnabled, retryEnabled);
    }

    protected GoodTaskListFragment(int layoutResId, int listLayoutId, int emptyLayoutId, int listFooterLayoutId) {
        this(layoutResId, listLayoutId, emptyLayoutId, listFooterLayoutId, true, true);
    }

    protected GoodTaskListFragment(int layoutResId, int listLayoutId, int emptyLayoutId, int listFooterLayoutId,
        boolean swipeToRefreshEnabled, boolean retryEnabled) {
        super(layoutResId, listLayoutId, emptyLayoutId, listFooterLayoutId, swipeToRefreshEnabled, retryEnabled);
    }

    /**
     * startAfter is null for the first page and the previous page's cursor afterwards.
     */
    protected abstract void loadPage(LoadingTaskService loadingTaskService, String startAfter);

    protected void startDataLoad(LoadingTaskService loadingTaskService) {
        // Mirrors the parent's startDataLoad: the trace starts, isLastPage is cleared and the
        // first page is asked for with a null cursor.
        PageTrace.NETWORK.emitStartTrace();
        isLastPage = false;
        loadPage(loadingTaskService, null);
    }

    @Override
    protected final void loadPage(String cursor) {
        loadPage(goodListTaskService, cursor);
    }

    @Override
    protected final void loadPage(DataRequest ignored, String ignored2) {
        throw new RuntimeException("loadPage() must only be called using a LoadingTaskService for GoodTaskListFragments.");
    }

    @Override
    protected void startDataLoad(DataRequest ignored) {
        throw new RuntimeException(
            "Implementations will need to override this and call startDataLoad(LoadingTaskService pageTaskService) " +
                "instead.");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Replaces the footerManager built by super.onAttach, so this task service and the footer
        // views wired in doDisplayData share the new instance.
        footerManager = new LoadingViewStateManager(getActivity());
        goodListTaskService =
            new GoodListTaskService(getBaseKcaService(), activity, footerManager, getAnalyticsPageName());
    }

    @Override
    protected void stopTasks() {
        // super cancels the parent's DataRequest service, then the task service is cancelled; both
        // exist only after onAttach.
        super.stopTasks();
        goodListTaskService.cancelAll(true);
    }

    /**
     * Service that loads the pages of the list and shows a retry footer when loading fails.
     */
    private class GoodListTaskService extends LoadingTaskService {
        GoodListTaskService(KcaService kcaService, Context context,
            LoadingViewStateManager loadingViewStateManager, String analyticsPageName) {
            super(kcaService, context, loadingViewStateManager, analyticsPageName);
        }

        @Override
        protected void defaultHandleException(Exception e, final ChainResponse task) {
            // As in the parent, a hidden fragment only logs.
            if (!GoodTaskListFragment.this.isVisible()) {
                GoodTaskListFragment.getLogger().i(DataClassification.NONE, false, e, "GoodList fragment not visible");
                return;
            }

            // The scroll trigger is removed so the failed cursor is retried only through the
            // button.
            AbsListView listView = GoodTaskListFragment.this.listView;
            if (listView != null) {
                listView.setOnScrollListener(null);
            }

            View.OnClickListener onRetryClicked = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs the failed task again, chosen by its type; unlike the parent, the
                    // footer is not switched to loading first.
                    if (task instanceof BatchRequest) {
                        execute((BatchRequest) task);
                    } else {
                        execute((BookRequestTask) task);
                    }
                }
            };

            String errorMessage = GoodTaskListFragment.this.getString(R.string.loading_error_message);
            LoadingViewStateManager.ErrorViewHolder previousErrorViewHolder =
                new LoadingViewStateManager.ErrorViewHolder(footerManager.getErrorView(),
                0, 0, R.id.error_message, R.id.error_tap_retry, 0);
            footerManager.setOnPageError(0, null, errorMessage, onRetryClicked, previousErrorViewHolder);
            footerManager.onPageError();
        }
    }

    /**
     * Hides GoodListFragment.getLogger, so this class's inner service logs under its own tag.
     */
    static Logger getLogger() {
        return LOG;
    }
}
