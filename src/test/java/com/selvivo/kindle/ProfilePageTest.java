/*
 * Checks the member's own profile page, opened from the drawer header, against a local KCA stub
 * built on NewsfeedTest's feed routes. The stub's replies chain together: the year-in-books reply
 * names id 77, whose count route gives 12 books. The read-shelf library reply names book B2, whose
 * library entry puts it on the read shelf. The test holds the read-shelf request until the year in
 * books has shown, then checks that the late shelf still lands on the first screen. The remaining
 * sections are reached by scrolling, and the stub's log shows that the book and the member's own
 * feed were asked for.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The drawer header opens the member's own profile page: info with book and friend counts, year in books with the read
 * shelf's book under it on the first screen, friends, groups and the member's own feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ProfilePageTest {

    private static final String ME = "/kca/profiles/goodreads/" + LocalKca.MEMBER;
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Routes for the member's paths sit alongside catch-alls for any numeric profile id.
        // Statistics give 7 public books and 3 friends, and every social list holds profile 502.
        kca = NewsfeedTest.feedKca()
                .on("GET", NewsfeedTest.FEED, 200, "{\"items\":[" + NewsfeedTest.activity("rating.1", "BookRating", "501", "B1",
                        "kca://rating/R1") + "],\"total_count\":1}")
                .on("GET", "/kca/feeds/" + LocalKca.MEMBER + "\\?.*feed_type=USER.*", 200, "{\"items\":[" + NewsfeedTest.activity("read_status.9",
                        "BookStatusRead", LocalKca.MEMBER, "B3", null) + "],\"total_count\":1}")
                .on("GET", "/kca/profiles/goodreads/\\d+/statistics", 200,
                        "{\"friend_count\":3,\"follower_count\":1,\"followee_count\":2,\"public_book_count\":7}")
                .on("GET", ME + "/year_in_books(\\?.*)?", 200, "{\"id\":\"77\",\"year\":2024}")
                .on("GET", ME + "/year_in_books/77/count(\\?.*)?", 200, "{\"number_of_books\":12}")
                .on("GET", "/kca/libraries/" + LocalKca.MEMBER + "\\?.*shelves=read.*", 200, "{\"items\":[\"kca://book/B2\"],\"total_count\":1}")
                .on("GET", "/kca/libraries/\\d+\\?.*", 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", "/kca/libraries/" + LocalKca.MEMBER + "/books/B2(\\?.*)?", 200,
                        "{\"uri\":\"kca://library_book/B2\",\"book_uri\":\"kca://book/B2\",\"shelf_name\":\"read\"}")
                .on("GET", "/kca/goodreads/\\d+/social\\?.*", 200, "{\"items\":[\"kca://profile:goodreads/502\"],\"total_count\":1}")
                .on("GET", ME + "/groups(\\?.*)?", 200, "{\"group_uris\":[\"kca://group/G1\"],\"total_count\":1}")
                .on("GET", "/kca/groups/G1(\\?.*)?", 200, "{\"uri\":\"kca://group/G1\",\"group_id\":\"G1\",\"title\":\"Night Readers\","
                        + "\"description\":\"Books after dark\",\"member_count\":9}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theDrawerHeaderOpensTheMembersOwnProfile() throws Exception {
        MainActivity main = AppSteps.signIn();
        // The read shelf comes in after the year in books has been laid out, the list still shorter than the screen
        kca.hold("GET /kca/libraries/" + LocalKca.MEMBER + "\\?.*shelves=read.*");
        AppSteps.drawer(main, R.id.nav_drawer_header);
        View screen = main.getWindow().getDecorView();
        assertTrue("no year in books", AppSteps.showsSoon(main, "12 books read"));
        // Lets the held shelf reply through once the year in books has shown.
        kca.release();
        assertTrue("no read shelf's book; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Winter Orchard"));
        View shelfBook = AppSteps.find(screen, "Winter Orchard");
        int[] at = new int[2];
        shelfBook.getLocationInWindow(at);
        // getLocationInWindow puts the view's top in at[1], and the row must lie wholly inside the
        // window. On this 640 dp xhdpi screen, about 1280 px tall, a 100 px row at y 1200 fails
        // because 1300 exceeds 1280.
        assertTrue("the read shelf under the year in books lies off the first screen, at " + at[1] + "px",
                at[1] >= 0 && at[1] + shelfBook.getHeight() <= screen.getHeight());
        // These sit further down the page, so showsScrolling is used. 7 books and 3 friends come
        // from the statistics reply, and the group name from group G1.
        for (String text : new String[] {"7 books", "3 friends", "Night Readers"}) {
            assertTrue(text + " not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, text));
        }
        assertTrue("the read shelf's book not asked for", kca.sent("GET /kca/books/B2.*"));
        assertTrue("the member's feed not asked for", kca.sent("GET /kca/feeds/" + LocalKca.MEMBER + "\\?.*feed_type=USER.*"));
    }
}
