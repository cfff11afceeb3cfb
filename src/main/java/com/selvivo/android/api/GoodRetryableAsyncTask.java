/*
 * Runs a RetryableAsyncTask's work on a background thread, optionally behind a modal progress
 * dialog, and routes the outcome back on the UI thread. doInBackground fires the configured
 * tracking events and wraps either the returned value or any thrown exception in a ResponseResult.
 * onPostExecute drops that result if the task was cancelled or the activity is gone or finishing;
 * otherwise it passes a success to onSuccess and lets the task's exceptionHandler claim a failure
 * first. An unclaimed failure is reported once per tracking event and shown in a dialog chosen by
 * exception type, whose retry buttons ask the executor for a fresh task and whose cancel buttons
 * end in onNonSuccess.
 */
package com.selvivo.android.api;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.util.ErrorMessageException;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import oauth.signpost.exception.OAuthNotAuthorizedException;

/**
 * A GoodReads retryable AsyncTask, performs a RetryableAsyncTask on a background thread with a progress spinner
 */
final class GoodRetryableAsyncTask<Result> extends
        AsyncTask<Void, Void, ResponseResult<Result>> {

    /**
     * Owner that supplies dialog texts, flags, tracking events and no-report patterns, and builds
     * the replacement task on retry.
     */
    private final GoodRetryableAsyncTaskExecutor executor;
    /**
     * Weak so a pending task does not keep a destroyed activity reachable; each UI step re-reads
     * it and skips its UI work when it has been cleared.
     */
    private final WeakReference<GoodActivity> mActivity;
    /**
     * Set by goodCancel and onCancelled, and checked together with AsyncTask's own isCancelled()
     * so that a result arriving after either cancel path is dropped.
     */
    private boolean isCanceled;
    /**
     * Null when the spinner was suppressed, when the activity was already cleared in onPreExecute,
     * or after goodCancel or onCancelled has dismissed it.
     */
    private GrandDialog progressDialog;
    private RetryableAsyncTask<Result> retryableAsyncTask;

    GoodRetryableAsyncTask(GoodRetryableAsyncTaskExecutor<Result> executor, GoodActivity context,
                                  RetryableAsyncTask<Result> retryableAsyncTask) {
        this.executor = executor;
        mActivity = new WeakReference<GoodActivity>(context);
        this.retryableAsyncTask = retryableAsyncTask;
    }

    /**
     * Cancels this task
     * @param mayInterruptIfRunning as used in AsyncTask.cancel
     * @return result of AsyncTask cancel
     */
    boolean goodCancel(boolean mayInterruptIfRunning) {
        // Set before super.cancel so onPostExecute still drops the result even if AsyncTask does
        // not treat the task as cancelled.
        isCanceled = true;

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        return super.cancel(mayInterruptIfRunning);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        final GoodActivity context = mActivity.get();
        // When the spinner is suppressed or the activity is already cleared, nothing is shown and
        // progressDialog stays null.
        if (!executor.suppressProgressDialag && context != null) {
            // Don't show progress indicator if indicated not to
            GrandDialog.Builder builder = new GrandDialog.Builder(context);
            builder.setMessage(executor.progressDialogString);
            builder.setProgress(true);
            builder.setCanceledOnTouchOutside(false);
            // Back or cancel on the spinner cancels with interruption, whatever the executor's
            // interruptOnCancel says, so onCancelled runs instead of onPostExecute; with
            // finishOnCancel the activity is also finished.
            builder.setOnCancelListener(new GrandDialog.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    Log.v("GR","TaskProgressDialog.onCancel");
                    GoodRetryableAsyncTask.this.cancel(true);
                    if (executor.finishOnCancel) {
                        context.finish();
                    }
                }

            });
            progressDialog = builder.build();
            progressDialog.show();
        }
    }

    @Override
    protected ResponseResult<Result> doInBackground(Void... dude) {
        // Runs on the worker thread on every run, so each retry fires the tracking events again.
        trackEvents();
        ResponseResult<Result> responseResult;
        try {
            Result responseObject = retryableAsyncTask.doInBackground();
            responseResult = new ResponseResult<Result>(responseObject);
        } catch (Exception exception) {
            responseResult = new ResponseResult<Result>(exception);
        }
        return responseResult;
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this on the UI thread in place of onPostExecute; the spinner is
        // dismissed before the wrapped task is told of the cancel.
        isCanceled = true;

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        super.onCancelled();
        retryableAsyncTask.onCancel();
    }

    @Override
    protected void onPostExecute(ResponseResult<Result> responseResult) {
        final GoodActivity context = mActivity.get();
        final Exception exception = responseResult.getException();

        // For example, if the user leaves the screen while loading and the activity is finishing,
        // the result is only logged: neither onSuccess nor onNonSuccess is called.
        if (isCanceled || isCancelled() || context == null || context.isFinishing()) {
            // In any of these cases, just drop the response object using appropriate logging; no UI interaction
            if (exception != null) {
                Log.v("GR.GoodRetryableAsyncTask", "Not handling result since context is finishing. Dropping exception...", exception);
            } else {
                Log.v("GR.GoodRetryableAsyncTask", "Not handling result since context is finishing. Success; Dropping responseObject: " + responseResult.getResponseObject());
            }
            return;
        }

        if (progressDialog != null) {
            try {
                // An IllegalArgumentException here is taken to mean the dialog's window is gone,
                // and the result is abandoned without calling any callback.
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.d("GR.GoodRetryableAsyncTask.onPostExecute", "Assuming window leak; aborting.", e);
                return;
            }
        }

        // A true from exceptionHandler means the task dealt with the failure itself, so it is
        // neither reported nor shown.
        if (exception == null) {
            retryableAsyncTask.onSuccess(responseResult.getResponseObject());
        } else if (retryableAsyncTask.exceptionHandler(exception)) {
            // Do nothing
        } else {
            // Report the error once for each configured tracking event
            List<TrackingEvent> trackingEvents = executor.getTrackingEvents();
            // Each tracking event yields its own report with its own category, action and label,
            // so two events report the same exception twice; with no events nothing is reported.
            if (trackingEvents != null && trackingEvents.size() > 0) {
                final Pattern[] errorMessageNoReportPattern = executor.errorMessageNoReportPatterns;
                //noinspection ForLoopReplaceableByForEach
                for (Iterator<TrackingEvent> it = trackingEvents.iterator(); it.hasNext(); ) {
                    TrackingEvent trackingEvent = it.next();
                    ErrorReporter.reportException(
                            exception,
                            context,
                            errorMessageNoReportPattern,
                            trackingEvent.isPageViewLoad(),
                            trackingEvent.getCategory(),
                            trackingEvent.getAction(),
                            trackingEvent.getLabel());
                }
            }

            // The first matching branch wins: an UnauthenticatedException thrown while the device
            // is offline shows the connection dialog, not the must-be-user alert, because the
            // connectivity check comes first.
            if (exception instanceof ErrorMessageException) {
                GrandDialog.Builder builder = new GrandDialog.Builder(context);
                builder.setTitle(executor.serverErrorMessageDialogTitle);
                builder.setMessage(((ErrorMessageException) exception).getErrorResponse());
                builder.setCancelable(false);
                builder.setNeutralText(executor.serverErrorMessageDialogButton);
                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    public void onNeutral(GrandDialog dialog) {
                        // Dismissing the server's message only calls onNonSuccess(false); the
                        // activity is never finished on this path.
                        onNonSuccess(false);
                    }
                });
                builder.show();
            } else if (exception instanceof ApiNotInitializedException) {
                Log.e("GR.AsyncTask", "ApiNotInitialized", exception);
                GR.alertApiNotInitialized(context);
                // With events configured this fires them a second time, after doInBackground
                // already did; only with none is the page-view load error tracked instead.
                if (!trackEvents()) {
                    Tracker.trackPageViewLoadError(context, exception);
                }
            } else if (!DeviceInfo.isConnectedOrConnecting(context)) {
                GrandDialog.Builder builder = new GrandDialog.Builder(context);
                builder.setTitle(R.string.connectionIssue_title_unableToConnectToGoodreads);
                builder.setMessage(DeviceInfo.hasNonWifi(context) ?
                        R.string.connectionIssue_notConnected_hasNonWifi
                        : R.string.connectionIssue_notConnected_WifiOnly);
                builder.setPositiveText(R.string.button_retry);
                // The settings button is added only when a wireless-settings intent exists; the
                // click handler fetches the intent again.
                if (GR.getWirelessSettingsIntent(context) != null) {
                    builder.setNeutralText(R.string.button_wireless_settings);
                }
                builder.setNegativeText(R.string.button_cancel);
                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    public void onPositive(GrandDialog dialog) {
                        // retry builds and starts a new task, which shows its own spinner; this
                        // instance has finished its work.
                        executor.retry();
                    }

                    public void onNegative(GrandDialog dialog) {
                        onNonSuccess(false);
                    }

                    public void onNeutral(GrandDialog dialog) {
                        // Opening wireless settings neither retries nor calls onNonSuccess.
                        Intent wifiIntent = GR.getWirelessSettingsIntent(context);
                        if (wifiIntent != null) {
                            context.startActivity(wifiIntent);
                        }
                    }
                });
                builder.setCancelable(false);
                builder.show();
            } else if (exception instanceof UnauthenticatedException) {
                GR.alertMustBeUser(context, GR.AlertMustBeUserFinish.CANCEL);
            } else if (exception instanceof OAuthNotAuthorizedException) {
                GR.alertNotAuthorized(context);
            } else {
                Log.d("GR", "Unhandled exception", exception);
                GrandDialog.Builder builder = new GrandDialog.Builder(context);
                builder.setTitle(executor.otherFailureDialogTitle);
                builder.setMessage(executor.otherFailureDialogMessage);
                builder.setCancelable(false);
                builder.setPositiveText(R.string.button_retry);
                // finishOnCancel chooses both the negative label and whether onNonSuccess finishes
                // the activity; the server-error and offline dialogs always pass false.
                builder.setNegativeText(executor.finishOnCancel ? R.string.button_go_back: R.string.button_cancel);
                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    public void onPositive(GrandDialog dialog) {
                        executor.retry();
                    }
                    public void onNegative(GrandDialog dialog) {
                        onNonSuccess(executor.finishOnCancel);
                    }
                });
                builder.show();
            }
        }
    }

    private void onNonSuccess(boolean finish) {
        // Exceptions from the callback are logged and swallowed so the activity can still be
        // finished; the activity is re-read because it may have been cleared while the dialog was
        // open.
        try {
            retryableAsyncTask.onNonSuccess(finish);
        } catch (Exception e) {
            Log.w("GR", "implementation exception in onNonSuccess", e);
        }

        GoodActivity context = mActivity.get();
        if (finish && context != null) {
            context.finish();
        }
    }

    /**
     * Fires off the set of pre-configured tracking events
     * @return true if tracking events were fired, false otherwise
     */
    private boolean trackEvents() {
        // getTrackingEvents returns a fresh copy, so events added during iteration do not disturb
        // this loop.
        List<TrackingEvent> trackingEvents = executor.getTrackingEvents();
        if (trackingEvents != null && trackingEvents.size() > 0) {
            //noinspection ForLoopReplaceableByForEach
            for (Iterator<TrackingEvent> it = trackingEvents.iterator(); it.hasNext(); ) {
                TrackingEvent trackingEvent = it.next();
                Tracker.trackEvent(trackingEvent.getCategory(), trackingEvent.getAction(), trackingEvent.getLabel(), trackingEvent.getValue());
            }
            return true;
        }
        // No tracking events to fire
        return false;
    }

}
