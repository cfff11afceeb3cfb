/*
 * Renders a review activity item on top of the base feed card. After the base buildView fills the
 * view holder, spoiler reviews get a button that opens the item with comments in the VIEW_SPOILERS
 * state, and their text stays hidden until the container marks spoilers as shown. The viewer's own
 * reviews get an edit button that pushes a review editor overlay. The visible and spoken titles
 * use the review's rating when it is above zero and otherwise fall back to the base titles.
 */
package com.selvivo.kindle.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Review;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.utils.BundleUtils;
import com.selvivo.kindle.utils.FeedUtils;
import com.selvivo.kindle.utils.RatingUtils;
import com.selvivo.kindle.utils.UiUtils;

/**
 * For review activity stories.
 */
public class GoodreadsReviewActivityViewBuilder extends ActivityViewBuilder {

    public GoodreadsReviewActivityViewBuilder(Context ctx,
                                              ImageDownloader imageDownloader,
                                              ActionTaskService actionTaskService,
                                              ICurrentProfileProvider currentProfileProvider,
                                              AnalyticsReporter analyticsReporter,
                                              String vieweeUri,
                                              String analyticsPageName) {
        super(ctx, imageDownloader, actionTaskService, currentProfileProvider, analyticsReporter, vieweeUri, analyticsPageName);
    }

    @Override
    public void buildView(
            final ActivityStateContainer stateContainer,
            ActivityItemViewHolder vh,
            boolean showCapDivider,
            String bookPurchaseReferrer) {
        // Runs first, so the listener and visibility changes below are applied after, and take
        // precedence over, whatever the base build sets.
        super.buildView(stateContainer, vh, showCapDivider, bookPurchaseReferrer);

        // A null object skips the spoiler branch, and a non-Review object throws
        // ClassCastException here.
        Review review = (Review)stateContainer.getObject();

        // Detects spoilers flagged on the review or tagged in its text
        if (review != null && (review.isSpoiler() || UiUtils.containsSpoilerTags(review.getText().toString()))) {
            // Spoiler reviews set the read-more control to HIDDEN, whether the flag came from the
            // review or from tags found in its text.
            vh.readMoreListener.setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
            View.OnClickListener spoilersClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no resource listener attached, tapping the spoiler button does nothing.
                    if (resourceOnClickListener == null) {
                        return;
                    }
                    // The single-entry extra, under the key comments_initial_state, asks the
                    // opened item to start in the VIEW_SPOILERS commenting state.
                    Bundle extra = BundleUtils.singletonBundle("comments_initial_state", CommentingInitialState.VIEW_SPOILERS);
                    resourceOnClickListener.onResourceClicked(stateContainer.getActivity(), extra);
                }
            };
            vh.spoilersButton.setOnClickListener(spoilersClickListener);
            showSpoilersButton();

            // Hide the actual spoilers too, unless they have been revealed.
            if (!stateContainer.isShowSpoilers()) {
                // Once the container has spoilers revealed, the text keeps whatever visibility the
                // base build gave it.
                vh.updateText.setVisibility(View.GONE);
            }
        } else {
            // The button is hidden explicitly in the non-spoiler case, so a holder that last
            // showed a spoiler review does not keep the button.
            hideSpoilersButton();
        }

        // Display edit button for self reviews.
        if (FeedUtils.isSelfReview(stateContainer.getActivity(), currentProfileProvider.getGoodreadsUserId()) && navigationListener != null) {
            // The edit button is wired only when the activity matches the current user's Goodreads
            // id and a navigation listener exists. On tap, the editor gets the activity's product
            // and object URIs, null as its second argument, and newsfeed home page metrics, and it
            // opens as an animated overlay.
            vh.editButton.setOnClickListener(v -> {
                String productURI = stateContainer.getActivity().getProductURI();
                String objectURI = stateContainer.getActivity().getObjectURI();

                WriteReviewFragment fragment = WriteReviewFragment.newInstance(productURI, null, objectURI, new PageMetricBuilder(AnalyticsPage.NEWSFEED).subPage(AnalyticsSubPage.HOME).build());
                navigationListener.navigateToOverlayWithAnimation(fragment);
            });
            vh.editButton.setVisibility(View.VISIBLE);
        } else {
            // The button is hidden for other users' reviews, and also for own reviews when no
            // navigation listener is set.
            vh.editButton.setVisibility(View.GONE);
        }

        // This runs for every review, spoiler or not, and reads the flag from the sc field rather
        // than from the stateContainer parameter.
        vh.readMoreListener.setReadMoreArgs(BundleUtils.singletonBundle("hide_likes_and_comments", sc.getHideLikesAndComments()));
    }

    @Override
    protected CharSequence getUpdateTitle() {
        // The instanceof test also fails on a null object, so a missing object and a non-Review
        // object both take the base title.
        if (sc != null && sc.getObject() instanceof Review) {
            final Review review = (Review) sc.getObject();
            // A rating of 0 or less falls back to the base title. For example, a rating of 4
            // yields the rating title, and a rating of 0 yields super.getUpdateTitle().
            if (hasValidReviewRating(review)) {
                return RatingUtils.buildActivityTitleRating(ctx, sc.getActor(), review.getRating(), vieweeUri);
            }
        }
        return super.getUpdateTitle();
    }

    @Override
    protected CharSequence getUpdateTitleAccessibility() {
        if (sc != null && sc.getObject() instanceof Review) {
            final Review review = (Review) sc.getObject();
            if (hasValidReviewRating(review)) {
                // The display name is passed through getSafeDisplay, matching the rating builder's
                // spoken title.
                String displayName = LString.getSafeDisplay(sc.getActor().getDisplayName());
                return RatingUtils.buildActivityTitleRatingAccessibility(ctx, displayName, review.getRating());
            }
        }
        return super.getUpdateTitleAccessibility();
    }

    private boolean hasValidReviewRating(Review review) {
        return review != null && review.getRating() > 0;
    }
}
