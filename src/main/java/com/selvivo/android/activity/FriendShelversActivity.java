package com.selvivo.android.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivo.android.adapter.FriendShelversArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;

import java.util.List;

/**
 * Activity for showing the list of members who have shelved a book that are friends with the current user.
 * The book id should be passed via the Intent.
 */
public class FriendShelversActivity extends GoodListActivity<Actor> {

    /**
     * The ID of the book for which to show the friend shelvers.
     */
    private String mBookId;

    /**
     * The list is loaded as a single page with refresh on; the superclass does not reload it on an
     * auth change.
     */
    public FriendShelversActivity() {
        super("Getting friends...", false);
        setRefreshEnabled(true);
        setSuppressPaginator(true);
    }

    /**
     * Logging out leaves this screen, since the list depends on the current user's friends.
     */
    @Override
    protected void authStateChanged() {
        if (!GoodreadsApi.isAuthenticated()) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "FriendShelversList";
    }

    @Override
    protected void initializeInBackground() throws Exception {
        // Runs on the background thread before the first page load, so mBookId is set before
        // loadPageInBackground reads it.
        mBookId = getIntent().getStringExtra("com.selvivo.BookId");
    }

    @Override
    public Paginated<Actor> loadPageInBackground(int page) throws Exception {
        return GoodreadsApi.getFriendShelvers(mBookId, true, page, getPageTracker());
    }

    @Override
    protected void postInitialLoad(
            Paginated<Actor> loadedItems, List<Actor> adapterBackingList) {
        ListView listView = UiUtils.findViewById(this, android.R.id.list);
        // Removes the list dividers once the list view exists after the first load.
        listView.setDivider(null);
    }

    @Override
    protected ArrayAdapter<Actor> getAdapter(List<Actor> firstItems) {
        return new FriendShelversArrayAdapter(this, firstItems);
    }
}
