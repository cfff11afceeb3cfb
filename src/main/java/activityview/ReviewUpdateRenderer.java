/*
 * Renders review updates on top of ActivityViewBuilder. When the bound object is a Review with a
 * positive rating, the title and fallback text are rating-formatted; otherwise the base text is
 * used. bindWithSocialData runs the base binding first and then adjusts the row. Spoiler reviews
 * hide the read-more link and send the primary button to the spoiler view. The secondary button
 * opens the write-review overlay when FeedUtils.isReviewOfBook allows it, and the review read-more
 * receives the review URI.
 */
package activityview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Review;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;

import app.common2.BundleUtils;
import app.common2.FeedUtils;
import app.common2.RatingSpanFormatter;
import app.common2.ViewUtils;
import com.selvivo.kindle.application.CurrentProfileProvider;
import app.reviews.ReviewViewModel;

import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * A @see {@link ActivityViewBuilder} implementation that formats a Goodreads Review update.
 */
public class ReviewUpdateRenderer extends ActivityViewBuilder {
    public ReviewUpdateRenderer(Context context, ImageDownloader store,
                                ActionTaskService platform, CurrentProfileProvider clickListener, AnalyticsReporter analytics, String source, String referrer) {
        super(context, store, platform, clickListener, analytics,source, referrer);
    }


    /**
     * A null review or a rating of zero or less counts as unrated; for example, getRating() 0
     * gives false and 4 gives true.
     */
    private boolean hasRating(Review r) {
        return r != null && r.getRating() > 0;
    }

    @Override
    protected CharSequence getTitleText() {
        // The instanceof test also rejects a null object, so anything that is not a Review falls
        // through to the base title.
        if (stateContainer != null && stateContainer.getObject() instanceof Review) {
            final Review review = (Review) stateContainer.getObject();
            if (hasRating(review)) {
                return RatingSpanFormatter.buildReviewRatingText(context, stateContainer.getActor(), review.getRating(),currentUserId);
            }
        }
        return super.getTitleText();
    }

    @Override
    protected CharSequence getFallbackText() {
        if (stateContainer != null && stateContainer.getObject() instanceof Review) {
            final Review review = (Review) stateContainer.getObject();
            if (hasRating(review)) {
                // Reached only for a rated review; the actor must be non-null because its display
                // name is read without a check.
                Profile profile = stateContainer.getActor();
                String displayName = LString.getSafeDisplay(profile.getDisplayName());
                return RatingSpanFormatter.buildRatingText(context, displayName, review.getRating());
            }
        }
        return super.getFallbackText();
    }

    /**
     * Opens the write-review overlay for the activity's work with its referrer page URL and a
     * NEWSFEED/HOME page metric, passing null as the second argument. It relies on
     * navigationListener, which the caller checks first.
     */
    private void openWriteReview(ActivityStateContainer activity, View button) {
        String workUri = activity.getActivity().getWorkUri();
        String referrerPageUrl = activity.getActivity().getReferrerPageUrl();
        PageMetricBuilder pageMetricBuilder = new PageMetricBuilder(AnalyticsPage.NEWSFEED).setSubPage(AnalyticsSubPage.HOME);
        navigationListener.navigateToOverlayWithAnimation(
                WriteReviewFragment.newInstance(workUri, null, referrerPageUrl,  pageMetricBuilder.build())
        );
    }

    @Override
    public void bindWithSocialData(ActivityStateContainer stateContainer, final UpdateViewHolder viewHolder, boolean enableCircularTransition, String postButtonText, ReviewViewModel reviewViewModel) {
        super.bindWithSocialData(stateContainer, viewHolder, enableCircularTransition, postButtonText, reviewViewModel);
        // Unlike getTitleText, this casts without an instanceof check, so the bound object must be
        // a Review or null.
        Review reviewProduct = (Review) stateContainer.getObject();
        // If reviewProduct is null, neither condition is checked and the aux views are hidden.
        // Either spoiler flags or spoiler-warning text hide the read-more link.
        if (reviewProduct != null && (reviewProduct.hasSpoilers()
                || ViewUtils.isSpoilerWarning(reviewProduct.getText().toString()))) {
            // The read-more link is hidden. Tapping the primary button instead opens the
            // activity's resource with comments starting in VIEW_SPOILERS, and does nothing while
            // resourceClickListener is null.
            viewHolder.reviewReadMore.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
            View.OnClickListener warningText = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resourceClickListener == null) return;
                    Bundle resourcePayload = BundleUtils.createSerializableBundle("comments_initial_state", CommentingInitialState.VIEW_SPOILERS);
                    resourceClickListener.onResourceClicked(stateContainer.getActivity(), resourcePayload);
                }
            };
            viewHolder.primaryButton.setOnClickListener(warningText);
            showAuxViews();
            // While spoilers are not shown, secondaryText, which carries the review read-more
            // listener, is removed from the layout.
            if (!stateContainer.isShowSpoilers()) {
                viewHolder.secondaryText.setVisibility(View.GONE);
            }
        } else {
            hideAuxViews();
        }
        // The button appears only when the review check passes and a navigation listener exists,
        // since openWriteReview needs that listener. Otherwise it is set GONE explicitly, so its
        // visibility never depends on an earlier bind of the same holder.
        if (FeedUtils.isReviewOfBook(stateContainer.getActivity(), viewer.getProfileUri()) && navigationListener != null) {
            viewHolder.secondaryButton.setOnClickListener(v -> openWriteReview(stateContainer, v));
            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.secondaryButton.setVisibility(View.GONE);
        }

        Bundle readMoreArgs = new Bundle();
        // These values come from the inherited stateContainer field rather than the parameter of
        // the same name; getObject() must be non-null for getUri().
        readMoreArgs.putBoolean("hide_likes_and_comments", this.stateContainer.getHideLikesAndComments());
        readMoreArgs.putString("review_uri", this.stateContainer.getObject().getUri());
        viewHolder.reviewReadMore.setReadMoreArgs(readMoreArgs);
    }
}
