package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;
import android.widget.RatingBar;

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
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The book page (a book link, signed in): "Want to read" puts the book on to-read, the drop-down puts it on
 * currently-reading, four stars rate it (and shelve it as read); each change is a PUT of the member's library entry
 * for the book, and the page then shows the shelf and rating of the entry KCA gives back. The drop-down's "remove"
 * DELETEs the entry (one request) and the page shows the book unshelved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ShelvingTest {

    static final String BOOK = "amzn1.gr.book.v1.B7";
    static final String ENTRY = ReadingProgressTest.entry(BOOK);
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = ReadingProgressTest.book(new LocalKca(), BOOK).on("PUT", ENTRY, 200, "{}").on("DELETE", ENTRY, 200, "{}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    private static String entryJson(String shelf, int stars) {
        return "{\"uri\":\"kca://library_book/4242/" + BOOK + "\",\"book_uri\":\"kca://book/" + BOOK + "\",\"shelf_name\":\"" + shelf
                + "\",\"star_rating\":" + stars + "}";
    }

    @Test
    public void wantToReadADropDownShelfAndStarsShelveTheBookOnKca() throws Exception {
        AppSteps.signIn();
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

        kca.onNow("GET", ENTRY, 200, entryJson("read", 4));
        AppSteps.first(AppSteps.first(book.getWindow().getDecorView(), WtrAndRatingWidget.class), RatingBar.class).setRating(4f);
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("PUT " + ENTRY)).matches(".*\"read\".*")));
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
    }
}
