package com.selvivo.kindle.ui.listeners;

import logging.Logger;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.security.DataClassification;

import it.sephiroth.android.library.widget.HListView;
import it.sephiroth.android.library.widget.AbsHListView;

/**
 * Loads a new page for listview when user scrolls near the bottom of the existing list. Requires an
 * item scroll listener on a {@link ListView} or {@link RecyclerView}. This listener is not thread
 * safe and requires all event methods to be called from the main/UI thread.
 */
public abstract class AutoLoadingScrollListener extends RecyclerView.OnScrollListener
        implements AbsListView.OnScrollListener, AbsHListView.OnScrollListener {
    private static final Logger LOG = new Logger("GR.AutoLoadingScrollListener");

    private final String loggingTag;

    private final int paginationThreshold;
    private final int nextPageSize;
    private PaginatableLoadingState listLoadingState;

    // The next page token to load, or null if there are no more pages.
    private String nextToken = "";

    // The next page token is still loading. Prevents loading multiple pages at a time.
    private String currentlyLoadingToken;

    /**
     * Calls the abstract loadPage from the constructor, before any subclass fields are set, so
     * subclasses must not rely on their own state there.
     */
    public AutoLoadingScrollListener(final int firstPageSize, final int nextPageSize, final int paginationThreshold,
                                     @Nullable final String loggingTag) {
        this.nextPageSize = nextPageSize;
        this.paginationThreshold = paginationThreshold;
        this.loggingTag = loggingTag;

        listLoadingState = PaginatableLoadingState.LOADING_FIRST_PAGE;

        // Get the first page of results.
        loadPage(null, firstPageSize);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onScrollUnified(view, firstVisibleItem+visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsHListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onScrollUnified(view, firstVisibleItem+visibleItemCount, totalItemCount);
    }

    /**
     * Both list callbacks pass first visible plus visible count, one past the last visible index,
     * while onScrolled passes the last child's adapter position. With 20 items and threshold 5, a
     * list view loads at 15 visible items, a RecyclerView once item 15 is shown.
     */
    private void onScrollUnified(final View view, final int lastVisibleIndex, final int totalCount) {
        // If the first page hasn't loaded yet, don't do anything.
        if ("".equals(nextToken)) {
            return;
        }

        // If there are no more pages, remove the scroll listener.
        if (null == nextToken) {
            LOG.info(loggingTag, DataClassification.NONE, false,
                     "No more pages to load, removing scroll listener" + " %s", AutoLoadingScrollListener.this);
            removeScrollListener(view);
            listLoadingState = PaginatableLoadingState.LOADED_COMPLETELY;

            return;
        }

        // If we've hit the threshold for pagination and we're not loading the next page, load it.
        if ((lastVisibleIndex >= (totalCount - paginationThreshold)) && !nextToken.equals(currentlyLoadingToken)) {
            LOG.info(loggingTag, DataClassification.NONE, false, "Loading page" + " %s %s",
                     nextToken, AutoLoadingScrollListener.this);
            currentlyLoadingToken = nextToken;

            listLoadingState = PaginatableLoadingState.LOADING_NEXT_PAGE;
            loadPage(currentlyLoadingToken, nextPageSize);
        }
    }

    /**
     * Any view that is neither a ListView nor an HListView is cast to RecyclerView.
     */
    private void removeScrollListener(View view) {
        if (view instanceof ListView) {
            ((ListView) view).setOnScrollListener(null);
        } else if (view instanceof HListView) {
            ((HListView) view).setOnScrollListener(null);
        } else {
            ((RecyclerView) view).removeOnScrollListener(this);
        }
    }

    public boolean isLoadingFirstPage() {
        return listLoadingState == PaginatableLoadingState.LOADING_FIRST_PAGE;
    }

    /**
     * Called when the next page needs to be loaded.
     * @param nextPageToken - The pageToken to use or null if this is the first page.
     * @param pageSize - The number of objects to load.
     */
    public abstract void loadPage(@Nullable String nextPageToken, int pageSize);

    /**
     * Must be called when the page finishes loading.
     * @param succeeded - false if the API call failed.
     * @param nextPageToken - The page token to use for the next page or null if we shouldn't
     * paginate further.
     */
    public void loadingPageFinished(final boolean succeeded, @Nullable String nextPageToken) {
        LOG.info(loggingTag, DataClassification.NONE, false,
                "loadingPageFinished, succeeded: %s, nextPageToken: %s %s", succeeded,
                nextPageToken != null ? "\"" + nextPageToken + "\"" : "null", AutoLoadingScrollListener.this);
        // An empty token would look like "first page not loaded" to onScrollUnified, so it is
        // mapped to null, meaning no more pages.
        if ("".equals(nextPageToken)) {
            LOG.debug(loggingTag, DataClassification.NONE, false,
                "Received empty next page token, converting to null. %s",
                    AutoLoadingScrollListener.this);
            nextPageToken = null;
        }
        currentlyLoadingToken = null;

        // On failure nextToken keeps its old value, so the next scroll past the threshold retries
        // the same page.
        if (succeeded) {
            nextToken = nextPageToken;
            listLoadingState = nextPageToken != null ?
                PaginatableLoadingState.IDLE : PaginatableLoadingState.LOADED_COMPLETELY;
        } else {
            // nextToken is still "" only if no page has succeeded, which tells a first-page error
            // from a later one.
            listLoadingState = nextToken.equals("") ?
                PaginatableLoadingState.ERROR_LOADING_FIRST_PAGE :
                PaginatableLoadingState.ERROR_LOADING_NEXT_PAGE;
        }
    }

    // RecyclerView.OnScrollListener Methods
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // With no children, getChildAt returns null and getChildAdapterPosition then gives
        // NO_POSITION (-1).
        int lastVisibleIndex = recyclerView.getChildAdapterPosition(
            recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        int totalCount = recyclerView.getAdapter().getItemCount();

        onScrollUnified(recyclerView, lastVisibleIndex, totalCount);
    }

    @Override
    public String toString() {
        return String.format("AutoLoadingScrollListener@%x", hashCode());
    }

    enum PaginatableLoadingState {
        LOADING_FIRST_PAGE,
        ERROR_LOADING_FIRST_PAGE,
        IDLE,
        LOADING_NEXT_PAGE,
        ERROR_LOADING_NEXT_PAGE,
        LOADED_COMPLETELY
    }
}
