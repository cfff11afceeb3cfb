/*
 * Drives the reading challenge page for a member with no entry in the current challenge, against a
 * local KCA server started once for the class and stopped after it. After sign-in and the drawer's
 * challenge tab, a goal of 0 is submitted and must send no PUT. A goal of 24 is then submitted and
 * must send the joining PUT with 24 in its body.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The reading challenge (drawer) of a member who has not joined it: a goal of no books is refused, a typed goal joins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReadingChallengeGoalTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The challenge list names challenge 77, and each challenge route's (77|2026) alternation
        // answers whether the app asks by the challenge's id or by its year. No GET route is given
        // for the member's own entry in the challenge; only the PUT that joins it is served.
        kca = new LocalKca()
                .on("GET", "/kca/profiles/goodreads/4242/challenges(\\?.*)?", 200, "{\"items\":[\"kca://challenge/77\"],\"challenge_years\":[\"2026\"],\"total_count\":1}")
                .on("GET", "/kca/challenges/(77|2026)/profiles/goodreads/4242/friends(\\?.*)?", 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", "/kca/challenges/(77|2026)/stats(\\?.*)?", 200, "{\"total_num_books_pledged\":9000,\"num_participants\":300,\"avg_goal\":30}")
                .on("GET", "/kca/challenges/(77|2026)(\\?.*)?", 200, "{\"uri\":\"kca://challenge/77\",\"period\":{\"label\":\"2026\",\"year\":2026},"
                        + "\"year_info\":{\"year\":2026},\"title\":{\"text\":\"Reading Challenge 2026\"},\"theme\":{\"color\":\"#336699\",\"card_color\":\"#336699\"}}")
                .on("PUT", "/kca/challenges/2026/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":0,\"denominator\":24,\"goal\":24}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aTypedGoalJoinsTheChallenge() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_reading_challenge);
        View decor = main.getWindow().getDecorView();
        // Waits for the start control to appear; on failure the message carries the requests sent
        // so far and the texts on screen.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.idleUntil(() -> decor.findViewById(R.id.start_challenge) != null));
        AppSteps.assertReadable(decor);
        ((EditText) decor.findViewById(R.id.reading_challenge_goal)).setText("0");
        decor.findViewById(R.id.start_challenge).performClick();
        // Running the main looper's queued work first lets any request that the 0 goal would start
        // actually go out, so the check below can see that none did.
        ShadowLooper.idleMainLooper();
        assertFalse(kca.requests.toString(), kca.sent("PUT .*"));
        AppSteps.assertReadable(decor);
        ((EditText) decor.findViewById(R.id.reading_challenge_goal)).setText("24");
        decor.findViewById(R.id.start_challenge).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("PUT /kca/challenges/2026/profiles/goodreads/4242.*")));
        // The typed goal must travel in the PUT's body, not only in its path.
        assertTrue(kca.bodyOf("PUT /kca/challenges/2026.*"), kca.bodyOf("PUT /kca/challenges/2026.*").contains("24"));
    }
}
