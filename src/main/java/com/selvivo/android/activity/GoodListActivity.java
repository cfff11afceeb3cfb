package com.selvivo.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.LoadPageInBackground;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.android.util.pagination.PaginationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Extends GoodLoadActivity to provide support for loading and running worker methods to help
 * setup and initialize a list view.
 */
public abstract class GoodListActivity<I> extends GoodLoadActivity<Paginated<I>>
        implements LoadPageInBackground<I> {

    /**
     * List of items as they are added or hydrated by the adapter
     */
    protected List<I> adapterBackingList = new ArrayList<I>();

    /**
     * Adapter used by the ListActivity
     */
    protected ArrayAdapter<I> adapter;

    /**
     * String identifier for tab title, if set
     */
    private int listTitleStringId = 0;

    /**
     * String identifier for string to display when the list is empty, if set
     */
    private int emptyListStringId = 0;

    /**
     * String to display when the list is empty
     */
    private String emptyListString = "This list is empty";

    /**
     * String identifier for string to display when a page is loading, if set.
     */
    private int loadingPageStringId = 0;

    /**
     * String to display when a page is loading
     */
    private String loadingPageString = "Loading more...";

    /**
     * Passed to PaginationUtils to suppress the paginator. See #doFirstPage.
     */
    private boolean suppressPaginator = false;

    /**
     * Paginator view returned by PaginationUtils.handleFirstPage, passed back on later calls.
     */
    private ViewGroup paginatorView;

    /**
     * Passed to PaginationUtils together with suppressPaginator.
     */
    private boolean suppressBookStack = false;

    /**
     * If true (together with suppressPaginator), the loaded items are retained across
     * configuration changes instead of being loaded again.
     */
    private boolean allowRetainItems = false;

    /**
     * A retained list of items from the old configuration.
     */
    private List<I> retainedItems;

    /**
     * Constructor taking all of the simple options
     *
     * @param onCreateContentViewLayoutResourceView Resource id for layout to display
     * @param loadingString String to display while loading, can be null for default ('Loading...')
     * @param reloadOnAuthChange reload when authenticated ?
     */
    protected GoodListActivity(int onCreateContentViewLayoutResourceView,
                               String loadingString,
                               final boolean reloadOnAuthChange,
                               boolean suppressProgressDialog) {
        super(onCreateContentViewLayoutResourceView, loadingString, reloadOnAuthChange,
                suppressProgressDialog);
    }

    protected GoodListActivity(String loadingString, final boolean reloadOnAuthChange) {
        this(R.layout.simple_paginated_list,
                loadingString, reloadOnAuthChange);
    }

    protected GoodListActivity(int onCreateContentViewLayoutResourceView,
                               String loadingString,
                               final boolean reloadOnAuthChange) {
        this(onCreateContentViewLayoutResourceView, loadingString, reloadOnAuthChange, false);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Items are only retained when the whole list was loaded at once; with pagination the
        // retained list would miss later pages.
        return (allowRetainItems && suppressPaginator) ? adapterBackingList : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        if (allowRetainItems) {
            if (!suppressPaginator) {
                Log.e("GR.GoodListActivity",
                        "Who enabled list retaining while pagination suppression isn't on?");
            }
            // Null on a fresh start, in which case loadInBackground fetches page 1.
            retainedItems = (List<I>)getLastCustomNonConfigurationInstance();
        }
    }

    /**
     * Called once the view is setup and easier to call methods on
     *
     * @param loaded_items List of items to populate
     * @param adapterBackingList list to add items to so they are bound to the given adapter
     */
    protected void postInitialLoad(Paginated<I> loaded_items, List<I> adapterBackingList) { }

    @Override
    protected final Paginated<I> loadInBackground() throws Exception {
        initializeInBackground();

        // Load first page in the background (calling the child class specific method)
        Paginated<I> loaded_items = null;

        // Retained items are wrapped as one complete page whose total equals their count, so
        // nothing more is loaded.
        if (retainedItems != null) {
            loaded_items = new Paginated<I>(
                    retainedItems, retainedItems.size(), retainedItems.size());
            retainedItems = null;
        } else {
            loaded_items = loadPageInBackground(1);
            if (loaded_items != null) {
                List<I> items = loaded_items.getItemsOnPage();
                // A page with no items is treated as nothing loaded; postLoad then shows the
                // empty-list view.
                if (items == null || items.isEmpty()) {
                    if (loaded_items.getTotal() != 0) {
                        Tracker.trackDebug("pagination inconsistency", getClass().getSimpleName() + ": empty list but non-zero total", null);
                    }
                    loaded_items = null;
                } else {
                    // A zero total with items is rewritten so the total equals the item count, for
                    // example 12 items gives a total of 12, and pagination stops after this page.
                    if (loaded_items.getTotal() == 0) {
                        Tracker.trackDebug("pagination inconsistency", getClass().getSimpleName() + ": zero total but non-empty list", null);
                        loaded_items = new Paginated<I>(items, items.size(), items.size());
                    }
                }
            }
        }

        // The adapter wraps adapterBackingList, which PaginationUtils fills later; it is created
        // here so the UI thread finds it ready.
        adapter = getAdapter(adapterBackingList);

        return loaded_items;
    }

    @Override
    protected final void postLoad(Paginated<I> loaded_items) {
        // Initialize the Views in the layout
        if (loaded_items != null && loaded_items.hasItems()) {
            initializeTabView();
        }
        else {
            configureTabsForEmptyListView();
        }

        if (drawerToggle != null) {
            // Sync up drawer icon state with current state.
            drawerToggle.syncState();
        }

        if (listTitleStringId > 0) {
            String tabTitle = getResources().getString(listTitleStringId);
            if (tabTitle != null) {
                setTitle(tabTitle);
            }
        }

        // Default implementations of getHeaderViews and getFooterViews return null
        if (loaded_items != null) {
            Collection<View> headerViews = getHeaderViews();
            if (headerViews != null && !headerViews.isEmpty()) {
                ListView listView = UiUtils.findViewById(this, android.R.id.list);
                for (View v : headerViews) {
                    listView.addHeaderView(v);
                    // Manually setup typeface for view since they've been added to the list.
                    RobotoFontManager.robotocize(this, v);
                }
            }
            Collection<View> footerViews = getFooterViews();
            if (footerViews != null && !footerViews.isEmpty()) {
                ListView listView = UiUtils.findViewById(this, android.R.id.list);
                for (View v : footerViews) {
                    listView.addFooterView(v);
                    // Manually setup typeface for view since they've been added to the list.
                    RobotoFontManager.robotocize(this, v);
                }
            }
        }

        // Must run after the headers and footers are added to the list.
        doFirstPage(loaded_items);

        postInitialLoad(loaded_items, adapterBackingList);
    }

    protected final void doFirstPage(Paginated<I> loaded_items) {
        // Resource ids take priority over strings set directly, but only when the resource
        // resolves.
        if (emptyListStringId > 0) {
            String emptyListString = getResources().getString(emptyListStringId);
            if (emptyListString != null) {
                this.emptyListString = emptyListString;
            }
        }

        if (loadingPageStringId > 0) {
            String loadingPageString = getResources().getString(loadingPageStringId);
            if (loadingPageString != null) {
                this.loadingPageString = loadingPageString;
            }
        }

        // Setup the pagination and wire up the callback for adding on the remaining
        // elements of the paginated list
        paginatorView = PaginationUtils.handleFirstPage(this, loaded_items, adapterBackingList,
                adapter, new LoadPageInBackground<I>() {
                    // Later pages are fetched through the subclass loader.
                    public Paginated<I> loadPageInBackground(int page_number) throws Exception {
                        return GoodListActivity.this.loadPageInBackground(page_number);
                    }
                }, emptyListString, loadingPageString, suppressPaginator, suppressBookStack,
        paginatorView);
    }

    /**
     * This method is called once from a background thread in loadInBackground, prior to
     * {@link #loadPageInBackground(int)} and {@link #getAdapter(List)}
     *
     * @throws Exception if something is wrong with the intent, server call or whatever
     */
    protected void initializeInBackground() throws Exception { }

    /**
     * Returns a collection of views which will be added as headers to the list.
     * Default implementation returns null.
     *
     * @return Collection of views for adding to list header.
     */
    protected Collection<View> getHeaderViews() { return null; }

    /**
     * Returns a collection of views which will be added as footers to the lists.
     * Default implementation returns null.
     *
     * @return Collection of views for adding to list footer.
     */
    protected Collection<View> getFooterViews() { return null; }

    /**
     * @param items_backing_list the view will be displaying these items and the adapter will have
     *          exposure to this list so that it can lazily access the whole list of items
     * @return the adapter for the imminent inflated view
     */
    protected abstract ArrayAdapter<I> getAdapter(List<I> items_backing_list);

    /**
     * String identifying tab name if a custom is set
     * @param stringId String identifier for tab name
     */
    protected void setListTitle(int stringId) {
        listTitleStringId = stringId;
    }

    protected void setEmptyListString(String emptyListString) {
        this.emptyListString = emptyListString;
    }

    protected void setEmptyListString(int stringId) {
        emptyListStringId = stringId;
    }

    protected void setLoadingPageString(String loadingPageString) {
        this.loadingPageString = loadingPageString;
    }

    protected void setLoadingPageString(int stringId) {
        loadingPageStringId = stringId;
    }

    protected void setSuppressPaginator(boolean suppressPaginator) {
        this.suppressPaginator = suppressPaginator;
    }

    protected void setSuppressBookStack(boolean suppressBookStack) {
        this.suppressBookStack = suppressBookStack;
    }

    public void setAllowRetainItems(boolean allowRetainItems) {
        this.allowRetainItems = allowRetainItems;
    }
}
