/*
 * Tests a friend's profile page reached from a link in an update title. The server is
 * NewsfeedTest.feedKca plus a friends feed of two read updates, a user feed for 501, and
 * statistics, year in books, social and library routes. Member 502 gets statistics without
 * follower fields, an empty social list and no year in books route. Each test signs in, waits for
 * a book title from the feed, taps the actor's name inside the update title and checks the page
 * that opens.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A friend's name in an update on the Updates tab opens the friend's profile page: their counts, the social buttons and year in books,
 * asked for the friend (not the viewer), the friend and follower counts (one each), and their own updates, where their name is no link
 * to the page itself. A member with no year in books (404) and no friends still has the rest of the page, the friends section saying so.
 * The page's More options' Report opens the reporting pages for a user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class OtherProfileTest {

    /**
     * Profile path of member 501, whose page has full data; the statistics and year in books
     * routes extend it.
     */
    private static final String BO = "/kca/profiles/goodreads/501";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Member 501's year in books answers id 78, and the count route is keyed on that id. The
        // shown count of 9 therefore requires the app to reuse the returned id in its second
        // request. 501's USER feed holds one update about book B1.
        kca = NewsfeedTest.feedKca()
                .on("GET", NewsfeedTest.FEED, 200, "{\"items\":[" + NewsfeedTest.activity("read_status.3", "BookStatusRead", "501", "B3", null)
                        + "," + NewsfeedTest.activity("read_status.5", "BookStatusRead", "502", "B2", null) + "],\"total_count\":2}")
                .on("GET", "/kca/feeds/501\\?.*feed_type=USER.*", 200, "{\"items\":[" + NewsfeedTest.activity("read_status.8", "BookStatusRead",
                        "501", "B1", null) + "],\"total_count\":1}")
                .on("GET", BO + "/statistics", 200, "{\"friend_count\":1,\"follower_count\":1,\"followee_count\":2,\"public_book_count\":31}")
                .on("GET", BO + "/year_in_books", 200, "{\"id\":\"78\",\"year\":2024}")
                .on("GET", BO + "/year_in_books/78/count", 200, "{\"number_of_books\":9}")
                .on("GET", "/kca/profiles/goodreads/502/statistics", 200, "{\"friend_count\":0,\"public_book_count\":12}")
                .on("GET", "/kca/profiles/goodreads/50[12]/message_availability", 200, "{\"message_availability\":\"yes\"}")
                .on("GET", "/kca/goodreads/501/social\\?.*", 200, "{\"items\":[\"kca://profile:goodreads/502\"],\"total_count\":1}")
                .on("GET", "/kca/goodreads/502/social\\?.*", 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", "/kca/libraries/501\\?.*", 200, "{\"items\":[],\"total_count\":0}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aFriendsNameInAnUpdateOpensTheirProfile() throws Exception {
        MainActivity main = AppSteps.signIn();
        // This title is book B3 in 501's friends-feed update; its showing means that update's row
        // is present.
        assertTrue("no update; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Lanterns of Ash"));
        // tapLink taps only the part of the title that reads the name, not the whole row.
        AppSteps.tapLink(AppSteps.find(main.getWindow().getDecorView(), "Bo Reedwell read a book"), "Bo Reedwell");
        // The book and friend counts come from 501's statistics, the books read from the year in
        // books count, and the final title from 501's own USER feed (book B1).
        for (String text : new String[] {"31 books", "1 friend", "Add friend", "More options", "Friends: 1", "Followers: 1", "9 books read",
                "The Salt Road"}) {
            assertTrue(text + " not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, text));
        }
        // The path is the friend's, not the signed-in member's.
        assertTrue("the friend's year in books not asked for", kca.sent("GET " + BO + "/year_in_books"));
        Spanned title = (Spanned) AppSteps.find(main.getWindow().getDecorView(), "Bo Reedwell read a book").getText();
        // On the friend's own page, no ClickableSpan may cover the characters of the name.
        assertEquals("his name links his own page", 0, title.getSpans(0, "Bo Reedwell".length(), ClickableSpan.class).length);
    }

    @Test
    public void aMemberWithNoFriendsOrYearInBooksStillHasTheRestOfTheirPage() throws Exception {
        MainActivity main = AppSteps.signIn();
        // This title is book B2 in 502's update.
        assertTrue("no update; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Winter Orchard"));
        AppSteps.tapLink(AppSteps.find(main.getWindow().getDecorView(), "Cy Pagewright read a book"), "Cy Pagewright");
        // 502's statistics give 12 books and friend_count 0, and its social route returns no
        // items, so the friends section shows the no-friends message.
        for (String text : new String[] {"12 books", "0 friends", "Cy Pagewright has no friends yet."}) {
            assertTrue(text + " not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, text));
        }
        // 502 has no year in books route here, yet the page must have asked for it and still shown
        // the rest.
        assertTrue("the year in books not asked for", kca.sent("GET /kca/profiles/goodreads/502/year_in_books"));
    }

    @Test
    public void aMembersMoreOptionsReportReportsAUser() throws Exception {
        MainActivity main = AppSteps.signIn();
        assertTrue("no update; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Lanterns of Ash"));
        AppSteps.tapLink(AppSteps.find(main.getWindow().getDecorView(), "Bo Reedwell read a book"), "Bo Reedwell");
        assertTrue("no More options; KCA saw " + kca.requests, AppSteps.showsScrolling(main, "More options"));
        AppSteps.find(main.getWindow().getDecorView(), "More options").performClick();
        // popupItem picks the Report entry, matched by its string, from the options popup.
        AppSteps.popupItem(main.getString(R.string.report));

        // Robolectric records started activities without launching them, so the intent the tap
        // started is used to build and show ReportingActivity.
        ReportingActivity reporting = Robolectric.buildActivity(ReportingActivity.class, AppSteps.awaitStarted(main)).setup().visible().get();
        // The expected heading is the reporting page title formatted with the user resource label,
        // so the check follows the strings rather than literal text.
        String heading = reporting.getString(R.string.content_reporting_page_title,
                reporting.getString(R.string.content_reporting_resources_user));
        assertTrue(AppSteps.texts(reporting.getWindow().getDecorView()), AppSteps.showsSoon(reporting, heading));
    }
}
