/*
 * Binds a list of review rows for an Android list view, where each item is either an
 * activity-style entry or a plain review state container. getView reuses or inflates a row, hides
 * the shared layout's widgets that reviews never use, then picks a feed-style or text-style setup
 * path from the container's runtime type. Feed-style rows are filled by a view builder from a
 * factory manager built in the constructor, then get a custom title for shelving and progress
 * activities. Text-style rows fill the title, timestamp, thumbnail, body, spoiler, read-more and
 * footer widgets directly. The hideHeaderData flag is read on every bind, so changing it affects
 * rows bound afterwards.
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

import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.contentreporting.ReportingDataType;
import com.selvivo.kindle.feed.ActivityItemViewHolder;
import com.selvivo.kindle.feed.ActivityType;
import com.selvivo.kindle.feed.ActivityViewBuilder;
import com.selvivo.kindle.feed.ActivityViewBuilderFactory;
import com.selvivo.kindle.feed.ReviewItemViewHolder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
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
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.FeedUtils;
import com.selvivo.kindle.utils.RatingUtils;
import com.selvivo.kindle.utils.UiUtils;
import app.reviews.ReviewViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Only ActivityStateContainer and ReviewStateContainer items get content bound; any other
 * GoodContainer subtype only gets the layout reset and divider.
 */
public class ReviewAdapter extends NoContextArrayAdapter<GoodContainer> {
    /**
     * Placeholder in the shelf-status format string that getBasicTitle replaces with the localized
     * shelf name.
     */
    private static final String TOKEN_SHELF_NAME = "<shelf_name>";
    private static final int REVIEW_LAYOUT = R.layout.list_item_review;

    /**
     * Read on each bind by hideUnusedLayoutItems; when true the actor thumbnail, timestamp and
     * title are hidden.
     */
    private boolean hideHeaderData = false;
    /**
     * Fixed at construction; it hides the social footer on text reviews and is passed inverted, as
     * a show flag, to the view builder and the title builder.
     */
    private boolean hideLikesAndComments = false;
    /**
     * Built once per adapter from the constructor arguments; it supplies the per-context view
     * builder used for feed-style rows.
     */
    private final ActivityViewBuilderFactory.Manager avbfManager;
    private final ImageDownloader imageDownloader;
    private String analyticsComponentName;
    private AnalyticsReporter analyticsReporter;
    private ICurrentProfileProvider profileProvider;
    private NavigationListener navigationListener;
    /**
     * Loads review state for feed-style review activities and is also handed to the view builder
     * and the social footer.
     */
    private ReviewViewModel bookViewModel;

    /**
     * Calls the base adapter's no-argument constructor, unlike the overload that takes initial
     * rows. The Boolean flag is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public ReviewAdapter(ActionTaskService service,
                         ImageDownloader imageDownloader,
                         ICurrentProfileProvider profileProvider,
                         AnalyticsReporter analyticsReporter,
                         String analyticsComponentName,
                         String alwaysObjectName,
                         String alwaysObjectUrl,
                         Boolean hideLikesAndComments,
                         NavigationListener navigationListener,
                         ReviewViewModel bookViewModel) {
        super();
        this.imageDownloader = imageDownloader;
        this.analyticsComponentName = analyticsComponentName;
        this.hideLikesAndComments = hideLikesAndComments;
        this.analyticsReporter = analyticsReporter;
        this.profileProvider = profileProvider;
        this.navigationListener = navigationListener;
        this.bookViewModel = bookViewModel;
        // The same hideLikesAndComments value is given to the manager and kept in the field, so
        // both binding paths follow one setting.
        avbfManager = new ActivityViewBuilderFactory.Manager(service, imageDownloader, profileProvider, analyticsReporter, null,
                alwaysObjectName, alwaysObjectUrl, hideLikesAndComments);
    }

    /**
     * Takes the rows to show up front; analyticsReporter, profileProvider and bookViewModel are
     * kept as in the other constructor, since binding a review row uses them.
     */
    public ReviewAdapter(ActionTaskService service, ImageDownloader imageDownloader, ICurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter,
                         List<GoodContainer> objects, String analyticsComponentName, String alwaysObjectName, String alwaysObjectUrl, Boolean hideLikesAndComments,
                         NavigationListener listener, ReviewViewModel bookViewModel) {
        // Hands the initial rows to the base adapter; every other field is set as in the first
        // constructor.
        super(objects);
        this.imageDownloader = imageDownloader;
        this.analyticsComponentName = analyticsComponentName;
        this.hideLikesAndComments = hideLikesAndComments;
        this.analyticsReporter = analyticsReporter;
        this.profileProvider = currentProfileProvider;
        navigationListener = listener;
        this.bookViewModel = bookViewModel;

        avbfManager = new ActivityViewBuilderFactory.Manager(service, imageDownloader, currentProfileProvider, analyticsReporter, null, alwaysObjectName, alwaysObjectUrl,
                hideLikesAndComments);
    }

