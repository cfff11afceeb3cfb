/*
 * Renders a like and comment footer for one feed activity or one review, and turns taps on it into
 * like or unlike requests and comment navigation. A caller first binds state through one of the
 * activateSocialFooter overloads, which store the collaborators and container and draw the counts.
 * A like tap is routed by which container is set: review-type activities and bare reviews go
 * through the ReviewViewModel, whose callback is posted back to the main thread. Other activities
 * run a Grok like or unlike request through ActionTaskService, which shows the expected result
 * while the request is in flight. On success each path updates the shared container, announces the
 * change, reports analytics and broadcasts the new stats.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.BroadcastHelper;

import app.reviews.ReviewViewModel;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostLikeRequest;
import com.amazon.kindle.restricted.webservices.grok.PostUnlikeRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.CommentingInitialState;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.statecontainers.ReviewStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.selvivo.kindle.feed.ActivityType;

public class SocialFooterWidget extends LinearLayout {

    private static final String ANALYTICS_NAME = "Likes/Unlikes";

    /**
     * An activity container is checked before a review container, so a review container left over
     * from an earlier binding is ignored while an activity is set. The GOODREADS_REVIEW type goes
     * through the view model and any other activity type through a Grok request. With neither
     * container set, the tap does nothing.
     */
    private final View.OnClickListener likeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activityStateContainer != null && activityStateContainer.getType() == ActivityType.GOODREADS_REVIEW) {
                handleReviewActivityStateContainerLike();
            } else if (activityStateContainer != null) {
                handleNonReviewActivityStateContainerLike();
            } else if (reviewStateContainer != null) {
                handleReviewStateContainerLike();
            }
        }
    };
    public TextView likeTextView;
    public TextView commentTextView;
    public ImageView likeCountIcon;
    public TextView likeCountView;
    public View likeAndCommentCountSpacing;
    public ImageView commentCountIcon;
    public TextView commentCountView;
    private ActionTaskService actionService;
    private ActivityStateContainer activityStateContainer;
    private ReviewStateContainer reviewStateContainer;
    private CurrentProfileProvider currentProfileProvider;
    private AnalyticsReporter analyticsReporter;
    private String analyticsComponentName;
    /**
     * Labels shown on likeTextView for the not-liked and liked states. They are filled from
     * resources in the constructor and can be replaced through setLikeUnlikeText.
     */
    private String likeText;
    private String unlikeText;
    /**
     * Set only when the hosting Context implements ResourceOnClickListener; while it is null,
     * comment taps are ignored.
     */
    private ResourceOnClickListener resourceClickListener;
    /**
     * Both review like paths require this; when it is null they show the error toast and send
     * nothing. The first activateSocialFooter overload leaves it as it was.
     */
    private ReviewViewModel bookViewModel;

    public SocialFooterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as the root attaches the layout as children, so the findViewById
        // calls below resolve within it.
        LayoutInflater.from(context).inflate(R.layout.social_footer_layout, this);

        likeTextView = (TextView) findViewById(R.id.social_footer_like_text_view);
        commentTextView = (TextView) findViewById(R.id.social_footer_comment_text_view);

        likeCountIcon = (ImageView) findViewById(R.id.social_footer_like_icon);
        likeCountView = (TextView) findViewById(R.id.social_footer_like_count_text_view);

        likeAndCommentCountSpacing = findViewById(R.id.social_footer_like_and_comment_count_spacing);

        commentCountIcon = (ImageView) findViewById(R.id.social_footer_comment_icon);
        commentCountView = (TextView) findViewById(R.id.social_footer_comment_count_text_view);

        setLikeUnlikeText(R.string.social_footer_like, R.string.social_footer_unlike);

        if (context instanceof ResourceOnClickListener) {
            resourceClickListener = (ResourceOnClickListener) context;
        }

        AccessibilityUtils.setAccessibilityText(commentTextView, commentTextView.getText());

        // Runs setEnabled once so the like and comment listeners are attached from the start.
        setEnabled(true);
    }

    /**
     * Builds the progress callback for the Grok like path. onLoading shows the expected result
     * from the container, which still holds the old state: with 4 likes and liked true it shows 5
     * and the unlike label. onCancel and onError redraw from the unchanged container, so the
     * display falls back to 4.
     */
    private ProgressViewStateManager createLikeProgressViewStateManager(boolean liked) {
        return new ProgressViewStateManager(new ProgressViewStateManager.DisablingProgressCallback(this) {
            @Override
            public void onCancel() {
                super.onCancel();
                updateUI(activityStateContainer);
            }

            @Override
            public void onError() {
                super.onError();
                updateUI(activityStateContainer);
            }

            @Override
            public void onLoading() {
                super.onLoading();
                int likeCount = activityStateContainer.getLikesCount() + (liked ? 1 : -1);
                updateUI(liked, likeCount, activityStateContainer.getCommentsCount());
            }
        });
    }

    /**
     * Each comment view gets its own listener, carrying the initial state that is serialized under
     * comments_initial_state. A bare review passes a null resource and puts its id under
     * review_uri; otherwise the activity itself is passed.
     */
    private View.OnClickListener getCommentOnClickListenerForView(final CommentingInitialState initialState) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resourceClickListener != null) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("comments_initial_state", initialState);
                    if (activityStateContainer == null && reviewStateContainer != null) {
                        extras.putString("review_uri", reviewStateContainer.getId());
                        resourceClickListener.onResourceClicked(null, extras);
                    } else {
                        resourceClickListener.onResourceClicked(activityStateContainer.getActivity(), extras);
                    }
                }
            }
        };
    }

    private void handleReviewActivityStateContainerLike() {
        // liked is the state being requested, the inverse of the current one, and every callback
        // below captures it.
        boolean liked = !activityStateContainer.isLiked();

        if (bookViewModel == null) {
            showLikeError(liked);
            return;
        }

        // The view model may call back on any thread, so both outcomes are posted to the main
        // looper before any view is touched.
        Consumer<Boolean> callback = success -> {
            if (success) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Updates the container first so the likeCount in the broadcast below carries
                    // the new count.
                    showActivityStateContainerLikeSuccess(liked);
                    Map<String, Object> extras = new HashMap<>();
                    extras.put("activityUri", activityStateContainer.getActivity().getObjectUri());
                    extras.put("liked", liked);
                    extras.put("likeCount", activityStateContainer.getLikesCount());
                    BroadcastHelper.sendBroadcast(getContext(), "com.selvivo.kindle.update_activity_stats", extras);
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> showLikeError(liked));
            }
        };

        // Liking asks the view model through checkReviewLiked and unliking through
        // checkReviewFlagged, both keyed by the activity's object URI.
        if (liked) {
            bookViewModel.checkReviewLiked(activityStateContainer.getActivity().getObjectUri(), callback);
        } else {
            bookViewModel.checkReviewFlagged(activityStateContainer.getActivity().getObjectUri(), callback);
        }
    }

    private void handleNonReviewActivityStateContainerLike() {
        // The profile provider read here, and the action service and analytics reporter used
        // below, all come from activateSocialFooter.
        final String viewerUri = currentProfileProvider.getProfileUri();
        final Activity activity = activityStateContainer.getActivity();
        final boolean liked = !activityStateContainer.isLiked();
        final int stringId = liked ? R.string.social_liked : R.string.social_unliked;
        // The request type follows the target state; both requests carry the activity URI, its
        // actor URI and the viewer's profile URI.
        GrokServiceRequest request = liked ? new PostLikeRequest(activity.getUri(), activity.getActorUri(), viewerUri, null) :
                new PostUnlikeRequest(activity.getUri(), activity.getActorUri(), viewerUri);

        BookRequestTask task = new BookRequestTask(request) {
            @Override
            public boolean handleException(Exception e) {
                showLikeError(liked);
                return true;
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse res) {
                // The container changes only on success. The count shown by onLoading already
                // matches the new value, so no redraw is made here.
                activityStateContainer.setLiked(liked);
                activityStateContainer.setLikesCount(activityStateContainer.getLikesCount() + (liked ? 1 : -1));

                likeTextView.announceForAccessibility(getContext().getString(stringId));

                Map<String, Object> extras = new HashMap<>();
                extras.put("activityUri", activity.getUri());
                extras.put("liked", liked);
                extras.put("likeCount", activityStateContainer.getLikesCount());
                // Uses the same broadcast keys as the review paths, but with the activity URI
                // rather than its object URI.
                BroadcastHelper.sendBroadcast(getContext(), "com.selvivo.kindle.update_activity_stats", extras);

                LibraryBook libraryBook = activityStateContainer.getLibraryBook();
                // The same create_like event is reported for likes and unlikes, tagged with the
                // book URI, or none when no library book is attached.
                analyticsReporter.reportEvent(
                        new PageMetricBuilder(ANALYTICS_NAME).build(),
                        "create_like",
                        libraryBook != null ? libraryBook.getBookUri() : "none"
                );

                return null;
            }
        };

        // A progress manager is created per tap so its callbacks capture this tap's target state.
        actionService.execute(task, createLikeProgressViewStateManager(liked), analyticsComponentName);
    }

    /**
     * Applies a confirmed review-activity like. This path has no in-flight display, so the
     * container and the footer change only here: 7 likes with liked false gives 6.
     */
    private void showActivityStateContainerLikeSuccess(boolean liked) {
        activityStateContainer.setLiked(liked);
        activityStateContainer.setLikesCount(activityStateContainer.getLikesCount() + (liked ? 1 : -1));

        final int stringId = liked ? R.string.social_liked : R.string.social_unliked;
        likeTextView.announceForAccessibility(getContext().getString(stringId));

        // Uses an empty string as the analytics id when the container has no object.
        String objectId = activityStateContainer.getObject() != null ? activityStateContainer.getObject().getUri() : "";

        analyticsReporter.reportEvent(
                new PageMetricBuilder(ANALYTICS_NAME).build(),
                "create_like",
                objectId
        );

        updateUI(activityStateContainer.isLiked(), activityStateContainer.getLikesCount(), activityStateContainer.getCommentsCount());
    }

    /**
     * liked is the requested state, so a failed like shows the like error and a failed unlike
     * shows the unlike error.
     */
    private void showLikeError(boolean liked) {
        final int errorMessageStringId = liked ? R.string.social_likeError : R.string.social_unlikeError;
        Toast.show(getContext(), getContext().getString(errorMessageStringId), Toast.LENGTH_LONG);
    }

    private void handleReviewStateContainerLike() {
        // Mirrors the review-activity path, but the request and the broadcast are keyed by the
        // review id.
        boolean liked = !reviewStateContainer.getViewerHasLiked();

        if (bookViewModel == null) {
            showLikeError(liked);
            return;
        }

        Consumer<Boolean> callback = success -> {
            if (success) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Runs before the broadcast so getLikeCount below returns the updated count.
                    showLikeSuccess(liked);
                    Map<String, Object> extras = new HashMap<>();
                    extras.put("activityUri", reviewStateContainer.getId());
                    extras.put("liked", liked);
                    extras.put("likeCount", reviewStateContainer.getLikeCount());
                    BroadcastHelper.sendBroadcast(getContext(), "com.selvivo.kindle.update_activity_stats", extras);
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> showLikeError(liked));
            }
        };

        if (liked) {
            bookViewModel.checkReviewLiked(reviewStateContainer.getId(), callback);
        } else {
            bookViewModel.checkReviewFlagged(reviewStateContainer.getId(), callback);
        }
    }

    /**
     * Counterpart of showActivityStateContainerLikeSuccess for a bare review, with the review id
     * as the analytics id. For example, 0 likes with liked true gives 1 and makes the like count
     * visible.
     */
    private void showLikeSuccess(boolean liked) {
        reviewStateContainer.setViewerHasLiked(liked);
        reviewStateContainer.setLikeCount(reviewStateContainer.getLikeCount() + (liked ? 1 : -1));

        final int stringId = liked ? R.string.social_liked : R.string.social_unliked;
        likeTextView.announceForAccessibility(getContext().getString(stringId));

        analyticsReporter.reportEvent(
                new PageMetricBuilder(ANALYTICS_NAME).build(),
                "create_like",
                reviewStateContainer.getId()
        );

        updateUI(reviewStateContainer);
    }

    /**
     * Only greys the label and drops the like listener. A later setEnabled call attaches the
     * listener again, while the grey color stays.
     */
    public void disableLikingFunctionality() {
        likeTextView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.gr_disabled_text));
        likeTextView.setOnClickListener(null);
    }

    private void updateUI(ActivityStateContainer activityStateContainer) {
        updateUI(activityStateContainer.isLiked(),
                 activityStateContainer.getLikesCount(),
                 activityStateContainer.getCommentsCount());
    }

    public void updateUI(ReviewStateContainer reviewStateContainer) {
        updateUI(reviewStateContainer.getViewerHasLiked(),
                reviewStateContainer.getLikeCount(),
                reviewStateContainer.getCommentCount());
    }

    /**
     * Shows the unlike label when liked. A count is drawn only when positive and is formatted for
     * the default locale, so 1234 likes shows as 1,234 in a US locale. A zero or negative count
     * hides its icon and text.
     */
    private void updateUI(boolean liked, int likeCount, int commentCount) {
        likeTextView.setText(liked ? unlikeText : likeText);

        // Clears the old description so none from the previous state remains before the helper
        // sets one from the new label.
        likeTextView.setContentDescription(null);
        AccessibilityUtils.setAccessibilityText(likeTextView, likeTextView.getText());

        if (commentCount > 0) {
            commentCountIcon.setVisibility(View.VISIBLE);
            commentCountView.setVisibility(View.VISIBLE);
            commentCountView.setText(NumberFormat.getInstance().format(commentCount));
        } else {
            commentCountIcon.setVisibility(View.GONE);
            commentCountView.setVisibility(View.GONE);
        }
        if (likeCount > 0) {
            likeCountIcon.setVisibility(View.VISIBLE);
            likeCountView.setVisibility(View.VISIBLE);
            likeCountView.setText(NumberFormat.getInstance().format(likeCount));

            // The first likeCount picks the plural form and the second fills the number into it,
            // so 1 and 5 can get different wording.
            String likeCountAccessibilityText = getContext().getResources().
                    getQuantityString(R.plurals.activity_like_count_description, likeCount, likeCount);
            likeCountView.setContentDescription(likeCountAccessibilityText);
        } else {
            likeCountIcon.setVisibility(View.GONE);
            likeCountView.setVisibility(View.GONE);
        }
        // The spacer appears only when both counts are nonzero; 2 likes with 0 comments hides it.
        likeAndCommentCountSpacing.setVisibility(((likeCount != 0) && (commentCount != 0)) ? View.VISIBLE : View.GONE);
    }

    public void hideCommentLink() {
        commentTextView.setVisibility(GONE);
    }

    /**
     * Besides setting the enabled flags, every call reattaches the like listener and builds new
     * comment listeners, so it also undoes disableLikingFunctionality. The comment link opens
     * comments with the keyboard, while the count icon and count text open plain comments.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        likeTextView.setEnabled(enabled);
        commentTextView.setEnabled(enabled);
        commentCountView.setEnabled(enabled);
        commentCountIcon.setEnabled(enabled);

        likeTextView.setOnClickListener(likeOnClickListener);

        commentTextView.setOnClickListener(getCommentOnClickListenerForView(CommentingInitialState.VIEW_COMMENTS_OPEN_KEYBOARD));
        commentCountView.setOnClickListener(getCommentOnClickListenerForView(CommentingInitialState.VIEW_COMMENTS));
        commentCountIcon.setOnClickListener(getCommentOnClickListenerForView(CommentingInitialState.VIEW_COMMENTS));
    }

    /**
     * Only stores the labels; the shown text changes at the next updateUI, such as the next
     * activation or like result.
     */
    public void setLikeUnlikeText(int likeStringId, int unlikeStringId) {
        final Resources resources = getResources();
        likeText = resources.getString(likeStringId);
        unlikeText = resources.getString(unlikeStringId);
    }

    /**
     * Switches texts and icons to their disabled colors
     */
    public void updateDisabledUI() {
        // Changes only colors and icons; listeners and enabled flags are left as they are.
        likeTextView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.gr_disabled_text));
        commentTextView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.gr_disabled_text));
        likeCountIcon.setImageResource(R.drawable.ic_baseline_thumb_up_18_disabled);
        likeCountView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.gr_disabled_text));
        commentCountIcon.setImageResource(R.drawable.ic_comments_icon_dark_18_disabled);
        commentCountView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.gr_disabled_text));
    }

    /**
     * Restores the normal colors of texts and icons
     */
    public void updateEnabledUI() {
        likeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gr_primary_text));
        commentTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.gr_primary_text));
        likeCountIcon.setImageResource(R.drawable.ic_baseline_thumb_up_18);
        likeCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.gr_primary_text));
        commentCountIcon.setImageResource(R.drawable.ic_comments_icon_dark_18);
        commentCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.gr_primary_text));
    }

    /**
     * Binds an activity without touching bookViewModel or reviewStateContainer. A review-type
     * activity bound here can be liked only if an earlier binding left a view model.
     */
    public void activateSocialFooter(
            ActionTaskService actionService,
            ActivityStateContainer activityStateContainer,
            CurrentProfileProvider currentProfileProvider,
            AnalyticsReporter analyticsReporter,
            String analyticsComponentName
    ) {

        this.actionService = actionService;
        this.activityStateContainer = activityStateContainer;
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporter = analyticsReporter;
        this.analyticsComponentName = analyticsComponentName;
        // Draws from the container right away, so the container passed in must be non-null.
        updateUI(activityStateContainer);
    }

    /**
     * Same as the first overload, but also supplies the view model that review-type activities
     * need for liking.
     */
    public void activateSocialFooter(
            ActionTaskService actionService,
            ActivityStateContainer activityStateContainer,
            CurrentProfileProvider currentProfileProvider,
            AnalyticsReporter analyticsReporter,
            String analyticsComponentName,
            ReviewViewModel bookViewModel
    ) {

        this.actionService = actionService;
        this.activityStateContainer = activityStateContainer;
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporter = analyticsReporter;
        this.analyticsComponentName = analyticsComponentName;
        this.bookViewModel = bookViewModel;
        updateUI(activityStateContainer);
    }

    public void activateSocialFooter(ReviewStateContainer reviewStateContainer,
                                     ReviewViewModel bookViewModel,
                                     CurrentProfileProvider currentProfileProvider,
                                     AnalyticsReporter analyticsReporter,
                                     String analyticsComponentName) {
        // Clearing the action service and the activity container makes both like taps and comment
        // taps take the review branches.
        this.actionService = null;
        this.bookViewModel = bookViewModel;
        this.activityStateContainer = null;
        this.reviewStateContainer = reviewStateContainer;
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsReporter = analyticsReporter;
        this.analyticsComponentName = analyticsComponentName;
        updateUI(reviewStateContainer);
    }
}
