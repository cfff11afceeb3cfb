package ads;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import java.util.List;

import app.common2.FeedUtils;

/**
 * Feed activities as the screens use them, over {@link FeedUtils}: state containers for one activity
 * or a whole feed (reviews without text left out), the requests for what an activity refers to, and
 * whether an activity is the viewer's own review or content that can be reported.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static ActivityStateContainer createStateContainer(Activity activity, String profileId,
                                                              AnalyticsReporter analyticsReporter) {
        return FeedUtils.buildActivityContainer(activity, profileId, analyticsReporter);
    }

    public static ActivityStateContainer createContainer(Activity activity, String profileId,
                                                         AnalyticsReporter analyticsReporter) {
        return FeedUtils.buildActivityContainer(activity, profileId, analyticsReporter);
    }

    @SuppressWarnings("unchecked")
    public static List<ActivityStateContainer> createStateContainers(Feed feed, String profileId,
                                                                     AnalyticsReporter analyticsReporter) {
        return (List<ActivityStateContainer>) FeedUtils.buildFeedContainers(feed, profileId, analyticsReporter);
    }

    public static List<ActivityStateContainer> getActivityStateContainers(Feed feed, String profileId,
                                                                          AnalyticsReporter analyticsReporter) {
        return createStateContainers(feed, profileId, analyticsReporter);
    }

    public static List<ActivityStateContainer> extractReviews(Feed feed, String profileId,
                                                              AnalyticsReporter analyticsReporter) {
        return createStateContainers(feed, profileId, analyticsReporter);
    }

    public static List<ActivityStateContainer> getReviewsFromFeed(Feed feed, String profileId,
                                                                  AnalyticsReporter analyticsReporter) {
        return createStateContainers(feed, profileId, analyticsReporter);
    }

    public static List<ActivityStateContainer> toSocialStats(Feed feed, String profileId,
                                                             AnalyticsReporter analyticsReporter) {
        return createStateContainers(feed, profileId, analyticsReporter);
    }

    /** The requests for the resources the activity refers to; null for an activity without any. */
    @SuppressWarnings("unchecked")
    public static List<GrokServiceRequest> buildRequests(Activity activity, String userId, boolean withLibraryBooks,
                                                         boolean detailedBooks) {
        return (List<GrokServiceRequest>) FeedUtils.buildRequests(activity, userId, withLibraryBooks, detailedBooks);
    }

    /** A review written by the given profile. */
    public static boolean isOwnReview(Activity activity, String profileId) {
        return FeedUtils.isReviewOfBook(activity, profileId);
    }

    /** Reviews and comments are user content, which can be reported. */
    public static boolean canReportActivity(Activity activity) {
        return FeedUtils.isSocialActivity(activity);
    }

    public static boolean isReportable(Activity activity) {
        return FeedUtils.isSocialActivity(activity);
    }
}
