/*
 * Runs a Facebook-based sign-up or account-connect call as a retryable task, then logs the user
 * in. The constructor chosen fixes a Mode: sign-up with an opt-in flag, connect with a
 * user-entered email and password, or connect with only a password. doInBackground picks the API
 * call and tracking label by mode, and can turn a sign-up into a connect when the server reports
 * that no account was created. exceptionHandler clears cookies and shows dialogs for wrong
 * credentials or an account that is already connected. onSuccess reads the possibly changed mode
 * to choose between the post-sign-up flow and a confirmation toast that finishes the activity.
 */
package com.selvivo.android.api.facebook;

import android.content.Intent;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.SignInActivity;
import com.selvivo.android.activity.SignUpActivity;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.api.ApiException;

/**
 * The AsyncTask that executes a user auth call, with predefined validators.
 */
public class FacebookAuthUserTask extends RetryableAsyncTask<Void> {
    private enum Mode {SIGN_UP, SIGN_IN_CONNECT, SIGN_IN_CONNECT_EMAIL_FIXED}

    private final GoodActivity activity;
    private final String accessToken;
    private final long accessExpires;
    private final String connectEmail;
    private final String connectPassword;
    private final boolean signUpOptIn;
    /**
     * Not final because doInBackground can switch SIGN_UP to SIGN_IN_CONNECT; onSuccess and
     * doIncorrectValueDialog read it afterwards.
     */
    private Mode mode;
    private String trackingLabel; // for events
    private SurfaceTracker surfaceTracker;

    /** Constructor for use in sign-up */
    public FacebookAuthUserTask(GoodActivity activity, String accessToken, long accessExpires, boolean signUpOptIn, SurfaceTracker surfaceTracker) {
        // Sign-up sends no email or password, so both are null.
        this(activity, accessToken, accessExpires, Mode.SIGN_UP, signUpOptIn, null, null, surfaceTracker);
    }

    /** Constructor for use in user-provided connect */
    public FacebookAuthUserTask(GoodActivity activity, String accessToken, long accessExpires, String connectEmail, String connectPassword, SurfaceTracker surfaceTracker) {
        this(activity, accessToken, accessExpires, Mode.SIGN_IN_CONNECT, false, connectEmail, connectPassword, surfaceTracker);
    }

    /** Constructor for use in fixed-email connect */
    public FacebookAuthUserTask(GoodActivity activity, String accessToken, long accessExpires, String connectPassword, SurfaceTracker surfaceTracker) {
        // Only the password is kept; doInBackground passes null for the email in this mode.
        this(activity, accessToken, accessExpires, Mode.SIGN_IN_CONNECT_EMAIL_FIXED, false, null, connectPassword, surfaceTracker);
    }

    private FacebookAuthUserTask(GoodActivity activity, String accessToken, long accessExpires, Mode mode, boolean signUpOptIn, String connectEmail, String connectPassword, SurfaceTracker surfaceTracker) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.accessExpires = accessExpires;
        this.mode = mode;
        this.signUpOptIn = signUpOptIn;
        this.connectPassword = connectPassword;
        this.connectEmail = connectEmail;
        this.surfaceTracker = surfaceTracker;
    }

    @Override
    public Void doInBackground() throws Exception {
        AuthUser authUser;
        if (mode == Mode.SIGN_UP) {
            // Each label is set before the API call, so exceptionHandler has it for tracking even
            // when the call throws.
            trackingLabel = "after_sign_in";
            authUser = GoodreadsPrivateApi.fb_authUser(accessToken, accessExpires, signUpOptIn, surfaceTracker);

            // For example, a sign-up whose server reply says no account was created ends in
            // onSuccess as a connect, showing the toast and finishing, while trackingLabel stays
            // "after_sign_in".
            if (!authUser.getAccountCreated()) {
                // Account already exists; this is really sign-in!
                mode = Mode.SIGN_IN_CONNECT;
            }
        }
        else if (mode == Mode.SIGN_IN_CONNECT) {
            trackingLabel = "connect_free";
            authUser = GoodreadsPrivateApi.fb_authUser(activity, accessToken, accessExpires, connectEmail, connectPassword, surfaceTracker);
        }
        else if (mode == Mode.SIGN_IN_CONNECT_EMAIL_FIXED) {
            trackingLabel = "connect_fixed";
            authUser = GoodreadsPrivateApi.fb_authUser(activity, accessToken, accessExpires, null, connectPassword, surfaceTracker);
        }
        else {
            // Reachable only if a Mode value is added without a branch here.
            throw new RuntimeException("Bad programmer didn't handle new cases.");
        }

        // Login and tracking run only after the API call returns; a thrown exception skips both.
        GR.login(activity, authUser, surfaceTracker);
        GR.trackAuthenticationEvent("sign_up", "facebook", trackingLabel);

        return null;
    }

    @Override
    public boolean exceptionHandler(Exception ex) {
        // Cookies are cleared on every failure, whether or not it is handled below.
        GR.clearCookies(activity);

        if (ex instanceof ServerErrorMessageException) {
            ServerErrorMessageException semEx = (ServerErrorMessageException) ex;
            ApiException apiEx = ApiException.fromCode(semEx.getCode());
            // The null check is needed because switching on a null enum throws
            // NullPointerException.
            if (apiEx != null) {
                switch (apiEx) {
                    case PARAM_VALUE_INCORRECT:
                        Tracker.trackEventError("sign_in", "facebook", trackingLabel, "incorrect credentials");
                        doIncorrectValueDialog();
                        return true;

                    case THIRD_PARTY_ALREADY_CONNECTED:
                        Tracker.trackEventError("sign_in", "facebook", trackingLabel, "already connected");
                        doAlreadyConnectedDialog();
                        return true;

                    // Other known codes are tracked but left unhandled. Unknown codes and
                    // non-server exceptions return false without tracking.
                    default:
                        Tracker.trackEventError("sign_up", "facebook", trackingLabel, ex);
                        break;
                }
            }
        }

        return false;
    }

    @Override
    public void onSuccess(Void doInBackgroundReturnObject) {
        // Uses the mode as doInBackground left it, not necessarily the one given to the
        // constructor.
        if (mode == Mode.SIGN_UP) {
            SignUpActivity.doPostSignUp(activity);
        } else {
            Toast.makeText(activity, "Your Goodreads and Facebook accounts have been connected!", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    private void doAlreadyConnectedDialog() {
        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle(R.string.facebook_cant_use_account);
        builder.setMessage(R.string.facebookConnect_connect_alreadyConnected_dialog);
        builder.setPositiveText(R.string.button_try_again);
        builder.setNegativeText(R.string.button_start_over);
        // Only Start Over has a callback: it clears cookies, opens SignInActivity and finishes
        // this activity.
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override public void onNegative (GrandDialog dialog) {
                GR.clearCookies(activity);
                GR.startActivity(activity, new Intent(activity, SignInActivity.class));
                activity.finish();
            }
        });
        builder.show();
    }

    private void doIncorrectValueDialog() {
        // An incorrect parameter value is taken to mean wrong sign-in credentials.

        String message = mode == Mode.SIGN_IN_CONNECT_EMAIL_FIXED ?
                "Password is incorrect" :
                "Email address and/or password are incorrect";

        GR.alert(activity, "Unable to Sign In", message);
    }
}
