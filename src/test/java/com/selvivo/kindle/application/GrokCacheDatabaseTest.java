package com.selvivo.kindle.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.amazon.kindle.database.GrokDatabase;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.platform.JsonResourceFactory;
import com.selvivo.android.database.AndroidGrokDatabase;
import com.selvivo.kindle.AppSteps;
import com.selvivo.kindle.LocalKca;
import com.selvivo.kindle.LocalServersApplication;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The KCA cache database the app sets up at start: a resource the app fetched (the signed-in member's profile) is
 * written to it and read back after the platform is set up again over the same file, as after a restart; and a
 * table past its capacity loses its least recently written rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GrokCacheDatabaseTest {

    private static final String PROFILE_URI = "kca://profile:goodreads/" + LocalKca.MEMBER;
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
    public void aFetchedProfileIsReadBackFromTheDatabaseAfterARestart() throws Exception {
        AppSteps.signIn();
        AppSteps.idleUntil(() -> GrokCacheManager.getResource(PROFILE_URI, true, false) != null);

        // The app writes its cache out and closes the database as it ends, and sets the platform up as it starts
        MyApplication app = MyApplication.getInstance();
        GrokPlatformManager.grokPlatformCleanup();
        AndroidGrokDatabase.closeInstance();
        GrokPlatformManager.initializeGrokPlatform(app, app.appConfig, app.analyticsReporter);

        Profile profile = (Profile) GrokCacheManager.getResource(PROFILE_URI);
        assertNotNull("profile not in the database; KCA saw " + kca.requests, profile);
        assertEquals(LocalKca.MEMBER_NAME, profile.getDisplayName().getDisplay());
    }

    @Test
    public void rowsPastTheCapacityAreEvictedOldestFirst() throws Exception {
        GrokCacheManager.init(GrokDatabase.getInstance(), 2, 2, 60000L);
        for (String id : new String[] {"1", "2", "3"}) {
            JSONObject json = new JSONObject().put("uri", "kca://profile:goodreads/" + id).put("display_name", "Reader " + id);
            GrokCacheManager.putResource("kca://profile:goodreads/" + id, JsonResourceFactory.create(Profile.class, json, null, null, null));
        }
        GrokCacheManager.flushToDatabase();

        assertNull(GrokDatabase.getInstance().getResource("kca://profile:goodreads/1", null, null, null));
        assertNotNull(GrokDatabase.getInstance().getResource("kca://profile:goodreads/2", null, null, null));
        assertNotNull(GrokDatabase.getInstance().getResource("kca://profile:goodreads/3", null, null, null));
    }
}
