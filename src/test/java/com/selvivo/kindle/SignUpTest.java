package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * "Sign up with Amazon" on the landing screen: the sign-in stand-in makes the new account (the email and password
 * typed into its page), the app creates the member at KCA (POST users with the account's token) and links it, and
 * routes the new member on to the new-user setup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca()
                .on("POST", "/kca/users", 201, "{\"uri\":\"kca://customer/N3W\",\"customer_id\":\"N3W\",\"goodreads_uri\":"
                        + "\"kca://profile:goodreads/" + LocalKca.MEMBER + "\",\"amazon_uri\":\"kca://profile:amazon/N3W\"}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void signingUpCreatesTheMemberAtKcaAndStartsTheNewUserSetup() throws Exception {
        AppSteps.online();
        MAPAccountManager.enterCredentials("new.reader@example.com", "a new secret");
        LandingActivity landing = (LandingActivity) StartAppTest.launch();
        landing.getLandingBinding().signUpButton.performClick();

        Intent next = AppSteps.awaitStarted(landing);
        assertEquals(kca.requests.toString(), RoutingActivity.class.getName(), next.getComponent().getClassName());
        String body = kca.bodyOf("POST /kca/users");
        assertTrue(kca.requests.toString(), body != null && body.contains("\"token\":\"Atna|"));

        Activity routing = Robolectric.buildActivity(RoutingActivity.class, next).create().start().postCreate(null).resume().get();
        next = AppSteps.awaitStarted(routing);
        assertEquals(NewUserActivity.class.getName(), next.getComponent().getClassName());
    }
}
