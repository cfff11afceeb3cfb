/*
 * A list section that loads its data page by page as the user scrolls, rather than all at once.
 * loadData builds a scroll listener that calls the subclass's token-based loadPage with the page
 * size it wants. The subclass must report each finished page through onPageLoaded, which hands the
 * next token back to the listener. Page sizes and the trigger distance come from getters that
 * subclasses can override.
 */
package com.selvivo.kindle.ui.fragments.sectionlist;

import android.support.v7.widget.RecyclerView;

import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.listeners.AutoLoadingScrollListener;

public abstract class AutoPaginatingSection<AdapterType extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>
        extends ListSection<AdapterType> {
    /**
     * Page size of the first page to load.
     */
    public static final int DEFAULT_FIRST_PAGE_SIZE = 10;

    /**
     * Page size of subsequent pages to load.
     */
    public static final int DEFAULT_SUBSEQUENT_PAGE_SIZE = 10;

    /**
     * An item {@code DEFAULT_PAGINATION_THRESHOLD} items from the bottom of the loaded list
     * triggers another page load.
     */
    public static final int DEFAULT_PAGINATION_THRESHOLD = 5;

    private AutoLoadingScrollListener scrollListener;

    @Override
    protected void loadPage(LoadingTaskService loadingTaskService) {
        // The token-less variant inherited from ListSection is blocked, so every load goes through
        // the listener's token and page size.
        throw new UnsupportedOperationException("Should use loadPage with paginationToken");
    }

    protected abstract void loadPage(String paginationToken, int pageSize, LoadingTaskService service);

    private AutoLoadingScrollListener createScrollListener() {
        return new AutoLoadingScrollListener(getFirstPageSize(), getSubsequentPageSize(),
                getPaginationThreshold(), getClass().getSimpleName()) {
            @Override
            public void loadPage(String paginationToken, int pageSize) {
                // The qualified this reaches the section's own overload and its loading service
                // from inside the anonymous listener.
                AutoPaginatingSection.this.loadPage(paginationToken, pageSize, AutoPaginatingSection.this.loadingTaskService);
            }
        };
    }

    @Override
    protected void loadData() {
        // Must run before onPageLoaded or getScrollListener is used, and each call replaces the
        // listener with a fresh one.
        scrollListener = createScrollListener();
    }

    protected void onPageLoaded(String nextPageToken) {
        scrollListener.loadingPageFinished(true, nextPageToken);
        endLatencyTimerOnFirstPageLoad();
    }

    RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    private void endLatencyTimerOnFirstPageLoad(){
        getSectionListFragment().endTimerForPage();
    }

    protected int getFirstPageSize() {
        return DEFAULT_FIRST_PAGE_SIZE;
    }

    protected int getPaginationThreshold() {
        return DEFAULT_PAGINATION_THRESHOLD;
    }

    protected int getSubsequentPageSize() {
        return DEFAULT_SUBSEQUENT_PAGE_SIZE;
    }
}
