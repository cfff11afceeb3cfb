/*
 * Picks the view builder for a feed activity's type and hands it the state container and view
 * holder to fill. One builder instance per activity type is created when the factory is made and
 * kept in a map for the factory's lifetime. The nested Manager caches a single factory and
 * rebuilds it when asked for one with a different Context. The book purchase referrer is given to
 * builders on each buildView call, while the other dependencies go into their constructors.
 */
package com.selvivo.kindle.feed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import app.reviews.ReviewViewModel;

import java.util.HashMap;
import java.util.Map;

public class ActivityViewBuilderFactory {
    private Context context;
    private ActionTaskService actionService;
    private ImageDownloader imageDownloader;
    private ICurrentProfileProvider currentProfileProvider;
    private AnalyticsReporter analyticsReporter;
    private String vieweeUri;
    private final String bookPurchaseReferrer;
    private final String analyticsPageName;
    /**
     * Filled once by initializeBuilders; a type with no entry makes get return null and buildView
     * fail with NullPointerException.
     */
    private Map<ActivityType, ActivityViewBuilder> buildersByType;

    private ActivityViewBuilderFactory(Context context, ActionTaskService actionTaskService,
                                       ImageDownloader imageDownloader,
                                       ICurrentProfileProvider currentProfileProvider,
                                       AnalyticsReporter analyticsReporter,
                                       String vieweeUri,
                                       String bookPurchaseReferrer,
                                       String analyticsPageName) {
        this.context = context;
        this.actionService = actionTaskService;
        this.imageDownloader = imageDownloader;
        this.currentProfileProvider = currentProfileProvider;
        this.vieweeUri = vieweeUri;
        this.bookPurchaseReferrer = bookPurchaseReferrer;
        this.analyticsReporter = analyticsReporter;
        this.analyticsPageName = analyticsPageName;

        // Must run after the fields are assigned, because each builder constructor receives them.
        initializeBuilders();
    }

    /**
     * Looks up by sc.getType(); for example, a READING_PROGRESS container goes to its
     * ReadingProgressActivityViewBuilder.
     */
    public void buildView(ActivityStateContainer sc, ActivityItemViewHolder holder, boolean shouldDisplayAssociatedBookTitle) {
        ActivityViewBuilder builder = buildersByType.get(sc.getType());
        builder.buildView(sc, holder, shouldDisplayAssociatedBookTitle, bookPurchaseReferrer);
    }

    public void buildView(ActivityStateContainer sc, ActivityItemViewHolder holder, boolean shouldDisplayAssociatedBookTitle, ReviewViewModel book) {
        ActivityViewBuilder builder = buildersByType.get(sc.getType());
        // Only GOODREADS_REVIEW builders receive the review model; for every other type the book
        // argument is dropped and the call matches the four-argument form above.
        if (sc.getType() == ActivityType.GOODREADS_REVIEW) {
            builder.buildView(sc, holder, shouldDisplayAssociatedBookTitle, bookPurchaseReferrer, book);
        } else {
            builder.buildView(sc, holder, shouldDisplayAssociatedBookTitle, bookPurchaseReferrer);
        }
    }

    private void initializeBuilders() {
        // Capacity is the number of ActivityType constants, which is at least the fourteen
        // distinct keys put below.
        buildersByType = new HashMap<>(ActivityType.values().length);
        buildersByType.put(ActivityType.BOOK_RATING, new BookRatingActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        // Reading, want-to-read, read and note statuses use the base builder; each map entry still
        // gets its own instance, as do QUOTE and QUOTE_WITH_NOTE and the two reading-progress
        // types.
        buildersByType.put(ActivityType.BOOK_STATUS_READING, new ActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.BOOK_STATUS_WANT_TO_READ, new ActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.BOOK_STATUS_READ, new ActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.GOODREADS_REVIEW, new GoodreadsReviewActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.QUOTE, new QuoteActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.QUOTE_WITH_NOTE, new QuoteActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.NOTE, new ActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.READING_PROGRESS, new ReadingProgressActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.READING_PROGRESS_WITH_NOTE, new ReadingProgressActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.RECOMMEND, new RecommendationActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.FRIEND, new FriendActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.FOLLOW, new FollowActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
        buildersByType.put(ActivityType.NATIVE_AD, new NativeAdActivityViewBuilder(context, imageDownloader, actionService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName));
    }

    /**
     * Used by Manager to tell whether the cached factory matches the caller's Context.
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * Keeps the constructor arguments and lends out one factory at a time, built lazily on first
     * request.
     */
    public static class Manager {
        private ActivityViewBuilderFactory activityViewBuilderFactory;
        private final ActionTaskService actionService;
        private final ImageDownloader imageDownloader;
        private final ICurrentProfileProvider currentProfileProvider;
        private final AnalyticsReporter analyticsReporter;
        private final String vieweeUri;
        private final String bookPurchaseReferrer;
        private final String analyticsPageName;

        public Manager(ActionTaskService actionService,
                       ImageDownloader imageDownloader,
                       ICurrentProfileProvider currentProfileProvider,
                       AnalyticsReporter analyticsReporter,
                       String vieweeUri,
                       String bookPurchaseReferrer,
                       String analyticsPageName,
                       Boolean optimizeActivitiesFor2019) {
            this.actionService = actionService;
            this.imageDownloader = imageDownloader;
            this.currentProfileProvider = currentProfileProvider;
            this.analyticsReporter = analyticsReporter;
            this.vieweeUri = vieweeUri;
            this.bookPurchaseReferrer = bookPurchaseReferrer;
            this.analyticsPageName = analyticsPageName;
        }

        public ActivityViewBuilderFactory getActivityViewBuilderFactory(@NonNull Context context) {
            // Compares Context by reference, so repeated calls with the same Context reuse the
            // cached factory, while any different Context object replaces it with a new factory
            // and a new set of builders.
            if (activityViewBuilderFactory == null || context != activityViewBuilderFactory.getContext()) {
                activityViewBuilderFactory = new ActivityViewBuilderFactory(context, actionService, imageDownloader, currentProfileProvider, analyticsReporter, vieweeUri, bookPurchaseReferrer, analyticsPageName);
            }
            return activityViewBuilderFactory;
        }
    }
}
