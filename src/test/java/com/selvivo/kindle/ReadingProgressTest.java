/*
 * Drives the progress update for a book on the member's currently-reading shelf, reached either
 * from the My books row or from the book page. Both paths end in postsProgress, which types a page
 * number, posts it from the progress page's toolbar and waits for the POST body to carry it. The
 * static book and entry helpers also build routes for other test classes in this package.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A book on the member's currently-reading shelf: its page offers the progress update, which opens the progress
 * page (BookProgressFragment); page 120 of 212 is posted to KCA as the member's progress on the book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReadingProgressTest {

    private static final String BOOK = "amzn1.gr.book.v1.B8";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Starts from MyBooksTest's routes plus the book and token routes. It adds the
        // currently-reading shelf listing this one book, the member's library entry for it on that
        // shelf, an empty list of earlier progress updates, and a 201 answer for the posted
        // update.
        kca = book(MyBooksTest.routes(new LocalKca()), BOOK).on("GET", "/kca/libraries/4242\\?.*shelves=currently-reading.*", 200,
                        "{\"items\":[\"kca://book/" + BOOK + "\"],\"total_count\":1}")
                .on("GET", entry(BOOK), 200, "{\"uri\":\"kca://library_book/4242/" + BOOK + "\",\"book_uri\":\"kca://book/"
                        + BOOK + "\",\"shelf_name\":\"currently-reading\",\"star_rating\":0}")
                .on("GET", "/kca/profiles/goodreads/4242/books/" + BOOK + "/progress_updates(\\?.*)?", 200, "{\"items\":[],\"total_count\":0}")
                .on("POST", "/kca/profiles/goodreads/4242/books/" + BOOK + "/progress_updates(\\?.*)?", 201, "{}")
                .start();
    }

    /** The member's library entry for the book. */
    static String entry(String book) {
        // The trailing (\\?.*)? lets the route match with or without a query string.
        return "/kca/libraries/4242/books/" + book + "(\\?.*)?";
    }

    /** The book "Tidewater Tales" (212 pages), and the JWT the book page's GraphQL reads take from KCA. */
    static LocalKca book(LocalKca kca, String book) {
        // Also serves a JWT for the token route. Its three dot-separated parts are a fixed header,
        // a payload carrying an exp claim, and a fixed signature. The payload is encoded here with
        // URL-safe Base64 without padding, the form JWT segments use.
        return kca.on("GET", "/kca/books/" + book + "(\\?.*)?", 200, "{\"uri\":\"kca://book/" + book + "\",\"title\":\"Tidewater Tales\","
                        + "\"authors\":[\"Mara Quill\"],\"web_url\":\"https://example.com/book/show/77-tidewater\",\"num_pages\":212}").on("GET", "/kca/jwt_token(\\?.*)?", 200, "{\"token\":\"eyJhbGciOiJub25lIn0."
                + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("{\"exp\":4102444800}".getBytes()) + ".c2ln\"}");
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void myBooksCurrentlyReadingRowPostsReadingProgress() throws Exception {
        MainActivity main = MyBooksTest.openMyBooks(kca);
        main.findViewById(R.id.edit_update_reading_progress).performClick();
        // The progress dialog counts as open only once it is shown and lists the book's title, so
        // the click on the row below has a row to find.
        assertTrue(AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Tidewater Tales")));
        AppSteps.assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AppSteps.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Tidewater Tales");
        postsProgress(main, "120");
    }

    @Test
    public void theBookPagePostsReadingProgress() throws Exception {
        AppSteps.signIn();
        MainActivity book = AppSteps.openBook(BOOK);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, "Tidewater Tales")
                && AppSteps.idleUntil(() -> book.findViewById(R.id.book_progress_update_button).isShown()));
        book.findViewById(R.id.book_progress_update_button).performClick();
        postsProgress(book, "150");
    }

    /** On the progress page: the page number typed and posted reaches KCA as the member's progress on the book. */
    private static void postsProgress(MainActivity book, String page) throws Exception {
        // The null check comes first because the field is absent until the progress page is
        // attached, and calling isShown on null would throw instead of letting the wait go on.
        assertTrue(AppSteps.idleUntil(() -> book.findViewById(R.id.modal_progress) != null && book.findViewById(R.id.modal_progress).isShown()));

        AppSteps.assertReadable(book.getWindow().getDecorView());
        ((EditText) book.findViewById(R.id.modal_progress)).setText(page);
        // Searching the progress fragment's own view picks its toolbar, which holds the post
        // action, rather than the first view with the toolbar id in the whole activity.
        View progressPage = book.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.selvivo.kindle.ui.fragments.BookProgressFragment).findFirst().get().getView();
        ((Toolbar) progressPage.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_post_update_button, 0);
        // String.valueOf turns a body not yet received into the text "null", so the match fails
        // and the wait goes on instead of throwing. With (?s), a body spread over several lines
        // still matches, for example one holding 120.
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("POST /kca/profiles/goodreads/4242/books/.*progress_updates.*"))
                .matches("(?s).*" + page + ".*")));
    }
}
