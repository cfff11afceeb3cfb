package com.selvivo.android.api.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.selvivo.android.GoodreadsConfig;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.auth.facebook.FacebookAuthorizedTask;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;

/**
 * This class organizes how Facebook is authorized throughout Goodreads.
 *
 * On successful authorization the access token is saved and the result handler's background work is run;
 * on error or cancel the cookies are cleared and the result handler is notified.
 *
 * @param <T> is the return type of the result handler's background work
 */
public final class FacebookAuthorizer<T> {
    private static final String FACEBOOK_APP_ID = GoodreadsConfig.FACEBOOK_APP_ID;

    private final GoodActivity activity;
    private final Facebook facebook;
    private final Facebook.DialogListener fbDialogListener;
    private final int activityCode;
    private final String[] permissions;

    /**
     * Authorizes without an activity request code.
     */
    public FacebookAuthorizer(final GoodActivity activity, String[] permissions, final FacebookAuthResultHandler<T> authResultHandler) {
        // -1 selects the authorize overloads that take no request code.
        this(activity, -1, permissions, authResultHandler);
    }

    /**
     * If activityCode is >= 0 it is passed on to Facebook as the activity request code;
     * use authorizeCallback() from onActivityResult in that case.
     */
    public FacebookAuthorizer(final GoodActivity activity, int activityCode, String[] permissions, final FacebookAuthResultHandler<T> authResultHandler) {
        this.activity = activity;
        this.activityCode = activityCode;
        this.permissions = permissions;

        this.facebook = new Facebook(FACEBOOK_APP_ID);

        this.fbDialogListener = new Facebook.DialogListener() {
            @Override
            public void onComplete(Bundle values) {
                // Expiry is logged for diagnosis of token lifetime problems.
                Log.d("GR.fb", "Back from Facebook connect; expires: " + facebook.getAccessExpires());

                // save the access token
                FacebookUtils.saveAccessToken(activity, facebook.getAccessToken(), facebook.getAccessExpires());

                FacebookAuthorizedTask<T> onCompleteTask = new FacebookAuthorizedTask<T>(authResultHandler, facebook.getSession(), facebook.getAccessToken(), facebook.getAccessExpires());
                // The executor shows progress and allows retry of the handler's background work
                // with the captured session, token and expiry.
                GoodRetryableAsyncTaskExecutor<T> executor = new GoodRetryableAsyncTaskExecutor<T>(activity, onCompleteTask);
                executor.setProgressDialogString("Verifying Facebook authorization...");
                executor.addTrackingEvent("facebook", "auth", activity.getClass().getSimpleName());
                executor.execute();
            }

            @Override
            public void onFacebookError(FacebookError error) {
                Log.w("GR.fb", "onFacebookError. code:" + error.getErrorCode() + ", type: " + error.getErrorType(), error);
                // Every Facebook-side failure clears cookies before the handler is told, matching
                // the error and cancel paths.
                GR.clearCookies(activity);
                Tracker.trackEventError("facebook", "auth", "facebook_error", error);
                authResultHandler.onFacebookError(error);
            }

            @Override
            public void onError(DialogError e) {
                Log.w("GR.fb", "dialogError: " + e.getMessage(), e);
                Tracker.trackEventError("facebook", "auth", "dialog_error", e);
                GR.clearCookies(activity);
                authResultHandler.onError(e);
            }

            @Override
            public void onCancel() {
                Log.v("GR.fb", "user canceled");
                Tracker.trackEventError("facebook", "auth", "user_canceled", (String)null);
                GR.clearCookies(activity);
                authResultHandler.onCancel();
            }
        };

        // Registers this authorizer with the handler so relaunchFacebookAuthorize() can start a
        // new attempt.
        authResultHandler.setFacebookAuthorizer(this);
    }

    /**
     * Starts the Facebook authorization.
     */
    public void doAuthorize() {
        // With a request code, permissions may not be null, so an empty array is passed instead.
        if (activityCode >= 0) {
            facebook.authorize(activity, (permissions == null) ? new String[]{} : permissions, activityCode, fbDialogListener);
        } else {
            // Without a request code, a null permission list uses the overload that requests
            // default permissions.
            if (permissions != null) {
                facebook.authorize(activity, permissions, fbDialogListener);
            } else {
                facebook.authorize(activity, fbDialogListener);
            }
        }
    }

    /**
     * For use ONLY when activity code is >= 0
     *
     * @param requestCode The int requestCode, per the 3rd constructor param
     * @param resultCode The int resultCode, the one from onActivityResult
     * @param data The Intent data, the one from onActivityResult
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        // Passes the activity result on to the Facebook SDK, which then calls the listener built
        // in the constructor.
        facebook.authorizeCallback(requestCode, resultCode, data);
    }
}
