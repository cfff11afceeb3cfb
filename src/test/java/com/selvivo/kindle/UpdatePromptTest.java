/*
 * Serves a version configuration from a local KCA stub for the whole class, and points the app's
 * version-info URL at it through a system property. The test signs in and moves the clock past the
 * check's wait. It then runs an update check through `prompt()`, which waits for a newer dialog
 * than the one seen before the check. Between the two checks the stub's minimum version is
 * lowered, so the second check has only the newer latest version to prompt for.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.selvivo.appupdate.AppUpdateCheckerImpl;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The update prompt: the main screen checks the update configuration (a release build's check, which the test makes
 * as MainActivity's checkForAppUpdates does, after the eight hours' wait): a minimum above the running version gives
 * the mandatory prompt, which cannot be dismissed; then (a forced result checks again at once) a newer latest version
 * gives the optional one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class UpdatePromptTest {

    /**
     * `%s` is the minimum version; the latest stays 9.0.0 and both update switches are on. With
     * "3.0.0" the minimum is above the running version; with "2.0.0" only the latest is.
     */
    private static final String CONFIG = "{\"android\":{\"minimum_version\":\"%s\",\"latest_version\":{\"version\":\"9.0.0\"}},"
            + "\"meta\":{\"androidForceUpdateEnabled\":\"true\",\"androidNewVersionUpdateEnabled\":\"true\"}}";
    /**
     * Shared by every test in the class; started once and stopped once.
     */
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca().on("GET", "/versions", 200, String.format(CONFIG, "3.0.0")).start();
        // Builds the URL from local.KCA_ENDPOINT_HOST; if that property is unset, the
        // concatenation yields "null" as the host.
        System.setProperty("local.APP_VERSION_INFO_URL", "http://" + System.getProperty("local.KCA_ENDPOINT_HOST") + "/versions");
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aMandatoryThenAnOptionalUpdateArePrompted() throws Exception {
        MainActivity main = AppSteps.signIn();
        // Nine hours moves the clock past the eight hours' wait, so the first check is not
        // skipped.
        ShadowSystemClock.advanceBy(Duration.ofHours(9));
        Dialog mandatory = prompt(main);
        assertTrue(AppSteps.shows(mandatory.getWindow().getDecorView(), "This version of the app is no longer supported. Please update it to go on."));
        AppSteps.assertReadable(mandatory.getWindow().getDecorView());
        mandatory.onBackPressed();
        // The assertion message names the failure: a mandatory prompt that closed on back.
        assertTrue("a mandatory prompt is dismissed", mandatory.isShowing());

        // From here the stub serves a minimum of 2.0.0, below the running version, so the next
        // check can give only the optional prompt.
        kca.onNow("GET", "/versions", 200, String.format(CONFIG, "2.0.0"));
        Dialog optional = prompt(main);
        assertTrue(AppSteps.shows(optional.getWindow().getDecorView(), "A new version of the app is available."));
        AppSteps.assertReadable(optional.getWindow().getDecorView());
        optional.onBackPressed();
        // Unlike the mandatory prompt, the optional one closes on back.
        assertFalse(optional.isShowing());
    }

    /**
     * Builds a checker on the main activity with the application component's preference manager
     * and analytics reporter, then waits for the check's dialog.
     */
    private static Dialog prompt(MainActivity main) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        MyApplication app = MyApplication.getInstance();
        new AppUpdateCheckerImpl(main, app.getComponent().getPreferenceManager(), app.getComponent().getAnalyticsReporter()).checkForUpdates();
        // Dialogs are compared by reference, so only a new dialog counts; on a timeout the message
        // lists the requests the stub received.
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != before));
        return ShadowDialog.getLatestDialog();
    }
}
