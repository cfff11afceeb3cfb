/*
 * Drives the app under Robolectric against a local KCA stub, started once for the whole class, to
 * check that a book's author and series lead to pages listing their books, and that the author's
 * full book list shows both an error and a book loaded only there. The stub's routes are shared by
 * every case, and two cases add routes with onNow on the running server, so a case can see routes
 * that an earlier case added. Each case signs in, opens the book, and waits for text with polling
 * helpers. On failure, each assertion reports the stub's recorded requests and the screen's texts.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A book page's author opens the author page with the author's books, and its series carousel the series page with its books, from KCA. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorSeriesTest {

    /**
     * Shared by all cases: it is created in startKca and stopped in stopKca, so routes added by
     * one case stay for the cases after it.
     */
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Each route pairs a method with a path regex, and the optional "(\\?.*)?" tail matches
        // the path with or without a query string. The book's credits name author 55 and its
        // series list names series 9, and the routes below answer for those URIs.
        kca = new LocalKca()
                .on("GET", "/kca/books/amzn1.gr.book.v1.Page1(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Page1\",\"title\":\"The Salt Road\",\"authors\":[\"Mara Quill\"],\"description\":\"A coast.\",\"num_pages\":200,\"series\":[\"kca://series/9\"],"
                        + "\"credits\":[{\"uri\":\"kca://author/55\",\"name\":\"Mara Quill\",\"role\":\"Author\"}]}")
                .on("GET", "/kca/profiles/goodreads/4242/books/.*", 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", "/kca/authors/55/stats(\\?.*)?", 200, "{\"average_rating\":4.2,\"ratings_count\":31,\"text_reviews_count\":7}")
                .on("GET", "/kca/authors/55(\\?.*)?", 200, "{\"uri\":\"kca://author/55\",\"name\":\"Mara Quill\",\"description\":\"Writes of the sea.\"}")
                .on("HEAD", "/kca/authors/55/books(\\?.*)?", 200, "", "x-gr-collection-count", "2")
                .on("GET", "/kca/authors/55/books(\\?.*)?", 200, "{\"items\":[\"kca://book/amzn1.gr.book.v1.Other2\"],\"total_count\":1}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.Other2(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Other2\",\"title\":\"Harbour Lights\"}")
                .on("GET", "/kca/series/9(\\?.*)?", 200, "{\"uri\":\"kca://series/9\",\"title\":\"Salt Road Saga\",\"description\":\"Three voyages.\",\"all_works\":[\"kca://work/1\"],\"primary_works\":[\"kca://work/1\"],"
                        + "\"series_books\":{\"uris\":[\"kca://book/amzn1.gr.book.v1.Other3\"]}}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.Other3(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Other3\",\"title\":\"Tide Chart\"}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theBookPagesAuthorAndSeriesOpenTheirPagesWithTheirBooks() throws Exception {
        AppSteps.signIn();
        Activity route = Robolectric.buildActivity(Class.forName("com.selvivo.kindle.ui.activity.InternalKCARouteActivity")
                .asSubclass(Activity.class), new Intent(Intent.ACTION_VIEW, Uri.parse("kca://book/amzn1.gr.book.v1.Page1"))).create().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(route).getNextStartedActivity()).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Mara Quill"));
        AppSteps.tapLink(AppSteps.find(decor, "Mara Quill"));
        // Expects 2, which is the HEAD route's x-gr-collection-count header rather than the GET
        // body's total_count of 1, so the count shown must come from the header.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, main.getString(R.string.num_author_books, 2)));
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Harbour Lights"));
        // Back returns to the book page, and its series carousel header has to be scrolled into
        // view before it can be found and clicked.
        main.onBackPressed();
        String series = main.getString(R.string.book_details_series_carousel_header);
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, series));
        AppSteps.find(decor, series).performClick();
        // "Tide Chart" comes from the series' series_books.uris, so the series page has to load
        // that book as well as its title.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Salt Road Saga") && AppSteps.scrollUntilShown(main, "Tide Chart"));
    }

    @Test
    public void theAuthorsBooksPageShowsItsErrorWhenKcaFails() throws Exception {
        kca.onNow("GET", "/kca/authors/55/books\\?.*limit=10.*", 500, "{}");
        AppSteps.signIn();
        // Opens the book page through AppSteps instead of building the route activity by hand as
        // the first case does.
        MainActivity main = AppSteps.openBook("amzn1.gr.book.v1.Page1");
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Mara Quill"));
        AppSteps.tapLink(AppSteps.find(decor, "Mara Quill"));
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Harbour Lights") && AppSteps.scrollUntilShown(main, main.getString(R.string.see_all)));
        AppSteps.find(decor, main.getString(R.string.see_all)).performClick();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, main.getString(R.string.error_message_goodreads_unavailable_read_book)));
    }

    @Test
    public void theAuthorsBooksPageListsABookOnNoneOfMyShelves() throws Exception {
        // The books page's first page (whatever an earlier case set) lists a book no other page loads; KCA has no
        // library entry for it (404)
        kca.onNow("GET", "/kca/authors/55/books\\?.*limit=10.*", 200, "{\"items\":[\"kca://book/amzn1.gr.book.v1.Other4\"],\"total_count\":1}");
        // Without this route the list would have no title to show for Other4.
        kca.onNow("GET", "/kca/books/amzn1.gr.book.v1.Other4(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Other4\",\"title\":\"Quay Songs\"}");
        AppSteps.signIn();
        MainActivity main = AppSteps.openBook("amzn1.gr.book.v1.Page1");
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Mara Quill"));
        AppSteps.tapLink(AppSteps.find(decor, "Mara Quill"));
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Harbour Lights") && AppSteps.scrollUntilShown(main, main.getString(R.string.see_all)));
        AppSteps.find(decor, main.getString(R.string.see_all)).performClick();
        // Polls booksPageShows rather than showsSoon, so the title only counts once it appears
        // inside the author books page itself.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.idleUntil(() -> booksPageShows(main, "Quay Songs")));
    }

    /** Whether the author's books page (the list the author page's "See all" opens) shows the text. */
    private static boolean booksPageShows(MainActivity main, String text) {
        androidx.fragment.app.Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.main_content_container);
        // Stays false until the container holds an AuthorBooksFragment whose view exists, so text
        // left over from the author page cannot satisfy the check.
        return page instanceof com.selvivo.kindle.ui.fragments.AuthorBooksFragment && page.getView() != null && AppSteps.shows(page.getView(), text);
    }
}
