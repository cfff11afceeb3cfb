/*
 * Turns a list of feed items into list rows. getView reuses or inflates a row that keeps a
 * FeedViewHolder in its tag, resets the optional widgets, then binds the row as an activity or a
 * review depending on the item's runtime type. Activity rows are drawn by the shared
 * UpdateRenderers builder, with a flag button and, for shelf or progress updates, a custom title.
 * Review rows are bound here: date, avatar, HTML text, spoiler overlay, read-more arguments and
 * social footer. Review-type activities also fetch the full review from the ReviewViewModel to
 * copy likes and comment counts, and profile and spoiler taps navigate through the
 * NavigationListener.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Profile;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.fragments.ProfileSectionedFragment;
import com.selvivo.kindle.ui.fragments.ReviewActivitySectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ReadMoreListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.GoodContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;

import com.selvivo.kindle.feed.ActivityViewBuilder;
import activityview.FeedViewHolder;
import activityview.UpdateRenderers;
import activityview.UpdateType;
import app.common2.AccessibilitySpanUtils;
import app.common2.FeedUtils;
import app.common2.RatingSpanFormatter;
import app.common2.ViewUtils;
import com.selvivo.kindle.application.CurrentProfileProvider;
import app.reviews.ReviewViewModel;
import images.ImageConfigType;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Feed adapter for displaying social activities and reviews.
 */
public class FeedItemAdapter extends ListAdapterBase {
    /**
     * Passed to hideOptionalViews as hideProfile. It stays false in this class, so the profile,
     * subtitle and title views are not hidden by the reset.
     */
    private boolean hideExtras = false;
    // should the social footer be disabled / unusable?
    private boolean hideSocialFooter = false;
    private final NavigationListener navigationListener;
    private final CurrentProfileProvider currentUser;
    /**
     * Fetches full reviews by id, and is also handed to the row renderer and to the social footer.
     */
    private final ReviewViewModel dataSource;

    /**
     * Construct
     *
     * @param platformService
     *            platform service instance
     * @param imageDownloader
     *            image download instance
     * @param currentUser
     *            Currently logged in user
     * @param analyticsReporter
     *            analytics reporter
     * @param sourceRef
     *            source ref tacked on to all outgoing analytics events
     * @param pageType
     *            page type value to determine page type for analytics calls
     * @param hideSocialFooter
     *            should the social footer be disabled?
     * @param navigationListener
     *            navigation listener for navigating on user actions
     * @param dataSource
     *            data source to fetch reviews
     */
    public FeedItemAdapter(ActionTaskService platformService,
            ImageDownloader imageDownloader,
            CurrentProfileProvider currentUser,
            AnalyticsReporter analyticsReporter,
            String userId, String sourceRef, String pageType, Boolean hideSocialFooter,
            NavigationListener navigationListener, ReviewViewModel dataSource) {
        super();
        this.imageLoader = imageDownloader;
        this.userId = userId;
        // The Boolean argument is unboxed into a primitive here, so it must not be null.
        this.hideSocialFooter = hideSocialFooter;
        this.analytics = analyticsReporter;
        this.currentUser = currentUser;
        this.navigationListener = navigationListener;
        this.dataSource = dataSource;
        // Built once. bindActivity calls build with the row's context on every bind to get that
        // row's renderer, and the footer flag given here matches the one kept above.
        this.rowBinder = new UpdateRenderers.Builder(platformService, imageDownloader,
                currentUser,
                analyticsReporter, null, sourceRef, pageType, hideSocialFooter);
    }

