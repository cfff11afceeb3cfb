/*
 * Shows up to three reviews of a book under a title header, and adds a row that opens the full
 * review list when more reviews exist. onCreate reads the arguments, injects dependencies and
 * places a header and a wrapped ReviewAdapter in the merge adapter. startDataLoad requests six
 * reviews with no page token and drops incomplete entries for friends and following feeds. It then
 * shows at most three and adds a MoreReviewsAdapter when the feed has a next token or a total
 * above three. The section reports through onSectionDataLoaded whether it has anything to show,
 * which is false for an empty feed or when every entry was removed.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Review;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.android.recyclerview.WrapperAdapter;
import com.selvivo.kindle.adapters.HeaderDividerAdapter;
import com.selvivo.kindle.adapters.MoreReviewsAdapter;
import com.selvivo.kindle.adapters.ReviewAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.requests.FeedSingleTask;
import com.selvivo.kindle.ui.ReviewType;
import com.selvivo.kindle.ui.fragments.ReviewsFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.utils.FeedUtils;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The review section for the book details page.
 */
public class ReviewSection extends Section<MergeAdapter> {

    /**
     * Number of reviews to show in this section.
     */
    private static final int REVIEWS_TO_SHOW = 3;

    /**
     * Number of reviews to request. More are requested than shown because
     * some results may be removed by sanitizeContextualReviews.
     */
    private static final int REVIEWS_TO_REQUEST = 6;

    @Inject
    ICurrentProfileProvider currentProfileProvider;

    @Inject
    AnalyticsReporter analyticsReporter;

    private ReviewAdapter reviewAdapter;
    private MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
    private MoreReviewsAdapter moreReviewsAdapter;
    private boolean hideLikesAndComments = false;

    /** Returns a new instance of this section. */
    public static ReviewSection newInstance(String webBookId, String bookUri, ReviewType reviewType, Boolean hideLikesAndComments) {
        // Only bookUri and reviewType are checked, and a null hideLikesAndComments throws
        // NullPointerException when it is unboxed for putBoolean.
        if(bookUri == null || reviewType == null) {
            throw new IllegalStateException("Must provide all arguments to: " + ReviewSection.class.getSimpleName());
        }
        Bundle args = new Bundle();
        args.putString("book_uri", bookUri);
        args.putString("web_book_id", webBookId);
        args.putSerializable("review_type", reviewType);
        args.putBoolean("hide_likes_and_comments", hideLikesAndComments);
        ReviewSection section = new ReviewSection();
        section.setArguments(args);
        return section;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The review type is read before the null check on the arguments below, and it is kept
        // only as a local; startDataLoad reads it again.
        ReviewType reviewType = (ReviewType) getArguments().getSerializable("review_type");
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        Bundle args = getArguments();
        if (args != null) {
            // Falls back to false when the key is absent.
            hideLikesAndComments = args.getBoolean("hide_likes_and_comments", false);
        }

        reviewAdapter = new ReviewAdapter(getActionService(), getImageDownloader(), currentProfileProvider,
                analyticsReporter, reviewType.getAnalyticsName(),
                this.getSectionListFragment().getAnalyticsPageName(),
                this.getSectionListFragment().getAnalyticsPageName(),
                hideLikesAndComments);

        WrapperAdapter wrapperAdapter = new WrapperAdapter(reviewAdapter);

        // The header goes first, so the reviews and any more-reviews row follow it.
        mergeAdapter.addAdapter(new HeaderDividerAdapter(getString(reviewType.getPageTitle()), true));
        mergeAdapter.addAdapter(wrapperAdapter);
    }

