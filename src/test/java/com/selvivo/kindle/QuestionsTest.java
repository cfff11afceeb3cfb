/*
 * Checks a book's questions and answers pages against a local KCA stub. Its base routes give book
 * Qna1 two questions, 31 with one answer and 32 with none, zero likes on each activity, and 201
 * replies to posted questions and answers. Tests that need other data add routes with onNow, and
 * two of them use hold and release to keep a request pending while the screen is checked. Each
 * test signs in and opens QuestionsFragment directly through navigateTo. It finds rows by their
 * visible text, climbs to the view holding the social footer, and checks both the texts shown and
 * the requests and bodies the stub recorded.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.QuestionsFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A book's questions and answers: the Q&A page (opened as the book's Q&A section opens it, navigateTo) lists and draws
 * the question with its answer from KCA; the question form posts nothing while empty and posts the typed question; the ask and answer forms read; an unanswered question's first-to-answer link posts the typed answer, and it is posted (no error dialog);
 * the question's page shows the new answer, the book's questions then show it, and its "See 1 answer" opens the question's page with its answers,
 * whose "See all questions about this book" opens the book's questions again. The member's own question deleted, the list
 * scrolls on past it to the last question. A liked question being unliked shows unliked, one like fewer, while the unlike is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class QuestionsTest {

    private static final String BOOK = "kca://book/amzn1.gr.book.v1.Qna1";
    /**
     * The answer the member posts to question 32, kept as one string because it is served by the
     * single-answer route and, once posted, in question 32's answer list.
     */
    private static final String ANSWER_9 = "{\"uri\":\"kca://question/32/answer/9\",\"answer_uri\":\"kca://question/32/answer/9\",\"text\":"
            + "\"On the northern cape, past the salt road.\",\"answerer_profile_uri\":\"kca://profile:goodreads/4242\",\"activity_uri\":\"kca://activity/a9\"}";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The answer POST replies 201 with a Location header naming answer 9 of question 32, and
        // the route for /kca/questions/32/answers/9 serves that answer when it is read.
        kca = new LocalKca()
                .on("GET", "/kca/books/amzn1.gr.book.v1.Qna1(\\?.*)?", 200, "{\"uri\":\"" + BOOK + "\",\"title\":\"The Salt Road\"}")
                .on("GET", "/kca/questions\\?.*", 200, "{\"questions\":[{\"uri\":\"kca://question/31\",\"question_uri\":\"kca://question/31\","
                        + "\"text\":\"Is the map accurate?\",\"answer_count\":1,\"activity_uri\":\"kca://activity/q31\"},{\"uri\":\"kca://question/32\","
                        + "\"question_uri\":\"kca://question/32\",\"text\":\"Where is the lighthouse?\",\"answer_count\":0,\"activity_uri\":\"kca://activity/q32\"}]}")
                .on("GET", "/kca/questions/31/answers(\\?.*)?", 200, "{\"items\":[{\"uri\":\"kca://answer/8\",\"answer_uri\":\"kca://answer/8\","
                        + "\"text\":\"Mostly, the coast is real.\",\"answerer_profile_uri\":\"kca://profile:goodreads/4242\",\"activity_uri\":\"kca://activity/a8\"}]}")
                .on("GET", "/kca/questions/32/answers(\\?.*)?", 200, "{\"items\":[]}")
                .on("GET", "/kca/activities/q31/stats(\\?.*)?", 200, "{\"activity_uri\":\"kca://activity/q31\",\"like_count\":0}")
                .on("GET", "/kca/activities/q32/stats(\\?.*)?", 200, "{\"activity_uri\":\"kca://activity/q32\",\"like_count\":0}")
                .on("GET", "/kca/activities/a8/stats(\\?.*)?", 200, "{\"activity_uri\":\"kca://activity/a8\",\"like_count\":0}")
                .on("POST", "/kca/questions", 201, "{}")
                .on("GET", "/kca/questions/32(\\?.*)?", 200, "{\"uri\":\"kca://question/32\",\"question_uri\":\"kca://question/32\",\"text\":\"Where is the lighthouse?\","
                        + "\"answer_count\":0,\"resource_uri\":\"" + BOOK + "\",\"activity_uri\":\"kca://activity/q32\"}")
                .on("GET", "/kca/questions/32/answers/9(\\?.*)?", 200, ANSWER_9)
                .on("GET", "/kca/activities/a9/stats(\\?.*)?", 200, "{\"activity_uri\":\"kca://activity/a9\",\"like_count\":0}")
                .on("POST", "/kca/questions/32/answers", 201, "{}", "Location", "kca://question/32/answer/9")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theQuestionsShowWithAnswersAndATypedQuestionIsPosted() throws Exception {
        MainActivity main = AppSteps.signIn();
        main.navigateTo(QuestionsFragment.newInstance(BOOK, null));
        View decor = main.getWindow().getDecorView();
        boolean shown = AppSteps.showsSoon(main, "Mostly, the coast is real.");
        assertTrue(kca.requests + AppSteps.texts(decor), shown && AppSteps.shows(decor, "Is the map accurate?"));
        // Draws once because the answer text measures and cuts itself in onDraw, then checks that
        // the answer still shows after that first draw.
        draw(decor);
        assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, "Mostly, the coast is real."));

        decor.findViewById(R.id.form_bar_edit_text).performClick();
        assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, "Ask a question about The Salt Road"));
        decor.findViewById(R.id.post_button).performClick();
        ShadowLooper.idleMainLooper();
        // Posting while the form is empty must send nothing; the main looper is idled first so any
        // request would already be recorded.
        assertFalse(kca.requests.toString(), kca.sent("POST /kca/questions"));
        ((EditText) decor.findViewById(R.id.edit_text)).setText("Who drew the maps in the endpapers?");
        decor.findViewById(R.id.post_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("POST /kca/questions")));
        assertTrue(kca.bodyOf("POST /kca/questions"), kca.bodyOf("POST /kca/questions").contains("Who drew the maps in the endpapers?"));
        draw(decor);
    }

    @Test
    public void unlikingALikedQuestionShowsItUnlikedWhileSent() throws Exception {
        // Replaces q31's stats with liked and three likes, and answers the unlike DELETE. The
        // DELETE is also held, so the screen can be checked while that request is still
        // unanswered.
        kca.onNow("GET", "/kca/activities/q31/stats(\\?.*)?", 200, "{\"activity_uri\":\"kca://activity/q31\",\"like_count\":3,\"liked\":true}")
                .onNow("DELETE", "/kca/activities/q31/likes(\\?.*)?", 200, "{}").hold("DELETE /kca/activities/q31/likes.*");
        MainActivity main = AppSteps.signIn();
        main.navigateTo(QuestionsFragment.newInstance(BOOK, null));
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Is the map accurate?"));
        View row = (View) AppSteps.find(decor, "Is the map accurate?").getParent();
        while (row.findViewById(R.id.question_social_footer) == null) row = (View) row.getParent();
        View footer = row.findViewById(R.id.question_social_footer);
        android.widget.TextView like = footer.findViewById(R.id.like_link), count = footer.findViewById(R.id.like_count);
        // The link reads Unlike only once the liked stats have loaded, so the click waits for
        // that.
        assertTrue(like.getText() + " " + count.getText(), AppSteps.idleUntil(() -> "Unlike".contentEquals(like.getText())));
        like.performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("DELETE /kca/activities/q31/likes.*")));
        // while the unlike is on its way the question shows as no longer liked, one like fewer
        assertTrue(like.getText() + " " + count.getText(), AppSteps.idleUntil(() -> "2".contentEquals(count.getText()) && "Like".contentEquals(like.getText())));
        // Lets the held DELETE through, so the shared stub is not left holding it.
        kca.release();
    }

    /**
     * Appended to nine of the questions so their rows wrap over several lines.
     */
    private static final String LONG = "Does the keeper of the northern light walk the salt road each evening, and does the map in the endpapers"
            + " show the path the keeper takes from the village to the cape when the fog comes in off the water at dusk?";

    @Test
    public void theMembersDeletedQuestionScrollsAwayAndTheListGoesOn() throws Exception {
        // Another book: the member's own question, then nine long others, more than the screen holds
        String book = "kca://book/amzn1.gr.book.v1.Qna2";
        StringBuilder questions = new StringBuilder("{\"questions\":[");
        // q runs from 40 to 49, ten items, with a comma before every one but the first. Only
        // question 40 has the member as asker, with asker_linked true, and a short text that can
        // be found exactly. Question 49, for example, reads "Question number 49? " followed by
        // LONG.
        for (int q = 40; q < 50; q++) {
            questions.append(q == 40 ? "" : ",").append("{\"uri\":\"kca://question/").append(q).append("\",\"question_uri\":\"kca://question/")
                    .append(q).append("\",\"text\":\"").append(q == 40 ? "Who keeps the lighthouse?" : "Question number " + q + "? " + LONG)
                    .append("\",\"answer_count\":0,\"resource_uri\":\"").append(book).append("\",\"activity_uri\":\"kca://activity/q").append(q).append("\"")
                    .append(q == 40 ? ",\"asker_profile_uri\":\"kca://profile:goodreads/" + LocalKca.MEMBER + "\",\"asker_linked\":true" : "").append("}");
            // Each question's activity gets its own zero-like stats route, since the class routes
            // cover only q31, q32, a8 and a9.
            kca.onNow("GET", "/kca/activities/q" + q + "/stats(\\?.*)?", 200, "{\"activity_uri\":\"kca://activity/q" + q + "\",\"like_count\":0}");
        }
        // The list route for this book matches Qna2 in the query, the 4\d pattern gives questions
        // 40 to 49 empty answer lists, and the DELETE for question 40 succeeds.
        kca.onNow("GET", "/kca/books/amzn1.gr.book.v1.Qna2(\\?.*)?", 200, "{\"uri\":\"" + book + "\",\"title\":\"The Keeper\"}")
                .onNow("GET", "/kca/questions\\?.*Qna2.*", 200, questions + "]}")
                .onNow("GET", "/kca/questions/4\\d/answers(\\?.*)?", 200, "{\"items\":[]}")
                .onNow("DELETE", "/kca/questions/40(\\?.*)?", 200, "{}");
        MainActivity main = AppSteps.signIn();
        main.navigateTo(QuestionsFragment.newInstance(book, null));
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Who keeps the lighthouse?"));
        View row = (View) AppSteps.find(decor, "Who keeps the lighthouse?").getParent();
        while (row.findViewById(R.id.question_social_footer) == null) row = (View) row.getParent();
        // The member's own question shows a delete link; the positive button of the confirmation
        // dialog sends the DELETE.
        row.findViewById(R.id.question_social_footer).findViewById(R.id.delete_link).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("DELETE /kca/questions/40(\\?.*)?")));
        // The deleted row stays in the list with a placeholder text instead of vanishing.
        assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, "This question was deleted."));

        // the member scrolls down the list: the deleted row leaves the screen and the last question comes up
        View list = AppSteps.find(decor, "This question was deleted.");
        while (!(list instanceof android.widget.ListView)) list = (View) list.getParent();
        // Scrolls the ListView 100 px at a time, idling after each step, for at most 40 steps or
        // 4000 px. It stops as soon as the last question's full text shows.
        for (int step = 0; step < 40 && !AppSteps.shows(decor, "Question number 49? " + LONG); step++) {
            ((android.widget.ListView) list).scrollListBy(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, "Question number 49? " + LONG));
    }

    /** Draws the page as the screen does (each view's onDraw; the answer texts measure and cut themselves there). */
    private static void draw(View decor) {
        // Renders into a bitmap the size of the window, then idles so that any work posted during
        // drawing runs.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnansweredQuestionIsAnswered() throws Exception {
        MainActivity main = AppSteps.signIn();
        main.navigateTo(QuestionsFragment.newInstance(BOOK, null));
        View decor = main.getWindow().getDecorView();
        // Question 32 comes second in the list, below question 31 and its answer, so it may need
        // scrolling into view.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Where is the lighthouse?"));
        View row = (View) AppSteps.find(decor, "Where is the lighthouse?").getParent();
        while (row.findViewById(R.id.question_social_footer) == null) row = (View) row.getParent();
        // Only an unanswered question shows the first-to-answer link, which opens the answer form
        // titled for the book.
        row.findViewById(R.id.question_social_footer).findViewById(R.id.first_to_answer_link).performClick();
        assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, "Answer a question about The Salt Road"));
        ((EditText) decor.findViewById(R.id.edit_text)).setText("On the northern cape, past the salt road.");
        // KCA has the answer from now on
        kca.onNow("GET", "/kca/questions\\?.*", 200, "{\"questions\":[{\"uri\":\"kca://question/32\",\"question_uri\":\"kca://question/32\","
                + "\"text\":\"Where is the lighthouse?\",\"answer_count\":1,\"activity_uri\":\"kca://activity/q32\"}]}")
                .onNow("GET", "/kca/questions/32/answers(\\?.*)?", 200, "{\"items\":[" + ANSWER_9 + "]}");
        // The routes were swapped before posting, so every read after the post, the list and the
        // answers alike, already sees answer_count 1 and answer 9.
        decor.findViewById(R.id.post_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("POST /kca/questions/32/answers")));
        assertTrue(kca.bodyOf("POST /kca/questions/32/answers"), kca.bodyOf("POST /kca/questions/32/answers").contains("northern cape"));
        // Waits for the success toast, then requires that the latest dialog is not left showing.
        assertTrue(AppSteps.texts(decor), AppSteps.idleUntil(() -> "Answer posted".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse("a dialog stays up", ShadowDialog.getLatestDialog().isShowing());

        // the question's page with the new answer, read by its Location; back on the book's questions, the question shows it
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Questions about The Salt Road")
                && AppSteps.showsSoon(main, "past the salt road") && kca.sent("GET /kca/questions/32/answers/9"));
        // Back from the question's page returns to the book's questions, which now list the answer
        // and no first-to-answer link.
        main.onBackPressed();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "past the salt road")
                && !AppSteps.shows(decor, "Be the first to answer") && !AppSteps.shows(decor, "Questions about The Salt Road"));
        // its "See 1 answer" opens the question's page with its answers
        AppSteps.find(decor, "See 1 answer").performClick();
        // The answer_count of 1 from the swapped list route gives the See 1 answer text, which
        // opens the question's page again.
        assertTrue(AppSteps.texts(decor), AppSteps.showsSoon(main, "Questions about The Salt Road") && AppSteps.showsSoon(main, "past the salt road"));
        // its "See all questions about this book" leads back to the book's questions
        assertTrue(AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "See all questions about this book"));
        AppSteps.find(decor, "See all questions about this book").performClick();
        // Waits for the question's page title to go, then scrolls the book's questions until
        // question 32 shows.
        assertTrue(AppSteps.texts(decor), AppSteps.idleUntil(() -> !AppSteps.shows(decor, "Questions about The Salt Road"))
                && AppSteps.scrollUntilShown(main, "Where is the lighthouse?"));
    }
}
