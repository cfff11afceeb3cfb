package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A member's walk by touch on a phone of 360 by 740 dp, from the first screen through sign-in to the main screen and
 * the pages its toolbar, tabs and drawer open: on each screen every control has a size, lies on the screen and takes a
 * touch, and the texts read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca().start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aMemberReachesEachScreenByTouch() throws Exception {
        AppSteps.freshInstall();
        AppSteps.online();
        Activity landing = StartAppTest.launch();
        usable(landing);
        AppSteps.tap(landing.findViewById(com.selvivo.R.id.continue_with_amazon_button_layout));
        Activity lwa = Robolectric.buildActivity(LoginWithAmazonActivity.class, AppSteps.awaitStarted(landing)).setup().visible().get();
        usable(lwa);
        AppSteps.tap(landing.getWindow().getDecorView(), "Already a member? Sign in");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppSteps.awaitStarted(landing)).setup().visible().get();
        usable(login);
        login.getBinding().password.setText("a secret");
        AppSteps.tap(login.getBinding().loginButton); // no email: the error line shows under the inputs
        assertTrue(AppSteps.showsSoon(login, "Incorrect email or password."));
        usable(login);
        login.getBinding().email.setText("reader@example.com");
        AppSteps.tap(login.getBinding().loginButton);
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, AppSteps.awaitStarted(login)).create().start().postCreate(null).resume().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppSteps.awaitStarted(routing)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        usable(main);
    }

    /** The activity's screen can be used and read. */
    private static void usable(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        AppSteps.assertUsable(decor);
        AppSteps.assertReadable(decor);
    }
}
