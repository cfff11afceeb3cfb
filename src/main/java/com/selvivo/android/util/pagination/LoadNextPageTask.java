/*
 * Loads one further page of a paginated list in the background and merges it into the list the
 * caller already shows. doInBackground records a pagination event named after the activity's
 * class, then hands the page number to the loader. onSuccess appends the page's items to the
 * shared allItems, refreshes the paginator footer for this page number, and then notifies the
 * adapter. When more items remain, that refresh wires the footer click to a new task for
 * pageToLoad + 1.
 */
package com.selvivo.android.util.pagination;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.util.Tracker;

import java.util.List;

public class LoadNextPageTask<I> extends RetryableAsyncTask<Paginated<I>> {

    private final GoodActivity activity;
    private final ArrayAdapter<I> adapter;
    private final List<I> allItems;
    private final LoadPageInBackground<I> loader;
    private final String loadingPageString;
    private final int pageToLoad;
    private final ViewGroup paginatorView;

    public LoadNextPageTask(final GoodActivity activity, final ArrayAdapter<I> adapter,
            final List<I> allItems, final LoadPageInBackground<I> loader,
            final String loadingPageString, final int pageToLoad, final ViewGroup paginatorView) {
        super();
        this.activity = activity;
        this.adapter = adapter;
        this.allItems = allItems;
        this.loader = loader;
        this.loadingPageString = loadingPageString;
        this.pageToLoad = pageToLoad;
        this.paginatorView = paginatorView;
    }

    @Override
    public Paginated<I> doInBackground() throws Exception {
        Tracker.trackEvent("pagination", activity.getClass().getSimpleName(),
                Integer.toString(pageToLoad));
        return loader.loadPageInBackground(pageToLoad);
    }

    @Override
    public void onSuccess(final Paginated<I> loaded) {
        // Items must be appended before the paginator refresh, because its "all N shown" text
        // counts allItems.size().
        allItems.addAll(loaded.itemsOnPage);
        PaginationUtils.updatePaginator(activity, loaded, paginatorView, adapter, allItems, loader,
                loadingPageString, pageToLoad);
        // Called last, so the list redraws once both the items and the footer are updated.
        adapter.notifyDataSetChanged();
    }
}
