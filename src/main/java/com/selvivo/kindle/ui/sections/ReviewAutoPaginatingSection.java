/*
 * Shows a book's reviews as an endlessly paged list under a title header, loading one page at a
 * time through a feed task. onCreate reads the review type and hide flag from the arguments and
 * injects dependencies. It then builds the chain of ReviewAdapter inside a WrapperAdapter, placed
 * after a HeaderDividerAdapter in the merge adapter that createListAdapter returns. Each loadPage
 * call builds a request for the given token and page size, and its callback appends the page's
 * containers and passes the feed's next token to onPageLoaded. onCreate must run before loadPage,
 * because loadPage uses reviewType and both adapters.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.android.recyclerview.WrapperAdapter;
import com.selvivo.kindle.adapters.HeaderDividerAdapter;
import com.selvivo.kindle.adapters.ReviewAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.FeedSingleTask;
import com.selvivo.kindle.ui.ReviewType;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.utils.FeedUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Reusable auto pagination section for displaying reviews from goodreads.com.
 */
public class ReviewAutoPaginatingSection extends
        AutoPaginatingSection<MergeAdapter> {

    /**
     * Filled by the app component in onCreate, so it is null before then.
     */
    @Inject
    AnalyticsReporter analyticsReporter;

    @Inject
    ICurrentProfileProvider currentProfileProvider;

    /**
     * Holds the review rows; only the wrapper around it sits in the merge adapter and receives
     * range notifications.
     */
    private ReviewAdapter reviewAdapter;
    private WrapperAdapter wrapperReviewAdapter;
    /**
     * Built with the instance, so createListAdapter returns the same adapter that onCreate fills.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
    /**
     * Set from the arguments in onCreate, and then used to build each page request and the
     * analytics names.
     */
    private ReviewType reviewType;
    /**
     * Defaults to false, is overwritten from the arguments in onCreate, and is overwritten again
     * from saved state in onViewCreated.
     */
    private boolean hideLikesAndComments = false;

    /** Returns a new instance of this section. */
    public static ReviewAutoPaginatingSection newInstance(String bookUri, ReviewType reviewType, Boolean hideLikesAndComments) {
        // These keys must match the ones read in onCreate and loadPage, and a null
        // hideLikesAndComments throws NullPointerException when it is unboxed for putBoolean.
        Bundle args = new Bundle();
        args.putString("book_uri", bookUri);
        args.putSerializable("review_type", reviewType);
        args.putBoolean("hide_likes_and_comments", hideLikesAndComments);
        ReviewAutoPaginatingSection section = new ReviewAutoPaginatingSection();
        section.setArguments(args);
        return section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the adapter below, which takes currentProfileProvider and
        // analyticsReporter.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        Bundle args = getArguments();

        if(args != null) {
            reviewType = (ReviewType) args.getSerializable("review_type");
            hideLikesAndComments = args.getBoolean("hide_likes_and_comments");
        }

        reviewAdapter = new ReviewAdapter(getActionService(), getImageDownloader(), currentProfileProvider,
                                            analyticsReporter, reviewType.getAnalyticsName(),
                                            getSectionListFragment().getAnalyticsPageName(),
                                            getSectionListFragment().getAnalyticsPageName(),
                                            hideLikesAndComments);

        wrapperReviewAdapter = new WrapperAdapter(reviewAdapter);
        // The header is added first, so it takes position 0 and the reviews follow it.
        mergeAdapter.addAdapter(new HeaderDividerAdapter(getString(reviewType.getPageTitle()), true));
        mergeAdapter.addAdapter(wrapperReviewAdapter);
    }

    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    /**
     * Downloads the reviews for a page of data.
     */
    @Override
    protected void loadPage(
        String nextPageToken,
        int pageSize,
        LoadingTaskService service) {
        // The same book URI is read again for every page; only the token and page size change
        // between calls.
        String bookUri = getArguments().getString("book_uri");

        GetFeedRequest getFeedRequest = reviewType.getReviewsRequest(
                bookUri,
                currentProfileProvider,
                pageSize,
                nextPageToken);

        getFeedRequest.setSectionName(getClass().getSimpleName());

        FeedSingleTask feedTask = new FeedSingleTask(
                getFeedRequest,
                currentProfileProvider.getGoodreadsUserUri(),
                false,
                getClass().getSimpleName()) {

            @Override
            public void onFeedLoaded(Feed feed) {
                // Automatic change notification is turned off before addAll, and the wrapper is
                // notified explicitly below instead.
                reviewAdapter.setNotifyOnChange(false);
                List<ActivityStateContainer> data =
                        FeedUtils.createContainersFromFeed(feed, currentProfileProvider.getGoodreadsUserId(), analyticsReporter);
                reviewAdapter.addAll(data);
                wrapperReviewAdapter.notifyItemRangeChanged(wrapperReviewAdapter.getItemCount(), feed.getSize());

                // Load next page using the next page token
                onPageLoaded(feed.getNextPageToken());
            }

            @Override
            public void onEmptyFeed() {
                // A page with no entries is logged as a warning and recorded as an error under the
                // page name and review type, and then pagination is ended.
                String refererName = getSectionListFragment().getAnalyticsPageName();
                analyticsReporter.debug(
                        refererName,
                        "empty_paginated_reviews",
                        reviewType.getAnalyticsName(),
                        CounterReporter.DebugType.WARN);
                analyticsReporter.recordError("empty_paginated_reviews", "PageName: " + refererName + " - analytics name: " + reviewType.getAnalyticsName());

                // Call onPageLoaded() with a null token to indicate no more data will be downloaded.
                onPageLoaded(null);
            }
        };

        // The task runs on the service supplied by the paginating base class, which calls the
        // callback above when the feed arrives.
        service.execute(feedTask);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle saveState) {
        super.onSaveInstanceState(saveState);
        // Saved so that onViewCreated can restore it.
        saveState.putBoolean("hide_likes_and_comments", hideLikesAndComments);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state replaces the argument value here, but reviewAdapter was already built in
        // onCreate with the earlier value.
        if(savedInstanceState != null) {
            hideLikesAndComments = savedInstanceState.getBoolean("hide_likes_and_comments");
        }
    }
}
