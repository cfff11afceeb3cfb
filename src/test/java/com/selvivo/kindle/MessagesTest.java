/*
 * Runs the messages flow under Robolectric against a LocalKca that answers fixed JSON for the
 * member's thread list, two threads, their message items, the other participant's profile and a
 * reply post. The server is started once before both tests and stopped after them. Each test signs
 * in afresh through AppSteps but shares the same routes. Each test opens the notification center,
 * switches to its second tab and waits for a thread to be listed. It then taps that thread's row
 * and checks both what the thread screen shows and which requests reached the server.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the notifications icon to the Messages tab: the threads list shows a thread with the other member's name
 * (profile from the thread's participant URIs); a tap on it opens the thread with its messages, and a reply typed
 * and sent goes to KCA for that thread and joins the list. A thread with a message KCA no longer has (404) opens with its
 * other messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest {

    /**
     * Path of the signed-in member's thread collection. The routes below append either an optional
     * query pattern or a thread id, so the list and single-thread requests match whatever query
     * string the app adds.
     */
    private static final String THREADS = "/kca/profiles/goodreads/4242/message_threads";
    /**
     * Typed into the reply box, then looked for both in the posted request body and on screen
     * after sending.
     */
    private static final String REPLY = "Thursday suits me";
    /**
     * Shared by both tests, whose failure messages print its requests to show what the app asked
     * for.
     */
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Thread 32 lists three message URIs, but only 505 and 504 have routes here. 503 has none,
        // and the second test expects the thread to open despite it. Thread 31 holds the single
        // message 501 and is the thread the reply POST targets, answered with 201. The thread list
        // shows the other participant, so the name comes from profile 888's route.
        kca = new LocalKca()
                .on("GET", THREADS + "(\\?.*)?", 200, "{\"items\":[\"kca://message/31\",\"kca://message/32\"],\"total_count\":2}")
                .on("GET", THREADS + "/32(\\?.*)?", 200, "{\"uri\":\"kca://message/32\",\"thread_uri\":\"kca://message/32\","
                        + "\"subject\":\"Snacks for the club\",\"read_status\":\"read\",\"message_ids\":[\"505\",\"503\",\"504\"],"
                        + "\"message_uris\":[\"kca://message_item/505\",\"kca://message_item/503\",\"kca://message_item/504\"],\"participant_ids\":[\"goodreads:4242\",\"goodreads:888\"],"
                        + "\"participant_uris\":[\"kca://profile:goodreads/4242\",\"kca://profile:goodreads/888\"]}")
                .on("GET", "/kca/messages/505(\\?.*)?", 200, "{\"uri\":\"kca://message_item/505\",\"body\":\"Saturday then\","
                        + "\"sender_uri\":\"kca://profile:goodreads/4242\",\"created_at\":\"2024-03-03T10:00:00Z\"}")
                .on("GET", "/kca/messages/504(\\?.*)?", 200, "{\"uri\":\"kca://message_item/504\",\"body\":\"Bring the lemon cake\","
                        + "\"sender_uri\":\"kca://profile:goodreads/888\",\"created_at\":\"2024-03-02T10:00:00Z\"}")
                .on("GET", THREADS + "/31(\\?.*)?", 200, "{\"uri\":\"kca://message/31\",\"thread_uri\":\"kca://message/31\","
                        + "\"subject\":\"Book club in May\",\"read_status\":\"unread\",\"message_ids\":[\"501\"],"
                        + "\"message_uris\":[\"kca://message_item/501\"],\"participant_ids\":[\"goodreads:4242\",\"goodreads:888\"],"
                        + "\"participant_uris\":[\"kca://profile:goodreads/4242\",\"kca://profile:goodreads/888\"]}")
                .on("GET", "/kca/messages/501(\\?.*)?", 200, "{\"uri\":\"kca://message_item/501\",\"body\":\"See you at the library\","
                        + "\"sender_uri\":\"kca://profile:goodreads/888\",\"created_at\":\"2024-03-01T10:00:00Z\"}")
                .on("GET", "/kca/profiles/goodreads/888(\\?.*)?", 200, "{\"uri\":\"kca://profile:goodreads/888\",\"type\":\"goodreads\","
                        + "\"display_name\":\"Grace Hopper\",\"web_url\":\"https://example.com/user/show/888-grace\"}")
                .on("GET", "/kca/profiles/goodreads/888/message_availability", 200, "{\"message_availability\":\"yes\"}")
                .on("POST", THREADS + "/31/messages", 201, "{\"message_id\":\"502\"}").start();
    }

    @AfterClass
    public static void stopKca() {
        // Stops the server started in startKca once both tests have run.
        kca.stop();
    }

    @Test
    public void aThreadOpensWithItsMessagesAndTakesAReply() throws Exception {
        MainActivity main = AppSteps.signIn();
        // The decor view is the root that AppSteps.find and AppSteps.shows search for text.
        View decor = main.getWindow().getDecorView();
        // The notification icon opens the screen that holds the tab layout. The wait is needed
        // because that layout only exists once that screen is shown.
        main.findViewById(R.id.action_notification).performClick();
        AppSteps.idleUntil(() -> main.findViewById(R.id.tab_layout) != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // Tab index 1 is the messages list. The row names the other participant, whose display
        // name comes only from the profile route, so this also proves the participant URI was
        // resolved.
        assertTrue("thread not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Grace Hopper"));

        ((View) AppSteps.find(decor, "Book club in May").getParent()).performClick();
        // The click goes to the parent of the subject text, the row that takes the tap. The
        // thread's single message body must then load from its message route.
        assertTrue("message not shown; KCA saw " + kca.requests, AppSteps.showsSoon(main, "See you at the library"));

        EditText reply = main.findViewById(R.id.reply_input);
        reply.setText(REPLY);
        // Sending is an options menu item, so the activity's shadow clicks the menu item rather
        // than a view.
        shadowOf(main).clickMenuItem(R.id.action_message_send);
        // The input being cleared is taken as the sign the send finished. idleUntil returns
        // whether its condition became true in time.
        assertTrue("reply not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> reply.getText().length() == 0));
        // The recorded body of the POST to thread 31 must contain the typed text; that body
        // doubles as the failure message.
        assertTrue(kca.bodyOf("POST " + THREADS + "/31/messages"), kca.bodyOf("POST " + THREADS + "/31/messages").contains(REPLY));
        // The sent reply must then be shown in the thread view.
        assertTrue("reply not listed", AppSteps.shows(decor, REPLY));
        AppSteps.assertReadable(decor);
    }

    @Test
    public void aThreadWithADeletedMessageOpensWithTheOthers() throws Exception {
        MainActivity main = AppSteps.signIn();
        View decor = main.getWindow().getDecorView();
        main.findViewById(R.id.action_notification).performClick();
        AppSteps.idleUntil(() -> main.findViewById(R.id.tab_layout) != null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // This time the list row is found by the subject of thread 32.
        assertTrue("thread not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Snacks for the club"));

        ((View) AppSteps.find(decor, "Snacks for the club").getParent()).performClick();
        // Message 504's body must show even though 503, in the same thread, has no route.
        assertTrue("message not shown; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Bring the lemon cake"));
        // Proves the app did ask for message 503, so the other messages showed after that request
        // rather than because it was never made.
        assertTrue(kca.requests.toString(), kca.requests.stream().anyMatch(r -> r.startsWith("GET /kca/messages/503")));
    }
}
