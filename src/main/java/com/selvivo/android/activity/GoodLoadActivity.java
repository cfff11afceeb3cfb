package com.selvivo.android.activity;

import android.os.Bundle;

import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsResponseCache;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.widget.tab.GoodListTabView;

/**
 * Activity utility class which loads its content asynchronously on resume when a load is needed:
 * on first load, on an auth change (if enabled), when partially loaded or after
 * {@link #invalidateData()}.
 */
public abstract class GoodLoadActivity<R> extends GoodActivity {

    private static final String DEFAULT_LOADING_STRING = "Loading...";

    private boolean doReload;

    private final String loadingString;

    private final boolean reloadOnAuthChange;

    private boolean suppressProgressDialog;

    /**
     * No layout, the default loading text, reload on auth change, and a progress dialog shown.
     */
    protected GoodLoadActivity() {
        this(0, null, true, false);
    }

    /**
     * @param onCreateContentViewLayoutResourceView the view to set as the content
     * @param loadingString String to display when in default loading state for ProgressDialog
     * @param reloadOnAuthChange true to reload when the auth state changes
     */
    protected GoodLoadActivity(int onCreateContentViewLayoutResourceView, String loadingString,
                               boolean reloadOnAuthChange) {
        this(onCreateContentViewLayoutResourceView, loadingString, reloadOnAuthChange, false);
    }

    /**
     * @param onCreateContentViewLayoutResourceView the view to set as the content
     * @param loadingString String to display when in default loading state for ProgressDialog
     * @param reloadOnAuthChange true to reload when the auth state changes
     * @param suppressProgressDialog true if the progress dialog is to be suppressed
     */
    protected GoodLoadActivity(int onCreateContentViewLayoutResourceView, String loadingString,
                               boolean reloadOnAuthChange, boolean suppressProgressDialog) {
        super(onCreateContentViewLayoutResourceView);
        this.reloadOnAuthChange = reloadOnAuthChange;
        // A null loading string falls back to "Loading...".
        this.loadingString = loadingString == null ? DEFAULT_LOADING_STRING : loadingString;
        this.suppressProgressDialog = suppressProgressDialog;
        // Page views are tracked only after a load succeeds, in onSuccess.
        this.setSuppressTrackPageView(true);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        // The type parameter R hides the resource class, so it is fully qualified here
        GoodListTabView tabView = (GoodListTabView)findViewById(com.selvivo.R.id.good_tabs_list);
        if (tabView != null) {
            tabView.init();
        }
    }

    /**
     * After dirtiness and auth checks have been performed, this is invoked so that certain
     * last minute values can be set appropriately.
     */
    protected void onPrepareResume() { }

    /**
     * Clear external caches and force a reload.
     */
    protected void invalidateData() {
        // Clearing these shared caches makes the next resume fetch fresh data for every screen,
        // not just this one.
        GoodreadsResponseCache.clear();
        BookShelvingCache.getInstance().clear();
        doReload = true;
    }

