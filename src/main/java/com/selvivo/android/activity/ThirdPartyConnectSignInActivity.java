/*
 * Lets a user link a Facebook login to an account by confirming with a password. Callers start it
 * through one of two static methods, which store the mode name, Facebook access token, expiry and
 * email address in the intent. onCreateGood inflates the layout for the mode into the content
 * frame, shows the email and wires the sign-in button. On click, the token and expiry are read
 * back from the intent and, after the password and email checks, passed with them to a
 * FacebookAuthUserTask run by a retryable executor. Resuming while authenticated jumps to the main
 * activity.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.facebook.FacebookAuthUserTask;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;

/**
 * Activity that asks the user to sign in with a password so a Facebook account can be
 * connected to a Goodreads account (third party connection).
 *
 * There are 2 modes, ALREADY_OWNED and NOT_CONNECTED, each with its own layout.
 * 
 * Because of the commonalities, we store the access token and expires in the intent, and can combine login code.
 */
public class ThirdPartyConnectSignInActivity extends GoodActivity {
    /**
     * Intent extra keys shared by the static start methods, which write them, and by onCreateGood
     * and the click handler, which read them.
     */
    private static final String MODE_INTENT_EXTRA = "com.selvivo.tpcsia.mode";
    private static final String FB_ACCESS_TOKEN_INTENT_EXTRA = "com.selvivo.tpcsia.fbAccessToken";
    private static final String FB_ACCESS_EXPIRES_INTENT_EXTRA = "com.selvivo.tpcsia.fbAccessExpires";
    private static final String EMAIL_ADDRESS_INTENT_EXTRA = "com.selvivo.tpcsia.email";

    /**
     * Each mode carries the layout inflated for it, and both layouts need the email, password and
     * sign-in button views that onCreateGood looks up by id.
     */
    private static enum Mode {
        ALREADY_OWNED(R.layout.third_party_connect_already_owned),
        NOT_CONNECTED(R.layout.third_party_connect_not_connected);

        private final int layoutId;

        private Mode(int layoutId) {
            this.layoutId = layoutId;
        }
    }

    // -------------------------------------------------------------------------------------------
    // Activity Life Cycle
    // -------------------------------------------------------------------------------------------

