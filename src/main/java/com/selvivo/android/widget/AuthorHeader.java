/*
 * Shows an author's header: photo, name, truncated bio with a link to the full text, a badge, a
 * fan count and a follow/unfollow button. The public update(activity, author) stores the author,
 * and every other method reads that stored mAuthor, so it must run first. A click on the follow
 * button disables it and runs a retryable background request through
 * GoodRetryableAsyncTaskExecutor. The request callbacks change the shared Author object locally
 * (following id, fan count) and then redraw through updateFollowWidgets, which re-enables the
 * button. Follow state is held only in the author's following id: a blank id means not following.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.selvivo.R;
import com.selvivo.android.activity.FullTextActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.schema.Author;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AdUtils;
import com.selvivo.android.util.GR;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;

/**
 * Header for one author; the layout is inflated in the constructor, and content is filled in later
 * by update.
 */
public class AuthorHeader extends FrameLayout {
    private int mMaxChars;
    private Author mAuthor;
    private SurfaceTracker mSurfaceTracker;

    public AuthorHeader(final Context context) {
        super(context);

        // Read once per view; it is the length limit handed to the bio truncation helper.
        mMaxChars = context.getResources().getInteger(R.integer.max_chars_before_truncation);

        LayoutInflater.from(context).inflate(R.layout.author_header, this, true);
    }

    public void update(final GoodActivity activity, final Author author) {
        // A null author is ignored, so whatever the header showed before stays on screen.
        if (author != null) {
            mAuthor = author;

            // The tracker is made only on the first non-null update and reused for every later
            // follow or unfollow request from this header.
            if (mSurfaceTracker == null) {
                mSurfaceTracker = ComponentTracker.create("follow_author_button", activity);
            }
            AdUtils.addAdViewForAuthor(activity, (ViewGroup) findViewById(R.id.author_ad_container));

            // Fills the views from the author stored just above.
            update(activity);
        }
    }

