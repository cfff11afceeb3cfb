/*
 * Builds the visible and spoken titles for a feed item whose object is a Rating, by overriding the
 * base builder's two title hooks. Both hooks cast the shared state container's object to Rating
 * and hand the actor's Profile and its rating value to RatingUtils. The visible title also takes
 * the viewee URI, while the spoken title takes only a display-name string.
 */
package com.selvivo.kindle.feed;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Rating;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.utils.RatingUtils;

/**
 * For rating activity items.
 */
public class BookRatingActivityViewBuilder extends ActivityViewBuilder {
    public BookRatingActivityViewBuilder(Context ctx,
                                         ImageDownloader imageDownloader,
                                         ActionTaskService actionTaskService,
                                         ICurrentProfileProvider currentProfileProvider,
                                         AnalyticsReporter analyticsReporter,
                                         String vieweeUri,
                                         String analyticsPageName) {
        super(ctx, imageDownloader, actionTaskService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    protected CharSequence getUpdateTitle() {
        // The cast throws ClassCastException if the item's object is not a Rating, so this builder
        // must only be used for rating items.
        return makeRatingUpdateTitle(sc.getActor(), (Rating) sc.getObject(), vieweeUri);
    }

    @Override
    protected CharSequence getUpdateTitleAccessibility() {
        return makeRatingUpdateTitleAccessibility(sc.getActor(), (Rating) sc.getObject());
    }

    protected CharSequence makeRatingUpdateTitle(Profile profile, Rating rating, String vieweeUri) {
        return RatingUtils.buildActivityTitleRating(ctx, profile, rating.getRating(), vieweeUri);
    }

    protected CharSequence makeRatingUpdateTitleAccessibility(Profile profile, Rating rating) {
        // The accessibility builder takes a plain display-name string rather than the Profile, so
        // the name goes through LString.getSafeDisplay first, in the same way as the review
        // builder's spoken title.
        String displayName = LString.getSafeDisplay(profile.getDisplayName());
        return RatingUtils.buildActivityTitleRatingAccessibility(ctx, displayName, rating.getRating());
    }
}
