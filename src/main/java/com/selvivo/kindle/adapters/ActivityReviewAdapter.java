/*
 * Renders a mixed list of feed activities and standalone reviews in one recycled row layout,
 * choosing how to bind each row by the container's runtime type. Each bind first hides the
 * optional feed and ad views, so a recycled row starts from a known state. Activity rows are
 * filled by the shared view builder, then get a shelf-status or reading-progress title and review
 * like counts from ReviewViewModel. Review rows are filled here, from header and timestamp through
 * spoiler handling to the social footer. Profile and spoiler taps navigate through the
 * NavigationListener.
 */
package com.selvivo.kindle.adapters;

import app.reviews.ReviewViewModel;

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
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.platform.ActionService;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.ActivityHelper;
import ads.RatingSpans;
import ads.ViewFinder;

import com.selvivo.kindle.feed.ReviewItemViewHolder;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.feed.ActivityViewBuilderFactory;
import com.selvivo.kindle.feed.ActivityItemViewHolder;
import com.selvivo.kindle.feed.ActivityViewBuilder;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Displays a list of GoodContainers (entries from social activity and/or reviews).
 */
public class ActivityReviewAdapter extends ItemAdapter {
	/**
	 * Loads author thumbnails and the images inside review HTML.
	 */
	private final ImageDownloader imageLoader;

	/**
	 * Source path handed to the social footer of review rows.
	 */
	private String sourcePath;

	/**
	 * When true, review rows hide the social footer and activity rows are built without one; the
	 * value also goes to the row builder and to the review header spans.
	 */
	private boolean hideSocialFooter = false;
	/**
	 * Passed to hideOptionalViews; when true, the actor thumbnail, timestamp and title are hidden
	 * as well.
	 */
	private boolean hideHeader = false;
	private AnalyticsReporter analyticsRecorder;
	private CurrentProfileProvider accountManager;
	/**
	 * Receives the profile and spoiler fragments opened from rows.
	 */
	private NavigationListener navigationListener;
	private ReviewViewModel reviewLoader;

	private final ActivityViewBuilderFactory.Manager rowBinder;

	public ActivityReviewAdapter(final ActionService platform, final ImageDownloader imageLoader, final CurrentProfileProvider
			accountManager, final AnalyticsReporter analyticsRecorder, final String sourcePath, final String reviewerUrl,
			final String bookUrl, final Boolean hideSocialFooter, final NavigationListener navigationListener, final
								 ReviewViewModel reviewLoader) {
		super();
		this.imageLoader = imageLoader;
		this.sourcePath = sourcePath;
		// hideSocialFooter is a Boolean unboxed into this field, so a null argument throws
		// NullPointerException.
		this.hideSocialFooter = hideSocialFooter;
		this.analyticsRecorder = analyticsRecorder;
		this.accountManager = accountManager;
		this.navigationListener = navigationListener;
		this.reviewLoader = reviewLoader;

		rowBinder = new ActivityViewBuilderFactory.Manager(platform, imageLoader, accountManager, analyticsRecorder, null, reviewerUrl, bookUrl, hideSocialFooter);
	}

