/*
 * Lets the user either create an account by logging in to Facebook with sign-up permissions, or go
 * on to the connect-and-sign-in screen with the Facebook token, expiry and email it was started
 * with. startActivity packs those three values into extras under private keys, and onCreateGood
 * and the click handlers read them back. During a Facebook login a FacebookAuthorizer or a Session
 * is held, and onActivityResult forwards the login result to whichever one was set last. On each
 * resume, a user who is already authenticated is sent to the main screen and this one closes.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.facebook.FacebookAuthorizeForUserAuthHandler;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;

public class ThirdPartyGoodreadsAskActivity extends GoodActivity implements FacebookAuthorizationListener {
    /**
     * Private extra keys, so only startActivity below writes values that onCreateGood can read.
     */
    private static final String FB_ACCESS_TOKEN_INTENT_EXTRA = "com.selvivo.tpgla.fbAccessToken";
    private static final String FB_ACCESS_EXPIRES_INTENT_EXTRA = "com.selvivo.tpgla.fbAccessExpires";
    private static final String EMAIL_ADDRESS_INTENT_EXTRA = "com.selvivo.tpgaa.email";

    public ThirdPartyGoodreadsAskActivity() {
        super(R.layout.third_party_goodreads_ask);
        setMenuAboutEnabled(true);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        final String accessToken = getIntent().getStringExtra(FB_ACCESS_TOKEN_INTENT_EXTRA);
        // A missing extra reads as 0, and that 0 is passed on unchanged to the sign-in screen.
        final long accessExpires = getIntent().getLongExtra(FB_ACCESS_EXPIRES_INTENT_EXTRA, 0L);

        Button createAccount = UiUtils.findViewById(this, R.id.third_party_create_account);
        createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is read at click time, so the handler gets its state when the
                // button is pressed, not when the screen opened.
                CheckBox friendUpdates = (CheckBox) UiUtils.findViewById(ThirdPartyGoodreadsAskActivity.this,
                        R.id.friends_reviews_checkbox);
                FacebookAuthorizeForUserAuthHandler facebookAuthHandler =
                        new FacebookAuthorizeForUserAuthHandler(ThirdPartyGoodreadsAskActivity.this,
                                friendUpdates.isChecked(),
                                ComponentTracker.create("create_account_button",
                                        ThirdPartyGoodreadsAskActivity.this));
                FacebookUtils.facebookLogin(ThirdPartyGoodreadsAskActivity.this,
                        FacebookUtils.FB_SIGNUP_REQUEST_PERMISSIONS, facebookAuthHandler);
            }
        });

        Button connectSignIn = UiUtils.findViewById(this, R.id.third_party_connect_sign_in);
        connectSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThirdPartyConnectSignInActivity.startActivityNotConnected(
                        ThirdPartyGoodreadsAskActivity.this, accessToken, accessExpires,
                        getIntent().getStringExtra(EMAIL_ADDRESS_INTENT_EXTRA));
            }
        });

        TextView termsLink = UiUtils.findViewById(this, R.id.terms_link);
        GR.linkify(this, termsLink, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GR.alertTermsAndPrivacy(ThirdPartyGoodreadsAskActivity.this);
            }
        });
    }

    @Override
    protected void onResume(OnResumeAuthState onResumeAuthState) {
        // Checked on every resume, so coming back after a login that succeeded moves straight on;
        // finish takes this screen off the back stack so Back does not return to it.
        if (GoodreadsApi.isAuthenticated()) {
            MainActivity.startActivity(this);
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "ThirdPartyAsk";
    }

    // setting a Session or FacebookAuthorizer here will implicitly clear the other;
    // only one is used at a time
    private FacebookAuthorizer facebookAuthorizer;
    private Session session;

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        this.facebookAuthorizer = facebookAuthorizer;
        this.session = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        this.session = session;
        this.facebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The authorizer is tried before the session; the two setters keep at most one of them
        // non-null, so the order only matters if neither setter ran, and then the result is
        // dropped.
        if (facebookAuthorizer != null) {
            facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * All three values go in as extras; a null token or email is stored as null and read back as
     * null.
     */
    public static void startActivity(GoodActivity context, String fbAccessToken, long fbAccessExpires, String emailAddress) {
        Intent i = new Intent(context, ThirdPartyGoodreadsAskActivity.class);
        i.putExtra(FB_ACCESS_TOKEN_INTENT_EXTRA, fbAccessToken);
        i.putExtra(FB_ACCESS_EXPIRES_INTENT_EXTRA, fbAccessExpires);
        i.putExtra(EMAIL_ADDRESS_INTENT_EXTRA, emailAddress);
        GR.startActivity(context, i);
    }
}
