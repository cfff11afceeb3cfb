package com.selvivo.android.api;

import android.util.Log;

import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.util.GR;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Wraps a {@link RetryableAsyncTask} into a {@link GoodRetryableAsyncTask}
 */
public final class GoodRetryableAsyncTaskExecutor<R> {

    /**
     * Whether cancel() interrupts the background worker thread
     */
    private boolean interruptOnCancel = false;

    /**
     * Whether to suppress the progress dialog
     */
    boolean suppressProgressDialag = false;

    /**
     * Whether to finish the current activity on cancel
     */
    boolean finishOnCancel = false;

    /**
     * String to display in the progress dialog period.
     */
    String progressDialogString = "Loading...";

    /**
     * Defaults for the error dialogs; both constructors leave them settable later.
     */
    String serverErrorMessageDialogTitle = "Unable to do that";
    String serverErrorMessageDialogButton = "Cancel";

    String otherFailureDialogTitle = "A problem occurred while doing that";
    String otherFailureDialogMessage = "Goodreads may be temporarily unavailable.";

    /**
     * Strong reference for the executor's lifetime; each task keeps only a weak one.
     */
    private final GoodActivity context;
    private final RetryableAsyncTask<R> retryableAsyncTask;
    /**
     * Error message patterns to exclude from reported
     */
    Pattern[] errorMessageNoReportPatterns;

    /**
     * Written under this object's lock in addTrackingEvent and read through a copy;
     * setTrackingPageViewLoad iterates it without the lock.
     */
    private List<TrackingEvent> mTrackingEvents = new ArrayList<TrackingEvent>();

    /**
     * The most recently started task, if any
     */
    private GoodRetryableAsyncTask<R> currentTask = null;

    public GoodRetryableAsyncTaskExecutor(GoodActivity context, RetryableAsyncTask<R> retryableAsyncTask) {
        this.context = context;
        this.retryableAsyncTask = retryableAsyncTask;
    }

    /**
     * Every string given here replaces its default, null included.
     */
    public GoodRetryableAsyncTaskExecutor(GoodActivity context,
                                          RetryableAsyncTask<R> retryableAsyncTask,
                                          String progressDialogString,
                                          String serverErrorMessageDialogTitle,
                                          String serverErrorMessageDialogButton,
                                          String otherFailureDialogTitle,
                                          String otherFailureDialogMessage) {
        this.context = context;
        this.retryableAsyncTask = retryableAsyncTask;

        this.progressDialogString = progressDialogString;
        this.serverErrorMessageDialogTitle = serverErrorMessageDialogTitle;
        this.serverErrorMessageDialogButton = serverErrorMessageDialogButton;
        this.otherFailureDialogTitle = otherFailureDialogTitle;
        this.otherFailureDialogMessage = otherFailureDialogMessage;
    }

    /**
     * Whether to suppress the progress dialog
     *
     * @param suppressProgressDialag Whether to suppress the progress dialog
     */
    public void setSuppressProgressDialag(boolean suppressProgressDialag) {
        this.suppressProgressDialag = suppressProgressDialag;
    }

    /**
     * If the progress dialog is canceled, whether to finish the activity
     * @param finishOnCancel Whether to finish the activity if the progress dialog is canceled
     */
    public void setFinishOnCancel(boolean finishOnCancel) {
        this.finishOnCancel = finishOnCancel;
    }

    /**
     * Whether cancel() interrupts the worker thread
     * @param interruptOnCancel Whether to interrupt the wroker thread (AsyncTask.cancel(true))
     */
    public void setInterruptOnCancel(boolean interruptOnCancel) {
        this.interruptOnCancel = interruptOnCancel;
    }

    /**
     * @param progressDialogString String to display in the progress dialog period.
     */
    public void setProgressDialogString(String progressDialogString) {
        this.progressDialogString = progressDialogString;
    }

    /**
     *
     * @param serverErrorMessageDialogTitle String to display as header when displaying the server's error message back to user
     */
    public void setServerErrorMessageDialogTitle(String serverErrorMessageDialogTitle) {
        this.serverErrorMessageDialogTitle = serverErrorMessageDialogTitle;
    }

