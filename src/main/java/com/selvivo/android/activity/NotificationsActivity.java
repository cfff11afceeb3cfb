/*
 * Notifications list screen in which the GoodListActivity superclass handles paging. It calls
 * loadPageInBackground with each page number and wraps the first page's items in a
 * NotificationArrayAdapter. Signing out closes the screen, and any other auth change reloads it.
 */
package com.selvivo.android.activity;

import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.adapter.NotificationArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.model.Notification;

import java.util.List;

/**
* Shows a paginated list of the user's notifications.
*/
public class NotificationsActivity extends GoodListActivity<Notification> {

    /**
     * Sets the title, page-loading and empty-list strings and turns refresh on.
     */
    public NotificationsActivity() {
        super("Getting your notifications...", false);
        setListTitle(R.string.notifications_title);
        setLoadingPageString(R.string.notifications_loading);
        setEmptyListString(R.string.notifications_emptyList);
        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "Notifications";
    }

    @Override
    public Paginated<Notification> loadPageInBackground(int page) throws Exception {
        // The page number is passed to the API unchanged, along with this screen's page tracker.
        return GoodreadsApi.getNotifications(page, getPageTracker());
    }

    @Override
    protected ArrayAdapter<Notification> getAdapter(List<Notification> firstItems) {
        // Built from the first page's items only.
        return new NotificationArrayAdapter(this, firstItems);
    }

    @Override
    protected void authStateChanged() {
        // Same rule as the message screen: signed out closes, otherwise reload with true.
        if (!GoodreadsApi.isAuthenticated()) {
            finish();
        } else {
            reload(true);
        }
    }

    @Override
    protected boolean showDrawerIndicator() {
        return true;
    }

}
