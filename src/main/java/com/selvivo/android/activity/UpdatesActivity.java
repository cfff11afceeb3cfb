/*
 * Shows the signed-in or anonymous user's newsfeed as a pull-to-refresh list that loads more pages
 * as the user scrolls, with an optional carousel of call-to-action cards as a list header. The
 * first page comes from the shared Cache under the "updates" key when present, otherwise from
 * GoodreadsApi.getNewsfeed; loadPageInBackground also sets maxUpdatedAt and the CTA flags and list
 * that postInitialLoad and getHeaderViews read. Pulling down runs RefreshTask, which stores a
 * fresh feed in the cache and rebuilds the list through reset. Reaching the bottom fetches the
 * next page starting at maxUpdatedAt and appends it. A last-updated time kept in default
 * SharedPreferences drives the pull header's label, and a receiver registered while resumed
 * redraws that label on the refresh broadcast.
 */
package com.selvivo.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.selvivo.R;
import com.selvivo.android.activity.shared.InfiniteScrollListener;
import com.selvivo.android.adapter.CarouselPagerAdapter;
import com.selvivo.android.adapter.UpdateArrayAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.CallToAction;
import com.selvivo.android.schema.Newsfeed;
import com.selvivo.android.schema.NewsfeedMeta;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.Updates;
import com.selvivo.android.util.Cache;
import com.selvivo.android.util.Cache.CachedObject;
import com.selvivo.android.util.CarouselUtils;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.FriendUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.android.widget.CarouselViewPager;
import com.selvivo.android.widget.CtaWidget;
import com.selvivo.android.widget.Notification;
import com.selvivo.android.widget.pulltorefresh.PullToRefreshBase;
import com.selvivo.android.widget.pulltorefresh.PullToRefreshListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class UpdatesActivity extends GoodListActivity {
    /**
     * Also serves as the cache key through getCacheKey and as the tag for tracking and error
     * reports.
     */
    public static final String ID = "updates";

    /**
     * Holds the update time of the cached feed that the list currently shows; updateTimeLabel
     * treats a missing or non-positive value as no refresh yet.
     */
    private static final String PREFS_KEY_LAST_UPDATED_TIME = "last.updated.time";
    /**
     * Page size used by every newsfeed request here: first load, pull-to-refresh and the infinite
     * scroll.
     */
    public static final int NUM_UPDATES_PER_PAGE = 10;

    /**
     * Static, so it is built once from the string resource on the first labelled refresh and
     * shared by every instance.
     */
    private static DateFormat UPDATE_DATE_FORMAT;
    /**
     * Static so any caller can mark rows stale through invalidateVisibleItems; onResumeNoChange
     * reads it and clears it.
     */
    private static boolean invalidateVisibleItems;

    /** Below this many friends, the add-friends CTA is shown. */
    private static final int MIN_NUM_FRIENDS = 1;

    // for use in requesting the next page of updates when initially fetching the first page
    private long maxUpdatedAt;
    /**
     * Created only when the first load produced a nonzero maxUpdatedAt; stays null otherwise,
     * which is why reset checks it before calling reset on it.
     */
    private InfiniteScrollListener scrollListener;

    /**
     * Registered in onPrepareResume and unregistered in onPause, so it only hears pull-to-refresh
     * broadcasts while the screen is in front.
     */
    private RefreshTimeLabelReceiver refreshReceiver = new RefreshTimeLabelReceiver();
    private IntentFilter intentFilter = new IntentFilter("com.selvivo.android.PULL_TO_REFRESH");

    /**
     * Both footer views stay null until getFooterViews inflates the footer, so the visibility
     * setters check for null first.
     */
    private ProgressBar loadingSpinner;
    private View bookStack;

    /**
     * Set from the newsfeed meta in loadPageInBackground; getHeaderViews adds one carousel page
     * for each true flag and one for each list entry.
     */
    private boolean mShowConnectFacebookCta;
    private boolean mShowAddFriendsCta;
    private boolean mShowRateBooksCta;
    private List<CallToAction> mCtaList = new ArrayList<>();

    /**
     * A refresh time receiver that registers only during resume, and
     * updates the last refresh time.
     */
    private class RefreshTimeLabelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads the stored time from preferences and redraws the pull header label.
            updateTimeLabel();
        }
    }

    /**
     * Fetches the newest page without looking at the cache; a successful, non-empty result
     * replaces the cached feed and the shown list, and the pull header is closed in every case.
     */
    private class RefreshTask extends AsyncTask<Void, Void, Newsfeed> {
        @Override
        protected Newsfeed doInBackground(Void... input) {
            Newsfeed updatesInput = null;
            try {
                // Zero for the max time asks for the newest page; the last flag is true only when
                // no user is signed in.
                updatesInput = GoodreadsApi.getNewsfeed(
                        NUM_UPDATES_PER_PAGE,
                        0L,
                        0L,
                        !GoodreadsApi.isAuthenticated(), getPageTracker());

            } catch (Exception e) {
                // The failure leaves updatesInput null, so onPostExecute skips the cache and list
                // but still ends the refresh.
                Log.e("UpdatesActivity.RefreshTask.doInBackground", "getNewsfeed failed", e);
                Notification.showNotification(UpdatesActivity.this, getErrorNotificationTitle(UpdatesActivity.this), e);
            }

            return updatesInput;
        }

        @Override
        protected void onPostExecute(Newsfeed updatesInput) {

            if (updatesInput != null) {
                // An empty feed shows the error notice with no exception and keeps the current
                // list and cache unchanged.
                if (updatesInput.getUpdates() == null || updatesInput.getUpdates().getUpdates().isEmpty()) {
                    Tracker.trackEvent("empty_update_list", "update_activity");
                    Notification.showNotification(UpdatesActivity.this, getErrorNotificationTitle(UpdatesActivity.this),
                            (Exception) null);
                } else {
                    //update the cache with the newly obtained updates
                    Cache.getInstance().put(getCacheKey(), updatesInput, false);
                    // Reading the entry back yields a CachedObject carrying the stored update
                    // time, which reset saves as the last-updated time.
                    CachedObject cachedUpdates = Cache.getInstance().getItem(getCacheKey());
                    reset(cachedUpdates);
                }
            }

            PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
            // Runs on success, empty result and failure alike so the pull header never stays
            // spinning.
            listView.onRefreshComplete();
        }
    }

    public UpdatesActivity() {
        // The last argument tells the base class whether an unexpired feed is already cached under
        // the key.
        super(R.layout.refreshable_paginated_list, null, true, Cache.getInstance()
                .containsUnexpiredItem(getCacheKey()));
        // This activity pages by itself through the infinite scroll listener and drives its own
        // book stack footer, so the base paginator and book stack are turned off.
        setSuppressPaginator(true);
        setSuppressBookStack(true);
        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "Updates";
    }

    public static String getCacheKey() {
        return ID;
    }

    public static String getErrorNotificationTitle(Context context) {
        return context.getString(R.string.update_activity_error_notification_title);
    }

    /**
     * Only sets the flag; the visible rows are redrawn on the next resume that reaches
     * onResumeNoChange.
     */
    public static void invalidateVisibleItems() {
        invalidateVisibleItems = true;
    }

    @Override
    public void reload(final boolean clearContent) {
        Intent qod = new Intent(this, QuoteOfTheDayActivity.class);
        // Hands the base reload an intent for QuoteOfTheDayActivity along with the clear flag.
        reload(clearContent, qod);
    }

    @Override
    protected boolean onResumeBeforeLoad(GoodActivity.OnResumeAuthState resumeAuthState) {
        // Returns true for every resume state except RELOAD_AUTH_CHANGE, which first reloads with
        // the content cleared and then returns false.
        boolean suppressOnResumeNoChange = true;
        if (resumeAuthState == OnResumeAuthState.RELOAD_AUTH_CHANGE) {
            reload(true);
            suppressOnResumeNoChange = false;
        }
        return suppressOnResumeNoChange;
    }

    @Override
    protected void onResumeNoChange() {
        super.onResumeNoChange();

        // redraw the visible rows if they were marked invalid
        if (invalidateVisibleItems) {
            updateVisibleItems();
            // Cleared after the redraw so stale rows are redrawn once per invalidation.
            invalidateVisibleItems = false;
        }

        Bundle extras = getIntent().getExtras();
        // An intent carrying the ResetUpdates extra, set here through onNewIntent, rebuilds the
        // list from the cached feed; nothing happens when the cache holds no entry.
        if (extras != null && extras.getBoolean("com.selvivo.ResetUpdates")) {
            CachedObject cachedObject = Cache.getInstance().getItem(getCacheKey());
            if (cachedObject != null) {
                reset(cachedObject);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // keep the newest intent so later reads of its extras see it
        setIntent(intent);
    }

    /**
     * Rebinds the rows on screen by passing each existing child to the adapter as its convert
     * view, so the adapter rewrites it in place without a new layout pass.
     */
    private void updateVisibleItems() {
        ListView listView = (ListView) UiUtils.findViewById(this, android.R.id.list);
        if (listView != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
                // Children are indexed from the first visible row; with positions 5 to 8 visible,
                // children 0 to 3 are rebound.
                View view = listView.getChildAt(position - firstVisiblePosition);
                listView.getAdapter().getView(position, view, listView);
            }
        }
    }

    @Override
    protected void postInitialLoad(Paginated results, final List adapterBackingList) {
        // A null result means nothing loaded: the empty text is set, and only a signed-in user
        // also gets a centered find-friends button below it.
        if (results == null) {
            UiUtils.setText(this, android.R.id.empty, "There are no updates to show");

            if (!GoodreadsApi.isAuthenticated()) {
                // Not logged in, nothing to show, log it here for now
                Log.w("GR", "Updates: empty updates and not authenticated");
                Tracker.trackDebug(ID, "Updates is empty for non-authenticated user", null);
            } else {
                Log.w("GR", "Updates: empty updates and authenticated");
                Tracker.trackDebug(ID, "Updates is empty for authenticated user", null);

                LinearLayout afterEmpty = (LinearLayout) UiUtils.findViewById(this, R.id.after_empty);
                afterEmpty.setGravity(Gravity.CENTER);
                afterEmpty.addView(FriendUtils.makeFindFriendsButton(this));
                afterEmpty.setVisibility(View.VISIBLE);
            }
        }

        final PullToRefreshListView pullToListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);

        // Shows the time of the feed just loaded, which loadPageInBackground saved when it came
        // from the cache.
        updateTimeLabel();

        pullToListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull starts a new RefreshTask, which closes the pull header when it
                // finishes.
                new RefreshTask().execute();
            }
        });

        ListView listView = pullToListView.getRefreshableView();
        listView.setDivider(null);

        if (maxUpdatedAt == 0) {
            // if we weren't able to obtain any updates when we first loaded, then we won't
            // be fetching updates when we reach the bottom of the listView. So, remove the
            // loading spinner acknowledging that there may be more updates (that we'll never
            // have a chance to fetch.)
            setLoadingSpinnerVisibility(View.GONE);
            setBookStackVisibility(View.VISIBLE);
        } else {
            // Fetches a further page each time the listener reports the end of the list, as long
            // as maxUpdatedAt is nonzero.
            scrollListener = new InfiniteScrollListener(listView) {

                @Override
                public void onFirstItemVisible() {
                }

                @Override
                public void onLoadMore() {
                    // if maxUpdatedAt is 0 then we've either fetched all possible updates for the user
                    // or the request was empty, either way there's nothing more to fetch
                    if (maxUpdatedAt != 0) {
                        // the executor's progress dialog is suppressed, so show the footer spinner instead
                        setLoadingSpinnerVisibility(View.VISIBLE);
                        setBookStackVisibility(View.GONE);

                        // Asks for the page older than maxUpdatedAt and hands back only its
                        // updates, or null when the feed itself is null.
                        RetryableAsyncTask<Updates> newUpdatesLoader = new RetryableAsyncTask<Updates>() {
                            @Override
                            public Updates doInBackground() throws Exception {
                                // pass in true if we're not logged in, otherwise false
                                Newsfeed newsfeedInput = GoodreadsApi.getNewsfeed(
                                        NUM_UPDATES_PER_PAGE,
                                        maxUpdatedAt,
                                        0L,
                                        !GoodreadsApi.isAuthenticated(), getPageTracker());

                                // A null result makes onSuccess do nothing.
                                return (newsfeedInput == null ? null : newsfeedInput.getUpdates());
                            }

                            @Override
                            public void onSuccess(Updates updatesInput) {
                                if (updatesInput != null) {
                                    if (updatesInput.getUpdates().isEmpty()) {
                                        // there are no more updates to present, changing this value means
                                        // we won't ever attempt to fetch more
                                        maxUpdatedAt = 0;
                                        setBookStackVisibility(View.VISIBLE);
                                    } else {
                                        // continue from the maxUpdatedAt time returned by the server
                                        maxUpdatedAt = updatesInput.getMaxUpdatedAt();
                                        // New rows are appended to the list the adapter already
                                        // holds, so earlier rows keep their positions.
                                        adapterBackingList.addAll(updatesInput.getUpdates());
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Hides the footer spinner once any non-null result has been
                                    // handled, empty or not.
                                    setLoadingSpinnerVisibility(View.GONE);
                                }
                            }

                            @Override
                            public boolean exceptionHandler(Exception e) {
                                setLoadingSpinnerVisibility(View.GONE);
                                // Reports the failure with the screen's tag, shows the error
                                // notice and clears the loading state before returning true.
                                ErrorReporter.reportException(e, UpdatesActivity.this, null, false, ID, "query", "newsfeed");
                                Notification.showNotification(UpdatesActivity.this, getErrorNotificationTitle(UpdatesActivity.this), e);
                                setLoading(false);
                                setLoadingSpinnerVisibility(View.GONE);
                                return true;
                            }
                        };

                        GoodRetryableAsyncTaskExecutor<Updates> newUpdatesLoaderExecutor =
                                new GoodRetryableAsyncTaskExecutor<Updates>(UpdatesActivity.this, newUpdatesLoader);
                        // The footer spinner stands in for the executor's progress dialog.
                        newUpdatesLoaderExecutor.setSuppressProgressDialag(true);
                        executeGoodTask(newUpdatesLoaderExecutor);
                    }
                }
            };

            listView.setOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onPrepareResume() {
        // Paired with the unregister in onPause.
        registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // that case is swallowed.
            unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException e) {
            // ignore this exception
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            // Dropping the cached feed makes the next load call the API, because
            // loadPageInBackground only reaches the network on a cache miss.
            Cache.getInstance().remove(getCacheKey());
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected Collection<View> getHeaderViews() {
        // Returns null when signed out; when signed in, returns a list that holds the carousel
        // only if at least one CTA is to be shown.
        Collection<View> headerViews = null;
        if (GoodreadsApi.isAuthenticated()) {
            headerViews = new ArrayList<View>(4);

            boolean hasCtas = mShowConnectFacebookCta || mShowAddFriendsCta ||
                    mShowRateBooksCta ||  !mCtaList.isEmpty();

            if (hasCtas) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View carousel = inflater.inflate(R.layout.carousel, null);
                CarouselViewPager pageContainer = (CarouselViewPager) carousel.findViewById(R.id.page_container);

                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // Page width as a fraction of the screen; a 300-pixel page dimension on a
                // 1080-pixel-wide screen gives about 0.28.
                float carouselWidthPercent = getResources().getDimension(R.dimen.carousel_page_width) / screenWidth;
                CarouselPagerAdapter adapter = new CarouselPagerAdapter(carouselWidthPercent);

                // Built-in CTAs come in a fixed order, Facebook connect, add friends, rate books,
                // followed by the server-sent ones; each carries the dismissal key that
                // loadPageInBackground checked.
                if (mShowConnectFacebookCta) {
                    CallToAction connectFacbookCta = new CallToAction(
                            "connect.facebook.cta.dismissed",
                            getString(R.string.cta_connect_facebook_title),
                            getString(R.string.cta_connect_facebook_text),
                            -1,
                            getResources().getColor(R.color.cta_connect_facebook_left),
                            getResources().getColor(R.color.cta_connect_facebook_right),
                            R.drawable.icon_cta_facebook,
                            null,
                            "/connect_facebook");
                    View page = createCtaPage(connectFacbookCta, pageContainer);
                    adapter.addPage(page);
                }
                if (mShowAddFriendsCta) {
                    CallToAction addFriendsCta = new CallToAction(
                            "add.friends.cta.dismissed",
                            getString(R.string.cta_add_friends_title),
                            getString(R.string.cta_add_friends_text),
                            -1,
                            getResources().getColor(R.color.cta_add_friends_left),
                            getResources().getColor(R.color.cta_add_friends_right),
                            R.drawable.icon_cta_add_friends,
                            null,
                            "/add_friends");
                    View page = createCtaPage(addFriendsCta, pageContainer);
                    adapter.addPage(page);
                }
                if (mShowRateBooksCta) {
                    CallToAction rateBooksCta = new CallToAction(
                            "rate.books.cta.dismissed",
                            getString(R.string.cta_rate_books_title),
                            getString(R.string.cta_rate_books_text),
                            -1,
                            getResources().getColor(R.color.cta_rate_book_left),
                            getResources().getColor(R.color.cta_rate_book_right),
                            R.drawable.icon_cta_rate_books,
                            null,
                            "/user/rate_books");
                    View page = createCtaPage(rateBooksCta, pageContainer);
                    adapter.addPage(page);
                }
                for (CallToAction cta : mCtaList) {
                    View page = createCtaPage(cta, pageContainer);
                    adapter.addPage(page);
                }

                pageContainer.setAdapter(adapter);
                // Unclipped padding with a page margin lets the edges of the neighbouring pages
                // show beside the current one.
                pageContainer.setClipToPadding(false);
                int margin = getResources().getDimensionPixelOffset(R.dimen.cta_page_margin);
                pageContainer.setPageMargin(margin);

                headerViews.add(carousel);
            }
        }

        return headerViews;
    }

    @Override
    protected Collection<View> getFooterViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new footer and repoints the spinner and book stack fields at its
        // views.
        View footer = inflater.inflate(R.layout.loading_bar_footer, null);

        loadingSpinner = (ProgressBar) footer.findViewById(R.id.loadingSpinner);
        bookStack = footer.findViewById(R.id.book_stack_footer);

        return Collections.singleton(footer);
    }

    private void setLoadingSpinnerVisibility(int visibility) {
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(visibility);
        }
    }

    private void setBookStackVisibility(int visibility) {
        if (bookStack != null) {
            bookStack.setVisibility(visibility);
        }
    }

    @Override
    protected ArrayAdapter getAdapter(List firstItems) {
        // Wraps the list passed in as firstItems, which becomes the adapter's backing list.
        return new UpdateArrayAdapter(this, android.R.layout.simple_list_item_1, firstItems);
    }

    @Override
    public Paginated loadPageInBackground(int page) throws Exception {
        Newsfeed newsFeed;
        // On a cache hit the cached update time becomes the last-updated time, and the cached
        // entry's metadata is set to Boolean.FALSE.
        CachedObject cachedObject = Cache.getInstance().getItem(getCacheKey());

        if (cachedObject != null) {
            //updates were found in cache
            updateLastUpdateTime(cachedObject.getUpdateTime());
            newsFeed = (Newsfeed) cachedObject.getItem();
            cachedObject.setMetadata(Boolean.FALSE);
        } else {
            newsFeed = GoodreadsApi.getNewsfeed(
                    NUM_UPDATES_PER_PAGE,
                    0L,
                    0L,
                    !GoodreadsApi.isAuthenticated(), getPageTracker());
        }

        // A feed with no updates object gives an empty list and leaves maxUpdatedAt as it was.
        Updates updatesInput = newsFeed.getUpdates();
        List<Update> updates;
        if (updatesInput != null) {
            maxUpdatedAt = updatesInput.getMaxUpdatedAt();
            updates = updatesInput.getUpdates();
        } else {
            updates = new ArrayList<Update>();
        }

        NewsfeedMeta meta = newsFeed.getNewsfeedMeta();
        if (meta != null) {
            // A built-in CTA shows only if it was never dismissed and its condition holds; with
            // the minimum of one friend, add friends shows only at zero friends, and rate books
            // shows when, for example, 3 books are rated against a minimum of 20.
            mShowConnectFacebookCta = !CarouselUtils.isCtaDismissed(this, "connect.facebook.cta.dismissed")
                    && !meta.getFacebookConnected();
            mShowAddFriendsCta = !CarouselUtils.isCtaDismissed(this, "add.friends.cta.dismissed")
                    && meta.getNumFriends() < MIN_NUM_FRIENDS;
            mShowRateBooksCta = !CarouselUtils.isCtaDismissed(this, "rate.books.cta.dismissed")
                    && meta.getNumRatedBooks() < meta.getMinRatingsForRecs();
            // Cleared before refilling so repeated loads do not pile up server CTAs; dismissed
            // ones are skipped and the rest are stored as copies.
            mCtaList.clear();
            for (CallToAction cta : meta.getCtaList()) {
                String id = cta.getId();
                if (!CarouselUtils.isCtaDismissed(this, id)) {
                    mCtaList.add(cta.copy());
                }
            }
        }

        // The page size is given as both counts, so the base class sees this as a single page;
        // later pages come only from the scroll listener.
        return new Paginated<Update>(updates, updates.size(), updates.size());
    }

    /**
     * Shows no label until a positive time is stored, and otherwise formats that time with the
     * shared date format into the last-updated template.
     */
    private synchronized void updateTimeLabel() {
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        long lastUpdatedTime = pref.getLong(PREFS_KEY_LAST_UPDATED_TIME, 0);
        if (lastUpdatedTime <= 0) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(null);
        } else {
            Resources res = getResources();
            if (UPDATE_DATE_FORMAT == null) {
                UPDATE_DATE_FORMAT = new SimpleDateFormat(res.getString(R.string.last_updated_date_format));
            }
            if (listView.getVisibility() != View.VISIBLE) {
                // Makes sure the list is shown when there is a time to display.
                listView.setVisibility(View.VISIBLE);
            }
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                    String.format(res.getString(R.string.last_updated_template), UPDATE_DATE_FORMAT.format(new Date(
                            lastUpdatedTime))));
        }
    }

    /**
     * Stores the time with a synchronous commit, so updateTimeLabel reads the new value right
     * away.
     */
    private synchronized void updateLastUpdateTime(long updateTime) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putLong(PREFS_KEY_LAST_UPDATED_TIME, updateTime);
                editor.commit();
            }
        }
    }

    /**
     * Swaps the shown rows for the cached feed's updates, saves its update time, restarts the
     * scroll listener and resumes paging from the feed's maxUpdatedAt; a cache item that is not a
     * Newsfeed is ignored.
     */
    private void reset(CachedObject cachedObject) {
        if (cachedObject != null) {
            Object object = cachedObject.getItem();
            if (object instanceof Newsfeed) {
                updateLastUpdateTime(cachedObject.getUpdateTime());
                Updates updatesInput = ((Newsfeed) object).getUpdates();
                adapterBackingList.clear();
                adapterBackingList.addAll(updatesInput.getUpdates());
                adapter.notifyDataSetChanged();
                if (scrollListener != null) {
                    scrollListener.reset();
                }
                maxUpdatedAt = updatesInput.getMaxUpdatedAt();
            }
        }
    }

    /**
     * Build a CTA page for a CarouselViewPager. Place all the logic for dismissing and launching
     * a CTA here. Call this method in getHeaderViews() after checking that the ID for the CTA is
     * not in dismissed CTA list.
     */
    private View createCtaPage(final CallToAction callToAction, final CarouselViewPager viewPager) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View page = inflater.inflate(R.layout.carousel_page, null);
        CtaWidget ctaWidget = (CtaWidget) page.findViewById(R.id.cta_widget);
        // Dismissing stores the CTA's id as dismissed and removes its page from the pager at once.
        ctaWidget.setOnDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarouselUtils.dismissCta(UpdatesActivity.this, callToAction.getId());
                viewPager.removePage(page);
            }
        });
        ctaWidget.setOnClickSwitchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cta = callToAction.getId();
                // Opening the CTA launches its target URL, passing the CTA id for tracking, then
                // dismisses the CTA and removes its page, so it does not come back on later loads.
                GR.launchUrl(UpdatesActivity.this, callToAction.getTargetUrl(), cta, "launch_url");
                CarouselUtils.dismissCta(UpdatesActivity.this, callToAction.getId());
                viewPager.removePage(page);
            }
        });
        // The widget is filled from the CTA only after both listeners are in place.
        ctaWidget.update(callToAction);
        return page;
    }
}
