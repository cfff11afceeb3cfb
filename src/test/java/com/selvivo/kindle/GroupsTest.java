/*
 * Drives a signed-in app against a local KCA server through a group's pages: drawer, group,
 * folder, topic and posts. Each step asserts that the next title shows and prints KCA's request
 * log on failure. Both tests share the static server, so routes a test adds with onNow stay ahead
 * of the startKca routes for the rest of the class. The first test posts a reply and swaps the
 * topic's post list so the next fetch includes it. The second swaps post 1 for one whose author
 * has no route, and restores it in finally.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.stream.IntStream;

/**
 * The drawer's Groups entry (shown because KCA counts one group) lists my group; its page shows its folders, a
 * folder its topics, a topic its posts, and a reply typed into the topic goes to KCA for that topic and then shows in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class GroupsTest {

    /**
     * Typed into the reply box, expected in the POST body, and served as post 2's text.
     */
    private static final String REPLY = "The Lighthouse Stevensons, please";
    /**
     * Post 1, written by author 888; the second test reuses it with 888 replaced by 889.
     */
    private static final String POST_1 = "{\"uri\":\"kca://topic_post/9001/1\",\"text\":\"I vote for Pharos\","
            + "\"author_uri\":\"kca://profile:goodreads/888\",\"author_id\":\"kca://profile:goodreads/888\",\"created_at\":\"2024-03-01T10:00:00Z\"}";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The groups route sends an x-amzn-kca-collection-size header of 1 with the single group
        // uri. Post 2 is routed from the start but stays unlisted until the first test replaces
        // the post list. The reply POST goes to /kca/topic/9001/posts and answers 201.
        kca = new LocalKca()
                .on("GET", "/kca/profiles/goodreads/4242/groups(\\?.*)?", 200, "{\"group_uris\":[\"kca://group/77\"],\"total_count\":1}",
                        "x-amzn-kca-collection-size", "1")
                .on("GET", "/kca/groups/77", 200, "{\"uri\":\"kca://group/77\",\"group_id\":\"77\",\"title\":\"Lighthouse Readers\","
                        + "\"description\":\"We read by the sea\",\"member_count\":12,\"last_activity_time\":\"2024-03-01T10:00:00Z\","
                        + "\"privacy_access_type\":\"public\",\"adult\":false}")
                .on("GET", "/kca/groups/77/members/4242", 200, "{\"membership_status\":\"member\"}")
                .on("GET", "/kca/groups/77/folders(\\?.*)?", 200, "{\"folder_uris\":[\"kca://folder/5\"]}")
                .on("GET", "/kca/groups/77/folders/5", 200, "{\"uri\":\"kca://folder/5\",\"name\":\"Harbour Talk\",\"topic_count\":1,"
                        + "\"thread_count\":1,\"unread_count\":-1}")
                .on("GET", "/kca/groups/77/folders/5/topics(\\?.*)?", 200, "{\"topic_ids\":[\"kca://topic/9001\"]}")
                .on("GET", "/kca/topics/9001", 200, "{\"uri\":\"kca://topic/9001\",\"topic_id\":\"kca://topic/9001\",\"title\":\"Which lighthouse book next?\","
                        + "\"read_status\":\"unread\",\"author_uri\":\"kca://profile:goodreads/888\",\"author_id\":\"kca://profile:goodreads/888\",\"reply_count\":1}")
                .on("GET", "/kca/topics/9001/posts(\\?.*)?", 200, "{\"topic_post_list\":[\"kca://topic_post/9001/1\"]}")
                .on("GET", "/kca/topics/9001/posts/1(\\?.*)?", 200, POST_1)
                .on("GET", "/kca/profiles/goodreads/888(\\?.*)?", 200, "{\"uri\":\"kca://profile:goodreads/888\",\"type\":\"goodreads\",\"display_name\":\"Bo Keeper\"}")
                .on("GET", "/kca/topics/9001/posts/2(\\?.*)?", 200, "{\"uri\":\"kca://topic_post/9001/2\",\"text\":\"" + REPLY + "\","
                        + "\"author_uri\":\"kca://profile:goodreads/4242\",\"author_id\":\"kca://profile:goodreads/4242\",\"created_at\":\"2024-03-02T10:00:00Z\"}")
                .on("PUT", "/kca/topics/9001/read", 200, "{}")
                .on("POST", "/kca/topic/9001/posts", 201, "{\"uri\":\"kca://topic_post/9001/2\"}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void myGroupLeadsToAFolderATopicItsPostsAndAReply() throws Exception {
        MainActivity main = AppSteps.signIn();
        View decor = main.getWindow().getDecorView();
        ListView drawer = main.findViewById(R.id.drawer_list_view);
        // The Groups entry is awaited, not assumed: drawer(...) runs only once an item with id
        // tab_groups is among the drawer's adapter items.
        AppSteps.idleUntil(() -> IntStream.range(0, drawer.getCount()).anyMatch(i -> drawer.getItemIdAtPosition(i) == R.id.tab_groups));
        AppSteps.drawer(main, R.id.tab_groups);
        // Each click that follows goes to the parent of the found text view, the row that holds
        // it.
        assertTrue("group not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Lighthouse Readers"));

        ((View) AppSteps.find(decor, "Lighthouse Readers").getParent()).performClick();
        assertTrue("folder not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Harbour Talk"));
        ((View) AppSteps.find(decor, "Harbour Talk").getParent()).performClick();
        assertTrue("topic not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Which lighthouse book next?"));
        ((View) AppSteps.find(decor, "Which lighthouse book next?").getParent()).performClick();
        // Both the post text and the display name from author profile 888 must appear.
        boolean shown = AppSteps.showsSoon(main, "I vote for Pharos") && AppSteps.showsSoon(main, "Bo Keeper");
        assertTrue("post not shown; KCA saw " + kca.requests, shown);

        EditText reply = main.findViewById(R.id.reply_box);
        reply.setText(REPLY);
        // Waits for the topic to be marked read, so the post list is swapped only after the topic
        // has loaded its first list of one post.
        AppSteps.idleUntil(() -> kca.sent("PUT /kca/topics/9001/read"));
        // Prepended, so this two-post list beats the one-post route; it is the list the topic gets
        // when it asks again after sending.
        kca.onNow("GET", "/kca/topics/9001/posts(\\?.*)?", 200, "{\"topic_post_list\":[\"kca://topic_post/9001/1\",\"kca://topic_post/9001/2\"]}");
        main.findViewById(R.id.send_button).performClick();
        // The box emptying is taken as the sign that the send went through.
        assertTrue("reply not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> reply.getText().length() == 0));
        // String.valueOf turns a missing body into "null", so a missing POST fails this check
        // instead of throwing.
        assertTrue(kca.requests.toString(), String.valueOf(kca.bodyOf("POST /kca/topic/9001/posts")).contains(REPLY));
        // The topic asks KCA for its posts again and shows the reply
        assertTrue("reply not shown; KCA saw " + kca.requests, AppSteps.showsSoon(main, REPLY));
    }

    @Test
    public void aPostWhoseAuthorIsNotFoundStillShows() throws Exception {
        // The post's author (889) is not found: KCA answers 404
        kca.onNow("GET", "/kca/topics/9001/posts/1(\\?.*)?", 200, POST_1.replace("888", "889"));
        // Profile 889 has no route, so LocalKca answers its lookup with 404 "{}"; the finally puts
        // post 1 back whatever happens.
        try {
            MainActivity main = AppSteps.signIn();
            View decor = main.getWindow().getDecorView();
            ListView drawer = main.findViewById(R.id.drawer_list_view);
            AppSteps.idleUntil(() -> IntStream.range(0, drawer.getCount()).anyMatch(i -> drawer.getItemIdAtPosition(i) == R.id.tab_groups));
            AppSteps.drawer(main, R.id.tab_groups);
            assertTrue("group not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Lighthouse Readers"));
            ((View) AppSteps.find(decor, "Lighthouse Readers").getParent()).performClick();
            assertTrue("folder not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Harbour Talk"));
            ((View) AppSteps.find(decor, "Harbour Talk").getParent()).performClick();
            assertTrue("topic not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Which lighthouse book next?"));
            ((View) AppSteps.find(decor, "Which lighthouse book next?").getParent()).performClick();
            // Only the post text is required here; no author name is checked.
            assertTrue("post not shown; KCA saw " + kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "I vote for Pharos"));
        } finally {
            // Prepends the original post 1 again; the 889 entry stays in the route list but is
            // shadowed.
            kca.onNow("GET", "/kca/topics/9001/posts/1(\\?.*)?", 200, POST_1);
        }
    }
}
