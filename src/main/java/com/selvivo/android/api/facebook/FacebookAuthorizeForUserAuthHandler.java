/*
 * Handles the first Facebook authorization for signing in or signing up. The two-argument
 * constructor gives sign-in and the one with the opt-in flag gives sign-up. In the background,
 * sign-up asks the user for an email when Facebook does not supply one, then calls the user-auth
 * API, tracks the event and logs in. isSignUp is then replaced by the server's account-created
 * flag, which the success step reads. Server failures lead, by code, to a Goodreads-account
 * question screen, a connect sign-in screen for an owned account, or an OK-only dialog.
 */
package com.selvivo.android.api.facebook;

import android.widget.Toast;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.MainActivity;
import com.selvivo.android.activity.SignUpActivity;
import com.selvivo.android.activity.ThirdPartyConnectSignInActivity;
import com.selvivo.android.activity.ThirdPartyGoodreadsAskActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.api.ApiException;
import com.selvivo.util.StringUtils;

/**
 * For use the first time authorizing (user/auth).
 */
public class FacebookAuthorizeForUserAuthHandler extends FacebookAuthResultHandler<Void> {
    /**
     * Not final because onAuthorizedInBackground overwrites it with the server's account-created
     * flag.
     */
    private boolean isSignUp;
    /**
     * Used only on the sign-up path; the sign-in constructor sets it to false.
     */
    private final boolean signUpOptIn;

    public FacebookAuthorizeForUserAuthHandler(GoodActivity activity, SurfaceTracker surfaceTracker) {
        super(activity, surfaceTracker);
        this.isSignUp = false;
        this.signUpOptIn = false;
    }

    public FacebookAuthorizeForUserAuthHandler(GoodActivity activity, boolean signUpOptIn, SurfaceTracker surfaceTracker) {
        super(activity, surfaceTracker);
        this.isSignUp = true;
        this.signUpOptIn = signUpOptIn;
    }

    @Override
    public Void onAuthorizedInBackground(Session session, String accessToken, long accessExpires) throws Exception {
        AuthUser au;

        if (isSignUp) {
            // Stays null when Facebook grants the email permission and returns a non-empty
            // address.
            String email = null;

            // Ask the user for an email address when Facebook doesn't provide one.
            if (!hasEmailPermission(session) || StringUtils.isNullOrEmpty(FacebookUtils.getCurrentUserEmail(session))) {
                // Its return value is used at once; a null or empty result counts as the user
                // giving up.
                email = FacebookUtils.doEmailAddressDialog(activity);
                if (StringUtils.isNullOrEmpty(email)) {
                    // Caught by onAuthorizedExceptionHandler, which returns true without clearing
                    // cookies or showing anything.
                    throw new MissingEmailException();
                }
            }

            au = GoodreadsPrivateApi.fb_authUser(accessToken, accessExpires, signUpOptIn, email, surfraceTracker);
            GR.trackAuthenticationEvent("sign_up", "facebook", null);
        }
        else {
            au = GoodreadsPrivateApi.fb_authUser(activity, accessToken, accessExpires, surfraceTracker);
            GR.trackAuthenticationEvent("sign_in", "facebook", null);
        }

        // Both paths log in. For example, a sign-up whose server reply says no account was created
        // sets isSignUp to false, so success shows the signed-in toast and opens MainActivity.
        GR.login(activity, au, surfraceTracker);

        // If the user is actually a sign in, we can move them to the signed-in state
        isSignUp = au.getAccountCreated();

        return null;
    }

    @Override
    public boolean onAuthorizedExceptionHandler(Exception ex, Session session, String accessToken, long accessExpires) {
        // Checked before cookies are cleared, so dismissing the email prompt ends quietly with
        // cookies left in place.
        if (ex instanceof MissingEmailException) {
            return true;
        }

        GR.clearCookies(activity);

        // Starts as true; each branch that cannot deal with the error sets it to false.
        boolean handled = true;

        if (ex instanceof ServerErrorMessageException) {
            ServerErrorMessageException semEx = (ServerErrorMessageException) ex;
            ApiException apiEx = ApiException.fromCode(semEx.getCode());

            if (apiEx == null) {
                handled = false;
            }
            else {
                switch (apiEx) {
                    case THIRD_PARTY_NOT_CONNECTED:
                        // Passes the Facebook token and expiry, along with the server's error
                        // data, on to the next screen.
                        ThirdPartyGoodreadsAskActivity.startActivity(activity, accessToken, accessExpires, semEx.getData());
                        break;
                    case THIRD_PARTY_ALREADY_OWNED:
                        ThirdPartyConnectSignInActivity.startActivityAlreadyOwned(activity, accessToken, accessExpires, semEx.getData());
                        break;
                    case THIRD_PARTY_ALREADY_CONNECTED:
                        doAlreadyConnectedDialog();
                        break;
                    default:
                        handled = false;
                }
            }
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void onAuthorizedOnSuccess(Void doInBackgroundReturnObject, Session session, String accessToken, long accessExpires) {
        // Reflects the server's account-created flag, not the constructor that was used.
        if (isSignUp) {
            SignUpActivity.doPostSignUp(activity);
        }
        else {
            Toast.makeText(activity, "You are now signed in!", Toast.LENGTH_LONG).show();
            MainActivity.startActivity(activity);
            activity.finish();
        }
    }

    private boolean hasEmailPermission(Session session) {
        // A null session counts as no permission, which forces the email prompt during sign-up.
        return (session != null && session.isPermissionGranted("email"));
    }

    /**
     * Only an OK button is offered, with no retry, unlike the connect handler's dialog.
     */
    private void doAlreadyConnectedDialog() {
        // This message is different from the one used in the connect case.
        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle("Can't use this Goodreads account");
        builder.setMessage(R.string.facebookConnect_signIn_alreadyConnected_dialog);
        builder.setPositiveText(R.string.button_ok);
        builder.show();
    }

    /** We could not get an email address from facebook; user cancelled out */
    private class MissingEmailException extends Exception {}
}
