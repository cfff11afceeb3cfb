package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen opens on the Updates tab: the friends' feed from KCA (feeds/ID, then each item's actor, book and
 * object in a batch) shows a rating and a review (each title with its count of stars; the rating's footer with the like and comment counts of
 * its stats, kca://activity_stats/ID among its supporting URIs), a shelving and a follow (beside an update of a type the app does not know
 * yet), and a friend's currently-reading and want-to-read
 * updates whose titles name the friend, with the book in the same update; an empty feed shows its empty state; an error
 * reply shows the error row, whose Retry loads the feed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class NewsfeedTest {

    static final String FEED = "/kca/feeds/" + LocalKca.MEMBER + "\\?.*";
    static final String ITEMS = "{\"items\":["
            + activity("rating.1", "BookRating", "501", "B1", "kca://rating/R1") + ","
            + activity("review.2", "GoodreadsReview", "502", "B2", "kca://review:goodreads/RV2") + ","
            + activity("read_status.3", "BookStatusRead", "501", "B3", null) + ","
            + "{\"uri\":\"kca://activity/amzn1.grok.activity.follow.4\",\"type\":\"Follow\",\"actor_uri\":\"kca://profile:goodreads/502\","
            + "\"supporting_uris\":[\"kca://profile:goodreads/502\",\"kca://profile:goodreads/503\",\"kca://activity_stats/amzn1.grok.activity.follow.4\"],"
            + "\"render_object_uris\":{\"followee_uri\":\"kca://profile:goodreads/503\"},\"timestamp\":\"2024-05-01T10:00:00Z\"}" + ","
            + activity("future.7", "FutureUpdate", "501", "B1", null)
            + "],\"total_count\":5,\"last_modified\":\"2024-05-01T10:00:00Z\"}";
    static final String SHELVINGS = "{\"items\":["
            + activity("read_status.5", "BookStatusReading", "501", "B4", null) + ","
            + activity("read_status.6", "BookStatusWantToRead", "502", "B5", null)
            + "],\"total_count\":2,\"last_modified\":\"2024-05-01T10:00:00Z\"}";
    private static LocalKca kca;

    static String activity(String id, String type, String actor, String book, String object) {
        return "{\"uri\":\"kca://activity/amzn1.grok.activity." + id + "\",\"type\":\"" + type + "\",\"actor_uri\":\"kca://profile:goodreads/"
                + actor + "\",\"product_uri\":\"kca://book/" + book + "\"" + (object == null ? "" : ",\"object_uri\":\"" + object + "\"")
                + ",\"supporting_uris\":[\"kca://profile:goodreads/" + actor + "\",\"kca://book/" + book + "\""
                + (object == null ? "" : ",\"" + object + "\"") + ",\"kca://activity_stats/amzn1.grok.activity." + id + "\"],\"timestamp\":\"2024-05-01T10:00:00Z\"}";
    }

    /** An update's stats as KCA gives them (kca://activity_stats/ID, named in the update's supporting URIs). */
    static String stats(String id, int comments, int likes) {
        return "{\"uri\":\"kca://activity_stats/amzn1.grok.activity." + id + "\",\"activity_uri\":\"kca://activity/amzn1.grok.activity." + id
                + "\",\"comment_count\":" + comments + ",\"like_count\":" + likes + ",\"liked\":false}";
    }

    static String profile(String id, String name) {
        return "{\"uri\":\"kca://profile:goodreads/" + id + "\",\"type\":\"goodreads\",\"user_id\":\"" + id + "\",\"display_name\":\"" + name
                + "\",\"web_url\":\"https://example.com/user/show/" + id + "\"}";
    }

    static LocalKca feedKca() {
        return new LocalKca()
                .on("GET", "/kca/profiles/goodreads/501(\\?.*)?", 200, profile("501", "Bo Reedwell"))
                .on("GET", "/kca/profiles/goodreads/502(\\?.*)?", 200, profile("502", "Cy Pagewright"))
                .on("GET", "/kca/profiles/goodreads/503(\\?.*)?", 200, profile("503", "Di Versefield"))
                .on("GET", "/kca/books/B1(\\?.*)?", 200, "{\"uri\":\"kca://book/B1\",\"title\":\"The Salt Road\",\"authors\":[\"Ina Vale\"]}")
                .on("GET", "/kca/books/B2(\\?.*)?", 200, "{\"uri\":\"kca://book/B2\",\"title\":\"Winter Orchard\",\"authors\":[\"Ola Brenn\"]}")
                .on("GET", "/kca/books/B3(\\?.*)?", 200, "{\"uri\":\"kca://book/B3\",\"title\":\"Lanterns of Ash\",\"authors\":[\"Ulf Mar\"]}")
                .on("GET", "/kca/books/B4(\\?.*)?", 200, "{\"uri\":\"kca://book/B4\",\"title\":\"The Glass Meridian\",\"authors\":[\"Eda Lorn\"]}")
                .on("GET", "/kca/books/B5(\\?.*)?", 200, "{\"uri\":\"kca://book/B5\",\"title\":\"Harbor of Small Lights\",\"authors\":[\"Nils Oberg\"]}")
                .on("GET", "/kca/rating/R1(\\?.*)?", 200, "{\"uri\":\"kca://rating/R1\",\"rating\":4}")
                .on("GET", "/kca/review:goodreads/RV2(\\?.*)?", 200,
                        "{\"uri\":\"kca://review:goodreads/RV2\",\"rating\":5,\"text\":\"A quiet, luminous book.\"}");
    }

    @BeforeClass
    public static void startKca() throws Exception {
        kca = feedKca().on("GET", "/kca/activities/amzn1.grok.activity.rating.1/stats(\\?.*)?", 200, stats("rating.1", 2, 3)).start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theUpdatesTabShowsTheFriendsRatingReviewShelvingAndFollow() throws Exception {
        kca.onNow("GET", FEED, 200, ITEMS);
        MainActivity main = AppSteps.signIn();
        for (String text : new String[] {"Bo Reedwell", "The Salt Road", "Cy Pagewright", "Winter Orchard", "A quiet, luminous book.",
                "Lanterns of Ash", "Di Versefield"}) {
            assertTrue(text + " not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, text));
            if (text.equals("Bo Reedwell")) assertStars(main, "Bo Reedwell rated a book", R.drawable.stars_rating_4);
            if (text.equals("Bo Reedwell")) assertCounts(main, "Bo Reedwell rated a book", "rating.1", "3 likes 2 comments");
            if (text.equals("Cy Pagewright")) assertStars(main, "Cy Pagewright rated a book", R.drawable.stars_rating_5);
        }
        assertTrue(kca.requests.toString(), kca.sent("GET /kca/feeds/" + LocalKca.MEMBER + "\\?.*feed_type=FRIENDS_FOLLOWS.*"));
    }

    /** The rating's title shows its count of stars: the stars_rating_N image laid over the title's stars. */
    private static void assertStars(MainActivity main, String title, int stars) throws Exception {
        assertTrue(title + " not shown", AppSteps.showsScrolling(main, title));
        Spanned text = (Spanned) AppSteps.find(main.getWindow().getDecorView(), title).getText();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertTrue(title + " shows no stars", images.length == 1
                && images[0].getDrawable().getIntrinsicWidth() == main.getDrawable(stars).getIntrinsicWidth());
    }

    /** The update titled title shows the like and comment counts of its stats (asked for as the viewer) in its social footer, each after its icon. */
    private static void assertCounts(MainActivity main, String title, String id, String counts) throws Exception {
        View row = AppSteps.find(main.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(title + " shows " + ActivityCommentsTest.counts(row) + "; KCA saw " + kca.requests, ActivityCommentsTest.counts(row).equals(counts)
                && kca.sent("GET /kca/activities/amzn1.grok.activity." + id + "/stats\\?profile_uri=kca://profile:goodreads/" + LocalKca.MEMBER));
    }

    @Test
    public void aFriendsCurrentlyReadingAndWantToReadUpdatesNameTheFriendAndTheBook() throws Exception {
        kca.onNow("GET", FEED, 200, SHELVINGS);
        MainActivity main = AppSteps.signIn();
        assertTitleNames(main, "Bo Reedwell is currently reading", "The Glass Meridian");
        assertTitleNames(main, "Cy Pagewright wants to read", "Harbor of Small Lights");
    }

    /** The update whose title reads title (the friend's name and what they do) shows the book in the same row. */
    private static void assertTitleNames(MainActivity main, String title, String book) throws Exception {
        assertTrue(title + " not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, title));
        View row = AppSteps.find(main.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the update titled " + title + " does not show " + book, AppSteps.find(row, book) != null);
    }

    /** A friend's like that comes without the update it likes is left out; the feed's other updates still show. */
    @Test
    public void aLikeWithoutTheLikedUpdateLeavesTheRestOfTheFeed() throws Exception {
        kca.onNow("GET", FEED, 200, "{\"items\":[" + activity("rating.1", "BookRating", "501", "B1", "kca://rating/R1") + ","
                + "{\"uri\":\"kca://activity/amzn1.grok.activity.like.8\",\"type\":\"Like\",\"actor_uri\":\"kca://profile:goodreads/502\","
                + "\"supporting_uris\":[\"kca://profile:goodreads/502\"],\"timestamp\":\"2024-05-01T10:00:00Z\"}"
                + "],\"total_count\":2,\"last_modified\":\"2024-05-01T10:00:00Z\"}");
        MainActivity main = AppSteps.signIn();
        assertTrue("the rating not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, "The Salt Road"));
    }

    @Test
    public void anEmptyFeedOffersFindingFriendsAndReadersToFollow() throws Exception {
        kca.onNow("GET", FEED, 200, "{\"items\":[],\"total_count\":0}");
        MainActivity main = AppSteps.signIn();
        assertTrue("no empty state; KCA saw " + kca.requests, AppSteps.showsSoon(main, "readers"));
        View empty = (View) AppSteps.find(main.getWindow().getDecorView(), "readers").getParent();
        assertTrue("no find-friends button", empty.findViewById(R.id.btn_find_friends_empty_feed).isShown());
    }

    @Test
    public void anErrorShowsRetryAndRetryLoadsTheFeed() throws Exception {
        kca.onNow("GET", FEED, 500, "{}");
        MainActivity main = AppSteps.signIn();
        assertTrue("no error row; KCA saw " + kca.requests, AppSteps.idleUntil(() -> {
            View retry = main.findViewById(R.id.retry_button);
            return retry != null && retry.isShown();
        }));
        AppSteps.assertReadable(main.getWindow().getDecorView());
        kca.onNow("GET", FEED, 200, ITEMS);
        main.findViewById(R.id.retry_button).performClick();
        assertTrue("retry did not load the feed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "The Salt Road"));
    }
}