    /**
     * A new view and holder are created only when no recycled view is passed; otherwise the holder
     * stored in the view's tag is reused.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null root, so the list's layout params are not applied at inflate
            // time.
            convertView = LayoutInflater.from(parent.getContext()).inflate(REVIEW_LAYOUT, null);
            ActivityItemViewHolder holder = new ReviewItemViewHolder(convertView, position);
            // Done once per new row view, since a recycled row keeps the listener configured here.
            holder.getReadMoreListener().setResourceClicker(parent.getContext());
            convertView.setTag(holder);
        }

        // The cast relies on every row view having been created and tagged by the branch above.
        ReviewItemViewHolder holder = (ReviewItemViewHolder) convertView.getTag();
        GoodContainer container = getItem(position);

        // The first row has no divider above it; position 0 gets GONE and position 3 gets VISIBLE,
        // reset on every bind because views are recycled.
        holder.getDivider().setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // A recycled holder may still carry another row's position, so it is updated to the row
        // now being bound.
        if (position != holder.getCurrentPosition()) {
            holder.setCurrentPosition(position);
        }
        // Runs before the type-specific setup so each bind starts with the unused widgets hidden
        // and the header visibility matching hideHeaderData.
        hideUnusedLayoutItems(holder, hideHeaderData);

        // ActivityStateContainer is checked first; a container matching neither type leaves the
        // row content as it was last bound.
        if (container instanceof ActivityStateContainer) {
            setupFeedStyleReview(container, parent, holder);
        } else if (container instanceof ReviewStateContainer) {
            setupTextReview(container, parent, holder);
        }

        return convertView;
    }

    /**
     * Sets the flag button, requests like and comment state for review activities, lets the view
     * builder fill the row, then overrides the title for shelving and progress activities.
     */
    private void setupFeedStyleReview(GoodContainer container, final ViewGroup parent, ReviewItemViewHolder holder) {
        ActivityStateContainer activityContainer = (ActivityStateContainer)container;
        setupContentFlaggingForActivity(holder.getMoreButton(), activityContainer.getActivity());

        if (activityContainer.getType() == ActivityType.GOODREADS_REVIEW) {
            // Copies the viewer's like flag and the like and comment counts onto the activity
            // container; a null state leaves the container unchanged.
            Consumer<ReviewStateContainer> callback = s -> {
                if(s != null) {
                    activityContainer.setLiked(s.getViewerHasLiked());
                    activityContainer.setLikesCount(s.getLikeCount());
                    activityContainer.setCommentsCount(s.getCommentCount());
                }
            };

            // Keyed by the review object's URI; the callback writes to the container rather than
            // to the row view.
            bookViewModel.loadReviewState(activityContainer.getObject().getURI(), callback);
        }

        // A builder is requested from the manager on every bind, using the list's context.
        ActivityViewBuilderFactory abdf = avbfManager.getActivityViewBuilderFactory(parent.getContext());
        // The third argument is true unless likes and comments are hidden adapter-wide.
        abdf.buildView(activityContainer, holder, !hideLikesAndComments, bookViewModel);
        // Runs after buildView so that, for shelving and progress activities, its title is the
        // last text written to the title view.
        setCustomHeaderForActivityUpdates(activityContainer, parent, holder);
    }

