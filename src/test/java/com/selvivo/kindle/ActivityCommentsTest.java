package com.selvivo.kindle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.widgets.SocialFooterWidget;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the feed, a friend's rating opens on its page (the row's Comment link): the page shows the update and its
 * comment; Like sends the like (the header shows it liked); an empty comment cannot be sent; a typed comment is posted
 * and shown, and the header then shows the like and comment counts KCA gives (its stats read again, not cached), each
 * with its icon drawn just before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityCommentsTest {

    private static final String ACTIVITY = "/kca/activities/amzn1.grok.activity.rating.1";
    private static final String RATING = NewsfeedTest.activity("rating.1", "BookRating", "501", "B1", "kca://rating/R1");
    private static final String COMMENT_URI = "kca://activity/amzn1.grok.activity.rating.1/comment/";
    private static LocalKca kca;

    static String comment(String id, String actor, String text) {
        return "{\"uri\":\"" + COMMENT_URI + id + "\",\"resource_type\":\"comment\",\"id\":\"" + id + "\",\"actor_uri\":\"kca://profile:goodreads/"
                + actor + "\",\"text\":{\"text\":\"" + text + "\"},\"created_date\":\"2024-05-02T09:00:00Z\"}";
    }

    /** The update's stats as KCA gives them (a resource of its own, kca://activity_stats/ID). */
    static String stats(int comments, int likes, boolean liked) {
        return "{\"uri\":\"kca://activity_stats/amzn1.grok.activity.rating.1\",\"activity_uri\":\"kca://activity/amzn1.grok.activity.rating.1\","
                + "\"comment_count\":" + comments + ",\"like_count\":" + likes + ",\"liked\":" + liked + "}";
    }

    @BeforeClass
    public static void startKca() throws Exception {
        kca = NewsfeedTest.feedKca()
                .on("GET", NewsfeedTest.FEED, 200, "{\"items\":[" + RATING + "],\"total_count\":1}")
                .on("GET", ACTIVITY + "(\\?.*)?", 200, RATING)
                .on("GET", ACTIVITY + "/stats(\\?.*)?", 200, stats(1, 0, false))
                .on("GET", ACTIVITY + "/comments\\?.*", 200, "{\"items\":[" + comment("C1", "502", "Lovely pick") + "],\"total_count\":1}")
                .on("POST", ACTIVITY + "/comments", 201, "{}", "Location", COMMENT_URI + "C2")
                .on("GET", ACTIVITY + "/comments/C2(\\?.*)?", 200, comment("C2", LocalKca.MEMBER, "Adding it to my list"))
                .on("POST", ACTIVITY + "/likes", 201, "{}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void anUpdateOpensAndIsLikedAndCommentedOn() throws Exception {
        MainActivity main = AppSteps.signIn();
        assertTrue("no rating row; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Bo Reedwell rated a book"));
        AppSteps.find(main.getWindow().getDecorView(), "Comment").performClick();
        assertTrue("comment not shown; KCA saw " + kca.requests, AppSteps.showsScrolling(main, "Lovely pick"));

        View page = main.getSupportFragmentManager().findFragmentById(R.id.main_content_container).getView();
        String like = AppSteps.first(page, SocialFooterWidget.class).likeTextView.getText().toString();
        AppSteps.find(page, "Like").performClick();
        assertTrue("like not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> kca.sent("POST " + ACTIVITY + "/likes")));
        assertTrue(counts(page), AppSteps.idleUntil(() -> counts(page).equals("1 likes 1 comments")
                && !like.equals(AppSteps.first(page, SocialFooterWidget.class).likeTextView.getText().toString())));

        View submit = page.findViewById(R.id.submit_button);
        assertFalse("an empty comment can be sent", submit.isEnabled());
        // KCA now counts the like, the comment and other readers' (its stats are asked for again, not taken from the cache)
        kca.onNow("GET", ACTIVITY + "/stats(\\?.*)?", 200, stats(5, 3, true));
        ((EditText) page.findViewById(R.id.edit_text)).setText("Adding it to my list");
        submit.performClick();
        assertTrue("comment not posted; KCA saw " + kca.requests, AppSteps.showsScrolling(main, "Adding it to my list")
                && String.valueOf(kca.bodyOf("POST " + ACTIVITY + "/comments")).contains("Adding it to my list"));
        assertTrue("counts not from KCA: " + counts(page) + "; KCA saw " + kca.requests,
                AppSteps.idleUntil(() -> counts(page).equals("3 likes 5 comments")
                        && !like.equals(AppSteps.first(page, SocialFooterWidget.class).likeTextView.getText().toString())));
    }

    /** The like and comment counts the page's header shows ("N likes M comments"; a hidden count is 0; "(no icon)" after a count shown without its icon just before it). */
    static String counts(View page) {
        View header = AppSteps.first(page, SocialFooterWidget.class);
        return count(header, R.id.social_footer_like_count_text_view, R.id.social_footer_like_icon) + " likes "
                + count(header, R.id.social_footer_comment_count_text_view, R.id.social_footer_comment_icon) + " comments";
    }

    private static String count(View footer, int id, int iconId) {
        TextView count = footer.findViewById(id);
        ImageView icon = footer.findViewById(iconId);
        boolean iconBeside = icon.isShown() && icon.getDrawable() != null && icon.getDrawable().getIntrinsicWidth() > 0 && icon.getWidth() > 0
                && icon.getRight() <= count.getLeft() && count.getLeft() - icon.getRight() < icon.getWidth() && icon.getBottom() > count.getTop();
        return count.isShown() ? count.getText() + (iconBeside ? "" : " (no icon)") : "0";
    }
}
