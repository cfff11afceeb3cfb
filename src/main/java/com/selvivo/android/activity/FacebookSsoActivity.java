/*
 * Signs a user in through Facebook and then sends them on to the next screen. If the user is
 * already authenticated, the login is skipped. Otherwise a handler trades the Facebook access
 * token for an AuthUser in the background, logs in, records a sign-in event, and then calls
 * launchNextActivity. launchNextActivity chooses between the main activity and the intent's URI,
 * and records a tracker referrer before each route. onResume also sends authenticated users to the
 * main activity.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.facebook.FacebookAuthorizeForUserAuthHandler;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;

/**
 * The activity which handles signing in via facebook.
 * Once the user is authenticated, it either opens the link carried by the intent
 * or falls back to the main activity, setting the tracker referrer on the way.
 */
public class FacebookSsoActivity extends SignInActivity {

  @Override
  public void onCreateGood(Bundle savedInstanceState) {
    // Already-authenticated users skip super.onCreateGood and the whole Facebook login.
    if (GoodreadsApi.isAuthenticated()) {
      Log.i("GR.FacebookSsoActivity", "User arrived at SSO already authenticated. Current authentication will be kept");
      launchNextActivity();
    }
    else {
      super.onCreateGood(savedInstanceState);

      FacebookUtils.facebookLogin(this, FacebookUtils.FB_SIGNIN_REQUEST_PERMISSIONS,
          new FacebookAuthorizeForUserAuthHandler(this, getPageTracker()) {

            @Override
            public Void onAuthorizedInBackground(Session session, String accessToken, long expiry)
                throws Exception {
              // Exchanges the Facebook token and its expiry for an AuthUser, which GR.login then
              // stores before the sign-in event is tracked.
              AuthUser authUser = GoodreadsPrivateApi.fb_authUser(activity, accessToken, expiry,
                  FacebookSsoActivity.this.getPageTracker());
              GR.login(FacebookSsoActivity.this, authUser, FacebookSsoActivity.this.getPageTracker());
              GR.trackAuthenticationEvent("sign_in", "facebook_sso", null);
              return null;
            }

            @Override
            public void onAuthorizedOnSuccess(Void doInBackgroundReturnObject, Session session,
                                              String accessToken, long expiry) {
              // Routing happens only after the background sign-in has returned without throwing.
              FacebookSsoActivity.this.launchNextActivity();
            }
      });
    }
  }

  @Override
  protected void onResume(OnResumeAuthState authState) {
    // Does nothing when the user is not yet authenticated, so the login flow can continue.
    if (GoodreadsApi.isAuthenticated()) {
      finish();
      GR.startActivity(this, new Intent(this, MainActivity.class));
    }
  }

  public String getPageName() {
    return "FacebookSSO";
  }

  private boolean launchNextActivity() {

    // A null URI is tracked as "none" and falls through to the main-activity route with the fixed
    // "bookmark" referrer.
    Uri data = getIntent().getData();
    if (data != null) {

      String path = data.getPath();
      if (path != null &&
          (("m.facebook.com".equals(data.getHost()) && path.startsWith("/apps/good_reads"))
              || ("www.facebook.com".equals(data.getHost()) && path.startsWith("/apps/application.php") && "YOUR_FACEBOOK_APP_ID"
                           .equals(data.getQueryParameter("id")))
              || ("fbrpc".equals(data.getScheme()) && "facebook"
                           .equals(data.getHost())
                           && "/nativethirdparty".equals(path)
                           && "YOUR_FACEBOOK_APP_ID".equals(data
                               .getQueryParameter("app_id")))
          )) {

        setTrackerReferrer(data, "bookmark");
        finish();
        GR.startActivity(this, new Intent(this, MainActivity.class));
        return true;
      }

      try {
        // Null forces the fixed Facebook referrer rather than one read from the URI.
        setTrackerReferrer(null, "deep_link");
        // If launching throws, the URI is logged and tracked as an error, and control falls
        // through to the main-activity fallback.
        GR.launchUrl(this, data, "facebook_sso", "launch_url");
        finish();
        return true;
      }
      catch (Exception e) {
        String unknownUri = data.toString();
        Log.w("GR.FacebookSso", "Failed to launch FacebookSso Intent data: " + unknownUri);
        Tracker.trackEventError("facebook_sso", "launch_url", "intent data: "+unknownUri, e);
      }
    }
    else {
      Tracker.trackEvent("facebook_sso", "launch_url", "none");
    }

    // Returns false to signal that the intent URI itself was not opened.
    setTrackerReferrer(data, "bookmark");
    finish();
    GR.startActivity(this, new Intent(this, MainActivity.class));
    return false;
  }

  /**
   * @param payload uri to take the referrer from; null means the fixed facebook referrer is used
   * @param campaign value used as utm_medium in the fixed facebook referrer
   */
  private static void setTrackerReferrer(Uri payload, String campaign) {
    // Tracker.setReferrer(payload) reports whether it took a referrer from the URI; a null payload
    // counts as not set.
    boolean referrerSet = (payload != null ? Tracker.setReferrer(payload) : false);

    if (!referrerSet) {
      // Fall back to a fixed facebook referrer.
      String referrer = "utm_campaign=facebook&utm_source=facebook&utm_medium=" + campaign;
      Tracker.setReferrer(referrer, FacebookSsoActivity.class);
    }
  }
}
