package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import ads.BroadcastHelper;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.grok.CustomerUri;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.fragments.HomeTabbedFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sign-in from the landing screen: "Already a member? Sign in", email and password, Sign in. The
 * sign-in stand-in (signed out at first) makes the account the device's account, the app looks the
 * account's link up at KCA (a local server here) with the account's token, and routes on to the main screen,
 * which starts on its home tab and greets the member in its drawer by the name from KCA's profile reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SignInTest {

    private static final String LINK = "{\"uri\":\"kca://customer/A1B2C3\",\"customer_id\":\"A1B2C3\","
            + "\"goodreads_uri\":\"kca://profile:goodreads/4242\",\"amazon_uri\":\"kca://profile:amazon/A1B2C3\"}";
    private static HttpServer kca;
    /** KCA's reply to the account's link. */
    private static volatile String account = LINK;
    /** "METHOD path" of each request KCA got, with the request's x-amz-access-token / Authorization header. */
    private static final List<String> requests = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startKca() throws Exception {
        kca = LocalServersApplication.startKca(exchange -> {
            String path = exchange.getRequestURI().getPath();
            String token = exchange.getRequestHeaders().getFirst("x-amz-access-token");
            if (token == null) token = exchange.getRequestHeaders().getFirst("Authorization");
            requests.add(exchange.getRequestMethod() + " " + path + " token=" + token);
            // The signed-in account's link: the customer's profile at KCA
            String body = path.endsWith("/account")
                    ? account
                    // The member's profile, which the main screen asks for
                    : path.endsWith("/profiles/goodreads/4242")
                    ? "{\"uri\":\"kca://profile:goodreads/4242\",\"display_name\":\"Ada Lovereader\",\"web_url\":\"https://example.com/user/show/4242-ada\"}"
                    : "{}";
            int status = path.endsWith("/account") || path.endsWith("/profiles/goodreads/4242") ? 200 : 404;
            LocalServersApplication.reply(exchange, status, "application/json", body);
        });
    }

    @AfterClass
    public static void stopKca() {
        LocalServersApplication.stop(kca);
    }

    @Test
    public void signingInFromTheLandingScreenMakesTheAccountTheDevicesAndRoutesOn() throws Exception {
        AppSteps.online();
        MAPAccountManager accounts = new MAPAccountManager(ApplicationProvider.getApplicationContext());
        Activity landing = StartAppTest.launch();
        assertTrue(landing.toString(), landing instanceof LandingActivity);
        assertEquals(null, accounts.getAccount());

        ((LandingActivity) landing).getLandingBinding().signInButton.performClick();
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.getBinding().email.setText("reader@example.com");
        login.getBinding().password.setText("a secret");
        login.getBinding().loginButton.performClick();

        next = AppSteps.awaitStarted(login);
        assertNotNull("nothing started after sign-in; KCA saw " + requests, next);
        assertEquals(RoutingActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("signed out after sign-in; KCA saw " + requests, accounts.getAccount());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/account") && !r.endsWith("token=null")));

        // The routing screen now sends the signed-in user on to the app
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, next).create().start().postCreate(null).resume().get();
        next = AppSteps.awaitStarted(routing);
        assertNotNull("routing started nothing; KCA saw " + requests, next);
        // A member who signs in (not a new sign-up) has no setup due: the app's main screen
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen starts for the member, on its home tab, and its drawer greets the member by
        // the name KCA's profile reply gives
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        assertTrue(String.valueOf(main.getSupportFragmentManager().getFragments()),
                main.getSupportFragmentManager().findFragmentById(R.id.main_content_container) instanceof HomeTabbedFragment);
        View drawer = main.findViewById(R.id.drawer_list_view);
        for (int i = 0; i < 200 && !AppSteps.shows(drawer, "Ada Lovereader"); i++) {
            ShadowLooper.idleMainLooper();
            drawer.requestLayout();
            Thread.sleep(50);
        }
        assertTrue("drawer lacks the member's name; KCA saw " + requests, AppSteps.shows(drawer, "Ada Lovereader"));
        AppSteps.assertReadable(main.getWindow().getDecorView());
        AppSteps.assertReadable(drawer);
    }

    @Test
    public void aLinkReplyThatDoesNotParseKeepsTheMembersLink() throws Exception {
        AppSteps.watchCrashes();
        MainActivity main = AppSteps.signIn();
        long asked = requests.stream().filter(r -> r.contains("/account")).count();
        account = "<html>Service busy</html>";
        try {
            // The profile changed on the web: the main screen looks the link up again, and KCA's reply isn't one
            BroadcastHelper.sendAction(main, "action_updating_profile");
            assertTrue(AppSteps.idleUntil(() -> requests.stream().filter(r -> r.contains("/account")).count() > asked));
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
        } finally {
            account = LINK;
        }
        // The app still holds the member's link
        CustomerUri link = MyApplication.getInstance().getAppComponent().getCurrentProfileProvider().getCustomerUri();
        assertEquals("kca://profile:goodreads/4242", link == null ? null : link.getUriString());
    }
}