    /**
     * Fills title, timestamp, thumbnail, body, flag button, spoiler gate, read-more arguments and
     * footer in that order.
     */
    private void setupTextReview(GoodContainer container, final ViewGroup parent, ReviewItemViewHolder holder) {
        ReviewStateContainer reviewStateContainer = (ReviewStateContainer) container;
        setReviewTitle(parent, holder, reviewStateContainer, parent.getContext());

        // When there is no revision time, the timestamp text is cleared.
        if (reviewStateContainer.getLastRevisionAt() != null) {
            // The revision time is turned into a Date as milliseconds since the epoch.
            ActivityViewBuilder.setTimestampForTextView(
                    new Date(reviewStateContainer.getLastRevisionAt()),
                    holder.getTimestamp(),
                    parent.getContext()
            );
        } else {
            holder.getTimestamp().setText("");
        }

        setAuthorThumbnail(holder.getActorThumbnail(), parent.getContext(), reviewStateContainer.getAuthorImageUrl(), reviewStateContainer.getAuthorUrl());

        // A null or empty body hides both the text view and the read-more control; otherwise the
        // HTML is rendered using the image downloader.
        if (TextUtils.isEmpty(reviewStateContainer.getFullText())) {
            holder.getUpdateText().setVisibility(View.GONE);
            holder.getReadMoreListener().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);
        } else {
            holder.getUpdateText().setVisibility(View.VISIBLE);
            holder.getUpdateText().setHtml(reviewStateContainer, imageDownloader);
        }

        setupContentFlaggingForReview(holder.getMoreButton(), reviewStateContainer.getId());

        // Spoiler handling runs after the body is shown so it can hide that text and force
        // read-more back to hidden.
        if (reviewStateContainer.getContainsSpoilers()) {
            handleSpoilers(holder, reviewStateContainer);
        } else {
            holder.hideSpoilersButton();
        }

        Bundle readMoreArgs = new Bundle();
        // Likes and comments are hidden behind read-more when either flag is set; for example no
        // new reviews false and no new ratings true gives true.
        boolean doNotInvokeEventsConsumer = reviewStateContainer.getNoNewReviews() || reviewStateContainer.getNoNewRatings();
        readMoreArgs.putBoolean("hide_likes_and_comments", doNotInvokeEventsConsumer);
        readMoreArgs.putString("review_uri", reviewStateContainer.getId());
        holder.getReadMoreListener().setReadMoreArgs(readMoreArgs);

