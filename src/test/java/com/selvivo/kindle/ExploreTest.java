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

/** Explore (drawer): the featured content from KCA's web view proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca()
                .on("GET", "/kca/webview\\?.*featured_content.*", 200, "{\"text\":\"Summer reading picks\",\"web_url\":\"https://example.com/blog/1\","
                        + "\"comment_count\":4,\"like_count\":9}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void exploreShowsTheFeaturedContent() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_explore);
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Summer reading picks"));
    }
}
