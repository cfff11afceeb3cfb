/*
 * Walks the signed-out screens: the landing's first policy link, two failed sign-ins on the login
 * screen, then its forgot-password and help links. Each link check goes through assertOpens, which
 * takes the intent the tap started and requires it to open the in-app web view at a URL with the
 * given start.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The landing's policy link opens its page; on the sign-in page an empty email and then a wrong password show the
 * app's error text and end the progress dialog; "Forgot password" and the help link open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SignInMistakesTest {

    @Test
    public void mistakesShowTheErrorAndTheLinksOpenTheirPages() throws Exception {
        AppSteps.online();
        // A member whose password is "the right one" (the sign-in stand-in keeps it), signed out again
        Bundle known = new Bundle();
        known.putString(MAPAccountManager.KEY_LOGIN, "reader@example.com");
        known.putString(MAPAccountManager.KEY_PASSWORD, "the right one");
        MAPAccountManager accounts = new MAPAccountManager(ApplicationProvider.getApplicationContext());
        accounts.registerAccount(MAPAccountManager.RegistrationType.WITH_LOGIN_CREDENTIALS, known, null);
        // Deregistering right after registering leaves the device signed out, so the launch below
        // lands on the landing screen.
        accounts.deregisterAccount(null, null);

        LandingActivity landing = (LandingActivity) StartAppTest.launch();
        AppSteps.assertReadable(landing.getWindow().getDecorView());
        TextView policy = landing.getLandingBinding().policyLinks;
        // getSpans collects the clickable spans over the whole text. The first one is expected to
        // open the terms page, and its onClick is called directly with the text view.
        ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
        links[0].onClick(policy);
        assertOpens(shadowOf(landing).getNextStartedActivity(), "https://www.selvivo.com/about/terms");

        landing.getLandingBinding().signInButton.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(landing).getNextStartedActivity()).setup().visible().get();
        // Only the password is filled in, and the email stays empty for the first failure.
        login.getBinding().password.setText("anything");
        login.getBinding().loginButton.performClick();
        assertTrue("no error for an empty email", AppSteps.showsSoon(login, "Incorrect email or password."));

        // With the label hidden first, the next showsSoon can pass only if the wrong password
        // shows the error again, not on the leftover one.
        login.getBinding().emailPwdIncorrectLabel.setVisibility(android.view.View.GONE);
        login.getBinding().email.setText("reader@example.com");
        login.getBinding().password.setText("a wrong one");
        login.getBinding().loginButton.performClick();
        assertTrue("no error for a wrong password", AppSteps.showsSoon(login, "Incorrect email or password."));
        // The latest dialog is taken to be the sign-in progress dialog, which must be dismissed
        // after the failure.
        assertFalse("the progress dialog stays up", ShadowDialog.getLatestDialog().isShowing());
        // A failed sign-in must leave no account on the device.
        assertEquals(null, accounts.getAccount());

        login.getBinding().forgotPasswordLink.performClick();
        assertOpens(shadowOf(login).getNextStartedActivity(), "https://www.selvivo.com/ap/forgotpassword?");
        login.getBinding().helpLink.performClick();
        // The help page is started through the application context rather than the login activity,
        // and only after the main looper runs. Hence the idle here and the application's shadow
        // below.
        ShadowLooper.idleMainLooper();
        assertOpens(shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity(), "https://help.");
    }

    /**
     * A missing webview_url extra fails the assertion, with a null message, instead of throwing in
     * startsWith.
     */
    private static void assertOpens(Intent intent, String urlStart) {
        assertEquals(SignedOutWebviewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("webview_url");
        assertTrue(url, url != null && url.startsWith(urlStart));
    }
}
