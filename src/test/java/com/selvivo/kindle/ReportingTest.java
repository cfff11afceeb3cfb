/*
 * Drives community reviews and comments on a book page against one local server that answers both
 * KCA and GraphQL requests. Routes are matched by operation name within the GraphQL request. A
 * review row's comment count opens the review's page, and each content's overflow menu opens
 * ReportingActivity, where a reason, an explanation and a confirmation lead to the CreateFlagging
 * mutation. Tests that replace a route with onNow either restore it in a finally block or set one
 * that the other tests do not depend on.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.widgets.ContentFlaggingMoreButtonWidget;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A community review on the book page (over the Sirius GraphQL client): its comment count opens the review's page with
 * the review's book and its comments (GetReview, GetComments); its overflow menu's Report opens the reporting pages;
 * a reason is picked, explained and confirmed, the report goes out as CreateFlagging and the confirmation shows (after
 * an error answer's toast, a refused answer's toast and a third try). A comment on the review's page is reported the same
 * way, for third-party rights, the reason named by its title. A comment the server refuses on a review that did not load says
 * it could not post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ReportingTest {

    private static final String BOOK = "amzn1.gr.book.v1.B9";
    /**
     * The space after /graphql separates the path from the text that follows it, so the pattern
     * picks GraphQL requests by their quoted operation name.
     */
    private static final String GET_REVIEW = "/graphql .*\"GetReview\".*";
    /**
     * The GetReview answer is kept in a constant because it is served at setup and served again
     * after the test that swaps in a failing answer.
     */
    private static final String REVIEW = "{\"data\":{\"getReview\":{\"text\":\"A fine voyage.\",\"spoilerStatus\":false,"
            + "\"viewerHasLiked\":false,\"id\":\"kca://review/1\",\"likeCount\":2,\"commentCount\":1,\"lastRevisionAt\":1700000000000,\"rating\":5,"
            + "\"comments\":{\"viewerCanComment\":true,\"totalCount\":1},\"creator\":{\"name\":\"Ann\",\"webUrl\":\"http://u/11\",\"imageUrl\":null},"
            + "\"book\":{\"id\":\"kca://book/" + BOOK + "\",\"imageUrl\":null,\"title\":\"Tidewater Tales\",\"webUrl\":\"https://example.com/book/show/9\","
            + "\"primaryContributorEdge\":{\"node\":{\"id\":\"kca://author/A1\",\"name\":\"Mara Quill\"},\"role\":\"Author\"},"
            + "\"secondaryContributorEdges\":[],\"viewerShelving\":null,\"work\":{\"id\":\"kca://work/W9\"},\"featureFlags\":null}}}}";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The book page's GraphQL reads share one reply: each reads its own field (the reviews, no blocked user)
        // The reviews are asked for the book's work (W9); a query for another work finds no reply
        kca = ReadingProgressTest.book(new LocalKca().on("GET", "/kca/books/" + BOOK + "(\\?.*)?", 200, "{\"uri\":\"kca://book/" + BOOK
                + "\",\"title\":\"Tidewater Tales\",\"authors\":[\"Mara Quill\"],\"work_id\":\"W9\",\"cover_url\":\"http://127.0.0.1:9/c.jpg\"}"), BOOK)
                .on("POST", "/graphql .*(W9|BlockedUsers).*", 200, "{\"data\":{\"getBlockedUsers\":{\"edges\":[]},"
                + "\"getReviews\":{\"edges\":[{\"node\":{\"text\":\"A fine voyage.\",\"spoilerStatus\":false,\"viewerHasLiked\":false,"
                + "\"id\":\"kca://review/1\",\"likeCount\":2,\"commentCount\":1,\"lastRevisionAt\":1700000000000,\"rating\":5,"
                + "\"comments\":{\"viewerCanComment\":true,\"totalCount\":1},\"creator\":{\"name\":\"Ann\",\"webUrl\":\"http://u/11\","
                + "\"imageUrl\":\"http://127.0.0.1:9/11.jpg\",\"legacyId\":11}}}],\"pageInfo\":{\"nextPageToken\":null,\"hasNextPage\":false},\"totalCount\":1}}}")
                // The review's page: the review with its book (GetReview), and its comments (GetComments)
                .on("POST", GET_REVIEW, 200, REVIEW)
                .on("POST", "/graphql .*\"GetComments\".*", 200, "{\"data\":{\"getComments\":{\"edges\":[{\"node\":{\"updatedAt\":\"2026-01-02T10:00:00.000+0000\","
                + "\"id\":\"kca://comment/9\",\"text\":\"Agreed, a fine voyage!\",\"creator\":{\"imageUrl\":null,\"name\":\"Bo\",\"webUrl\":null,\"legacyId\":12}}}],"
                + "\"totalCount\":1,\"viewerCanComment\":true,\"pageInfo\":{\"hasNextPage\":false,\"nextPageToken\":null}}}}").start();
        // Points the GraphQL endpoint at the same host as KCA, so the app's GraphQL requests reach
        // the routes registered above.
        System.setProperty("local.SIRIUS_GRAPHQL_ENDPOINT", "http://" + System.getProperty("local.KCA_ENDPOINT_HOST") + "/graphql");
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    /** The book page's row of the review "A fine voyage.", scrolled to. */
    private static View reviewRow(MainActivity book) throws InterruptedException {
        assertTrue(kca.requests.toString(), AppSteps.scrollUntilShown(book, "A fine voyage."));
        View row = AppSteps.find(book.getWindow().getDecorView(), "A fine voyage.");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void aReviewsCommentCountOpensItsPageWithItsBookAndComments() throws Exception {
        AppSteps.signIn();
        MainActivity book = AppSteps.openBook(BOOK);
        View row = reviewRow(book);
        row.findViewById(R.id.social_footer_comment_count_text_view).performClick();

        assertTrue(kca.requests.toString(), AppSteps.showsScrolling(book, "Agreed, a fine voyage!"));
        // The review's page is taken as the fragment in the main content container, so both texts
        // are checked on that page and not anywhere in the window.
        View page = book.getSupportFragmentManager().findFragmentById(R.id.main_content_container).getView();
        assertTrue(AppSteps.texts(page), AppSteps.shows(page, "Agreed, a fine voyage!") && AppSteps.shows(page, "Tidewater Tales"));
    }

    @Test
    public void aRefusedCommentOnAReviewThatDidNotLoadSaysItCouldNotPost() throws Exception {
        // The review fails to load (an errors array with null data), and CreateComment is refused
        // with a CommentsClosed error. Together these lead the page to the posting-failed dialog
        // that this test checks for.
        kca.onNow("POST", GET_REVIEW, 200, "{\"errors\":[{\"message\":\"unavailable\"}],\"data\":null}")
                .onNow("POST", "/graphql .*\"CreateComment\".*", 200, "{\"errors\":[{\"message\":\"off\",\"errorType\":\"CommentsClosed\"}],\"data\":null}");
        try {
            AppSteps.signIn();
            MainActivity book = AppSteps.openBook(BOOK);
            reviewRow(book).findViewById(R.id.social_footer_comment_count_text_view).performClick();
            assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> book.findViewById(R.id.write_comment) != null));
            ((EditText) book.findViewById(R.id.write_comment)).setText("Lovely.");
            book.findViewById(R.id.comment_submit).performClick();
            assertTrue(AppSteps.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertTrue(AppSteps.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), book.getString(R.string.posting_failed_ui_message)));
        } finally {
            // The finally block restores the normal GetReview answer that the other tests' review
            // pages need.
            kca.onNow("POST", GET_REVIEW, 200, REVIEW);
        }
    }

    @Test
    public void aCommentIsReportedAsBreakingThirdPartyRights() throws Exception {
        kca.onNow("POST", "/graphql .*CreateFlagging.*", 200, "{\"data\":{\"createFlagging\":{\"isSuccessful\":true}}}");
        AppSteps.signIn();
        MainActivity book = AppSteps.openBook(BOOK);
        reviewRow(book).findViewById(R.id.social_footer_comment_count_text_view).performClick();
        assertTrue(kca.requests.toString(), AppSteps.showsScrolling(book, "Agreed, a fine voyage!"));
        View comment = AppSteps.find(book.getWindow().getDecorView(), "Agreed, a fine voyage!");
        while (!(comment.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) comment = (View) comment.getParent();
        AppSteps.first(comment, ContentFlaggingMoreButtonWidget.class).performClick();
        AppSteps.popupItem(book.getString(R.string.report));

        // the comment's reasons name the third-party reason by its title, as the review's do
        ReportingActivity reporting = Robolectric.buildActivity(ReportingActivity.class, AppSteps.awaitStarted(book)).setup().visible().get();
        Toolbar toolbar = reporting.findViewById(R.id.toolbar);
        assertTrue(AppSteps.texts(reporting.getWindow().getDecorView()), AppSteps.scrollUntilShown(reporting, "Third-party rights"));
        AppSteps.clickRow(reporting.getWindow().getDecorView(), "Third-party rights");
        // Next becomes enabled only once a reason has been picked.
        assertTrue(AppSteps.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_next).isEnabled()));
        toolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
        assertTrue(AppSteps.idleUntil(() -> reporting.findViewById(R.id.input) != null));
        // an explanation of exactly the allowed length (500) can go on
        ((EditText) reporting.findViewById(R.id.input)).setText("a".repeat(500));
        // At exactly 500 characters Next must still be enabled, which shows that the explanation's
        // limit takes 500 itself.
        assertTrue(AppSteps.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_next).isEnabled()));
        ((EditText) reporting.findViewById(R.id.input)).setText("It copies my photo.");
        assertTrue(AppSteps.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_next).isEnabled()));
        toolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppSteps.texts(reporting.getWindow().getDecorView()), AppSteps.showsSoon(reporting, reporting.getString(R.string.reporting_confirmation_title)));
        // Spaces are removed before matching, so the query's layout does not matter. For the same
        // reason the reason "Third-party rights" is looked for as "Third-partyrights".
        String sent = kca.bodyOf("POST /graphql").replace(" ", "");
        assertTrue(sent, sent.contains("mutationCreateFlagging(") && sent.contains("\"contentUri\":\"kca://comment/9\"")
                && sent.contains("\"reportingReason\":\"Third-partyrights\""));
    }

    @Test
    public void aReviewIsReportedFromItsOverflowMenu() throws Exception {
        AppSteps.signIn();
        MainActivity book = AppSteps.openBook(BOOK);
        View row = reviewRow(book);
        AppSteps.first(row, ContentFlaggingMoreButtonWidget.class).performClick();
        AppSteps.popupItem(book.getString(R.string.report));

        ReportingActivity reporting = Robolectric.buildActivity(ReportingActivity.class, AppSteps.awaitStarted(book)).setup().visible().get();
        Toolbar toolbar = reporting.findViewById(R.id.toolbar);
        assertTrue(AppSteps.showsSoon(reporting, "Spoiler"));
        AppSteps.clickRow(reporting.getWindow().getDecorView(), "Spoiler");
        assertTrue(AppSteps.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_next).isEnabled()));
        toolbar.getMenu().performIdentifierAction(R.id.action_next, 0);

        assertTrue(AppSteps.idleUntil(() -> reporting.findViewById(R.id.input) != null));
        ((EditText) reporting.findViewById(R.id.input)).setText("It tells the end.");
        assertTrue(AppSteps.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_next).isEnabled()));
        // An error answer, then a refused one (isSuccessful false), each leave the page with the app's error toast;
        // a third try goes through
        kca.onNow("POST", "/graphql", 200, "{\"errors\":[{\"message\":\"refused\"}],\"data\":{\"createFlagging\":null}}");
        // Three submissions are made. The first meets the errors answer. Before the second, the
        // route answers isSuccessful false, because (tries == 1) is false when tries is 0. Before
        // the third, it answers true, because tries is 1. Only the first two are expected to end
        // in the toast.
        for (int tries = 0; tries < 3; tries++) {
            // The toast count is taken before each try, so a toast from an earlier try cannot
            // satisfy this try's check.
            int toasts = ShadowToast.shownToastCount();
            toolbar.getMenu().performIdentifierAction(R.id.action_next, 0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            if (tries < 2) {
                assertTrue("try " + tries, AppSteps.idleUntil(() -> ShadowToast.shownToastCount() > toasts
                        && "Error while flagging".equals(ShadowToast.getTextOfLatestToast())));
                // Sets the answer for the next try only, and only while more failing tries remain;
                // after try 1 the route answers isSuccessful true.
                kca.onNow("POST", "/graphql", 200, "{\"data\":{\"createFlagging\":{\"isSuccessful\":" + (tries == 1) + "}}}");
            }
        }

        assertTrue(AppSteps.texts(reporting.getWindow().getDecorView()), AppSteps.showsSoon(reporting, reporting.getString(R.string.reporting_confirmation_title)));
        // With spaces removed, the explanation "It tells the end." is looked for as
        // "Ittellstheend.", alongside the review's URI and the Spoiler reason.
        String sent = kca.bodyOf("POST /graphql").replace(" ", "");
        assertTrue(sent, sent.contains("mutationCreateFlagging(") && sent.contains("\"contentUri\":\"kca://review/1\"")
                && sent.contains("\"reportingReason\":\"Spoiler\"") && sent.contains("\"flaggedExplanation\":\"Ittellstheend.\""));
    }
}
