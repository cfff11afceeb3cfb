/*
 * Opens Explore from the drawer against a LocalKca with no featured content route, then expects
 * the page's unavailable message and checks that the featured content request went out.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Explore (drawer) when KCA answers the featured content with a 404: the page's own error state, no crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreErrorTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // No route is set, so the featured content request gets the server's default answer.
        kca = new LocalKca().start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aMissingFeaturedContentEndsInTheErrorState() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_explore);
        View decor = main.getWindow().getDecorView();
        String error = main.getString(R.string.content_unavailable1);
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, error));
        // The pattern is a regex, so "?" and "." are escaped; %2F is the encoded slash of the path
        // parameter.
        assertTrue(kca.requests.toString(), kca.sent("GET /kca/webview\\?path=voice%2Ffeatured_content\\.json.*"));
    }
}
