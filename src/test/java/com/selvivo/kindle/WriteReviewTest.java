package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The book page of a book the member has read: "Write review" opens the review editor with the book, the typed
 * review is saved (POST reviews at KCA; a failed save keeps the editor, with the connection problem dialog, whose Try
 * again saves it), and the book page then shows it as the member's own review. An edited review of the member's shows
 * its text on the book page; its Edit opens the editor on that review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WriteReviewTest {

    static final String BOOK = "amzn1.gr.book.v1.B7";
    static final String TEXT = "A salty, tender voyage.";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = ReadingProgressTest.book(new LocalKca(), BOOK).on("GET", ReadingProgressTest.entry(BOOK), 200, "{\"uri\":\"kca://library_book/4242/"
                + BOOK + "\",\"book_uri\":\"kca://book/" + BOOK + "\",\"shelf_name\":\"read\",\"star_rating\":4}")
                .on("POST", "/kca/reviews/by_user_book_pairs(\\?.*)?", 200, "{\"reviews\":[]}")
                .on("POST", "/kca/reviews(\\?.*)?", 500, "{}")
                // the review card shows the member's picture
                .on("GET", "/kca/profiles/goodreads/4242(\\?.*)?", 200, LocalKca.PROFILE_JSON.replace("}", ",\"image_url\":\"https://example.com/ada.png\"}")).start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    private static WriteReviewFragment editor(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(WriteReviewFragment.class::isInstance)
                .map(WriteReviewFragment.class::cast).findFirst().orElse(null);
    }

    /** Types a review of the length into the editor, scrolls the page down to its end and reads the counter there. */
    private static boolean counter(View page, int length, String text) throws InterruptedException {
        StringBuilder review = new StringBuilder();
        while (review.length() < length) review.append("A salty tender voyage ");
        ((EditText) page.findViewById(R.id.search_input)).setText(review.substring(0, length - 1) + ".");
        ShadowLooper.idleMainLooper();
        ScrollView scroll = page.findViewById(R.id.scroll_view);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        boolean shown = AppSteps.idleUntil(() -> AppSteps.shows(page, text) && AppSteps.find(page, text).getGlobalVisibleRect(new Rect()));
        AppSteps.assertReadable(page);
        return shown;
    }

    @Test
    public void theMembersEditedReviewShowsItsTextOnTheBookPage() throws Exception {
        kca.onNow("POST", "/kca/reviews/by_user_book_pairs(\\?.*)?", 200, "{\"reviews\":[{\"uri\":\"kca://review/R1\",\"review_text\":{\"text\":\""
                + TEXT + "\"},\"rating\":4,\"timestamp\":1700000000000,\"edited\":true}]}");
        try {
            AppSteps.signIn();
            MainActivity book = AppSteps.openBook(BOOK);
            assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, TEXT));
        } finally {
            kca.onNow("POST", "/kca/reviews/by_user_book_pairs(\\?.*)?", 200, "{\"reviews\":[]}");
        }
    }

    @Test
    public void editOnTheMembersReviewOpensTheEditorOnThatReview() throws Exception {
        kca.onNow("POST", "/kca/reviews/by_user_book_pairs(\\?.*)?", 200, "{\"reviews\":[{\"uri\":\"kca://review/R1\",\"review_text\":{\"text\":\""
                + TEXT + "\"},\"rating\":4,\"timestamp\":1700000000000}]}");
        try {
            AppSteps.signIn();
            MainActivity book = AppSteps.openBook(BOOK);
            assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, TEXT));
            book.findViewById(R.id.edit_review_button).performClick();
            assertTrue(AppSteps.idleUntil(() -> editor(book) != null));
            // the editor is handed the review's own URI
            assertEquals("kca://review/R1", editor(book).getArguments().getString("review_uri"));
        } finally {
            kca.onNow("POST", "/kca/reviews/by_user_book_pairs(\\?.*)?", 200, "{\"reviews\":[]}");
        }
    }

    @Test
    public void aReviewWrittenFromTheBookPageIsPostedAndShownAsTheMembersOwn() throws Exception {
        AppSteps.signIn();
        MainActivity book = AppSteps.openBook(BOOK);
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> book.findViewById(R.id.write_review_button) != null
                && book.findViewById(R.id.write_review_button).isShown()));
        book.findViewById(R.id.write_review_button).performClick();
        assertTrue(AppSteps.idleUntil(() -> editor(book) != null && editor(book).getView() != null));
        View page = editor(book).getView();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> AppSteps.shows(page, "Tidewater Tales")));
        // the editor is an opaque page over the book page: its own views must read
        AppSteps.assertReadable(page);
        // typed past the warning point (100 characters before the 20,000 limit) the counter below says what is left,
        // past the limit how many are too many; each read on the screen, scrolled down to it
        assertTrue(counter(page, 19995, "5 characters left"));
        assertTrue(counter(page, 20003, "3 characters too many"));

        kca.onNow("POST", "/kca/reviews/by_user_book_pairs(\\?.*)?", 200, "{\"reviews\":[{\"uri\":\"kca://review/R1\",\"review_text\":{\"text\":\""
                + TEXT + "\"},\"rating\":4,\"timestamp\":1700000000000}]}");
        ((EditText) page.findViewById(R.id.search_input)).setText(TEXT);
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> String.valueOf(kca.bodyOf("POST /kca/reviews")).contains(TEXT)));
        assertTrue(kca.bodyOf("POST /kca/reviews"), kca.bodyOf("POST /kca/reviews").contains(BOOK));
        // KCA fails the first save: the editor stays, with the connection problem dialog; its Try again saves
        assertTrue(AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(editor(book) != null && AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "There was a problem with the connection."));
        AppSteps.assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        kca.onNow("POST", "/kca/reviews", 200, "{\"uri\":\"kca://review/R1\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the editor closes; the book page re-reads the member's review and shows it, once the published note (a snackbar) has gone
        assertTrue(AppSteps.idleUntil(() -> editor(book) == null));
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> AppSteps.shows(book.getWindow().getDecorView(), TEXT)));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(book, TEXT));
    }
}
