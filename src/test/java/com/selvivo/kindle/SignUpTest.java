package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;

import it.sephiroth.android.library.widget.HListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Sign up with Amazon" on the landing screen: the sign-in stand-in makes the new account (the email and password
 * typed into its page), the app creates the member at KCA (POST users with the account's token) and links it, and
 * routes the new member on to the new-user setup: the picked genre goes to KCA, each book's stars lie inside its own
 * cell and a tap on them rates the book, on the recommendations a tap rates a recommended book while one whose reason
 * holds no_new_ratings stays unrated, a suggested reader is followed, and the setup ends in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SignUpTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca()
                .on("POST", "/kca/users", 201, NEW_MEMBER)
                .on("GET", "/kca/genres(\\?.*)?", 200, "{\"genres\":[" + GENRE + "]}")
                .on("GET", "/kca/profiles/goodreads/" + LocalKca.MEMBER + "/genres.*", 200, "{\"genres\":[]}")
                .on("PUT", "/kca/profiles/goodreads/" + LocalKca.MEMBER + "/genres.*", 200, "{\"genres\":[" + GENRE + "]}")
                .on("GET", "/kca/libraries/.*/purchases.*", 200, "{\"items\":[]}")
                .on("GET", "/kca/genres/fantasy/books_to_rate.*", 200, "{\"books\":[" + BOOK + "," + BOOK.replace("T1", "T3").replace("Tidewater", "Salt") + "]}")
                .on("PUT", "/kca/libraries/.*", 200, "{}")
                .on("GET", "/kca/profiles/goodreads/" + LocalKca.MEMBER + "/recommendations.*", 200, "{\"recommendations\":[{\"book\":" + BOOK.replace("T1", "T2").replace("Tidewater Tales", "Harbor Lights")
                        + ",\"reason\":{\"preferred_genre_uris\":[\"kca://genre/fantasy\"]}},{\"book\":" + BOOK.replace("T1", "T4").replace("Tidewater Tales", "Frost Lines")
                        + ",\"reason\":{\"feature_flags\":[\"no_new_ratings\"]}}]}")
                .on("GET", "/kca/profiles/goodreads/" + LocalKca.MEMBER + "/suggestions.*", 200, "{\"items\":[\"kca://profile:goodreads/503\"]}")
                .on("GET", "/kca/profiles/goodreads/503(\\?.*)?", 200, "{\"uri\":\"kca://profile:goodreads/503\",\"type\":\"goodreads\","
                        + "\"display_name\":\"Di Versefield\",\"web_url\":\"https://www.selvivo.com/user/show/503-di\"}")
                .on("GET", "/kca/profiles/goodreads/503/statistics", 200, "{\"friend_count\":1,\"follower_count\":1,\"followee_count\":1,\"public_book_count\":7}")
                .on("POST", "/kca/social/.*", 200, "{}")
                .start();
    }

    /** KCA's answer to POST users: the new account, linked to the member. */
    static final String NEW_MEMBER = "{\"uri\":\"kca://customer/N3W\",\"customer_id\":\"N3W\",\"goodreads_uri\":"
            + "\"kca://profile:goodreads/" + LocalKca.MEMBER + "\",\"amazon_uri\":\"kca://profile:amazon/N3W\"}";
    private static final String GENRE = "{\"uri\":\"kca://genre/fantasy\",\"name\":\"fantasy\",\"text\":\"Fantasy\"}";
    private static final String BOOK = "{\"uri\":\"kca://book/amzn1.gr.book.v1.T1\",\"title\":\"Tidewater Tales\",\"authors\":[\"Mo Quill\"]}";

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void signingUpCreatesTheMemberAtKcaAndGoesThroughTheNewUserSetup() throws Exception {
        NewUserActivity setup = AppSteps.signUp();
        assertEquals(kca.requests.toString(), NewUserActivity.class.getName(), setup.getIntent().getComponent().getClassName());
        String body = kca.bodyOf("POST /kca/users");
        assertTrue(kca.requests.toString(), body != null && body.contains("\"token\":\"Atna|"));

        // the setup: pick a genre (KCA gets it), rate a book, see recommendations, follow a reader, then the main screen
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(setup, "Fantasy"));
        ListView genres = AppSteps.first(setup.getWindow().getDecorView(), ListView.class);
        assertEquals("one row a genre", 1, ((HeaderViewListAdapter) genres.getAdapter()).getWrappedAdapter().getCount());
        genres.performItemClick(AppSteps.find(genres, "Fantasy"), 0, 0);
        setup.findViewById(R.id.page_footer_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("PUT /kca/profiles/goodreads/4242/genres")));
        assertTrue(kca.bodyOf("PUT /kca/profiles/goodreads/4242/genres"), kca.bodyOf("PUT /kca/profiles/goodreads/4242/genres").contains("fantasy"));
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(setup, "Tidewater Tales"));
        // each book's stars lie whole inside its own cell, on the screen, and take a tap (the first book's fourth star)
        HListView books = AppSteps.first(setup.getWindow().getDecorView(), HListView.class);
        for (int i = 0; i < 2; i++) {
            View cell = books.getChildAt(i), bar = cell.findViewById(R.id.wtr_rating_bar);
            Rect shown = new Rect();
            int[] at = new int[2];
            cell.getGlobalVisibleRect(shown);
            bar.getLocationInWindow(at);
            assertTrue("book " + i + "'s stars " + bar.getWidth() + "px wide at " + at[0] + " outside its cell " + shown,
                    shown.contains(new Rect(at[0], at[1], at[0] + bar.getWidth(), at[1] + bar.getHeight())));
        }
        tapFourthStar(books.getChildAt(0));
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("PUT /kca/libraries/4242/books/amzn1.gr.book.v1.T1")));
        assertTrue(kca.bodyOf("PUT /kca/libraries/.*"), kca.bodyOf("PUT /kca/libraries/.*").matches(".*\"star_rating\":4\\b.*"));
        setup.findViewById(R.id.page_footer_button).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(setup, "Harbor Lights"));
        // Discover: a tap on a recommended book's stars rates it; a book whose reason's feature_flags hold no_new_ratings stays unrated
        tapFourthStar(cellOf(setup, "Harbor Lights"));
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("PUT /kca/libraries/4242/books/amzn1.gr.book.v1.T2")));
        tapFourthStar(cellOf(setup, "Frost Lines"));
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(setup, "Frost Lines"));
        View harbor = cellOf(setup, "Harbor Lights"), frost = cellOf(setup, "Frost Lines");
        assertEquals(4f, ((RatingBar) harbor.findViewById(R.id.wtr_rating_bar)).getRating(), 0f);
        assertEquals("Read", ((TextView) harbor.findViewById(R.id.wtr_shelf_checkable)).getText().toString());
        assertEquals(0f, ((RatingBar) frost.findViewById(R.id.wtr_rating_bar)).getRating(), 0f);
        setup.findViewById(R.id.page_footer_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.showsSoon(setup, "Di Versefield"));
        setup.findViewById(R.id.follow_button).performClick();
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> kca.sent("POST /kca/social/follow")));
        assertTrue(kca.bodyOf("POST /kca/social/follow"), kca.bodyOf("POST /kca/social/follow").contains("goodreads\\/503"));
        setup.findViewById(R.id.finish_onboarding_button).performClick();
        assertEquals(MainActivity.class.getName(), AppSteps.awaitStarted(setup).getComponent().getClassName());
    }

    /** A touch down and up at the fourth of the cell's five stars, as a finger taps. */
    private static void tapFourthStar(View cell) {
        View stars = cell.findViewById(R.id.wtr_rating_bar);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.getWidth() * 0.7f, stars.getHeight() / 2f, 0));
        }
    }

    /** The book's cell on the screen: the nearest view around its title that holds a rating bar. */
    private static View cellOf(NewUserActivity setup, String title) {
        View cell = AppSteps.find(setup.getWindow().getDecorView(), title);
        while (cell.findViewById(R.id.wtr_rating_bar) == null) cell = (View) cell.getParent();
        return cell;
    }
}