    @Override
    protected void onResume(final OnResumeAuthState authState) {

        // Stale state restarts the activity with the same Intent instead of reloading in place.
        if (checkAndClearDirty()) {
            startActivity(getIntent());
            finish();

        } else {
            onPrepareResume();

            // Any of these triggers a load; doReload is cleared first so one invalidation causes
            // only one load.
            if (authState == OnResumeAuthState.FIRST_LOAD
                    || (reloadOnAuthChange == true && authState == OnResumeAuthState.RELOAD_AUTH_CHANGE)
                    || this.isPartiallyLoaded()
                    || doReload) {
                doReload = false;

                if (onResumeBeforeLoad(authState)) {
                    R content = null;
                    // Check to see if the Activity already has the content when the Activity
                    // is resumed
                    try {
                        // An exception here counts as nothing loaded, and the background task runs
                        // instead.
                        content = getAlreadyLoaded();
                    }
                    catch (Exception e) {}
                    if (content != null) {
                        // Cached content bypasses the task, so no page view is tracked for it.
                        postLoad(content);
                        RobotoFontManager.robotocize(this);
                    }
                    else {
                        // Retryable task execution.
                        GoodRetryableAsyncTaskExecutor<R> taskExecutor =
                                new GoodRetryableAsyncTaskExecutor<R>(this,
                                new RetryableGoodActivityTask());

                        taskExecutor.setProgressDialogString(loadingString);
                        // Cancelling the load finishes the activity, since there is nothing to
                        // show without it.
                        taskExecutor.setFinishOnCancel(true);
                        taskExecutor.setSuppressProgressDialag(suppressProgressDialog);
                        taskExecutor.setInterruptOnCancel(true);
                        taskExecutor.setTrackingPageViewLoad(true);
                        executeGoodTask(taskExecutor);
                    }
                }
            } else if (authState == OnResumeAuthState.RELOAD_AUTH_CHANGE) {
                authStateChanged();
            } else {
                onResumeNoChange();
            }

        }
    }

    /**
     * To set the progress dialog to suppressed or not visible
     * @param suppressProgressDialog true if progress dialog is to be suppressed
     */
    public void setSuppressProgressDialog(boolean suppressProgressDialog) {
        this.suppressProgressDialog = suppressProgressDialog;
    }

    /**
     * Called on Resume to find out if state has changed
     *
     * Children should override this method to check the state that defines the data to be loaded is not stale.
     *
     * @return true if an activity needs to start over
     */
    protected boolean checkAndClearDirty() {
        return false;
    }

    /**
     * Final check before an asynchronous loader will be invoked for this resume.
     *
     * @return true if a load should be forced
     */
    protected boolean onResumeBeforeLoad(final OnResumeAuthState onResumeAuthState) {
        return true;
    }

    /**
     * Asynchronous loaders should use this when they get the result back or already have the
     * object loaded if duplication of common efforts can be avoided
     *
     * @return the already loaded content, or null to let the asynchronous task run
     * @throws Exception ignored by the caller; treated as nothing loaded
     */
    protected R getAlreadyLoaded() throws Exception {
        return null;
    }

    /**
     *
     * @return true if {@link #getAlreadyLoaded()} might not return a valid reference to already loaded data.
     */
    protected boolean isPartiallyLoaded() {
        return false;
    }

    /**
     * Called when loading fails; postLoad is only called on success.
     *
     * @param ex the exception to handle
     * @return true if this exception has been handled and no additional handling should occur
     */
    public boolean exceptionHandler(final Exception ex) {
        return false;
    }

    /**
     * After successful load of data this will be called. In the case where the data exists already
     * postLoad will still be called with that existing data.
     *
     * @param responseObject content loaded for this data
     */
    protected void postLoad(R responseObject) {
    }

    /**
     * Called when Authentication has modified state.
     *
     * No reload/execution of task is performed in this case.
     */
    protected void authStateChanged() {
    }

    /**
     * Called when no reload/execution of task is performed.
     *
     * No data load/network access should take place in this method.
     */
    protected void onResumeNoChange() {
    }

    /**
     * Runs on a background thread through the retryable task; no UI work may happen here.
     */
    abstract R loadInBackground() throws Exception;

    /**
     * Inner retryable class used for processing on the Good activity.
     */
    private class RetryableGoodActivityTask extends RetryableAsyncTask<R> {

        @Override
        public R doInBackground() throws Exception {
            // Retries are handled by the executor; this only delegates.
            return loadInBackground();
        }

        @Override
        public boolean exceptionHandler(final Exception exception) {
            return GoodLoadActivity.this.exceptionHandler(exception);
        }

        @Override
        public void onSuccess(final R responseObject) {
            // Update the UI
            postLoad(responseObject);
            RobotoFontManager.robotocize(GoodLoadActivity.this);
            Tracker.trackPageView(GoodLoadActivity.this);
        }

    }

}
