/*
 * Drives the reading challenge page of a member who has joined the current challenge, against one
 * local KCA server shared by all three tests. One test checks the page's title, the books read and
 * a friend on the Friends tab. Another edits the goal from 12 to 24 through a failed save and then
 * a good one. The third makes the member's entry answer 404 to reach the past challenges list.
 * Tests that change routes with onNow set them back or leave them in a state the other tests still
 * accept.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reading challenge (drawer): the current challenge with its progress and the books read, from KCA. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReadingChallengeTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Challenge 78 is the one listed; the (78|2026) alternation answers it by id or by year.
        // The member stands at 3 of 12, and the one friend (profile 888, shown as "Bo Friend") at
        // 5 of 10. The books-read list names one book, whose own route gives its title. Stats are
        // served only under the year.
        kca = new LocalKca()
                .on("GET", "/kca/profiles/goodreads/4242/challenges(\\?.*)?", 200, "{\"items\":[\"kca://challenge/78\"],\"challenge_years\":[\"2026\"],\"total_count\":1}")
                .on("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242/books(\\?.*)?", 200, "{\"items\":[\"kca://book/amzn1.gr.book.v1.Read1\"],\"total_count\":1}")
                .on("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242/friends(\\?.*)?", 200, "{\"items\":[\"kca://profile:goodreads/888\"],\"total_count\":1}")
                .on("GET", "/kca/challenges/(78|2026)/profiles/goodreads/888(\\?.*)?", 200, "{\"numerator\":5,\"denominator\":10,\"goal\":10}")
                .on("GET", "/kca/profiles/goodreads/888(\\?.*)?", 200, "{\"uri\":\"kca://profile:goodreads/888\",\"type\":\"goodreads\",\"display_name\":\"Bo Friend\"}")
                .on("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":3,\"denominator\":12,\"goal\":12}")
                .on("GET", "/kca/challenges/(78|2026)(\\?.*)?", 200, "{\"uri\":\"kca://challenge/78\",\"period\":{\"label\":\"2026\",\"year\":2026},"
                        + "\"year_info\":{\"year\":2026},\"title\":{\"text\":\"Reading Challenge 2026\"},\"theme\":{\"color\":\"#336699\",\"card_color\":\"#336699\"}}")
                .on("PUT", "/kca/challenges/2026/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":3,\"denominator\":24,\"goal\":24}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.Read1(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Read1\",\"title\":\"Tidewater Letters\"}")
                .on("GET", "/kca/challenges/2026/stats(\\?.*)?", 200, "{\"total_num_books_pledged\":9000,\"num_participants\":300,\"avg_goal\":30}")
                // past years' challenges (challenge N for year N); the member took part in 2025's only
                .on("GET", "/kca/challenges/2025/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":14,\"denominator\":20,\"goal\":20}")
                .start();
        // Adds an annual-results route for each of the loop's fifteen years on the already started
        // server. Each route names challenge N for year N, so a past year's challenge route, such
        // as the one given for 2025, can answer under that year.
        for (int year = 2011; year <= 2025; year++) {
            kca.on("GET", "/kca/challenges/annual/" + year + "(\\?.*)?", 200, "{\"challenge_results\":[{\"uri\":\"kca://challenge/" + year + "\"}]}");
        }
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theCurrentChallengeShowsItsProgressAndBooksRead() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_reading_challenge);
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Reading Challenge 2026"));
        // The books-read list must be asked for under the year, although its route would also
        // answer under the id 78.
        assertTrue(kca.requests.toString(), kca.sent("GET /kca/challenges/2026/profiles/goodreads/4242/books.*"));
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Tidewater Letters"));
        // the friends' challenges are on the Friends tab
        AppSteps.tab(main, main.getString(R.string.challenge_friends_title));
        // After the tab switch, the pagers are settled so that the Friends page is laid out before
        // its text is looked for.
        AppSteps.settlePagers(main);
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Bo Friend"));
    }

    @Test
    public void theMemberEditsTheGoal() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_reading_challenge);
        View decor = main.getWindow().getDecorView();
        // The sentence is built from the member's entry: numerator 3 and denominator 12 give "You
        // have read 3 of 12 books".
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "You have read 3 of 12 books"));
        decor.findViewById(R.id.edit_goal).performClick();
        assertTrue(AppSteps.texts(decor), AppSteps.idleUntil(() -> decor.findViewById(R.id.reading_challenge_goal_layout) != null));
        // The goal page's root is taken as the parent of its goal layout, so that its own EditText
        // and toolbar are found inside it.
        View page = (View) decor.findViewById(R.id.reading_challenge_goal_layout).getParent();
        AppSteps.assertReadable(decor);
        ((EditText) page.findViewById(R.id.reading_challenge_goal)).setText("24");
        // A save KCA fails leaves Save enabled for another try
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // The first save meets a 500. The wait asks for both the PUT to have gone out and Save to
        // be enabled again, so a failed save must not leave Save disabled.
        kca.onNow("PUT", "/kca/challenges/2026/profiles/goodreads/4242(\\?.*)?", 500, "{}");
        toolbar.getMenu().performIdentifierAction(R.id.menuitem_save, 0);
        assertTrue(AppSteps.idleUntil(() -> kca.sent("PUT /kca/challenges/2026/profiles/goodreads/4242.*")
                && toolbar.getMenu().findItem(R.id.menuitem_save).isEnabled()));
        // The second save's PUT succeeds. The member's entry now answers 24 as well, so the page
        // that reloads after the save reads "You have read 3 of 24 books".
        kca.onNow("PUT", "/kca/challenges/2026/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":3,\"denominator\":24,\"goal\":24}");
        kca.onNow("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":3,\"denominator\":24,\"goal\":24}");
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuitem_save, 0);
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "You have read 3 of 24 books"));
        assertTrue(kca.requests.toString(), kca.bodyOf("PUT /kca/challenges/2026/profiles/goodreads/4242.*").contains("24"));
    }

    @Test
    public void pastChallengesListTheMembersEarlierYears() throws Exception {
        // not joined this year: the challenge page offers "Past challenges"
        kca.onNow("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242(\\?.*)?", 404, "{}");
        // The finally block puts back the member's 3 of 12 entry, because the server and its
        // routes outlive this test and serve the other tests of the class.
        try {
            MainActivity main = AppSteps.signIn();
            AppSteps.drawer(main, R.id.tab_reading_challenge);
            View decor = main.getWindow().getDecorView();
            assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Past challenges"));
            AppSteps.tap(decor, "Past challenges");
            // The past entry's numerator 14 and denominator 20 appear as "14 of 20 books",
            // together with its year label.
            assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "14 of 20 books"));
            assertTrue(AppSteps.texts(decor), AppSteps.shows(decor, "2025"));
        } finally {
            kca.onNow("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":3,\"denominator\":12,\"goal\":12}");
        }
    }
}
