/*
 * Shows the like and comment counts for a feed update, along with Like and Comment buttons, and
 * sends a like or unlike request when the Like button is tapped. update() decides whether anything
 * is shown. updateStats() then fills the counts, and updateButtons() styles the Like button and
 * wires the Comment button; both read the same Update object. A LikeToggler on the like layout
 * runs the request in a background AsyncTask. On success it edits that same Update in place and
 * calls updateStats and updateButtons again, so the view follows the new state. setGoodActivity
 * must be called before any tap or tracking call, because the listeners and getTrackablePage use
 * the stored activity.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.CommentsActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.LikersActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.android.schema.Rating;
import com.selvivo.android.schema.Update;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.PageTracker;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;
import com.selvivo.util.StringUtils;
import com.selvivo.util.UpdateUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class LikeCommentWidget extends LinearLayout implements ComponentTracker.TrackableComponent {
    /**
     * Set through setGoodActivity. The click handlers use it to start activities, and
     * getTrackablePage uses it to reach the page tracker.
     */
    private GoodActivity mActivity;
    /**
     * Stored only when update() receives an actionable update. The Comment button and the like
     * request both read it, the latter to record a conversion.
     */
    private ExperimentTracker mExperimentTracker;

    /**
     * Inflates the layout with this view as its attached parent, so the findViewById calls below
     * resolve against the inflated children.
     */
    public LikeCommentWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.like_comment_widget, this, true);
    }

    public void setGoodActivity(GoodActivity activity) {
        mActivity = activity;
    }

    private GoodActivity getGoodActivity() {
        return mActivity;
    }

    @Override
    public String getComponentName() {
        // Name this widget reports to the ComponentTracker built in ToggleTask.
        return "like_button";
    }

    @Override
    public PageTracker.TrackablePage getTrackablePage() {
        // Dereferences mActivity, so it needs setGoodActivity to have been called first.
        return mActivity.getPageTracker().getTrackablePage();
    }

    public ExperimentTracker getExperimentTracker() {
        return mExperimentTracker;
    }

    /**
     * A null or non-actionable update only hides the two containers; the widget's own visibility
     * and any earlier click listeners stay as they were. Otherwise the containers are shown first,
     * and updateStats may then hide the stats container again when both counts are zero.
     */
    public void update(final Update update, ExperimentTracker experimentTracker) {
        if (update != null && UpdateUtils.isActionable(update)) {
            mExperimentTracker = experimentTracker;

            setContainerVisible(true);
            setVisibility(VISIBLE);
            updateStats(update);
            updateButtons(update);

            RelativeLayout likeLayout =
                (RelativeLayout)findViewById(R.id.like_comment_widget_like_button_layout);
            // Each call installs a new LikeToggler with its own lock, so the button always acts on
            // the update passed in last.
            likeLayout.setOnClickListener(new LikeToggler(update, this));
        } else {
            setContainerVisible(false);
        }
    }

    private void setContainerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden containers take no space in the row.
        int visibility = visible ? View.VISIBLE : View.GONE;
        findViewById(R.id.like_comment_widget_stats_container).setVisibility(visibility);
        findViewById(R.id.like_comment_widget_button_container).setVisibility(visibility);
    }

    /**
     * Example: 1 like and 0 comments shows the likes label alone, hides the comments label and the
     * bullet, and keeps the stats container visible.
     */
    private void updateStats(final Update update) {
        TextView likesTextView = (TextView)findViewById(R.id.like_comment_widget_likes);
        int likes = update.get_LikesCount();
        boolean likesDisplayed = likes > 0;
        if (likesDisplayed) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            likesTextView.setText(getContext().getResources().
                    getQuantityString(R.plurals.like_comment_widget_likes, likes, likes));
            likesTextView.setVisibility(VISIBLE);
            likesTextView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The likers screen opens only when the update has an update object
                            // with a user status; otherwise the tap does nothing.
                            if (update != null &&
                                    update.get_UpdateObject() != null &&
                                    update.get_UpdateObject().getUserStatus() != null) {
                                Intent intent = new Intent(getContext(), LikersActivity.class);
                                // The resource id and type tell the likers screen which item's
                                // likes to list.
                                intent.putExtra("resourceId", UpdateUtils.getResourceId(update));
                                intent.putExtra("resourceType", UpdateUtils.getResourceType(update));
                                GR.startActivity(getGoodActivity(), intent);
                            }
                        }
                    });
        } else {
            likesTextView.setVisibility(GONE);
        }

        TextView commentsTextView = (TextView)findViewById(R.id.like_comment_widget_comments);
        int comments = update.get_CommentsCount();
        boolean commentsDisplayed = comments > 0;
        if (commentsDisplayed) {
            commentsTextView.setText(getContext().getResources().
                    getQuantityString(R.plurals.like_comment_widget_comments, comments, comments));
            commentsTextView.setVisibility(VISIBLE);
            commentsTextView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (update != null &&
                                    update.get_UpdateObject() != null &&
                                    update.get_UpdateObject().getUserStatus() != null) {
                               // Passes false where the Comment button below passes true, and no
                               // experiment tracker.
                               CommentsActivity.startActivityForUpdate(getGoodActivity(), update,
                                    false);
                            }
                        }
                    });
        } else {
            commentsTextView.setVisibility(GONE);
        }

        // For the bullet separator, only show when we have both likes and comments to show
        TextView bulletTextView = (TextView)findViewById(R.id.like_comment_widget_bullet);
        bulletTextView.setVisibility((likesDisplayed && commentsDisplayed ? VISIBLE : GONE));

        // If neither likes nor comments are being displayed, don't show the stats container
        View statsContainer = findViewById(R.id.like_comment_widget_stats_container);
        statsContainer.setVisibility(likesDisplayed || commentsDisplayed ? VISIBLE : GONE);
    }

    private void updateButtons(final Update update) {
        TextView likeTextView =
            (TextView)findViewById(R.id.like_comment_widget_like_button_text_view);
        // Shows "liked" only when the update is flagged liked and also has a non-blank rating id.
        // ToggleTask uses the same test to choose unlike over like, so the label matches the
        // request the next tap sends.
        if (update.get_Liked() && !StringUtils.isBlank(update.get_RatingId())) {
            likeTextView.setText(getContext().getString(R.string.like_comment_widget_liked));
            likeTextView.setTextColor(
                    getContext().getResources().getColor(R.color.text_button_blue));
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_feed_liked, 0, 0, 0);
        } else {
            likeTextView.setText(getContext().getString(R.string.like_comment_widget_like));
            likeTextView.setTextColor(
                    getContext().getResources().getColor(R.color.text_button_grey));
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_feed_like, 0, 0, 0);
        }

        RelativeLayout commentLayout =
            (RelativeLayout)findViewById(R.id.like_comment_widget_comment_button_layout);
        commentLayout.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the comments screen with true and the current experiment tracker,
                        // which is the stored value from the last actionable update().
                        CommentsActivity.startActivityForUpdate(getGoodActivity(), update, true,
                                                                getExperimentTracker());
                    }
                });
    }

    /**
     * Static, holding the widget in a field, so the task can redraw that widget after the request
     * ends.
     */
    private static class LikeToggler implements OnClickListener {
        /**
         * Set when a request starts and cleared in onPostExecute, so taps made while a request is
         * in flight are ignored.
         */
        private final AtomicBoolean likeLock = new AtomicBoolean();

        private final Update update;
        private final LikeCommentWidget widget;

        public LikeToggler(Update update, LikeCommentWidget widget) {
            this.update = update;
            this.widget = widget;
        }

        /**
         * A non-null rating id means liked. The count moves only when the liked state flips, and
         * it is floored at zero. For example, 0 likes followed by a successful unlike gives -1,
         * which is stored as 0.
         */
        private void updateLike(String ratingId) {
            boolean liked = ratingId != null;
            if (update.get_Liked() != liked) {
                int delta = liked ? 1 : -1;
                int likes = update.get_LikesCount() + delta;
                update.set_LikesCount(likes >= 0 ? likes : 0);
            }
            update.set_Liked(liked);
            update.set_RatingId(ratingId);
        }

        @Override
        public void onClick(View view) {
            // getAndSet returns the previous value, so only a tap that finds the lock clear starts
            // a task.
            if (!likeLock.getAndSet(true)) {
                GR.execute(new ToggleTask());
            }
        }

        private class ToggleTask extends AsyncTask<Void, Void, Boolean> {
            private String newRatingId;

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean success;
                try {
                    success = update.get_Liked() && !StringUtils.isBlank(update.get_RatingId())
                            ? unlike() : like();
                } catch (Exception e) {
                    Log.e("GR", "like/unlike request failed", e);
                    success = false;
                }
                return success;
            }

            /**
             * Success needs a response rating with a non-blank id. That id becomes newRatingId,
             * and the "liked" conversion is recorded only in that case.
             */
            private boolean like() throws Exception {
                boolean success;
                GoodreadsResponse response = GoodreadsApi.like(UpdateUtils.getResourceId(update),
                                        UpdateUtils.getResourceType(update),
                                        new ComponentTracker(widget));
                Rating rating = response.getRating();
                String ratingId = (rating == null ? null : rating.getId());
                if (!StringUtils.isBlank(ratingId)) {
                    success = true;
                    newRatingId = ratingId;
                    Tracker.trackExperimentConversion(widget.getExperimentTracker(), "liked");
                } else {
                    success = false;
                }
                return success;
            }

            /**
             * Sends the stored rating id. On success newRatingId is null, which updateLike reads
             * as unliked.
             */
            private boolean unlike() throws Exception {
                boolean success;
                if (GoodreadsApi.unlike(update.get_RatingId(),
                                        new ComponentTracker(widget))) {
                    success = true;
                    newRatingId = null;
                } else {
                    success = false;
                }
                return success;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                    updateLike(newRatingId);
                    widget.updateStats(update);
                    widget.updateButtons(update);
                }
                likeLock.set(false);
            }
        }
    }
}
