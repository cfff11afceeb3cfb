/*
 * Shows the friends-and-follows activity feed, and adds two toggleable views above the feed that
 * the base class builds: a banner inviting a reload when newer activity exists, and a view shown
 * when the feed is empty. Each loaded page stores its last-modified date in
 * displayedModificationDate. On resume, if UPDATE_INTERVAL has passed since lastUpdateCheck, a
 * feed request that skips the cache reads the newest last-modified date into
 * availableModificationDate. newUpdatesAvailable compares the two dates; its answer shows the
 * banner and makes the next getFeedRequest skip the cache. Ads are placed into the feed adapter
 * each time a page loads.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.ToggleAdapter;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.android.recyclerview.SingleViewAdapter;

import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.util.DateUtils;
import ads.ViewFinder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ActivityFeedAdapter;
import com.selvivo.kindle.analytics.AnalyticsMetrics;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ExceptionHandler;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.FindFriendsFragment;
import com.selvivo.kindle.ui.fragments.ReadersToFollowFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.NonUnderlinedClickableSpan;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import logging.Logger;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class FeedSection extends BaseFeedSection {

    /**
     * Builds the empty-feed view: a message whose reader token becomes a blue link to readers to
     * follow, and a button that opens find-friends. Both report an analytics event first, and
     * navigate only when the hosting context is a NavigationListener.
     */
    private class EmptyFeedAdapter extends SingleViewAdapter {

        @Override
        protected View createView(final ViewGroup parent) {
            View emptyFeedView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_empty_feed, parent, false);

            // Captured as final so the two anonymous click handlers below can check and cast it.
            final Context context = parent.getContext();

            Resources resources = parent.getResources();

            String message = resources.getString(R.string.feed_empty);
            TextView messageView = ViewFinder.findView(emptyFeedView, R.id.feed_empty_message);
            // Both maps are keyed by TOKEN_READER: the first gives the text that replaces the
            // token, the second gives the styles laid over that text.
            Map<String, String> replacementStrings = new HashMap<String, String>();
            Map<String, List<CharacterStyle>> replacementSpans = new HashMap<String, List<CharacterStyle>>();

            replacementStrings.put(FeedSection.TOKEN_READER, resources.getString(
                    R.string.feed_replace_text_readers));

            CharacterStyle nonUnderlinedSpan = new TextAppearanceSpan(parent.getContext(),
                    R.style.textLinkBlue);

            ClickableSpan clickableReaderSpan = new NonUnderlinedClickableSpan() {
                @Override
                public void onClick(View view) {

                    analyticsReporter.reportEvent(getSectionListFragment().getAnalyticsPageMetric(),
                            "/feed_ctas", "tapped_follow_readers");

                    // On a host that is not a NavigationListener the tap is still reported but
                    // opens nothing.
                    if (context instanceof NavigationListener) {
                        NavigationListener navigationListener = (NavigationListener) context;
                        navigationListener.navigateTo(ReadersToFollowFragment.newInstance());
                    }
                }
            };

            // The appearance span colours the reader text and the clickable span handles taps on
            // the same range.
            replacementSpans.put(FeedSection.TOKEN_READER, Arrays.asList(nonUnderlinedSpan, clickableReaderSpan));

            messageView.setText(ViewFinder.formatText(message,
                    replacementStrings,
                    replacementSpans));
            // Without LinkMovementMethod the ClickableSpan draws but never receives taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());

            // Only when accessibility is enabled are the message's link spans exposed for link
            // navigation and a usage hint added.
            if (AccessibilityUtils.isAccessibilityEnabled(parent.getContext())) {
                AccessibilityUtils.enableLinkNavigation(messageView, messageView.getText().toString(),
                        AccessibilityUtils.getLinkSpans(messageView));
                AccessibilityUtils.setUsageHint(messageView, resources.getString(R.string.acc_empty_feed));
            }

            final Button findFriendsButton = ViewFinder.findView(emptyFeedView, R.id.btn_find_friends_empty_feed);
            findFriendsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    analyticsReporter.reportEvent(getSectionListFragment().getAnalyticsPageMetric(),
                            "/feed_ctas", "tapped_find_friends_btn");

                    if (context instanceof NavigationListener) {
                        NavigationListener navigationListener = (NavigationListener) context;
                        navigationListener.navigateTo(FindFriendsFragment.newInstance());
                    }
                }
            });

            return emptyFeedView;
        }
    }

    /**
     * Builds the new-updates banner. A tap on the whole view or on its text asks a MainActivity
     * host to reload the fragment; other hosts ignore the tap.
     */
    private class NewUpdatesAdapter extends SingleViewAdapter {

        @Override
        protected View createView(final ViewGroup parent) {
            View updateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_updates, parent, false);
            View.OnClickListener refreshListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parent.getContext() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) parent.getContext();
                        mainActivity.reloadFragment();
                    }
                }
            };

            updateView.setOnClickListener(refreshListener);

            TextView newUpdatesText = ViewFinder.findView(updateView, R.id.new_updates_text);
            newUpdatesText.setOnClickListener(refreshListener);
            // The description repeats the banner text so screen readers announce it.
            AccessibilityUtils.setContentDescription(newUpdatesText, newUpdatesText.getText());

            return updateView;
        }
    }

    /**
     * Size of the first feed page, returned by getFirstPageSize.
     */
    private static final int FIRST_FEED_PAGE_SIZE = 6;

    private static final Logger LOG = new Logger("GR.Section.FeedSection");
    /**
     * onResume compares this gap against lastUpdateCheck; a resume that comes sooner starts no new
     * check.
     */
    private static final int UPDATE_INTERVAL = 1 * 10 * 1000; // 10 seconds in milliseconds
    /**
     * Placeholder in the feed_empty string, which EmptyFeedAdapter replaces with linked reader
     * text.
     */
    private static final String TOKEN_READER = "<reader>";

    /**
     * createFeedAdapter later reads book_purchase_referrer, and checkForNewFeedItems reads
     * analytics_page_name, which defaults to an empty string there.
     */
    public static FeedSection newInstance(String bookPurchaseReferrer, String analyticsPageName) {
        FeedSection feedSection = new FeedSection();
        Bundle args = new Bundle();
        args.putString("book_purchase_referrer", bookPurchaseReferrer);
        args.putString("analytics_page_name", analyticsPageName);
        feedSection.setArguments(args);
        return feedSection;
    }

    /**
     * Adapter for the "new updates" banner.
     */
    private final ToggleAdapter newUpdatesAdapter = new ToggleAdapter(new NewUpdatesAdapter());

    /**
     * Adapter for the empty feed.
     */
    private final ToggleAdapter emptyFeedAdapter = new ToggleAdapter(new EmptyFeedAdapter());

    /**
     * The last modified date of the feed displayed on screen.
     */
    private Date displayedModificationDate = null;

    /**
     * The latest date of a feed update available for loading.
     */
    private Date availableModificationDate = null;

    /**
     * The last time we looked for updates.
     */
    private Date lastUpdateCheck = new Date();

    /**
     * Set during injection in onCreate and used in onFeedPageLoaded.
     */
    NewsfeedAdPlacer newsfeedAdPlacer;

    @Override
    protected ActivityFeedAdapter createFeedAdapter() {
        String currentProfileId = currentProfileProvider.getCurrentProfileId();
        String bookPurchaseReferrer = getArguments().getString("book_purchase_referrer");
        String analyticsPageName = getSectionListFragment().getAnalyticsPageName();
        // Combines the feed_item layout, the current profile id and the referrer with services and
        // the view model supplied by the base class.
        return new ActivityFeedAdapter(getActionService(),
                getImageDownloader(),
                currentProfileProvider,
                analyticsReporter,
                R.layout.feed_item,
                currentProfileId,
                getBaseKcaService(),
                bookPurchaseReferrer,
                analyticsPageName,
                bookViewModel);
    }

    /**
     * Asks for the FRIENDS_FOLLOWS feed of the current user. The activity types come from the
     * activity_filter preference, or from the listed default. checkForNewFeedItems reuses this
     * request.
     */
    @Override
    protected GetFeedRequest getFeedRequest() {
        String currentProfileId = currentProfileProvider.getGoodreadsUserId();
        GetFeedRequest request = new GetFeedRequest(currentProfileId, "FRIENDS_FOLLOWS");
        request.setSourceName(getClass().getSimpleName());
        request.setActivityFilter(preferenceManager.getString("activity_filter",
                "BookStatusReading,BookStatusRead,BookStatusWantToRead,BookRating,GoodreadsReview,Quote,QuoteWithNote,Note,ReadingProgress,ReadingProgressWithNote,Recommend,QAQuestion,QAAnswer,Like,Comment,Friend,Follow"));
        // If a newer feed is already known, the cache is skipped so the reload returns it rather
        // than the cached copy.
        if (newUpdatesAvailable()) {
            LOG.info(DataClassification.NONE, false, "New updates available, skipping cache");
            request.setSkipCache(true);
        }
        return request;
    }

    @Override
    protected int getFirstPageSize() {
        return FeedSection.FIRST_FEED_PAGE_SIZE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields, newsfeedAdPlacer among them, before createFeedAdapter and
        // onFeedPageLoaded use them.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    protected void onEmptyFeed() {
        super.onEmptyFeed();
        emptyFeedAdapter.show(true);
    }

    @Override
    protected void onFeedPageLoaded(Feed feed) {
        super.onFeedPageLoaded(feed);
        // A page with no last-modified date clears the displayed date, and newUpdatesAvailable
        // then stays false until a later page sets it.
        displayedModificationDate = (feed.getLastModified() != null) ?
                DateUtils.parseDate(feed.getLastModified()) : null;

        // Runs after every loaded page, so ads are placed again as the feed grows.
        newsfeedAdPlacer.placeAndFetchAds(feedAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // If we have new updates at this point we should display them.
        newUpdatesAdapter.show(newUpdatesAvailable());

        // If we don't have any new updates and it's been a while since we checked for them,
        // see if we have any.
        Date lastInterval = new Date(System.currentTimeMillis() - UPDATE_INTERVAL);
        // Example: with the last check at t=0, a resume at t=12000 ms gives lastInterval t=2000,
        // the check lies before it, and a check runs; a resume at t=4000 gives t=-6000, and none
        // runs.
        boolean intervalHasPassed = lastUpdateCheck.before(lastInterval);
        // No check is made while an update is already known, because the banner is already shown
        // above.
        if (!newUpdatesAvailable() && intervalHasPassed) {
            checkForNewFeedItems();
        }
    }

    @Override
    protected void populateMergeAdapter(MergeAdapter mergeAdapter) {
        // Added in this order, so the new-updates banner sits above the empty-feed view in the
        // merged list.
        mergeAdapter.addAdapter(newUpdatesAdapter);
        mergeAdapter.addAdapter(emptyFeedAdapter);
    }

    /**
     * Fetches the feed without cache only to read its last-modified date. The fetched items are
     * not shown; the check only updates availableModificationDate and may reveal the banner.
     */
    private void checkForNewFeedItems() {
        LOG.info(DataClassification.NONE, false, "Checking for new feed items...");
        // Stamped before the request is sent, so a failed check still waits a full interval before
        // the next one.
        lastUpdateCheck = new Date();

        GrokServiceRequest feedCheckRequest = getFeedRequest();
        // Bypass the cache so we always get the latest from the service.
        feedCheckRequest.setSkipCache(true);
        feedCheckRequest.setSourceName(this.getClass().getSimpleName());

        BookRequestTask task = new BookRequestTask(feedCheckRequest) {
            @Override
            public void onChainSuccess(Object result) {
                // Receives the Feed that onSuccess below wraps in a ChainResult.
                Feed feed = (Feed) result;
                if (feed != null && feed.getLastModified() != null) {
                    availableModificationDate = DateUtils.parseDate(feed.getLastModified());
                    // A displayed date is required as well, so no banner appears if the shown page
                    // had no last-modified date.
                    if (newUpdatesAvailable()) {
                        LOG.info(DataClassification.NONE, false, "New updates found!");
                        newUpdatesAdapter.show(true);
                    } else {
                        LOG.info(DataClassification.NONE, false, "No new updates.");
                    }
                } else {
                    LOG.warn(DataClassification.NONE, false, "Feed is null or does not have a last modified time.");
                }
            }

            @Override
            public boolean handleException(Exception e) {
                LOG.error(DataClassification.NONE, false, "Error checking for new feed items", e.getMessage());
                // On failure availableModificationDate keeps its old value, so the banner stays as
                // it was.
                return true;
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse response) {
                // The ChainResult carries the response's Feed on to onChainSuccess as its Object
                // argument.
                return new ChainResponse.ChainResult((Feed) response.getResult());
            }
        };

        String analyticsPageName = getArguments().getString("analytics_page_name", "");

        // The error callback reports an analytics failure tagged FeedSection and returns Unit
        // because the callback is a Kotlin function type.
        new ExceptionHandler(getBaseKcaService(), getActivity(), analyticsPageName,
                (gareEvent, entity) -> {
                    analyticsReporter.reportError((Exception) gareEvent,
                            "FeedSection",
                            AnalyticsMetrics.Outcome.FAILURE.getMetric());
            return Unit.INSTANCE;
        }).executeWithLoading(task, null);
    }

    // Whether a feed newer than the displayed one is available.
    private boolean newUpdatesAvailable() {
        // Both dates must be known. after is strict, so equal dates give false and only a later
        // available date gives true.
        return availableModificationDate != null && displayedModificationDate != null &&
                availableModificationDate.after(displayedModificationDate);
    }
}
