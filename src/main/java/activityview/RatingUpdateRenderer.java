package activityview;

import android.content.Context;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Rating;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;

import app.common2.RatingSpanFormatter;
import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * A @see {@link ActivityViewBuilder} implementation that formats a Rating Update .
 */
public class RatingUpdateRenderer extends ActivityViewBuilder{

    public RatingUpdateRenderer(Context context, ImageDownloader store, ActionTaskService platform, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String referrer) {
        super(context, store, platform, clickListener, analytics,source, referrer);
    }

    @Override
    protected CharSequence getTitleText() {
        // The cast assumes the update's object is a Rating. Any other type throws
        // ClassCastException.
        Profile actor = stateContainer.getActor();
        Rating rating=(Rating)stateContainer.getObject();

        return buildRatingTitle(actor, rating,currentUserId);
    }

    @Override
    protected CharSequence getFallbackText() {
        Profile profile=stateContainer.getActor();
        Rating rating=(Rating)stateContainer.getObject();

        return buildRatingSubtitle(profile,rating);
    }
    /**
     * Builds a rating string for a news feed entry, formatted with the reviewer style.
     * @param userProfile The full profile of the user who performed the action
     * @param rating The rating value that was given, or <code>null</code> for no rating
     * @return The constructed display string.
     */
    protected CharSequence buildRatingTitle(Profile userProfile, Rating rating,String currentUserId) {
        // A null rating is shown as 0.
        return RatingSpanFormatter.buildReviewRatingText(context,userProfile,rating!=null ? rating.getRating() : 0,currentUserId);
    }

    /**
     * Builds a general rating string, assuming that the profile is not of the current user.
     * @param profile A profile that describes the user who performed the action
     * @param rating The rating that was given, or <code>null</code> for no rating
     * @return The constructed display string.
     */
    protected CharSequence buildRatingSubtitle(Profile profile, Rating rating) {
        // A null display name becomes an empty string rather than failing. The profile itself must
        // not be null.
        String displayName = LString.getSafeDisplay(profile.getDisplayName());
        return RatingSpanFormatter.buildRatingText(context, displayName, (rating != null ? rating.getRating() : 0));
    }
}
