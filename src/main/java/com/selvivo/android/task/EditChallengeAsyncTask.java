/*
 * Sends a reading challenge goal to the API as a background task and refreshes challenge and
 * newsfeed views after it succeeds. execute builds the task, wraps it in a retrying executor set
 * up with progress and error dialog strings, and hands that executor to the activity.
 * doInBackground makes the request, and onSuccess updates the UI state.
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
 * The {@code EditChallengeAsyncTask} is a helper class used to run as an
 * asynchronous task for creating and editing challenges.
 * 
 * 
 */
public class EditChallengeAsyncTask extends RetryableAsyncTask<Void> {
    /**
     * Kept so that onSuccess can choose between reloading this activity and marking challenge
     * state dirty.
     */
    private GoodActivity mActivity;
    private String mChallengeId;
    private int mGoal;
    private SurfaceTracker mSurfaceTracker;

    /**
     * @param activity The activity that is responsible for creating the
     *            challenge task.
     * @param challengeId The challenge Id.
     * @param goal The challenge goal.
     * @param surfaceTracker Tracking data for the task.
     */
    public static void execute(final GoodActivity activity, final String challengeId,
                               final int goal, SurfaceTracker surfaceTracker) {
        EditChallengeAsyncTask task = new EditChallengeAsyncTask(activity, challengeId, goal,
                                                                 surfaceTracker);
        GoodRetryableAsyncTaskExecutor<Void> executor =
                new GoodRetryableAsyncTaskExecutor<Void>(activity, task);
        // The server error dialog and the other-failure dialog both use the same edit error title.
        executor.setProgressDialogString(activity
                .getString(R.string.challenge_edit_task_progress_message));
        executor.setServerErrorMessageDialogTitle(activity
                .getString(R.string.challenge_edit_task_error_message));
        executor.setServerErrorMessageDialogButton(activity.getString(R.string.button_ok));
        executor.setOtherFailureDialogTitle(activity
                .getString(R.string.challenge_edit_task_error_message));

        activity.executeGoodTask(executor);
    }

    public EditChallengeAsyncTask(final GoodActivity activity, final String challengeId,
                                  final int goal, final SurfaceTracker surfaceTracker) {
        mActivity = activity;
        mChallengeId = challengeId;
        mGoal = goal;
        mSurfaceTracker = surfaceTracker;
    }

    @Override
    public Void doInBackground() throws Exception {
        // The response is ignored; success is signalled by returning without an exception.
        GoodreadsApi.createReadingChallenge(mChallengeId, mGoal, mSurfaceTracker);
        return null;
    }

    @Override
    public void onSuccess(final Void doInBackgroundReturnObject) {
        // When the task was started from a ChallengeActivity, that activity reloads at once;
        // otherwise only the static dirty flag of ChallengeActivity is set.
        if (mActivity instanceof ChallengeActivity) {
            mActivity.reload(true);
        } else {
            ChallengeActivity.setDirty();
        }
        // Runs after either branch, so the newsfeed items on screen are invalidated as well.
        NewsfeedListFragment.invalidateVisibleItems();
    }
}