    public ThirdPartyConnectSignInActivity() {
        setMenuAboutEnabled(true);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // Mode names round-trip through name() and valueOf, so an extra holding any other string
        // throws IllegalArgumentException.
        final Mode mode = Mode.valueOf(intent.getStringExtra(MODE_INTENT_EXTRA)); // NPE if missing. Always set by the static start methods.

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a parent attaches the layout to the content frame, which is why views
        // from the mode layout can be found by id right after.
        inflater.inflate(mode.layoutId, (FrameLayout) findViewById(R.id.content_frame));

        final String fbEmail = intent.getStringExtra(EMAIL_ADDRESS_INTENT_EXTRA);

        final TextView emailView = (TextView) UiUtils.findViewById(this, R.id.email);
        emailView.setText(fbEmail);

        // Linkify contact us
        GR.linkifyWebHelpAndSupportEmail(this);

        // Setup sign in button action
        final View submitButton = UiUtils.findViewById(this, R.id.sign_in_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String fbAccessToken = intent.getStringExtra(FB_ACCESS_TOKEN_INTENT_EXTRA);
                // The 0 default applies only if the activity is started without the expiry extra;
                // both start methods always put one.
                final long fbAccessExpires = intent.getLongExtra(FB_ACCESS_EXPIRES_INTENT_EXTRA, 0);

                final TextView passwordView = (TextView) ThirdPartyConnectSignInActivity.this.findViewById(R.id.password);
                final String password = passwordView.getText().toString();
                // Only an empty password is rejected here, and the text is not trimmed, so a value
                // made only of spaces has a nonzero length and goes on to the task.
                if (password.length() == 0) {
                    GR.alert(ThirdPartyConnectSignInActivity.this, null, "Password is required.");
                    return;
                }

                final FacebookAuthUserTask async;
                final ComponentTracker tracker = ComponentTracker.create("sign_in_button", ThirdPartyConnectSignInActivity.this);

                // The email is read from the view at click time rather than from the intent extra,
                // so it reflects what the view shows.
                final String email = emailView.getText().toString();
                if (mode == Mode.ALREADY_OWNED) {
                    // In ALREADY_OWNED an empty email does not stop the flow, and the value
                    // returned by doEmailAddressDialog in FacebookUtils is used instead.
                    // NOT_CONNECTED alerts and returns instead.
                    final String effectiveEmail = (email.length() == 0) ? FacebookUtils.doEmailAddressDialog(ThirdPartyConnectSignInActivity.this) : email;
                    async = new FacebookAuthUserTask(ThirdPartyConnectSignInActivity.this, fbAccessToken, fbAccessExpires, effectiveEmail, password, tracker);
                }
                else {
                    if (email.length() == 0) {
                        GR.alert(ThirdPartyConnectSignInActivity.this, null, "Email and Password are required.");
                        return;
                    }
                    async = new FacebookAuthUserTask(ThirdPartyConnectSignInActivity.this, fbAccessToken, fbAccessExpires, email, password, tracker);
                }

                // Only the progress text is set on this executor; no error dialog titles or
                // no-report patterns are configured here, unlike the email sign-in screens.
                final GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(ThirdPartyConnectSignInActivity.this, async);
                executor.setProgressDialogString("Connecting accounts....");
                executeGoodTask(executor);
            }
        });
    }

    /**
     * On activity resume, this checks to see if user is signed in. If they are, then they are
     * taken to the main activity and this activity is finished.
     */
    @Override
    protected void onResume(OnResumeAuthState authState) {
        // Checked on every resume, so once the user is authenticated, coming back here opens the
        // main activity and finishes this one.
        if (GoodreadsApi.isAuthenticated()) {
            MainActivity.startActivity(ThirdPartyConnectSignInActivity.this);
            finish();
        }
    }

    /**
     * Get the page name, which is used to track the page view.
     */
    @Override
    public String getPageName() {
        return "SignUp";
    }

    // -------------------------------------------------------------------------------------------
    // Methods: Static
    // -------------------------------------------------------------------------------------------

    public static void startActivityNotConnected(GoodActivity context, String fbAccessToken, long fbAccessExpires, String emailAddress) {
        final Intent intent = new Intent(context, ThirdPartyConnectSignInActivity.class);
        // The mode is stored by enum name so that Mode.valueOf can read it back, and the two start
        // methods differ only in this value.
        intent.putExtra(MODE_INTENT_EXTRA, Mode.NOT_CONNECTED.name());
        intent.putExtra(FB_ACCESS_TOKEN_INTENT_EXTRA, fbAccessToken);
        intent.putExtra(FB_ACCESS_EXPIRES_INTENT_EXTRA, fbAccessExpires);
        intent.putExtra(EMAIL_ADDRESS_INTENT_EXTRA, emailAddress);
        GR.startActivity(context, intent);
    }

    public static void startActivityAlreadyOwned(GoodActivity context, String fbAccessToken, long fbAccessExpires, String emailAddress) {
        final Intent intent = new Intent(context, ThirdPartyConnectSignInActivity.class);
        intent.putExtra(MODE_INTENT_EXTRA, Mode.ALREADY_OWNED.name());
        intent.putExtra(FB_ACCESS_TOKEN_INTENT_EXTRA, fbAccessToken);
        intent.putExtra(FB_ACCESS_EXPIRES_INTENT_EXTRA, fbAccessExpires);
        intent.putExtra(EMAIL_ADDRESS_INTENT_EXTRA, emailAddress);
        GR.startActivity(context, intent);
    }
}
