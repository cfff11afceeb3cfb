package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A book the member has read: its page's "My activity" opens the member's history with the book (BookMyHistoryFragment),
 * which shows the read dates of the member's reading sessions from KCA, each with its delete control; a new finish date picked for the session is PUT
 * to KCA, and the page then shows the date KCA gives back. The page hands the book's work on (history, ratings histogram).
 * A failed read of the sessions ends in the history page's error row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReadDatesTest {

    private static final String BOOK = "amzn1.gr.book.v1.B9";
    private static final String SESSIONS = "/kca/profiles/goodreads/4242/books/W9/reading_sessions(\\?.*)?";
    private static final String OTHER = "amzn1.gr.book.v1.B10";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = ReadingProgressTest.book(new LocalKca().on("GET", "/kca/books/" + BOOK + "(\\?.*)?", 200, book(BOOK, "Tidewater Tales", "W9"))
                        .on("GET", "/kca/books/" + OTHER + "(\\?.*)?", 200, book(OTHER, "Salt Roads", "W10")), BOOK)
                .on("GET", "/kca/libraries/4242/books/.*", 200, "{\"shelf_name\":\"read\"}")
                .on("GET", SESSIONS, 200, sessions("2025-04-10"))
                .on("PUT", "/kca/reading_sessions/RS1(\\?.*)?", 200, "{}")
                .on("GET", "/kca/profiles/goodreads/4242/books/W10/reading_sessions(\\?.*)?", 200, "{\"reading_sessions\":[]}")
                .start();
    }

    private static String book(String book, String title, String work) {
        return "{\"uri\":\"kca://book/" + book + "\",\"title\":\"" + title + "\",\"authors\":[\"Mara Quill\"],\"work_id\":\"" + work + "\"}";
    }

    /** The member's two reading sessions of the book: started 4 March 2025, finished on the given day; and an earlier read of 2024. */
    private static String sessions(String end) {
        return "{\"reading_sessions\":[" + session("RS1", "2025-03-04", end) + "," + session("RS2", "2024-01-02", "2024-02-03") + "],\"total_count\":2}";
    }

    private static String session(String id, String start, String end) {
        return "{\"uri\":\"kca://reading_session/" + id + "\",\"asin\":\"kca://book/" + BOOK + "\",\"book_id\":\"W9\","
                + "\"start_date\":\"" + start + "\",\"end_date\":\"" + end + "\",\"session_state\":\"completed\"}";
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    /** Signed in, the page of the book (on the member's read shelf) with its "My activity" button. */
    private static MainActivity bookPage(String id, String title) throws Exception {
        AppSteps.signIn();
        MainActivity book = AppSteps.openBook(id);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, title) && AppSteps.scrollUntilShown(book, book.getString(R.string.my_activity)));
        return book;
    }

    @Test
    public void theHistoryPageShowsAndEditsAReadDate() throws Exception {
        MainActivity book = bookPage(BOOK, "Tidewater Tales");
        assertTrue("the ratings histogram asks for the book's work", AppSteps.idleUntil(() -> kca.sent("GET /kca/works/W9/stats.*")));
        AppSteps.find(book.getWindow().getDecorView(), book.getString(R.string.my_activity)).performClick();
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, "Apr 10, 2025") && AppSteps.showsSoon(book, "Feb 3, 2024"));
        java.util.ArrayList<View> deletes = new java.util.ArrayList<>();
        book.getWindow().getDecorView().findViewsWithText(deletes, book.getString(R.string.delete_read_dates), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("each read shows its delete control", deletes.size() == 2 && deletes.get(1).isShown() && deletes.get(1).getWidth() > 0);

        ((View) AppSteps.find(book.getWindow().getDecorView(), "Apr 10, 2025").getParent()).performClick();
        assertTrue(AppSteps.idleUntil(() -> book.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment)));
        View picker = ((DialogFragment) book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get()).getView();
        AppSteps.assertReadable(picker.getRootView());
        ((NumberPicker) picker.findViewById(R.id.picker_day)).setValue(20);
        kca.onNow("GET", SESSIONS, 200, sessions("2025-04-20"));
        picker.findViewById(R.id.next_button).performClick();
        assertTrue(kca.bodyOf("PUT .*"), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("PUT /kca/reading_sessions/RS1.*")).contains("2025-04-20")));
        assertTrue(AppSteps.texts(book.getWindow().getDecorView()), AppSteps.showsSoon(book, "Apr 20, 2025"));
    }

    @Test
    public void aFailedReadOfTheSessionsEndsInTheErrorRow() throws Exception {
        MainActivity book = bookPage(OTHER, "Salt Roads");
        kca.onNow("GET", "/kca/profiles/goodreads/4242/books/W10/reading_sessions(\\?.*)?", 500, "{}");
        AppSteps.find(book.getWindow().getDecorView(), book.getString(R.string.my_activity)).performClick();
        assertTrue(AppSteps.texts(book.getWindow().getDecorView()), AppSteps.showsSoon(book, book.getString(R.string.loading_error_message)));
    }
}
