/*
 * Connects a Facebook account to the Goodreads account that is already signed in, with no prompt.
 * The background step sends the Facebook token and expiry to the connect API. On success the base
 * step finishes the activity and the same screen is started again. On failure cookies are cleared;
 * for the two "already connected" and "already owned" server codes a dialog is shown whose Try
 * Again button restarts Facebook authorization through the registered authorizer.
 */
package com.selvivo.android.api.facebook;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.api.ApiException;

/**
 * Result handler to connect FB to existing account with no prompting required.
 * Handles the case when FB account already connected to another account.
 */
public class FacebookAuthForConnectHandler extends FacebookAuthResultHandler<Void> {
    public FacebookAuthForConnectHandler(GoodActivity activity, SurfaceTracker surfaceTracker) {
        super(activity, surfaceTracker);
    }

    @Override
    public Void onAuthorizedInBackground(Session session, String accessToken, long accessExpires) throws Exception {
        // The connect call returns nothing used here, so the Void result is always null.
        GoodreadsPrivateApi.fb_connect(accessToken, accessExpires, surfraceTracker);
        return null;
    }

    @Override
    public boolean onAuthorizedExceptionHandler(Exception ex, Session session, String accessToken, long accessExpires) {
        // Cookies are cleared on every failure, before checking whether this handler can deal with
        // it.
        GR.clearCookies(activity);

        if (ex instanceof ServerErrorMessageException) {
            ServerErrorMessageException semEx = (ServerErrorMessageException) ex;
            // If the code maps to no enum value, both equality checks below fail and the method
            // returns false.
            ApiException apiEx = ApiException.fromCode(semEx.getCode());

            if (apiEx == ApiException.THIRD_PARTY_ALREADY_CONNECTED ||
                    apiEx == ApiException.THIRD_PARTY_ALREADY_OWNED) {
                GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                builder.setTitle("Unable to use this Facebook account");
                // Picks the message by code: THIRD_PARTY_ALREADY_CONNECTED means this user already
                // has another Facebook account linked, and THIRD_PARTY_ALREADY_OWNED means this
                // Facebook account belongs to a different user.
                builder.setMessage((apiEx == ApiException.THIRD_PARTY_ALREADY_CONNECTED) ?
                        "You may only use the Facebook account that is already connected to your Goodreads account." :
                        "That Facebook account is connected to a different Goodreads user");
                builder.setPositiveText("Try Again");
                builder.setNegativeText(R.string.button_cancel);
                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    @Override public void onPositive (GrandDialog dialog) {
                        // Runs Facebook authorization again through the authorizer this handler
                        // was registered with.
                        relaunchFacebookAuthorize();
                    }
                });
                builder.show();

                // True reports the error as handled because a dialog was shown; any other
                // exception returns false.
                return true;
            }
        }

        return false;
    }

    @Override
    public void onAuthorizedOnSuccess(Void doInBackgroundReturnObject, Session session, String accessToken, long accessExpires) {
        // The base step finishes this instance first, so restarting with its own intent replaces
        // the screen instead of stacking a second copy.
        super.onAuthorizedOnSuccess(doInBackgroundReturnObject, session, accessToken, accessExpires);

        // Load the same activity again, now that it's connected
        activity.startActivity(activity.getIntent());
    }
}