    /**
     *
     * @param serverErrorMessageDialogButton String to display for button when displaying the server's error message back to user
     */
    public void setServerErrorMessageDialogButton(String serverErrorMessageDialogButton) {
        this.serverErrorMessageDialogButton = serverErrorMessageDialogButton;
    }

    /**
     *
     * @param otherFailureDialogMessage String to display in generic error dialog
     */
    public void setOtherFailureDialogMessage(String otherFailureDialogMessage) {
        this.otherFailureDialogMessage = otherFailureDialogMessage;
    }

    /**
     *
     * @param otherFailureDialogTitle String to display as title in generic error dialog
     */
    public void setOtherFailureDialogTitle(String otherFailureDialogTitle) {
        this.otherFailureDialogTitle = otherFailureDialogTitle;
    }

    /**
     * @param errorMessageNoReportPatterns Error message patterns to exclude from error reporting
     */
    public void setErrorMessageNoReportPatterns(Pattern... errorMessageNoReportPatterns) {
        // Stored as passed; with no arguments this becomes an empty array, which is not the same
        // as the initial null.
        this.errorMessageNoReportPatterns = errorMessageNoReportPatterns;
    }

    //================================================================
    // Tracking
    //================================================================

    /**
     * @return A copy of the list of tracking events, so we don't run
     * into any concurrency issues
     */
    protected List<TrackingEvent> getTrackingEvents() {
        // The copy is taken without the lock that addTrackingEvent holds, so a concurrent add can
        // still clash with it.
        return new ArrayList<TrackingEvent>(mTrackingEvents);
    }

    /**
     * Will set the tracking on all currently added tracking events
     *
     * @param isPageViewLoad Whether or not all tracking events are page view loads
     */
    public void setTrackingPageViewLoad(boolean isPageViewLoad) {
        // Changes only events already added; events added later keep their own flag.
        for (Iterator<TrackingEvent> it = mTrackingEvents.iterator(); it.hasNext(); ) {
            TrackingEvent trackingEvent = it.next();
            trackingEvent.setIsPageViewLoad(isPageViewLoad);
        }
    }

    /**
     * Adds an event to be tracked when the task runs
     * @param category tracking category
     * @param action tracking action
     * @param label tracking label
     */
    public void addTrackingEvent(String category, String action, String label) {
        // -1 is the value used when the caller gives none.
        addTrackingEvent(category, action, label, -1);
    }

    /**
     * Adds an event to be tracked when the task runs
     * @param category tracking category
     * @param action tracking action
     * @param label tracking label
     * @param value tracking event value
     */
    public synchronized void addTrackingEvent(String category, String action, String label, int value) {
        // A null category or action is logged with a stack trace and the event is dropped, never
        // thrown.
        if (category == null) {
            Log.e("GR.TaskExecutor", "Category may not be null", new Exception("trace"));
        } else if (action == null) {
            Log.e("GR.TaskExecutor", "Action may not be null", new Exception("trace"));
        } else {
            mTrackingEvents.add(new TrackingEvent(category, action, label, value));
        }
    }

    /**
     * Starts the AsyncTask.
     */
    public void execute() {
        // A guard against a second execute; retry() bypasses it and replaces currentTask each
        // time.
        if (currentTask != null) {
            throw new IllegalStateException("May not be executed more than once");
        }

        retry();
    }

    /**
     * Starts a new task for the wrapped RetryableAsyncTask.
     */
    void retry() {
        currentTask = new GoodRetryableAsyncTask<R>(this, context, retryableAsyncTask);
        // GR.execute starts the task; onPreExecute runs first and shows the progress dialog.
        GR.execute(currentTask);
    }

    /**
     * Cancels this task
     * @return result of AsyncTask cancel
     */
    public boolean cancel() {
        // Before execute() there is nothing to cancel, so false is returned as AsyncTask.cancel
        // would for a task that cannot be cancelled.
        if (currentTask == null) {
            Log.w("GR","Attempt to cancel, but there isn't a current task");
            return false;
        }
        Log.v("GR","GoodRetryableAsyncTaskExecutor.cancel");
        // Only the latest attempt is cancelled; an earlier task that was replaced by retry is no
        // longer reachable from here.
        return currentTask.goodCancel(interruptOnCancel);
    }

}
