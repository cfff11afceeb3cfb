/*
 * Signs in, opens the Dev Dashboard from the drawer and builds it from the recorded intent. On the
 * dashboard it picks the temporary endpoint option, types a host and applies it. It then checks
 * the host in both the preferences file and the app config's KCA host. Last, it follows the style
 * sheet button's intent and checks that the page stays open and is readable.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.DevDashboardActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.StyleSheetActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Dev Dashboard from the drawer of a debuggable build: a typed KCA host is applied (the app's KCA settings and
 * its live config take it), and the style sheet button opens the style sheet page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class DevDashboardTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // No extra routes are set; the server answers only what sign-in and the dashboard need by
        // default.
        kca = new LocalKca().start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theDashboardSetsTheKcaHostAndOpensTheStyleSheet() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.dev_dashboard);
        // The drawer item starts an activity, and Robolectric only records the intent, so the
        // dashboard is built from that intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DevDashboardActivity.class.getName(), next.getComponent().getClassName());
        Activity dashboard = Robolectric.buildActivity(DevDashboardActivity.class, next).setup().visible().get();
        AppSteps.assertReadable(dashboard.getWindow().getDecorView());

        ((RadioGroup) dashboard.findViewById(R.id.general_endpoints_radio_group)).check(R.id.general_endpoints_radio_t);
        ((EditText) dashboard.findViewById(R.id.temporary_endpoint_edit_text)).setText("127.0.0.1:8081");
        dashboard.findViewById(R.id.general_endpoints_apply_button).performClick();
        // Mode 0 is MODE_PRIVATE; the applied host is stored under KCA_ENDPOINT_HOST in this
        // preferences file.
        assertEquals("127.0.0.1:8081", dashboard.getSharedPreferences("com.selvivo.kindle.preferences", 0).getString("KCA_ENDPOINT_HOST", null));
        // The host must also reach the live config, not only the stored preference.
        assertEquals("127.0.0.1:8081", MyApplication.getInstance().getComponent().getAppConfig().getKcaHost());

        dashboard.findViewById(R.id.style_sheet_button).performClick();
        Intent style = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StyleSheetActivity.class.getName(), style.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(StyleSheetActivity.class, style).setup().visible().get();
        // A page that finished itself during setup would fail here.
        assertEquals(false, page.isFinishing());
        AppSteps.assertReadable(page.getWindow().getDecorView());
    }
}