	@Override
	public View getView(int rowPosition, View convertView, ViewGroup parent) {
		// A new row always gets a ReviewItemViewHolder, even for activity rows, since every row
		// shares the feed_list_item layout; the read-more click context is set only once, here.
		if (convertView == null) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.feed_list_item, null);
			ActivityItemViewHolder holder = new ReviewItemViewHolder(convertView, rowPosition);
			holder.getReadMoreListener().setResourceClicker(parent.getContext());
			convertView.setTag(holder);
		}
		final ReviewItemViewHolder holder = (ReviewItemViewHolder) convertView.getTag();
		final GoodContainer container = (GoodContainer) getItem(rowPosition);
		// The first row has no divider above it; every later row shows one.
		holder.getDivider().setVisibility(rowPosition == 0 ? View.GONE : View.VISIBLE);
		// The holder keeps the position it was last bound to.
		if (rowPosition != holder.getCurrentPosition()) {
			holder.setCurrentPosition(rowPosition);
		}

		// The reset is needed on every bind because a recycled row may have shown these views for
		// another item.
		hideOptionalViews(holder, hideHeader);

		// Any other GoodContainer type is only reset, not filled.
		if (container instanceof ActivityStateContainer) {
			bindActivity(container, parent, holder);
		} else if (container instanceof ReviewStateContainer) {
			bindReview(container, parent, holder);
		}
		return convertView;
	}


	/**
	 * The report button is bound from the activity first, then the review's like state is
	 * requested for review activities and the builder fills the row. The shelf title is applied
	 * last, so its text replaces whatever the builder put in the title.
	 */
	private void bindActivity(GoodContainer container, ViewGroup parent, ReviewItemViewHolder holder) {
		final ActivityStateContainer activityContainer = (ActivityStateContainer) container;
		bindActivityReporting(holder.getMoreButton(), activityContainer.getActivity());

		if (activityContainer.getType() == ActivityType.GOODREADS_REVIEW) {
			reviewLoader.loadReviewState(activityContainer.getObject().getId(),
					reviewContainer -> copyLikeState(activityContainer, reviewContainer));
		}

		rowBinder.getActivityViewBuilderFactory(parent.getContext())
			.buildView(activityContainer, holder, !hideSocialFooter, reviewLoader);

		bindShelfStatus(activityContainer, parent, holder);
	}

	/**
	 * Only book-status and reading-progress activities get a new title. For example,
	 * BOOK_STATUS_READING picks shelf_reading_accessibility and fills it into the shelf_status
	 * template beside the actor's name, while READING_PROGRESS uses rd_default with a null shelf
	 * name. The same text is set as the content description and as accessible text, with a usage
	 * hint to open the profile.
	 */
	private void bindShelfStatus(ActivityStateContainer activityContainer, ViewGroup parent, ReviewItemViewHolder holder){
		ActivityType activityType = activityContainer.getType();

		if (isBookStatusType(activityType) || isProgressType(activityType)) {

			String shelfStatus = null;
			if (activityType == ActivityType.BOOK_STATUS_WANT_TO_READ) {
				shelfStatus = parent.getContext().getString(R.string.shelf_want_to_read_accessibility);
			}
			else if (activityType == ActivityType.BOOK_STATUS_READING) {
				shelfStatus = parent.getContext().getString(R.string.shelf_reading_accessibility);
			}
			else if (activityType == ActivityType.BOOK_STATUS_READ) {
				shelfStatus = parent.getContext().getString(R.string.shelf_read_accessibility);
			}

			CharSequence statusText;
			if (isProgressType(activityType)) {
				statusText = buildActorText(activityContainer, null, R.string.rd_default, parent.getContext());
			}
			else {
				statusText = buildActorText(activityContainer, shelfStatus, R.string.shelf_status, parent.getContext());
			}

			holder.getUpdateTitle().setText(statusText);
			holder.getUpdateTitle().setContentDescription(statusText);
			AccessibilityUtils.setAccessibleText(holder.getUpdateTitle(), statusText);
			AccessibilityUtils.setUsageHint(holder.getUpdateTitle(), parent.getContext().getString(R.string.navigate_to_profile));
		}
	}

	private void bindReview(GoodContainer container, ViewGroup parent, ReviewItemViewHolder holder) {
		final ReviewStateContainer reviewContainer = (ReviewStateContainer) container;
		bindReviewHeader(parent, holder, reviewContainer, parent.getContext());

		// The last revision time is read as epoch milliseconds; with no time, the text is cleared
		// so a recycled row shows no stale date.
		if (reviewContainer.getLastRevisionAt() != null) {
			final Date date = new Date(reviewContainer.getLastRevisionAt());
			ActivityViewBuilder.setTimestampForTextView(date, holder.getTimestamp(), parent.getContext());
		} else {
			holder.getTimestamp().setText("");
		}

		bindAuthor(holder.getActorThumbnail(), parent.getContext(), reviewContainer.getAuthorImageUrl(), reviewContainer.getAuthorUrl());

		//Review does not have text
		if(TextUtils.isEmpty(reviewContainer.getFullText())) {
			// Empty text hides the body and the read-more control, since there is nothing to
			// expand.
			holder.getUpdateText().setVisibility(View.GONE);
			holder.getReadMoreListener().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
		} else {//Review does have text
			holder.getUpdateText().setVisibility(View.VISIBLE);
			holder.getUpdateText().setHtml(reviewContainer, imageLoader);
		}

		bindReviewReporting(holder.getMoreButton(), reviewContainer.getId());

		// Spoiler reviews hide the body behind a button; other reviews hide that button, which a
		// recycled row may have shown.
		if (reviewContainer.getContainsSpoilers()) {
			bindSpoilerToggle(holder, reviewContainer);
		} else {
			holder.hideSpoilersButton();
		}

		Bundle bundle = new Bundle();
		// Read-more opens the review with likes and comments hidden when either flag is set; for
		// example, noNewRatings true alone is enough.
		bundle.putBoolean("hide_likes_and_comments", reviewContainer.getNoNewReviews() || reviewContainer.getNoNewRatings());
		bundle.putString("review_uri", reviewContainer.getId());
		holder.getReadMoreListener().setReadMoreArgs(bundle);

		if (hideSocialFooter) {
			holder.getSocialFooterWidget().setVisibility(View.GONE);
		} else {
			holder.getSocialFooterWidget().activateSocialFooter(reviewContainer, this.reviewLoader, accountManager, analyticsRecorder, sourcePath);
		}
	}

	/**
	 * The title is built by RatingSpans from the author name, profile URL and rating, with the
	 * inverse of hideSocialFooter as the last flag.
	 */
	private void bindReviewHeader(ViewGroup parent, ReviewItemViewHolder holder, ReviewStateContainer reviewStateContainer, Context context) {
		CharSequence updateTitle = RatingSpans.buildReviewUpdate(parent.getContext(), navigationListener, reviewStateContainer.getAuthorName(), reviewStateContainer.getAuthorUrl(), reviewStateContainer.getRating(), "", !hideSocialFooter);
		holder.getUpdateTitle().setText(updateTitle);
		AccessibilityUtils.setUsageHint(holder.getUpdateTitle(), context.getString(R.string.navigate_to_profile));
	}

	/**
	 * Tapping the author thumbnail opens the author's profile through openProfile.
	 */
	private void bindAuthor(CircularProfileProgressView circularProfileImageView, final Context context, final String authorImageUrl, final String authorUrl) {
		circularProfileImageView.loadImage(context, authorImageUrl, imageLoader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
		circularProfileImageView.setOnClickListener(view -> openProfile(context, authorUrl, view));
	}

	/**
	 * The report button appears only for activities ActivityHelper deems reportable, and it
	 * reports the activity's review id as a book-page review.
	 */
	private void bindActivityReporting(final ContentFlaggingMoreButtonWidget reportWidget, final Activity activity) {
		final String reviewId = activity.getReviewId();
		if (ActivityHelper.isReportable(activity)) {
			reportWidget.setVisibility(View.VISIBLE);
			reportWidget.setReportingData(ReportingDataType.REVIEW_FROM_BOOK_PAGE, reviewId);
		} else {
			reportWidget.setVisibility(View.GONE);
		}
	}

	/**
	 * Standalone reviews always show the report button, keyed by their own id.
	 */
	private void bindReviewReporting(final ContentFlaggingMoreButtonWidget reportWidget, String reviewId) {
		reportWidget.setVisibility(View.VISIBLE);
		reportWidget.setReportingData(ReportingDataType.REVIEW_FROM_BOOK_PAGE, reviewId);
	}

	/**
	 * Hides the want-to-read, book, progress, ad, call-to-action and edit views on every bind;
	 * nothing in this method shows them again.
	 */
	private void hideOptionalViews(ReviewItemViewHolder holder, boolean isHeader) {
		holder.getWtrWidget().setVisibility(View.GONE);
		holder.getBookThumbnail().setVisibility(View.GONE);
		holder.getBookAuthor().setVisibility(View.GONE);
		holder.getBookTitle().setVisibility(View.GONE);
		holder.getReadingProgress().setVisibility(View.GONE);
		holder.getAdTitle().setVisibility(View.GONE);
		holder.getCallToActionButton().setVisibility(View.GONE);
		holder.getBodyTextHeader().setVisibility(View.GONE);
		holder.getAdBackground().setVisibility(View.GONE);
		holder.getAdDropdown().setVisibility(View.GONE);
		holder.getSponsorLayout().setVisibility(View.GONE);
		holder.getEditButton().setVisibility(View.GONE);
		if (isHeader) {
			holder.getActorThumbnail().setVisibility(View.GONE);
			holder.getTimestamp().setVisibility(View.GONE);
			holder.getUpdateTitle().setVisibility(View.GONE);
		}
	}

	private boolean isProgressType(final ActivityType activityType) {
		return activityType == ActivityType.READING_PROGRESS || activityType == ActivityType.READING_PROGRESS_WITH_NOTE;
	}

	/**
	 * Together with isProgressType, this selects the activity types that get a new title in
	 * bindShelfStatus.
	 */
	private boolean isBookStatusType(final ActivityType activityType) {
		return activityType == ActivityType.BOOK_STATUS_READ || activityType == ActivityType.BOOK_STATUS_READING || activityType == ActivityType.BOOK_STATUS_WANT_TO_READ;
	}

	/**
	 * Opens the review's activity page in its view-spoilers state through the navigation listener.
	 */
	private void showSpoilers(final ReviewStateContainer reviewStateContainer, final View view) {
		ReviewActivitySectionListFragment fragment = ReviewActivitySectionListFragment.Companion.newInstance(reviewStateContainer.getId(), CommentingInitialState.VIEW_SPOILERS);
		navigationListener.navigateTo(fragment);
	}

	/**
	 * Replaces read-more with a spoilers button whose click opens the review with spoilers shown;
	 * the body text is hidden while the review contains spoilers.
	 */
	protected void bindSpoilerToggle(final ReviewItemViewHolder holder, final ReviewStateContainer reviewStateContainer) {
		holder.getReadMoreListener().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
		View.OnClickListener listener = view -> showSpoilers(reviewStateContainer, view);
		holder.getSpoilersButton().setOnClickListener(listener);
		holder.showSpoilersButton();
		if (reviewStateContainer.getContainsSpoilers()) {
			holder.getUpdateText().setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the string resource template by replacing <actor> with the actor's display name,
	 * styled as a linked username that opens the profile, and <shelf_name> with the replacement in
	 * ActivityShelf style. For example, shelf_status with the text of shelf_reading_accessibility
	 * returns styled text with both tags filled in.
	 */
	private CharSequence buildActorText(ActivityStateContainer activity, String replacement, final int layoutId, Context context) {
		Profile actor = activity.getActor();

		Map<String, CharSequence> map = new HashMap<>();
		map.put("<actor>", LString.getSafeDisplay(actor.getDisplayName()));
		List<CharacterStyle> charStyleList = Arrays.asList(
				new CustomTextAppearanceSpan(context, R.style.authorLinkTextAppearance, TypefaceManager.getLinkedUsernameFont()),
				RatingSpans.resourceLink(context, actor));
		Map<String, List<? extends CharacterStyle>> spanMap = new HashMap<>();

		spanMap.put("<actor>", charStyleList);

		map.put("<shelf_name>", replacement);
		spanMap.put("<shelf_name>",
				Collections.singletonList(new TextAppearanceSpan(context, R.style.ActivityShelf)));

		String format = context.getString(layoutId);

		return ViewFinder.formatTemplate(format, map, spanMap);
	}

	private void openProfile(final Context context, final String profileUrl, final View view) {
		// Navigates only when the context is a NavigationListener; otherwise the tap does nothing.
		if (context instanceof NavigationListener) {
			ProfileSectionedFragment fragment = ProfileSectionedFragment.newInstanceWithProfileUrl(profileUrl);
			navigationListener.navigateTo(fragment);
		}
	}

	/**
	 * Copies the like state of the given ReviewStateContainer to the ActivityStateContainer
	 */
	private static void copyLikeState(ActivityStateContainer activityContainer, ReviewStateContainer resultReviewState) {
		// A null review state leaves the activity's like flag and counts untouched.
		if(resultReviewState != null) {
			activityContainer.setLiked(resultReviewState.getViewerHasLiked());
			activityContainer.setLikesCount(resultReviewState.getLikeCount());
			activityContainer.setCommentsCount(resultReviewState.getCommentCount());
		}
	}
}
