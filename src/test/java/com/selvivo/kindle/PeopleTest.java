/*
 * Runs the app's people pages against a local KCA stub started once for the class. The stub gives
 * fixed replies for the member's social edges, pending friend requests, reader suggestions and
 * profile statistics, and answers every POST under /kca/social/ with an empty object. Each test
 * signs in afresh and drives the screens by clicks, waiting through AppSteps helpers. It then
 * checks both what the screen shows and what the stub recorded in kca.requests, including the
 * exact body of a rejected request. The stub is stopped after the last test.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * People: the drawer's Friends page shows whom the member follows and who follows the member (its tabs); the
 * notification center's Friend requests tab accepts a request and ignores the last, then says there are none; the
 * empty feed's readers link lists readers to follow, and Follow follows one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleTest {

    /**
     * Regex prefix for the member's own social path. The backslash makes the query's question mark
     * match literally, and each route below appends lookaheads for the query words it needs.
     */
    private static final String SOCIAL = "/kca/goodreads/" + LocalKca.MEMBER + "/social\\?";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // Each social route matches on query words in any order: (?=.*outEdges)(?=.*follow)
        // accepts any query that holds both words. So the member's followees are profile 503,
        // pending incoming requests are 501 then 503, and incoming follows are 502. Other numeric
        // profiles get empty social lists, and the suggestions route offers 503 to follow.
        kca = NewsfeedTest.feedKca()
                .on("GET", NewsfeedTest.FEED, 200, "{\"items\":[],\"total_count\":0}")
                .on("GET", SOCIAL + "(?=.*outEdges)(?=.*follow).*", 200, "{\"items\":[\"kca://profile:goodreads/503\"]}")
                .on("GET", SOCIAL + "(?=.*inEdges)(?=.*pendingFriend).*", 200, "{\"items\":[" + request("501") + "," + request("503") + "]}")
                .on("GET", SOCIAL + "(?=.*inEdges)(?=.*follow).*", 200, "{\"items\":[\"kca://profile:goodreads/502\"]}")
                .on("GET", "/kca/goodreads/\\d+/social\\?.*", 200, "{\"items\":[]}")
                .on("GET", "/kca/profiles/goodreads/" + LocalKca.MEMBER + "/suggestions.*", 200, "{\"items\":[\"kca://profile:goodreads/503\"]}")
                .on("GET", "/kca/profiles/goodreads/\\d+/statistics", 200,
                        "{\"friend_count\":1,\"follower_count\":1,\"followee_count\":1,\"public_book_count\":7}")
                .on("POST", "/kca/social/.*", 200, "{}")
                .start();
    }

    /**
     * Builds one pending-request item, a profile URI for the id plus a fixed creation time, in the
     * shape the pending-requests reply lists.
     */
    private static String request(String id) {
        return "{\"uri\":\"kca://profile:goodreads/" + id + "\",\"created_at\":\"2024-05-01T10:00:00Z\"}";
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theFriendsPageTabsShowFollowingAndFollowers() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_friends);
        AppSteps.tab(main, "Following");
        assertTrue("following not shown; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Di Versefield"));
        AppSteps.tab(main, "Followers");
        // The Followers tab is filled from the inEdges and follow route, whose only item is
        // profile 502.
        assertTrue("followers not shown; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Cy Pagewright"));
    }

    @Test
    public void aFriendRequestIsAcceptedAndAnotherIgnored() throws Exception {
        MainActivity main = AppSteps.signIn();
        main.findViewById(R.id.action_notification).performClick();
        AppSteps.tab(main, "Friend requests");
        assertTrue("request not shown; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Bo Reedwell"));
        // The name's text view sits inside the request row, so its parent holds that row's accept
        // and ignore buttons.
        View row = (View) AppSteps.find(main.getWindow().getDecorView(), "Bo Reedwell").getParent();
        row.findViewById(R.id.friend_request_accept).performClick();
        assertTrue("accept not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> kca.sent("POST /kca/social/accept_friend")));
        // Waits for the accepted request's row to go, which leaves only the second request,
        // profile 503, whose row is used next.
        assertTrue("accepted row still shown", AppSteps.idleUntil(() -> !AppSteps.shows(main.getWindow().getDecorView(), "Bo Reedwell")));
        AppSteps.assertReadable(main.getWindow().getDecorView());
        row = (View) AppSteps.find(main.getWindow().getDecorView(), "Di Versefield").getParent();
        row.findViewById(R.id.friend_request_ignore).performClick();
        // Ignoring asks for confirmation first; idling the main looper lets that dialog show
        // before its positive button is pressed.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("ignore not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> kca.sent("POST /kca/social/reject_request")));
        // The body is compared as exact text, so key order and the escaped slashes must both
        // match. The source is the signed-in member 4242 and the target is the ignored request's
        // profile 503.
        assertEquals("{\"source\":\"kca:\\/\\/profile:goodreads\\/4242\",\"target\":\"kca:\\/\\/profile:goodreads\\/503\"}",
                kca.bodyOf("POST /kca/social/reject_request"));
        // With both requests handled, the list is empty and shows its empty message.
        assertTrue("no empty message: " + AppSteps.texts(main.getWindow().getDecorView()), AppSteps.showsSoon(main, "No friend requests"));
    }

    @Test
    public void theEmptyFeedsReadersLinkListsReadersToFollow() throws Exception {
        MainActivity main = AppSteps.signIn();
        // The empty feed's message carries a readers link, found by its text and tapped as a link
        // through tapLink.
        assertTrue("no empty feed; KCA saw " + kca.requests, AppSteps.showsSoon(main, "readers"));
        AppSteps.tapLink(AppSteps.find(main.getWindow().getDecorView(), "readers"));
        assertTrue("no reader to follow; KCA saw " + kca.requests, AppSteps.showsSoon(main, "Di Versefield"));
        main.findViewById(R.id.follow_button).performClick();
        assertTrue("follow not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> kca.sent("POST /kca/social/follow")));
        // The Java literal holds a backslash before the slash, so this checks that the serialized
        // follow body names the member 4242 in its escaped form.
        assertTrue(kca.bodyOf("POST /kca/social/follow"), kca.bodyOf("POST /kca/social/follow").contains("goodreads\\/4242"));
    }
}
