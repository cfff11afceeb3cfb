/*
 * Shows an activity feed as a paginated section. createListAdapter builds one merge adapter that
 * holds the subclass's own adapters followed by the feed adapter. loadPage fills a
 * subclass-supplied request with page size, token and tag, runs it through the loading task
 * service and appends each returned page to the feed adapter. onAttach injects the profile,
 * analytics, preference and Apollo dependencies and registers two local broadcast receivers that
 * update feed items in place when a book's shelf or rating, or an activity's stats, change;
 * onDetach unregisters them.
 */
package com.selvivo.kindle.ui.sections;

import ads.ActivityHelper;
import ads.BroadcastHelper;

import app.adapters.ListAdapterBridge;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import logging.Logger;
import com.selvivo.android.util.PreferenceManager;
import app.reviews.ReviewViewModel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.adapters.ActivityFeedAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.FeedSingleTask;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

public abstract class BaseFeedSection extends AutoPaginatingSection<MergeAdapter> {

    /**
     * Only the presence of this preference key is checked, in loadPage, where it leads to a
     * warning log.
     */
    public static final String KEY_ACTIVITY_FILTER = "activity_filter";
    private static final Logger LOG = new Logger("GR.Section.BaseFeedSection");
    /**
     * Handed to the base class through getPaginationThreshold.
     */
    private static final int AUTO_PAGINATE_ITEMS_FROM_END_COUNT = 2;

    /**
     * Labelled with the concrete subclass's simple name; createListAdapter fills and returns this
     * one instance.
     */
    private final MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
    /**
     * Null until createListAdapter runs, which is why the want-to-read handler checks it first.
     */
    protected ActivityFeedAdapter feedAdapter;
    /**
     * Built in onAttach only while still null, so a later attach keeps the existing model.
     */
    protected ReviewViewModel bookViewModel;

    /**
     * Package-private so BaseFeedSection_MembersInjector can assign these four fields when
     * onAttach calls inject.
     */
    CurrentProfileProvider currentProfileProvider;
    AnalyticsReporter analyticsReporter;
    SiriusApolloClient siriusApolloClient;
    PreferenceManager preferenceManager;

    @Override
    protected final MergeAdapter createListAdapter() {
        // Subclass adapters go in before the feed adapter is appended.
        populateMergeAdapter(mergeAdapter);
        feedAdapter = createFeedAdapter();
        mergeAdapter.addAdapter(new ListAdapterBridge(feedAdapter));
        return mergeAdapter;
    }

    protected abstract ActivityFeedAdapter createFeedAdapter();
    /**
     * Called on every loadPage, which then overwrites the limit, pagination token and request tag
     * on whatever it returns.
     */
    protected abstract GetFeedRequest getFeedRequest();
    protected abstract void populateMergeAdapter(MergeAdapter mergeAdapter);

    protected void onEmptyFeed() { }

    protected void onFeedPageLoaded(Feed feed) { }

    @Override
    protected int getPaginationThreshold() {
        return AUTO_PAGINATE_ITEMS_FROM_END_COUNT;
    }

    @Override
    protected void loadPage(final String paginationToken, final int pageSize, final LoadingTaskService loadingTaskService) {
        LOG.debug(DataClassification.NONE, false, "loadPage: " + paginationToken);
        // Only a warning is logged; this method does not apply the filter itself.
        if (preferenceManager.contains(KEY_ACTIVITY_FILTER)) {
            LOG.warn(DataClassification.NONE, false, "Dev setting \"feed activity type filter\" is enabled!");
        }

        // Used as both request tag and task id, e.g. a subclass named MyFeedSection tags every
        // page request "MyFeedSection".
        final String loadPageId = getClass().getSimpleName();
        final GetFeedRequest feedRequest = getFeedRequest();
        feedRequest.setLimit(pageSize);
        feedRequest.setPaginationToken(paginationToken);
        feedRequest.setRequestTag(loadPageId);

        // The task gets the profile URI, while onFeedLoaded reads the profile id at callback time.
        final String currentProfileId = currentProfileProvider.getCurrentProfileUri();
        loadingTaskService.execute(new FeedSingleTask(feedRequest, currentProfileId, false, loadPageId) {
            @Override
            public void onEmptyFeed() {
                // A null token reports that no further page follows; the subclass hook runs
                // afterwards.
                onPageLoaded(null);
                BaseFeedSection.this.onEmptyFeed();
            }

            @Override
            public void onFeedLoaded(Feed feed) {
                String currentProfileId = currentProfileProvider.getCurrentProfileId();
                // Items are added before onPageLoaded, so the list already holds them when the
                // next token is handed on; onFeedPageLoaded runs last.
                feedAdapter.addAll(ActivityHelper.createStateContainers(feed, currentProfileId, analyticsReporter));
                onPageLoaded(feed.getNextPageToken());
                onFeedPageLoaded(feed);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The receiver fields are created at construction, so they already exist here.
        BroadcastHelper.registerLocalReceiver(getActivity(), "com.selvivo.kindle.update_wtr_shelf", updateWtrShelfReceiver);
        BroadcastHelper.registerLocalReceiver(getActivity(), "com.selvivo.kindle.update_activity_stats", updateActivityStatsReceiver);
        // Must come before the factory below, which reads siriusApolloClient and
        // analyticsReporter, both set by this call.
        MyApplication.getInstance().getComponent().inject(this);
        if (bookViewModel == null) {
            ReviewViewModel.ReviewViewModelFactory factory = new ReviewViewModel.ReviewViewModelFactory(siriusApolloClient, analyticsReporter);
            // Scoped to this section as the ViewModelStoreOwner.
            bookViewModel = new ViewModelProvider(this, factory).get(ReviewViewModel.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregisterLocalReceiver(getActivity(), updateWtrShelfReceiver);
        BroadcastHelper.unregisterLocalReceiver(getActivity(), updateActivityStatsReceiver);
    }

    private final BroadcastReceiver updateWtrShelfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceivedWtrBroadcast(intent);
        }
    };

    /**
     * Applies the shelf and rating from a want-to-read change to every matching book in the feed.
     */
    private void onReceivedWtrBroadcast(Intent intent) {
        if (feedAdapter == null) {
            return;
        }

        // A missing rating extra falls back to 0.
        String book_uri = intent.getStringExtra("book_uri");
        String shelfName = intent.getStringExtra("shelfName");
        int currUserRating = intent.getIntExtra("currUserRating", 0);
        boolean dataChanged = false;
        for (ActivityStateContainer container : (Iterable<ActivityStateContainer>) feedAdapter) {
            // Every matching Book is updated, not just the first; other product types are ignored.
            if (container.getProduct() instanceof Book && container.getProduct().getUri().equals(book_uri)) {
                container.setShelfName(shelfName);
                container.setUserRating(currUserRating);
                dataChanged = true;
            }
        }

        // One notify after the loop, and none when no item matched.
        if (dataChanged) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    private final BroadcastReceiver updateActivityStatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter is refreshed only when updateActivityStats returns true.
            if (BroadcastHelper.updateActivityStats(intent, feedAdapter)) {
                feedAdapter.notifyDataSetChanged();
            }
        }
    };

}
