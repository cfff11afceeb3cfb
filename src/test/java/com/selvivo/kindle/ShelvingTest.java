package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RatingBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvivo.R;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.widgets.WantToReadWidget;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.ui.widgets.wtr.WtrModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The book page (a book link, signed in): "Want to read" puts the book on to-read, the drop-down puts it on
 * currently-reading and then read, four stars rate it; each change is a PUT of the member's library entry for the
 * book, and the page then shows the shelf and rating of the entry KCA gives back. Currently-reading to read asks for
 * the book's reading sessions (by its work id) and, with one of this year, adds one to the stored reading count; that
 * reaching the goal, the party dialog reads (banner, body, Share) and Share sends the challenge's share text. The
 * drop-down's "remove" DELETEs the entry (one request) and the page shows the book unshelved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ShelvingTest {

    static final String BOOK = "amzn1.gr.book.v1.B7";
    static final String ENTRY = ReadingProgressTest.entry(BOOK);
    static final String SESSIONS = "/kca/profiles/goodreads/4242/books/W7/reading_sessions(\\?.*)?";
    static final String CHALLENGE = "/kca/challenges/77/profiles/goodreads/4242(\\?.*)?";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        kca = ReadingProgressTest.book(new LocalKca().on("GET", "/kca/books/" + BOOK + "(\\?.*)?", 200, "{\"uri\":\"kca://book/" + BOOK
                        + "\",\"title\":\"Tidewater Tales\",\"authors\":[\"Mara Quill\"],\"web_url\":\"https://example.com/book/show/77-tidewater\",\"num_pages\":212,\"work_id\":\"W7\"}"), BOOK)
                .on("PUT", ENTRY, 200, "{}").on("DELETE", ENTRY, 200, "{}")
                .on("GET", SESSIONS, 200, "{\"reading_sessions\":[{\"uri\":\"kca://reading_session/RS7\",\"book_id\":\"W7\",\"start_date\":\""
                        + year + "-01-01\",\"end_date\":\"" + year + "-01-01\",\"session_state\":\"completed\"}],\"total_count\":1}")
                // the challenge: the screens' own reads store 2 read of a goal of 3, the goal check then finds it at 3 of 3
                .on("GET", "/kca/profiles/goodreads/4242/challenges(\\?.*)?", 200, "{\"items\":[\"kca://challenge/77\"],\"total_count\":1}")
                .on("GET", CHALLENGE, 200, challengeJson(2)).start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    private static String entryJson(String shelf, int stars) {
        return "{\"uri\":\"kca://library_book/4242/" + BOOK + "\",\"book_uri\":\"kca://book/" + BOOK + "\",\"shelf_name\":\"" + shelf
                + "\",\"star_rating\":" + stars + "}";
    }

    private static String challengeJson(int read) {
        return "{\"numerator\":" + read + ",\"denominator\":3,\"goal\":3,\"web_url\":\"https://example.com/challenges/77\"}";
    }

    private static long sessionReads() {
        return kca.requests.stream().filter(r -> r.matches("GET " + SESSIONS)).count();
    }

    @Test
    public void wantToReadADropDownShelfAndStarsShelveTheBookOnKca() throws Exception {
        // the home screen, covered by the book's page, is paused as it would be
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(AppSteps.signIn());
        MainActivity book = AppSteps.openBook(BOOK);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, "Tidewater Tales") && AppSteps.showsSoon(book, book.getString(WtrModel.SHELF_WANT_TO_READ)));

        kca.onNow("GET", ENTRY, 200, entryJson("to-read", 0));
        AppSteps.find(book.getWindow().getDecorView(), book.getString(WtrModel.SHELF_WANT_TO_READ)).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("PUT " + ENTRY)).contains("\"to-read\"")));

        kca.onNow("GET", ENTRY, 200, entryJson("currently-reading", 0));
        AppSteps.first(book.getWindow().getDecorView(), WantToReadWidget.class).getChildAt(1).performClick();
        PopupMenu dropDown = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(dropDown).getOnMenuItemClickListener().onMenuItemClick(dropDown.getMenu().findItem(WtrModel.SHELF_CURRENTLY_READING));
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("PUT " + ENTRY)).contains("\"currently-reading\"")));

        PreferenceManager prefs = MyApplication.getInstance().getComponent().getPreferenceManager();
        // the home screen and the book page each stored the challenge when they started (2 of 3)
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.requests.stream().filter(r -> r.matches("GET " + CHALLENGE)).count() >= 2
                && prefs.getLong("reading_challenge_current_count", 0L) == 2 && prefs.getLong("reading_challenge_goal_count", 0L) == 3));
        long count = prefs.getLong("reading_challenge_current_count", 0L), sessionReads = sessionReads();
        kca.onNow("GET", CHALLENGE, 200, challengeJson(3));
        kca.onNow("GET", ENTRY, 200, entryJson("read", 0));
        AppSteps.first(book.getWindow().getDecorView(), WantToReadWidget.class).getChildAt(1).performClick();
        dropDown = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(dropDown).getOnMenuItemClickListener().onMenuItemClick(dropDown.getMenu().findItem(WtrModel.SHELF_READ));
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> sessionReads() > sessionReads
                && prefs.getLong("reading_challenge_current_count", 0L) == count + 1));
        // the goal is reached: the party shows the banner's title, the body and Share, one under another
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        String title = book.getString(R.string.custom_year_reading_challenge, year);
        assertTrue(AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View party = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppSteps.texts(party), AppSteps.find(party, title) != null && title.contentEquals(AppSteps.find(party, title).getText())
                && AppSteps.shows(party, "You finished your " + title + " with 3 books!"));
        AppSteps.assertReadable(party);
        AppSteps.find(party, book.getString(R.string.generic_share_title)).performClick();
        assertEquals(book.getString(R.string.share_challenge_message_body, 3, 3, year, "https://example.com/challenges/77"),
                shadowOf(book).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        kca.onNow("GET", ENTRY, 200, entryJson("read", 4));
        AppSteps.first(AppSteps.first(book.getWindow().getDecorView(), WtrAndRatingWidget.class), RatingBar.class).setRating(4f);
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("PUT " + ENTRY)).contains("\"star_rating\":4")));
        assertTrue(AppSteps.showsSoon(book, book.getString(WtrModel.SHELF_READ)));
        assertTrue("rating not shown", AppSteps.idleUntil(() ->
                AppSteps.first(AppSteps.first(book.getWindow().getDecorView(), WtrAndRatingWidget.class), RatingBar.class).getRating() == 4f));

        kca.onNow("GET", ENTRY, 404, "{}");
        AppSteps.first(book.getWindow().getDecorView(), WantToReadWidget.class).getChildAt(1).performClick();
        dropDown = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(dropDown).getOnMenuItemClickListener().onMenuItemClick(dropDown.getMenu().findItem(WtrModel.NO_SHELF));
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("DELETE " + ENTRY)));
        assertTrue(AppSteps.showsSoon(book, book.getString(WtrModel.SHELF_WANT_TO_READ)));
        assertEquals("one tap, one DELETE: " + kca.requests, 1, kca.requests.stream().filter(r -> r.matches("DELETE " + ENTRY)).count());
        assertEquals("one book read, one more toward the goal", count + 1, prefs.getLong("reading_challenge_current_count", 0L));
    }
}
