/*
 * Handles the result of a Facebook request dialog used to invite friends, turning each outcome
 * into tracking events and one of three caller-supplied callbacks. onComplete does one of three
 * things: it clears the stored access token and runs the retry callback, it treats a missing
 * request id as a cancel, or it records the sent request on a background task and runs the success
 * callback. Cancels are counted at most once per listener through a flag. The two error callbacks
 * only log, clear cookies and track, and run no callback.
 */
package com.selvivo.android.activity.shared;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;

public class FacebookInviteListener implements Facebook.DialogListener {
    private final SurfaceTracker surfaceTracker;
    private final Facebook facebook;
    private final Runnable onInviteSuccess;
    private final Runnable onInviteCancel;
    private final Runnable doInviteRetry;

    private final String trackingEventLabel;
    private final int numUsersInRequest;
    private final int numNonGoodreads;

    /**
     * Set on the first onCancel so the cancel event and the cancel callback run at most once, even
     * when onComplete forwards a missing request id to onCancel.
     */
    private boolean onInviteCancelCalled;
    private final Activity activity;

    public FacebookInviteListener(Activity activity, Facebook facebook, int numUsersInRequest, int numNonGoodreads, Runnable onInviteSuccess, Runnable onInviteCancel, Runnable doInviteRetry,
                                  String trackingEventLabel, SurfaceTracker surfaceTracker) {
        this.activity = activity;
        this.facebook = facebook;
        this.numUsersInRequest = numUsersInRequest;
        this.numNonGoodreads = numNonGoodreads;
        this.onInviteSuccess = onInviteSuccess;
        this.onInviteCancel = onInviteCancel;
        this.doInviteRetry = doInviteRetry;
        this.trackingEventLabel = trackingEventLabel;
        this.surfaceTracker = surfaceTracker;
    }

    public void onComplete(Bundle values) {
        final String errorCode = values.getString("error_code");
        // Error code 110 is only retried while a token is present. Clearing the token and setting
        // the expiry to 0 first means a second 110 arrives with no token and falls through to the
        // request check instead of retrying again.
        if ("110".equals(errorCode) && facebook.getAccessToken() != null) {
            // Unauthorized! Maybe because of bad user login cookie. Clear and retry!
            facebook.setAccessToken(null);
            facebook.setAccessExpires(0);
            doInviteRetry.run();
            Tracker.trackDebug("friendInvite", trackingEventLabel + ": FB " + errorCode + " cookie", numUsersInRequest, null);
        } else {
            final String requestID = values.getString("request");
            // A completed dialog with no request id and no retryable error is handled exactly like
            // a user cancel.
            if (requestID == null) {
                Log.v("GR.fb.friendInvite", "onComplete but no request (canceled)");
                onCancel();
            } else {
                Tracker.trackEvent("friend", "invite",
                                   trackingEventLabel, numUsersInRequest);
                // Candidate and cohort ids are passed as null, so only the request id and the two
                // counts describe this send.
                RecordRequestTask postInviteTask = new RecordRequestTask(requestID, null, null, surfaceTracker);
                GR.execute(postInviteTask);
                // Runs after the task is handed to GR.execute. A failed record does not undo it,
                // because doInBackground only reports the exception.
                onInviteSuccess.run();
            }
        }
    }

    private class RecordRequestTask extends AsyncTask<Void, Void, Void> {
        private final String requestId;
        private final String candidateId;
        private final String parentCohortId;
        private final SurfaceTracker surfaceTracker;

        private RecordRequestTask(String requestID, String candidateId, String parentCohortId, SurfaceTracker surfaceTracker) {
            this.requestId = requestID;
            this.candidateId = candidateId;
            this.parentCohortId = parentCohortId;
            this.surfaceTracker = surfaceTracker;
        }

        @Override
        protected Void doInBackground(Void... ignored) {
            try {
                GoodreadsPrivateApi.facebookUsers_recordSend(requestId, candidateId, parentCohortId, numUsersInRequest, numNonGoodreads, surfaceTracker);
            } catch (Exception ex) {
                ErrorReporter.reportException(ex, activity, null, false, "friend", "invite", trackingEventLabel);
            }
            return null;
        }
    }

    /**
     * Both error paths clear cookies and track the error, but they run none of the success, cancel
     * or retry callbacks.
     */
    public void onFacebookError(FacebookError error) {
        Log.w("GR.fb.friendInvite", "onFacebookError. code:" + error.getErrorCode() +
                ", type: " + error.getErrorType(), error);
        GR.clearCookies(activity);
        Tracker.trackEventError("friend", "invite", "facebook_error", error);
    }

    public void onError(DialogError e) {
        Log.w("GR.fb.friendInvite", "dialogError: " + e.getMessage(), e);
        Tracker.trackEventError("friend", "invite", "facebook_dialog_error", e);
        GR.clearCookies(activity);
    }

    public void onCancel() {
        Log.v("GR.fb.friendInvite", "user canceled");
        if (!onInviteCancelCalled) {
            onInviteCancelCalled = true;
            Tracker.trackEvent("friend", "invite",
                               trackingEventLabel + "_cancel", numUsersInRequest);
            // onInviteCancel may be null. The success and retry callbacks are run without a check,
            // so callers must supply them.
            if (onInviteCancel != null) {
                onInviteCancel.run();
            }
        }
    }
}