    /**
     * The click listener is replaced on every bind, so a recycled avatar opens the new row's
     * author, not the previous one.
     */
    private void bindAuthor(CircularProfileProgressView profileView, final Context context, final String imageUrl, final String authorUrl) {
        profileView.loadImage(context, imageUrl, this.imageLoader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
        profileView.setOnClickListener(v -> FeedItemAdapter.this.openProfile(context, authorUrl, v));
    }

    private void bindShelfStatus(ActivityStateContainer activity, ViewGroup parent, FeedViewHolder holder) {
        UpdateType type = activity.getType();
        // Only book-status and reading-progress updates get a custom title. For every other type
        // the title written by the row renderer is left as it is.
        if (!this.isBookStatus(type) && !this.isReadingProgress(type)) {
            return;
        }
        // Stays null for reading progress, which uses the progress template instead. For example,
        // BOOK_STATUS_READ picks the "read" status string and the added_to_shelf template.
        String shelfName = null;
        if (type == UpdateType.BOOK_STATUS_WANT_TO_READ) {
            shelfName = parent.getContext().getString(R.string.updated_status_want_to_read);
        } else if (type == UpdateType.BOOK_STATUS_READING) {
            shelfName = parent.getContext().getString(R.string.updated_status_currently_reading);
        } else if (type == UpdateType.BOOK_STATUS_READ) {
            shelfName = parent.getContext().getString(R.string.updated_status_read);
        }

        CharSequence header;
        if (isReadingProgress(type)) {
            header = this.buildShelfText(activity, null, R.string.progress_status, parent.getContext());
        } else {
            header = this.buildShelfText(activity, shelfName, R.string.added_to_shelf, parent.getContext());
        }

        holder.getTitleText().setText(header);
        holder.getTitleText().setContentDescription(header);

        // The count is taken from the clickable spans already on the text view, so this has to run
        // after setText.
        AccessibilitySpanUtils.setCountDescription(holder.getTitleText(), header, AccessibilitySpanUtils.countClickableSpans(holder.getTitleText()));
        AccessibilitySpanUtils.setupAccessibleLinks(holder.getTitleText(), parent.getContext().getString(R.string.logging_linkTapped));
    }

    private void bindReviewHeader(ViewGroup parent, FeedViewHolder holder, ReviewStateContainer review, Context context) {
        // Title is built from the author's name, link and rating with an empty trailing text.
        // Whether the social footer is shown is passed as the last argument.
        CharSequence header = RatingSpanFormatter.buildReviewText(parent.getContext(), this.navigationListener, review.getAuthorName(), review.getAuthorUrl(), review.getRating(), "", !this.hideSocialFooter);
        holder.getTitleText().setText(header);
        AccessibilitySpanUtils.setupAccessibleLinks(holder.getTitleText(), context.getString(R.string.logging_linkTapped));
    }

    /**
     * The flag button is shown only for social activities; otherwise it is hidden.
     */
    private void bindFlagButton(ContentFlaggingMoreButtonWidget moreButton, Activity activity) {
        // The id comes from R() on the activity and is only used when the row counts as a social
        // activity.
        String activityId = activity.R();
        if (FeedUtils.isSocialActivity(activity)) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setReportingData(ReportingDataType.REVIEW_FROM_BOOK_PAGE, activityId);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike bindFlagButton, this always shows the button; review rows report by their review id.
     */
    private void bindReportingData(ContentFlaggingMoreButtonWidget moreButton, String reviewId) {
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setReportingData(ReportingDataType.REVIEW_FROM_BOOK_PAGE, reviewId);
    }

    /**
     * Order matters: the flag button is set first, and the review lookup is started. The renderer
     * then fills the holder, and shelf status runs last so its title replaces the renderer's.
     */
    private void bindActivity(GoodContainer data, ViewGroup parent, FeedViewHolder holder) {
        ActivityStateContainer activity = (ActivityStateContainer) data;
        this.bindFlagButton(holder.getMoreButton(), activity.getActivity());
        // For review activities the full review is requested by the object's URI. The consumer
        // copies the liked state and the like and comment counts into this container; a null
        // review leaves it unchanged.
        if (activity.getType() == UpdateType.GOODREADS_REVIEW) {
            Consumer<ReviewStateContainer> reviewConsumer =
                    (ReviewStateContainer reviewStateContainer) ->
                            FeedItemAdapter.copyReviewState(activity, reviewStateContainer);
            this.dataSource.fetchReviewById(activity.getObject().getURI(), reviewConsumer);
        }
        this.rowBinder.build(parent.getContext()).bind(activity, holder, !this.hideSocialFooter, this.dataSource);
        this.bindShelfStatus(activity, parent, holder);
    }

    private void bindReview(GoodContainer data, ViewGroup parent, FeedViewHolder holder) {
        ReviewStateContainer review = (ReviewStateContainer) data;
        this.bindReviewHeader(parent, holder, review, parent.getContext());
        // The date is cleared when there is no revision time, so a reused view shows no date
        // from its earlier row.
        if (review.getLastRevisionAt() != null) {
            ActivityViewBuilder.bindDate(new Date(review.getLastRevisionAt()), holder.getSubtitleText(), parent.getContext());
        } else {
            holder.getSubtitleText().setText("");
        }
        this.bindAuthor(holder.getProfileView(), parent.getContext(), review.getAuthorImageUrl(), review.getAuthorUrl());

        // TextUtils.isEmpty treats null and "" alike. Either hides both the text and the read-more
        // control; otherwise the text is shown as HTML, with images loaded through the shared
        // downloader.
        if (TextUtils.isEmpty(review.getFullText())) {
            holder.getSecondaryText().setVisibility(View.GONE);
            holder.getReviewReadMore().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
        } else {
            holder.getSecondaryText().setVisibility(View.VISIBLE);
            holder.getSecondaryText().setHtml(review, this.imageLoader);
        }
        this.bindReportingData(holder.getMoreButton(), review.getId());
        // Spoiler reviews get the overlay, which also hides the text and read-more. Other reviews
        // hide any overlay left on a recycled row.
        if (review.getContainsSpoilers()) {
            bindSpoilers(holder, review);
        } else {
            holder.hideSpoilerContainer();
        }

        Bundle readMoreArgs = new Bundle();

        // True when either setting is on; for example false and true give true. It is passed to
        // read-more together with the review id.
        boolean hideLikesAndComments = review.getNoNewReviews() || review.getNoNewRatings();
        readMoreArgs.putBoolean("hide_likes_and_comments", hideLikesAndComments);
        readMoreArgs.putString("review_uri", review.getId());
        holder.getReviewReadMore().setReadMoreArgs(readMoreArgs);

        // With the footer disabled it is only hidden. Otherwise it is wired to this review, the
        // current user and this adapter's user id on every bind.
        if (this.hideSocialFooter) {
            holder.getSocialFooter().setVisibility(View.GONE);
        } else {
            holder.getSocialFooter().activateSocialFooter(review, this.dataSource, this.currentUser, this.analytics, this.userId);
        }
    }

    private boolean isReadingProgress(UpdateType type) {
        return type == UpdateType.READING_PROGRESS || type == UpdateType.READING_PROGRESS_WITH_NOTE;
    }

    private boolean isBookStatus(UpdateType type) {
        return type == UpdateType.BOOK_STATUS_READ || type == UpdateType.BOOK_STATUS_READING || type == UpdateType.BOOK_STATUS_WANT_TO_READ;
    }

    /**
     * Fills the <actor> and <shelf_name> placeholders of the given string resource. The actor's
     * display name is stripped for display and styled as a clickable link to the profile, and the
     * shelf name gets a plain text style. shelfName is null for reading progress but is still put
     * into the map.
     */
    private CharSequence buildShelfText(ActivityStateContainer activity, String shelfName, int shelfResId, final Context context) {
        // The actor must be non-null, since its display name is read without a check.
        Profile actor = activity.getActor();

        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("<actor>", LString.getStrippedSafeDisplay(actor.getDisplayName()));
        List<CharacterStyle> spans = Arrays.asList(new CustomTextAppearanceSpan(context, R.style.clickable_links, TypefaceManager.getLinkedUsernameFont()), RatingSpanFormatter.buildProfileClickSpan(context, actor));

        HashMap<String, List<CharacterStyle>> spansMap = new HashMap<String, List<CharacterStyle>>();
        spansMap.put("<actor>", spans);

        values.put("<shelf_name>", shelfName);
        spansMap.put("<shelf_name>", Collections.singletonList(new TextAppearanceSpan(context, R.style.audible_text)));
        return ViewUtils.buildStyledText(context.getString(shelfResId), values, spansMap);
    }

    /**
     * Sets every optional widget to GONE before each bind, so a recycled row starts with them
     * hidden rather than showing the previous item's widgets. Profile, subtitle and title are
     * hidden only when hideProfile is true.
     */
    private void hideOptionalViews(FeedViewHolder holder, boolean hideProfile) {
        holder.getRatingWidget().setVisibility(View.GONE);
        holder.getCoverImage().setVisibility(View.GONE);
        holder.getCoverLabel().setVisibility(View.GONE);
        holder.getCoverCaption().setVisibility(View.GONE);
        holder.getFooterView().setVisibility(View.GONE);
        holder.getStatusText().setVisibility(View.GONE);
        holder.getActionButton().setVisibility(View.GONE);
        holder.getBadgeText().setVisibility(View.GONE);
        holder.getIconImage().setVisibility(View.GONE);
        holder.getShareButton().setVisibility(View.GONE);
        holder.getLayout().setVisibility(View.GONE);
        holder.getSecondaryButton().setVisibility(View.GONE);
        if (hideProfile) {
            holder.getProfileView().setVisibility(View.GONE);
            holder.getSubtitleText().setVisibility(View.GONE);
            holder.getTitleText().setVisibility(View.GONE);
        }
    }

    private void openSpoilers(
        ReviewStateContainer review, View view) {
        // Opens the review's comment screen in spoiler-viewing mode; the clicked view is not used.
        ReviewActivitySectionListFragment
            fragment = ReviewActivitySectionListFragment.Companion.newInstance(
                review.getId(), CommentingInitialState.VIEW_SPOILERS);
        this.navigationListener.navigateTo(fragment);
    }

    private void openProfile(Context context, String profileUrl, View view) {
        // Navigation happens only when the context itself is a NavigationListener, but it goes
        // through the injected listener rather than the context. In any other context the tap does
        // nothing.
        if (context instanceof NavigationListener) {
            ProfileSectionedFragment fragment = ProfileSectionedFragment.newInstanceWithProfileUrl(profileUrl);
            this.navigationListener.navigateTo(fragment);
        }
    }

    /**
     * Binds the spoilers overlay content to the parent viewHolder
     */
    protected void bindSpoilers(FeedViewHolder holder, ReviewStateContainer review) {
        // Read-more is hidden, so the primary button, which opens the spoiler screen, is the only
        // way to the full text.
        holder.getReviewReadMore().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
        View.OnClickListener clickListener = v -> this.openSpoilers(review, v);
        holder.getPrimaryButton().setOnClickListener(clickListener);

        holder.showSpoilerContainer();
        if (review.getContainsSpoilers()) {
            // hide the review text while the spoiler overlay is shown
            holder.getSecondaryText().setVisibility(View.GONE);
        }
    }

    private UpdateRenderers.Builder rowBinder;
    private AnalyticsReporter analytics;
    /**
     * Handed to the social footer on review rows.
     */
    private String userId;
    private final ImageDownloader imageLoader;

    /**
     * Binds the view to the corresponding data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first time, the row is inflated and its holder is stored in the tag, and the
        // read-more click handler is set only then. Inflating with a null parent means the root's
        // layout params from the XML are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_content, null);
            FeedViewHolder feedHolder = new FeedViewHolder(convertView, position);
            feedHolder.getReviewReadMore().setResourceClicker(parent.getContext());
            convertView.setTag(feedHolder);
        }
        FeedViewHolder holder = (FeedViewHolder) convertView.getTag();
        GoodContainer data = (GoodContainer) this.getItem(position);
        // The header subtitle is hidden only on the first row.
        holder.getHeaderSubtitle().setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position != holder.getCurrentPosition()) {
            holder.setCurrentPosition(position);
        }
        // Must run before binding, because the bind methods only show the views they use.
        this.hideOptionalViews(holder, this.hideExtras);

        // Items of any other type keep only the reset done above.
        if (data instanceof ActivityStateContainer) {
            this.bindActivity(data, parent, holder);
        } else if (data instanceof ReviewStateContainer) {
            this.bindReview(data, parent, holder);
        }
        return convertView;
    }

    /**
     * Same copy as in SocialActivityAdapter. It is the consumer for the review fetch in
     * bindActivity.
     */
    private static void copyReviewState(ActivityStateContainer target,
                                        ReviewStateContainer source) {
        // update counts and liked state from the canonical parent review object
        if (source != null) {
            target.setLiked(source.getViewerHasLiked());
            target.setLikesCount(source.getLikeCount());
            target.setCommentsCount(source.getCommentCount());
        }
    }
}