    private void update(final GoodActivity activity) {
        // The image widget needs the activity before update, because its click listener opens the
        // author page with it.
        AsyncImageWidget imageWidget = (AsyncImageWidget) findViewById(R.id.author_image);
        imageWidget.setGoodActivity(activity);
        imageWidget.update(mAuthor);

        final GoodTextView authorNameTV = (GoodTextView) findViewById(R.id.author_name);
        authorNameTV.setText(mAuthor.get_Name());

        GoodTextView about = (GoodTextView) findViewById(R.id.author_about);
        // The helper gets the bio, the author name, the mMaxChars limit, the bio view and the
        // "more" view.
        GR.truncateExpandableText(activity, mAuthor.get_About(), mAuthor.get_Name(), mMaxChars, about,
            findViewById(R.id.author_about_more));
        // The same variable is reused for the "more" view, whose click opens the bio in full, not
        // truncated.
        about = (GoodTextView) findViewById(R.id.author_about_more);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                FullTextActivity.startActivity(activity, mAuthor.get_Name(), mAuthor.get_About());
            }
        });

        findViewById(R.id.author_badge).setVisibility(mAuthor.get_GoodreadsAuthor() ? VISIBLE : GONE);

        updateFollowWidgets(activity);
    }

    private void updateFollowWidgets(final GoodActivity activity) {
        final GoodTextView fans = (GoodTextView) findViewById(R.id.author_info);
        // Goodreads authors get a different info format string; both are given the fan count as
        // argument {0}.
        final String format = getResources().getString(mAuthor.get_GoodreadsAuthor()
            ? R.string.author_gr_info_format
            : R.string.author_info_format);
        // MessageFormat formats a number argument with the locale's grouping, so a count of 1200
        // reads "1,200" in an English locale.
        fans.setText(MessageFormat.format(format, mAuthor.get_FansCount()));

        final String authorFollowingId = mAuthor.get_AuthorFollowingId();
        // Computed once per refresh, so each click acts on the state shown at the last refresh.
        final boolean following = !StringUtils.isBlank(authorFollowingId);
        final Button followButton = ((Button) findViewById(R.id.author_follow_button));
        // The button is re-enabled every time the widgets are refreshed, which undoes the disable
        // done on click once the request ends, changed or not.
        followButton.setEnabled(true);
        followButton.setText(
            activity.getString(following ? R.string.author_unfollow_button_label : R.string.author_follow_button_label));
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Keeps a second tap from starting another request while this one runs.
                followButton.setEnabled(false);
                if (following) {
                    unfollowAuthor(activity);
                } else {
                    followAuthor(activity);
                }
            }
        });
    }

    private void followAuthor(final GoodActivity activity) {
        final RetryableAsyncTask<String> task = new RetryableAsyncTask<String>() {

            @Override
            public String doInBackground() throws Exception {
                // The author id is sent as a string; the server answers with the new following id.
                return GoodreadsApi.followAuthor(Integer.toString(mAuthor.get_Id()), mSurfaceTracker);
            }

            @Override
            public void onSuccess(String authorFollowingId) {
                // A blank id leaves the author untouched; otherwise the state and count change
                // locally with no reload, e.g. 41 fans become 42.
                if (!StringUtils.isBlank(authorFollowingId)) {
                    mAuthor.set_AuthorFollowingId(authorFollowingId);
                    mAuthor.set_FansCount(mAuthor.get_FansCount() + 1);
                }
                updateFollowWidgets(activity);
            }

            @Override
            public void onNonSuccess(boolean isFinishing) {
                updateFollowWidgets(activity);
            }

            @Override
            public void onCancel() {
                updateFollowWidgets(activity);
            }

            @Override
            public boolean exceptionHandler(Exception e) {
                boolean handled = false;
                // A 422 response reloads the whole activity instead of changing local state;
                // returning false for any other error leaves it to the executor.
                if (e instanceof ServerErrorMessageException
                    && (((ServerErrorMessageException) e).getHttpResponseCode() == 422)) {
                    activity.reload(true);
                    handled = true;
                }
                return handled;
            }
        };

        GoodRetryableAsyncTaskExecutor<String> exec = new GoodRetryableAsyncTaskExecutor<String>(activity, task);
        exec.setProgressDialogString(activity.getString(R.string.author_follow_message));
        // Cancelling the progress dialog keeps the screen open; the unfollow request does not set
        // this and keeps the executor's default.
        exec.setFinishOnCancel(false);
        // The tracking event is keyed by the author's user id, not the author id.
        exec.addTrackingEvent("authorPage", "follow.author", mAuthor.get_UserId());
        exec.execute();
    }

    private void unfollowAuthor(final GoodActivity activity) {

        final RetryableAsyncTask<Boolean> task = new RetryableAsyncTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Exception {
                // Uses the following id stored when following succeeded or when the author was
                // loaded.
                return GoodreadsApi.unfollowAuthor(mAuthor.get_AuthorFollowingId(), mSurfaceTracker);
            }

            @Override
            public void onSuccess(final Boolean unfollowed) {
                // True clears the follow state; false only redraws, leaving the author as it was.
                if (unfollowed) {
                    updateAuthor();
                } else {
                    updateFollowWidgets(activity);
                }
            }

            @Override
            public void onNonSuccess(boolean isFinishing) {
                updateFollowWidgets(activity);
            }

            @Override
            public void onCancel() {
                updateFollowWidgets(activity);
            }

            @Override
            public boolean exceptionHandler(Exception e) {
                boolean handled = false;

                if (e instanceof ServerErrorMessageException) {
                    // A 422 here is treated like a successful unfollow, and the state is cleared
                    // locally.
                    if (((ServerErrorMessageException) e).getHttpResponseCode() == 422) {
                        updateAuthor();
                        handled = true;
                    }
                }

                return handled;
            }

            private void updateAuthor() {
                // An empty id makes the next refresh see "not following"; the count drops by one,
                // e.g. 42 becomes 41.
                mAuthor.set_AuthorFollowingId("");
                mAuthor.set_FansCount(mAuthor.get_FansCount() - 1);
                updateFollowWidgets(activity);
            }
        };

        GoodRetryableAsyncTaskExecutor<Boolean> exec = new GoodRetryableAsyncTaskExecutor<Boolean>(activity, task);
        exec.setProgressDialogString(activity.getString(R.string.author_unfollow_message));
        exec.addTrackingEvent("authorPage", "unfollow.author", mAuthor.get_UserId());
        exec.execute();
    }
}