    /**
     * Uses review cards to display information about reviews. Prepares the basic rendering for a
     * set of reviews and asks for that data to be loaded.
     */
    @Override
    protected void startDataLoad(final SectionTaskService service) {
        // These are final so the anonymous task and click listener can capture them.
        final ReviewType reviewType = (ReviewType) getArguments().getSerializable("review_type");
        final String bookUri = getArguments().getString("book_uri");

        // A null token asks for the first page, and six are requested so that there are spares
        // after sanitizing.
        GetFeedRequest getFeedRequest = reviewType.getReviewsRequest(
                bookUri,
                currentProfileProvider,
                REVIEWS_TO_REQUEST,
                null);

        getFeedRequest.setSectionName(getClass().getSimpleName());

        FeedSingleTask feedTask = new FeedSingleTask(
                getFeedRequest,
                currentProfileProvider.getGoodreadsUserUri(),
                false,
                getClass().getSimpleName()) {
            @Override
            public void onFeedLoaded(Feed feed) {
                List<ActivityStateContainer> data = FeedUtils.createContainersFromFeed(feed, currentProfileProvider.getGoodreadsUserId(), analyticsReporter);
                // Only friends and following feeds are sanitized; other review types keep every
                // container.
                if (reviewType == ReviewType.FRIENDS || reviewType == ReviewType.FOLLOWING) {
                    sanitizeContextualReviews(data);
                }

                // For example, if six containers come back and sanitizing removes four, the
                // section shows two, and if none are left it reports no data and adds no rows.
                int limit = Math.min(data.size(), REVIEWS_TO_SHOW);
                if (limit == 0) {
                    onSectionDataLoaded(false);
                    return;
                }

                // Only the first limit containers are passed to the adapter; the rest are ignored.
                reviewAdapter.addAll(data.subList(0, limit));
                // For example, a total of 5 with no next token still adds the row because 5 > 3,
                // while a total of 3 with no token adds nothing.
                if (feed.getNextPageToken() != null || feed.getTotalCount() > REVIEWS_TO_SHOW) {
                    moreReviewsAdapter = new MoreReviewsAdapter(reviewType, feed.getTotalCount(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast expects the host activity to implement NavigationListener,
                            // and any other activity throws ClassCastException here.
                            NavigationListener listener = (NavigationListener)getActivity();
                            listener.navigateTo(ReviewsFragment.newInstance(
                                    getArguments().getString("web_book_id"),
                                    bookUri,
                                    reviewType,
                                    hideLikesAndComments));
                        }
                    });
                    // It is added after the header and reviews, so it appears as the last row.
                    mergeAdapter.addAdapter(moreReviewsAdapter);
                }
                // True tells the section list that this section has content to display.
                onSectionDataLoaded(true);
            }

            @Override
            public void onEmptyFeed() {
                onSectionDataLoaded(false);
            }
        };
        service.execute(feedTask);
    }

    @Override
    public MergeAdapter getAdapter() {
        return mergeAdapter;
    }

    /**
     * Remove any ActivityStateContainers from the list that do not have an
     * activity type, or that hold a review whose activity has no product URI.
     */
    private void sanitizeContextualReviews(List<ActivityStateContainer> containers) {
        // The iterator's remove allows deletion during traversal without
        // ConcurrentModificationException, provided the list supports removal.
        Iterator<ActivityStateContainer> containerItt = containers.iterator();
        while(containerItt.hasNext()) {
            ActivityStateContainer container = containerItt.next();
            GrokResource obj = container.getObject();
            // Because && binds tighter than ||, a container is removed when its type is null, or
            // when it holds a Review whose activity has no product URI, and getActivity is reached
            // only for Reviews.
            if(container.getType() == null || obj instanceof Review && container.getActivity().getProductURI() == null) {
               containerItt.remove();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle saveState) {
        super.onSaveInstanceState(saveState);
        // Saved so that onViewCreated can restore it, and the restored value is what the
        // more-reviews click passes on.
        saveState.putBoolean("hide_likes_and_comments", hideLikesAndComments);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // This replaces the argument value after reviewAdapter was already built with it in
            // onCreate.
            hideLikesAndComments = savedInstanceState.getBoolean("hide_likes_and_comments");
        }
    }
}
