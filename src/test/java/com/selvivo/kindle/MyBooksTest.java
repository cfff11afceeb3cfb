package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * My Books tab: the member's shelves (name, count, cover titles from the shelf's first books), tags and books read this
 * year; a shelf row opens the shelf's books, each with its publication and updated dates; the sort header's order button asks KCA again in the other order; "See all" lists every shelf.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MyBooksTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = routes(new LocalKca()).start();
    }

    /** The member's shelves (sea-stories, 2 books; the tag poetry), a shelf's books (with their dates), and the year in books My Books shows (3 books read in 2026). */
    static LocalKca routes(LocalKca kca) {
        return kca.on("GET", "/kca/webview\\?.*shelf%2Flist\\.xml.*", 200, "{\"shelves\":[{\"name\":\"sea-stories\",\"exclusive\":true,"
                        + "\"shelf_id\":7,\"book_count\":2},{\"name\":\"poetry\",\"exclusive\":false,\"shelf_id\":8,\"book_count\":1}],\"total_count\":2}")
                .on("GET", "/kca/webview\\?.*review%2Flist\\.xml.*", 200, "{\"shelf_name\":\"sea-stories\",\"books_on_shelf\":[{\"book_uri\":"
                        + "\"kca://book/amzn1.gr.book.v1.B1\",\"title\":\"Tidewater Tales\",\"image_url\":\"http://127.0.0.1:1/none.jpg\","
                        + "\"shelf\":\"sea-stories\",\"publication_year\":1998,\"publication_month\":5,\"publication_day\":14,\"date_updated\":\"2024-05-02T12:00:00Z\"}],"
                        + "\"total_count\":1}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.B1(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.B1\",\"title\":\"Tidewater Tales\","
                        + "\"authors\":[\"Mara Quill\"],\"num_pages\":212}")
                .on("GET", "/kca/profiles/goodreads/4242/year_in_books(\\?.*)?", 200, "{\"id\":2026,\"year\":2026}")
                .on("GET", "/kca/profiles/goodreads/4242/year_in_books/2026/count(\\?.*)?", 200, "{\"number_of_books\":3}");
    }

    /** Signs in and opens the My Books tab; its shelves show. */
    static MainActivity openMyBooks(LocalKca kca) throws Exception {
        MainActivity main = AppSteps.signIn();
        ((TabLayout) main.findViewById(R.id.tab_container)).getTabAt(1).select();
        AppSteps.settlePagers(main);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(main, "sea-stories"));
        return main;
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void myBooksListsShelvesAndTagsAndOpensSortsAndSeesAllShelves() throws Exception {
        MainActivity main = openMyBooks(kca);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(main, "sea-stories") && AppSteps.showsSoon(main, "poetry"));
        assertTrue(AppSteps.showsSoon(main, "2 ") && AppSteps.showsSoon(main, "Tidewater Tales"));
        assertTrue(kca.requests.toString(), kca.sent("GET /kca/webview\\?.*user_id=4242.*"));
        // The reading activity: the books read this year
        assertTrue(AppSteps.scrollUntilShown(main, main.getString(R.string.reading_activity_section_year_in_books_label, "2026"))
                && AppSteps.showsSoon(main, main.getString(R.string.reading_activity_section_reading_count, "3")));

        AppSteps.clickRow(main.getWindow().getDecorView(), "sea-stories");
        assertTrue(AppSteps.showsSoon(main, "Tidewater Tales") && kca.sent("GET /kca/webview\\?.*review%2Flist.*shelf=sea-stories.*"));
        // The row shows the book's publication date and the date it was updated (the shelf's default order)
        assertTrue(AppSteps.texts(main.getWindow().getDecorView()), AppSteps.showsSoon(main, "Published May 14, 1998")
                && AppSteps.showsSoon(main, "Updated May 2, 2024"));
        main.findViewById(R.id.close_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("GET /kca/webview\\?.*review%2Flist.*order=a.*")));

        main.onBackPressed();
        ((TabLayout) main.findViewById(R.id.tab_container)).getTabAt(1).select();
        AppSteps.settlePagers(main);
        assertTrue(AppSteps.showsSoon(main, "See all"));
        AppSteps.find(main.getWindow().getDecorView(), "See all").performClick();
        assertTrue(AppSteps.showsSoon(main, "poetry"));
    }

    /** The member leaves My Books (the bell) while its year in books is on its way and comes back: My Books shows once it arrives. */
    @Test
    public void myBooksLeftWhileItsYearInBooksLoadsShowsOnReturn() throws Exception {
        kca.hold("GET /kca/profiles/goodreads/4242/year_in_books.*");
        MainActivity main = AppSteps.signIn();
        ((TabLayout) main.findViewById(R.id.tab_container)).getTabAt(1).select();
        AppSteps.settlePagers(main);
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("GET /kca/profiles/goodreads/4242/year_in_books.*")));
        AppSteps.tap(main.findViewById(com.selvivo.R.id.action_notification));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        kca.release();
        ((TabLayout) main.findViewById(R.id.tab_container)).getTabAt(1).select();
        AppSteps.settlePagers(main);
        assertTrue(AppSteps.texts(main.getWindow().getDecorView()), AppSteps.showsSoon(main, "sea-stories")
                && AppSteps.scrollUntilShown(main, main.getString(R.string.reading_activity_section_reading_count, "3")));
    }
}
