/*
 * Binds feed list items, which are either user updates or ad placements. Ads are forwarded to the
 * ad builder, and updates are drawn into a cached feed-item layout. An update is rendered by
 * handing it, or a part extracted from it, to a fixed series of widgets: header, supporting actor
 * image, progress, body, group, quote, challenge, social context, book and like/comment. Like the
 * ad builder, it keeps its inflated layout in a holder tag under its own key, so the two can share
 * recycled holders.
 */
package com.selvivo.android.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.adapter.shared.SocialContext;
import com.selvivo.android.schema.Update;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GoodFeatures;
import com.selvivo.android.util.SocialContextUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.BookWidget;
import com.selvivo.android.widget.ChallengeWidget;
import com.selvivo.android.widget.GroupWidget;
import com.selvivo.android.widget.LikeCommentWidget;
import com.selvivo.android.widget.ProgressWidget;
import com.selvivo.android.widget.QuoteWidget;
import com.selvivo.android.widget.SocialShelvingContextWidget;
import com.selvivo.android.widget.UpdateBodyWidget;
import com.selvivo.android.widget.UpdateHeaderWidget;
import com.selvivo.util.UpdateUtils;

/**
 * See {@link ViewBuilder}
 */
public class UpdateViewBuilder extends ViewBuilder<Object> {

    // Static methods /////////////////////////////////////////////////////////

	public static final UpdateViewBuilder getInstance() {
		return Instance.INSTANCE;
	}

	private UpdateViewBuilder() {
        // Block instantiation so this class can be a singleton.
	}

	// Static nested classes //////////////////////////////////////////////////

    private static final class Instance {

        /**
         * Created on the first getInstance call, through initialization of this holder class.
         */
        public static final UpdateViewBuilder INSTANCE = new UpdateViewBuilder();
	}

	// Inherited methods //////////////////////////////////////////////////////

    @Override
    public void update(final GoodActivity goodActivity, ViewGroup holder, Object item) {

        if (item instanceof Update) {

            // List rows always bind truncated; the public four-argument overload lets callers show
            // the full body.
            update(goodActivity, holder, (Update) item, true);

        } else if (item instanceof NewsfeedAdPlacement) {

            NewsfeedAdViewBuilder.getInstance().update(goodActivity, holder, (NewsfeedAdPlacement) item);

        } else {
            // Any other type is rejected. A null item fails both instanceof checks and then throws
            // a NullPointerException at getClass.
            throw new IllegalArgumentException(
                    String.format("Adapter can't handle getView() for list item of type %s", item.getClass().getName()));
        }
    }

	public void update(final GoodActivity goodActivity, ViewGroup holder, Update update, boolean truncate) {

        // If the list item's holder has a view in it of the right type, reuse
        // it.  Otherwise, clear out the holder and inflate one.
        ViewGroup v = (ViewGroup) holder.getTag(R.id.update_view_builder_type_update_tag);
		// If the ad builder has since cleared the holder, the tagged view is no longer a child, so
		// a fresh layout is inflated and re-tagged.
		if (v == null || v.getParent() != holder) {

            holder.removeAllViews();
            LayoutInflater vi = LayoutInflater.from(holder.getContext());
            v = (ViewGroup) vi.inflate(R.layout.feed_item, null);
            // The activity body section is hidden once, at inflation, and this method never
            // touches it again.
            UiUtils.findViewById(v, R.id.feed_item_activity_body).setVisibility(View.GONE);
            holder.addView(v);
            holder.setTag(R.id.update_view_builder_type_update_tag, v);
		}

        // Device data.
        boolean isSmallScreen = isSmallScreen(v.getResources());

        UpdateHeaderWidget headerWidget = (UpdateHeaderWidget) UiUtils.findViewById(v, R.id.feed_item_header_widget);
        headerWidget.setGoodActivity(goodActivity);
        headerWidget.update(update);

        // Supporting actor image.
        AsyncImageWidget supportingActorImageView = (AsyncImageWidget) UiUtils.findViewById(v, R.id.feed_item_supporting_actor_image);
        supportingActorImageView.setGoodActivity(goodActivity);
        // Several widgets below receive a part of the update picked out by UpdateUtils rather than
        // the whole update.
        supportingActorImageView.update(UpdateUtils.getSupportingActor(update));

        // Progress widget.
        ProgressWidget progressWidget = (ProgressWidget) UiUtils.findViewById(v, R.id.feed_item_progress_widget);
        progressWidget.update(update);

        UpdateBodyWidget bodyWidget = (UpdateBodyWidget) UiUtils.findViewById(v, R.id.feed_item_body_widget);
        bodyWidget.setGoodActivity(goodActivity);
        bodyWidget.update(update, truncate);

        // Group widget.
        GroupWidget groupWidget = (GroupWidget) UiUtils.findViewById(v, R.id.feed_item_group_widget);
        groupWidget.setGoodActivity(goodActivity);
        groupWidget.update(UpdateUtils.getGroup(update));

        // Quote
        QuoteWidget quoteWidget = (QuoteWidget) UiUtils.findViewById(v, R.id.feed_item_quote_widget);
        quoteWidget.setGoodActivity(goodActivity);
        quoteWidget.update(UpdateUtils.getQuote(update));

        ChallengeWidget challengeWidget = (ChallengeWidget) UiUtils.findViewById(v, R.id.feed_item_challenge_widget);
        challengeWidget.setGoodActivity(goodActivity);
        challengeWidget.update(UpdateUtils.getUserChallenge(update));

        LikeCommentWidget likeCommentWidget = (LikeCommentWidget) UiUtils.findViewById(v, R.id.feed_item_like_comment_widget);
        likeCommentWidget.setGoodActivity(goodActivity);

        // Fetched once; it feeds the social widget and also decides below whether experiment
        // tracking applies.
        SocialContext socialContext = SocialContextUtils.getSocialContext(update);

        // The social context widget is bound only while this feature flag is on. With the flag
        // off, the widget keeps whatever state the layout or an earlier bind left.
        if (GoodFeatures.getInstance().isFeatureEnabled("android_social_shelving")) {
            SocialShelvingContextWidget socialContextWidget = (SocialShelvingContextWidget) UiUtils.findViewById(v, R.id.social_widget);
            socialContextWidget.setGoodActivity(goodActivity);
            socialContextWidget.update(socialContext, true);
        }

        BookWidget bookWidget = (BookWidget) UiUtils.findViewById(v, R.id.feed_item_book_widget);
        bookWidget.setGoodActivity(goodActivity);


        // Tracking applies only when the context features at least one user. The tracker's variant
        // is "update_" followed by the update type, and the same instance goes to both the book
        // and like/comment widgets. Otherwise both widgets get null.
        if (socialContext != null && socialContext.getFeaturedUserCount() > 0) {

            ExperimentTracker experimentTracker = new ExperimentTracker("android_social_shelving",
                    "update_" + update.getUpdateType());
            // The small-screen flag is recomputed on every bind from the current display metrics.
            bookWidget.update(update, isSmallScreen, experimentTracker);
            likeCommentWidget.update(update, experimentTracker);

        } else {

            bookWidget.update(update, isSmallScreen, null);
            likeCommentWidget.update(update, null);
        }
	}
}
