/*
 * Removes the user from a reading challenge through the API as a background task, then refreshes
 * challenge and newsfeed views. execute wraps the task in a retrying executor that shows a
 * progress dialog and error dialogs, reusing the challenge edit strings, and lets the activity run
 * it. onSuccess then reloads or flags challenge state.
 */
package com.selvivo.android.task;

import com.selvivo.R;
import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.fragment.NewsfeedListFragment;
import com.selvivo.android.tracking.SurfaceTracker;

/**
 * The LeaveChallengeAsyncTask removes a user from the passed in reading challenge.
 *
 */
public class LeaveChallengeAsyncTask extends RetryableAsyncTask<Void> {

    /**
     * Used only in onSuccess, to decide whether the current screen can reload itself.
     */
    private GoodActivity mActivity;
    private String mChallengeId;
    private SurfaceTracker mSurfaceTracker;

    /**
     * @param activity The activity that is responsible for creating this task.
     * @param challengeId The challenge Id.
     * @param surfaceTracker Tracking data for the task.
     */
    public static void execute(final GoodActivity activity, final String challengeId,
                               SurfaceTracker surfaceTracker) {
        LeaveChallengeAsyncTask task = new LeaveChallengeAsyncTask(activity, challengeId,
                                                                 surfaceTracker);
        GoodRetryableAsyncTaskExecutor<Void> executor =
                new GoodRetryableAsyncTaskExecutor<Void>(activity, task);
        executor.setProgressDialogString(activity
                .getString(R.string.challenge_edit_task_progress_message));
        executor.setServerErrorMessageDialogTitle(activity
                .getString(R.string.challenge_edit_task_error_message));
        executor.setServerErrorMessageDialogButton(activity.getString(R.string.button_ok));
        executor.setOtherFailureDialogTitle(activity
                .getString(R.string.challenge_edit_task_error_message));

        activity.executeGoodTask(executor);
    }

    public LeaveChallengeAsyncTask(final GoodActivity activity, final String challengeId,
                                   final SurfaceTracker surfaceTracker) {
        mActivity = activity;
        mChallengeId = challengeId;
        mSurfaceTracker = surfaceTracker;
    }


    @Override
    public Void doInBackground() throws Exception {
        // Any exception thrown by the delete call propagates out of doInBackground to the
        // executor.
        GoodreadsApi.deleteUserChallenge(mChallengeId, mSurfaceTracker);
        return null;
    }

    @Override
    public void onSuccess(final Void doInBackgroundReturnObject) {
        // A ChallengeActivity reloads immediately; from any other activity, ChallengeActivity is
        // only marked dirty through its static setter.
        if (mActivity instanceof ChallengeActivity) {
            mActivity.reload(true);
        } else {
            ChallengeActivity.setDirty();
        }
        // Runs after either branch, so visible newsfeed items are invalidated too.
        NewsfeedListFragment.invalidateVisibleItems();
    }
}
