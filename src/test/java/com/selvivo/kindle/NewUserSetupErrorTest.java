/*
 * Checks the new-user setup when the genres request fails. A LocalKca answers sign-up with
 * SignUpTest.NEW_MEMBER and every genres request with a 500. The test waits for the page's error
 * view, then expects the footer button to request genre recommendations.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.NewUserActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The new-user setup when KCA cannot give the genres: the page shows its error, and Next goes on to the recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class NewUserSetupErrorTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Only two routes: the sign-up post and the failing genres list. The later recommendations
        // request is checked only as having been sent.
        kca = new LocalKca().on("POST", "/kca/users", 201, SignUpTest.NEW_MEMBER).on("GET", "/kca/genres(\\?.*)?", 500, "{}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void genresThatFailShowThePageErrorAndNextGoesOnToRecommendations() throws Exception {
        NewUserActivity setup = AppSteps.signUp();
        // The retry view being shown is the page's error state; the view may not exist until the
        // page renders, hence the null check.
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> setup.findViewById(R.id.error_retry) != null && setup.findViewById(R.id.error_retry).isShown()));
        AppSteps.assertReadable(setup.getWindow().getDecorView());
        // The footer button must still move on while the genres page is in its error state.
        setup.findViewById(R.id.page_footer_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("GET /kca/profiles/goodreads/4242/genre_recommendations.*")));
    }
}
