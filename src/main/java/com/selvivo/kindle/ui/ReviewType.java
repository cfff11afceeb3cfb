package com.selvivo.kindle.ui;

import androidx.annotation.StringRes;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Which reviews of a book a list shows: everyone's (COMMUNITY), those of the people the reader
 * knows (SOCIAL_REVIEWS), their other activity on the book (SOCIAL_ACTIVITY), or only friends'
 * or followed readers' reviews. Each kind has its own analytics name and feed filter. Passed
 * between sections in argument bundles, so it is Serializable (as every enum is).
 */
public enum ReviewType {
    COMMUNITY("community_reviews", "community", R.string.reviews_title_community),
    SOCIAL_REVIEWS("social_reviews", "social_reviews", R.string.reviews_title_social),
    SOCIAL_ACTIVITY("social_activity", "social_activity", R.string.reviews_title_social_activity),
    FRIENDS("friends_reviews", "friends", R.string.reviews_title_friends),
    FOLLOWING("following_reviews", "following", R.string.reviews_title_following);

    private final String analyticsName;
    private final String feedFilter;
    private final int pageTitle;

    ReviewType(String analyticsName, String feedFilter, @StringRes int pageTitle) {
        this.analyticsName = analyticsName;
        this.feedFilter = feedFilter;
        this.pageTitle = pageTitle;
    }

    /** String resource of the heading over this kind of review. */
    @StringRes
    public int getPageTitle() {
        return pageTitle;
    }

    /** String resource of the button under a shortened list of this kind that opens the full list. */
    @StringRes
    public int getSeeMoreText() {
        return R.string.see_all;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    /**
     * The feed request for one page of this kind of review of the book, seen by the current
     * reader. A null pagination token asks for the first page.
     */
    public GetFeedRequest getReviewsRequest(String bookUri, CurrentProfileProvider currentProfileProvider,
                                            int pageSize, String paginationToken) {
        GetFeedRequest request = GetFeedRequest.forBook(bookUri, GrokResourceUtils.parseIdFromURI(bookUri),
                currentProfileProvider.getGoodreadsUserUri(), paginationToken);
        request.setFilter(feedFilter);
        request.setLimit(pageSize);
        return request;
    }
}
