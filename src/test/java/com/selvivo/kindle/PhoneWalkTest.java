/*
 * Walks a freshly installed app by touch on a 360 by 740 dp screen. The route runs from the
 * landing page through the second sign-in page and the email form, with a failed and then a
 * passing sign-in, then the routing step and the main screen. From there it visits the search bar,
 * notifications, My Books, a shelf and a book page, then the listed drawer entries. The local KCA
 * stub answers each page with small fixed data, partly built by other tests' route builders.
 * Robolectric does not open started activities by itself, so each next screen is built from the
 * intent the previous one started, and usable checks the screen after each step.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A member's walk by touch on a phone of 360 by 740 dp, from the first screen through sign-in to the main screen and
 * the pages its toolbar, tabs and drawer open: on each screen every control has a size, lies on the screen and takes a
 * touch, and the texts read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Routes from MyBooksTest and ReadingProgressTest wrap a fresh stub that holds book B1.
        // This chain then adds the feed with one rating by profile 501 on B1, plus genres,
        // recommendations, featured content, friends, statistics, a reading challenge and the
        // notifications XML. The challenge paths accept either the challenge id or its year
        // through the (78|2026) alternation.
        kca = MyBooksTest.routes(ReadingProgressTest.book(new LocalKca(), "amzn1.gr.book.v1.B1"))
                .on("GET", NewsfeedTest.FEED, 200, "{\"items\":[" + NewsfeedTest.activity("rating.1", "BookRating", "501",
                        "amzn1.gr.book.v1.B1", "kca://rating/R1") + "],\"total_count\":1}")
                .on("GET", "/kca/profiles/goodreads/501(\\?.*)?", 200, NewsfeedTest.profile("501", "Bo Reedwell"))
                .on("GET", "/kca/rating/R1(\\?.*)?", 200, "{\"uri\":\"kca://rating/R1\",\"rating\":4}")
                .on("GET", "/kca/genres(\\?.*)?", 200, "{\"genres\":[{\"uri\":\"kca://genre/fantasy\",\"name\":\"fantasy\",\"text\":\"Fantasy\"},"
                        + "{\"uri\":\"kca://genre/poetry\",\"name\":\"poetry\",\"text\":\"Poetry\"}]}")
                .on("GET", "/kca/profiles/goodreads/4242/genres.*", 200, "{\"genres\":[{\"uri\":\"kca://genre/fantasy\",\"name\":\"fantasy\",\"text\":\"Fantasy\"}]}")
                .on("PUT", "/kca/profiles/goodreads/4242/genres.*", 200, "{\"genres\":[{\"uri\":\"kca://genre/fantasy\",\"name\":\"fantasy\",\"text\":\"Fantasy\"}]}")
                .on("GET", "/kca/profiles/goodreads/4242/recommendations.*", 200, "{\"recommendations\":[{\"book\":{\"uri\":\"kca://book/amzn1.gr.book.v1.T2\","
                        + "\"title\":\"Harbor Lights\",\"authors\":[\"Mo Quill\"]},\"reason\":{\"preferred_genre_uris\":[\"kca://genre/fantasy\"]}}]}")
                .on("GET", "/kca/libraries/.*/purchases.*", 200, "{\"items\":[]}")
                .on("GET", "/kca/webview\\?.*featured_content.*", 200, "{\"text\":\"Summer reading picks\",\"web_url\":\"https://example.com/blog/1\"}")
                .on("GET", "/kca/goodreads/4242/social\\?.*relationship_types=friend.*", 200, "{\"items\":[\"kca://profile:goodreads/501\"],\"total_count\":1}")
                .on("GET", "/kca/goodreads/\\d+/social\\?.*", 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", "/kca/profiles/goodreads/\\d+/statistics", 200, "{\"friend_count\":1,\"follower_count\":0,\"followee_count\":0,\"public_book_count\":7}")
                .on("GET", "/kca/profiles/goodreads/4242/challenges(\\?.*)?", 200, "{\"items\":[\"kca://challenge/78\"],\"challenge_years\":[\"2026\"],\"total_count\":1}")
                .on("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242/(books|friends)(\\?.*)?", 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", "/kca/challenges/(78|2026)/profiles/goodreads/4242(\\?.*)?", 200, "{\"numerator\":3,\"denominator\":12,\"goal\":12}")
                .on("GET", "/kca/challenges/(78|2026)(\\?.*)?", 200, "{\"uri\":\"kca://challenge/78\",\"period\":{\"label\":\"2026\",\"year\":2026},"
                        + "\"year_info\":{\"year\":2026},\"title\":{\"text\":\"Reading Challenge 2026\"},\"theme\":{\"color\":\"#336699\",\"card_color\":\"#336699\"}}")
                .on("GET", "/kca/webview\\?path=%2Fnotifications\\.xml.*", 200, "<GoodreadsResponse><notifications><notification><body><text>"
                        + "Grace Hopper liked your review of Compilers</text></body><url>https://example.com/book/show/77</url></notification>"
                        + "</notifications></GoodreadsResponse>")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aMemberReachesEachScreenByTouch() throws Exception {
        AppSteps.freshInstall();
        AppSteps.online();
        Activity landing = StartAppTest.launch();
        usable(landing);
        AppSteps.tap(landing.findViewById(com.selvivo.R.id.continue_with_amazon_button_layout));
        // awaitStarted yields the intent the landing page started. Building the next activity from
        // it and making it visible gives it a measured layout, which the usable checks need.
        Activity lwa = Robolectric.buildActivity(LoginWithAmazonActivity.class, AppSteps.awaitStarted(landing)).setup().visible().get();
        usable(lwa);
        // The sign-in link is tapped among the landing page's own views, and the email form is
        // then built from the intent that tap starts.
        AppSteps.tap(landing.getWindow().getDecorView(), "Already a member? Sign in");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AppSteps.awaitStarted(landing)).setup().visible().get();
        usable(login);
        login.getBinding().password.setText("a secret");
        AppSteps.tap(login.getBinding().loginButton); // no email: the error line shows under the inputs
        assertTrue(AppSteps.showsSoon(login, "Incorrect email or password."));
        usable(login);
        login.getBinding().email.setText("reader@example.com");
        AppSteps.tap(login.getBinding().loginButton);
        // RoutingActivity is only created, started, post-created and resumed, never made visible;
        // it serves here just for the intent it starts toward the main screen.
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, AppSteps.awaitStarted(login)).create().start().postCreate(null).resume().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppSteps.awaitStarted(routing)).setup().visible().get();
        // Idles the main looper so the main screen's posted work runs before its texts are
        // checked.
        ShadowLooper.idleMainLooper();
        View home = main.getWindow().getDecorView();
        // Updates, then the My Books tab, a shelf and its book's page
        assertTrue(AppSteps.texts(home), AppSteps.showsSoon(main, "Bo Reedwell rated a book") && AppSteps.showsSoon(main, "Tidewater Tales"));
        usable(main);
        // the toolbar's search bar and bell
        AppSteps.tap(main.findViewById(com.selvivo.R.id.action_search));
        // The search tap brings in the search bar; the check waits until the omniBox view exists
        // before testing the screen.
        assertTrue(AppSteps.texts(home), AppSteps.idleUntil(() -> main.findViewById(com.selvivo.R.id.omniBox) != null));
        usable(main);
        // Back leaves the search bar, and idling lets that finish before the bell is tapped.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        AppSteps.tap(main.findViewById(com.selvivo.R.id.action_notification));
        assertTrue(AppSteps.texts(home), AppSteps.showsSoon(main, "Grace Hopper liked your review"));
        usable(main);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        AppSteps.tap(home, "My Books");
        // After the tab tap the pagers are settled, so the shelf texts are looked for only once
        // the page change is over.
        AppSteps.settlePagers(main);
        assertTrue(AppSteps.texts(home), AppSteps.showsSoon(main, "sea-stories") && AppSteps.showsSoon(main, "See all"));
        usable(main);
        AppSteps.tap(home, "sea-stories");
        assertTrue(AppSteps.texts(home), AppSteps.showsSoon(main, "Published May 14, 1998"));
        usable(main);
        AppSteps.tap(home, "Published May 14, 1998");
        assertTrue(AppSteps.texts(home), AppSteps.showsSoon(main, "212 pages") && AppSteps.showsSoon(main, "Share book"));
        usable(main);
        // the drawer's pages
        openDrawer(main);
        usable(main);
        // The first entry is the member's own name; the statistics route's friend_count of 1 gives
        // the text Friends: 1.
        page(main, LocalKca.MEMBER_NAME, "Friends: 1"); // the member's profile
        page(main, "Friends", "Bo Reedwell");
        // The challenge progress route returns numerator 3 and denominator 12, which the page
        // shows as You have read 3 of 12 books.
        page(main, "Reading Challenge", "You have read 3 of 12 books");
        page(main, "Recommendations", "Poetry"); // the favourite genres first, then Save on the toolbar
        // Save is answered by the genres PUT route; afterwards the page must offer Edit favorite
        // genres.
        AppSteps.tap(home, "Save");
        assertTrue(AppSteps.texts(home), AppSteps.showsSoon(main, "Edit favorite genres"));
        usable(main);
        // Explore's featured block shows the text from the webview route's featured_content reply.
        page(main, "Explore", "Summer reading picks");
        // The purchases route lists no items, so the import page shows its empty message.
        page(main, "Add books you bought", "No books to import.");
        page(main, "Settings and support", "Sign out");
    }

    /** Opens the drawer (unless open), taps its entry and sees the page show the text, usable and readable. */
    private static void page(MainActivity main, String entry, String shown) throws InterruptedException {
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(com.selvivo.R.id.drawer_layout);
        // A drawer entry's page may leave the drawer shut, so it is swiped open only when closed
        // and never while it is already open.
        if (!drawer.isDrawerOpen(androidx.core.view.GravityCompat.START)) openDrawer(main);
        // The entry is found by its text inside the drawer's list view rather than anywhere on
        // screen, since the page behind may show the same words.
        AppSteps.tap(main.findViewById(com.selvivo.R.id.drawer_list_view), entry);
        assertTrue(AppSteps.texts(main.getWindow().getDecorView()), AppSteps.showsSoon(main, shown));
        usable(main);
    }

    /** Opens the main screen's drawer as a member does: a swipe from the screen's left edge, the screen drawn as it slides. */
    private static void openDrawer(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(com.selvivo.R.id.drawer_layout);
        long start = android.os.SystemClock.uptimeMillis();
        // The swipe runs along the screen's vertical middle; x = 2 starts it at the very left
        // edge, inside the drawer's edge-drag area.
        int y = decor.getHeight() / 2;
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, 2, y, 0));
        // Ten moves carry the finger from x = 52 to x = 502 in steps of 50 px. Each comes after 16
        // ms of main-looper time, about one frame, so the drag reads as a steady slide.
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, 2 + step * 50, y, 0));
        }
        // Lifting at x = 502, where the last move ended, leaves no jump at release.
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 502, y, 0));
        // Runs up to 20 rounds of 50 ms, one second in all, until the drawer reports open.
        // DrawerLayout moves its settling slide forward in computeScroll, which runs while the
        // view is drawn, so each round draws the whole screen into a fresh bitmap.
        for (int frame = 0; frame < 20 && !drawer.isDrawerOpen(androidx.core.view.GravityCompat.START); frame++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertTrue("a swipe from the left edge does not open the drawer", drawer.isDrawerOpen(androidx.core.view.GravityCompat.START));
    }

    /** The activity's screen can be used and read. */
    private static void usable(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Both checks work over the whole window, from the decor view down: controls first, then
        // texts.
        AppSteps.assertUsable(decor);
        AppSteps.assertReadable(decor);
    }
}