        // The adapter-wide flag wins over per-review data: when set, the footer is only hidden and
        // never activated.
        if (hideLikesAndComments) {
            holder.getSocialFooterWidget().setVisibility(View.GONE);
        } else {
            // The provider is cast to the concrete CurrentProfileProvider, so an adapter built
            // with another ICurrentProfileProvider implementation throws ClassCastException here
            // whenever the footer is shown.
            holder.getSocialFooterWidget().activateSocialFooter(reviewStateContainer,bookViewModel, (CurrentProfileProvider) profileProvider,
                    analyticsReporter, analyticsComponentName);
        }
    }

    /**
     * Builds the title from author name, author link and rating with an empty fourth text
     * argument, then makes its clickable spans reachable for accessibility.
     */
    private void setReviewTitle(ViewGroup parent, ReviewItemViewHolder holder, ReviewStateContainer container, Context context) {
        CharSequence titleCs = RatingUtils.buildReviewTitle(
                parent.getContext(),
                navigationListener,
                container.getAuthorName(),
                container.getAuthorUrl(),
                container.getRating(),
                "",
                !hideLikesAndComments
        );
        holder.getUpdateTitle().setText(titleCs);
        AccessibilityUtils.handleViewClickSpansAccessibility(holder.getUpdateTitle(),context.getString(R.string.select_spans_link_accessibility));
    }

    /**
     * Taps open the author's profile through the navigationListener field, but only when the given
     * context is itself a NavigationListener.
     */
    private void setAuthorThumbnail(CircularProfileProgressView thumbnailView, final Context context, String stringURI, final String authorUrl) {
        thumbnailView.loadImage(context, stringURI, imageDownloader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);
        thumbnailView.setOnClickListener(v -> {
            if (context instanceof NavigationListener) {
                ProfileSectionedFragment profileFragment = ProfileSectionedFragment.newInstanceWithProfileUrl(authorUrl);
                navigationListener.navigateTo(profileFragment);
            }
        });
    }

    /**
     * Hides read-more, wires the spoilers button to open the review's section list in its
     * view-spoilers state, shows that button and hides the body text. From setupTextReview the
     * final check always holds, since it is called only under the same condition.
     */
    @VisibleForTesting
    protected void handleSpoilers(ReviewItemViewHolder holder, final ReviewStateContainer reviewStateContainer) {
        holder.getReadMoreListener().setReadMoreState(ReadMoreListener.ReadMoreState.HIDDEN);

        // The listener captures this container, so it opens the review bound at this call;
        // rebinding the row replaces the listener.
        View.OnClickListener onClickListener = v -> {
            ReviewActivitySectionListFragment fragment =
                    ReviewActivitySectionListFragment.Companion.newInstance(reviewStateContainer.getId(), CommentingInitialState.VIEW_SPOILERS);

            navigationListener.navigateTo(fragment);
        };

        holder.getSpoilersButton().setOnClickListener(onClickListener);
        holder.showSpoilersButton();

        if (reviewStateContainer.getContainsSpoilers()) {
            holder.getUpdateText().setVisibility(View.GONE);
        }
    }

    /**
     * Only shelving and progress activities get a custom title; other activity types keep the
     * title the builder set.
     */
    private void setCustomHeaderForActivityUpdates(ActivityStateContainer activityContainer, ViewGroup parent, ReviewItemViewHolder holder) {
        ActivityType activityType = activityContainer.getType();
        if (isShelvingType(activityType) || isProgressType(activityType)) {
            CharSequence basicTitle;
            String shelfName = null;
            // Maps each shelving status to its localized shelf label; progress types leave
            // shelfName null, and it is not passed on for them.
            if (activityType == ActivityType.BOOK_STATUS_WANT_TO_READ) {
                shelfName = parent.getContext().getString(R.string.bf_txt_friend_to_read);
            } else if (activityType == ActivityType.BOOK_STATUS_READING) {
                shelfName = parent.getContext().getString(R.string.bf_txt_friend_current_reading);
            } else if (activityType == ActivityType.BOOK_STATUS_READ) {
                shelfName = parent.getContext().getString(R.string.bf_txt_friend_read);
            }
            // Progress activities use the progress format; shelving ones use the shelf format, so
            // a want-to-read activity fills the shelf token with the to-read label.
            if (isProgressType(activityType)) {
                basicTitle = getBasicTitle(activityContainer, null, R.string.bf_friend_progress_status, parent.getContext());
            } else {
                basicTitle = getBasicTitle(activityContainer, shelfName, R.string.bf_friend_shelf_status, parent.getContext());
            }
            holder.getUpdateTitle().setText(basicTitle);
            // The same text becomes the content description, then is rewritten as a link
            // description using the title's clickable span count.
            holder.getUpdateTitle().setContentDescription(basicTitle);
            AccessibilityUtils.setContentDescriptionAsLink(holder.getUpdateTitle(),basicTitle, AccessibilityUtils.getClickableSpanCount(holder.getUpdateTitle()));
            AccessibilityUtils.handleViewClickSpansAccessibility(holder.getUpdateTitle(),parent.getContext().getString(R.string.select_spans_link_accessibility));
        }
    }

    /**
     * Hides every ad, book-detail and edit widget of the shared row layout, then sets the header
     * views from hideHeader. Both branches set visibility explicitly because a recycled row keeps
     * what its last bind left.
     */
    private void hideUnusedLayoutItems(ReviewItemViewHolder holder, boolean hideHeader) {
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

        if (hideHeader) {
            holder.getActorThumbnail().setVisibility(View.GONE);
            holder.getTimestamp().setVisibility(View.GONE);
            holder.getUpdateTitle().setVisibility(View.GONE);
        } else {
            holder.getActorThumbnail().setVisibility(View.VISIBLE);
            holder.getTimestamp().setVisibility(View.VISIBLE);
            holder.getUpdateTitle().setVisibility(View.VISIBLE);
        }
    }

    private void setupContentFlaggingForActivity(ContentFlaggingMoreButtonWidget moreButton, Activity activity) {
        // The activity's object URI is used as the reporting id, tagged as a review from the book
        // page.
        String reviewUri = activity.getObjectURI();

        // The more button is made visible only for flaggable activities, and hidden otherwise.
        if (FeedUtils.isFlaggableActivity(activity)) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setReportingData(ReportingDataType.REVIEW_FROM_BOOK_PAGE, reviewUri);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * For text reviews the button is always shown, with the review id as the reporting data.
     */
    private void setupContentFlaggingForReview(ContentFlaggingMoreButtonWidget moreButton, String reviewid) {
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setReportingData(ReportingDataType.REVIEW_FROM_BOOK_PAGE, reviewid);
    }

    /**
     * Replaces <actor> with the actor's stripped display name and TOKEN_SHELF_NAME with shelfName
     * in the stringId format. The actor text gets a link appearance plus a click span for that
     * actor; the shelf text gets a secondary body appearance. shelfName is null for progress
     * titles.
     */
    private CharSequence getBasicTitle(ActivityStateContainer activityContainer, String shelfName, @StringRes int stringId, Context context) {
        CharSequence title;
        Profile actor = activityContainer.getActor();
        Map<String, String> replacements = new HashMap<>();
        replacements.put("<actor>", LString.getStrippedSafeDisplay(actor.getDisplayName()));
        List<CharacterStyle> actorSpans = Arrays.asList(
                new CustomTextAppearanceSpan(context, R.style.subheader_link, TypefaceManager.getLinkedUsernameFont()),
                RatingUtils.getUpdateClickableSpan(context, actor)
        );
        Map<String, List<CharacterStyle>> tokensToSpans = new HashMap<>();
        tokensToSpans.put("<actor>", actorSpans);

        replacements.put(TOKEN_SHELF_NAME, shelfName);
        tokensToSpans.put(TOKEN_SHELF_NAME, Collections.<CharacterStyle>singletonList(new TextAppearanceSpan(context, R.style.body_secondary)));
        String updateString = context.getString(stringId);
        title = UiUtils.replaceTokensWithSpans(updateString, replacements, tokensToSpans);

        return title;
    }

    /**
     * True for both reading-progress types, with or without a note.
     */
    private boolean isProgressType(ActivityType activityType) {
        return activityType == ActivityType.READING_PROGRESS || activityType == ActivityType.READING_PROGRESS_WITH_NOTE;
    }

    /**
     * True only for the three book status types: read, currently reading and want to read.
     */
    private boolean isShelvingType(ActivityType activityType) {
        return activityType == ActivityType.BOOK_STATUS_READ ||
                activityType == ActivityType.BOOK_STATUS_READING ||
                activityType == ActivityType.BOOK_STATUS_WANT_TO_READ;
    }

    /**
     * Takes effect on the next getView of each row; rows already on screen keep their header until
     * rebound.
     */
    public void setHideHeaderData(boolean hideHeaderData) {
        this.hideHeaderData = hideHeaderData;
    }
}
