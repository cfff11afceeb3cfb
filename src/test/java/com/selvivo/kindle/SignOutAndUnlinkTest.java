package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Kindle settings' unlink: the app stores when it clears, a start meanwhile is held by the wait dialog, and the
 * delayed ACTION_UNLINK_DELAY_FINISHED runs the link-change worker, which clears the app's data (Robolectric only
 * records that). Then "Sign out" on Settings and support signs the member out, back to the landing screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
// The wait dialog's spinner turns for as long as the unlink runs; with native graphics each of its frames moves the
// paused clock on, so idling the main looper while it shows never ends. Its texts read the same either way.
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
public class SignOutAndUnlinkTest {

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
    public void unlinkClearsTheAppAndSignOutReturnsToTheLanding() throws Exception {
        MyApplication app = MyApplication.getInstance();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory()).setExecutor(new SynchronousExecutor()).build());
        MainActivity main = AppSteps.signIn();

        app.sendBroadcast(new Intent("com.amazon.kindle.otter.settings.GOODREADS_UNLINKED"));
        ShadowLooper.idleMainLooper();
        assertTrue("a start during the unlink went on", StartAppTest.launch() instanceof RoutingActivity);
        assertTrue("no wait dialog", AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "We are setting up your account. Please wait a moment."));
        AppSteps.assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue("the unlink left the app's data", AppSteps.idleUntil(() -> shadowOf(activities).isApplicationUserDataCleared()));

        AppSteps.drawer(main, R.id.tab_settings_and_support);
        AppSteps.assertReadable(main.getWindow().getDecorView());
        AppSteps.find(main.getWindow().getDecorView(), "Sign out").performClick();
        Intent next = AppSteps.awaitStarted(main);
        assertNull(new MAPAccountManager(app).getAccount());
        next = AppSteps.awaitStarted(Robolectric.buildActivity(RoutingActivity.class, next).setup().get());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }
}
