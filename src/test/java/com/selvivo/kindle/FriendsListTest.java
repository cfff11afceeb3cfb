/*
 * Runs the app against a local KCA server that knows two friends of the member, opens Friends from
 * the drawer, and checks that both names appear. It also checks that the friend list was requested
 * with outgoing edges and the friend relationship, and that each name's view spans at least half
 * the 360dp screen. Only friend 11 has a statistics route, so friend 12's statistics fall through
 * to LocalKca's 404 "{}".
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Signs in, opens Friends from the drawer (the main screen's own route), and checks that the member's two friends,
 * asked of KCA as the member's outgoing friend edges, are listed by name, each name at least half the phone wide
 * (the second friend's statistics are a 404: the friend is listed without them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FriendsListTest {

    private static final String STATS = "{\"friend_count\":3,\"follower_count\":1,\"followee_count\":2,\"public_book_count\":7}";
    private static LocalKca kca;

    private static String profile(String id, String name) {
        return "{\"uri\":\"kca://profile:goodreads/" + id + "\",\"type\":\"goodreads\",\"display_name\":\"" + name
                + "\",\"web_url\":\"https://example.com/user/show/" + id + "-x\",\"is_friend\":true}";
    }

    @BeforeClass
    public static void startKca() throws Exception {
        // The social route matches only when the query names the friend relationship; start() adds
        // the member's own account and profile routes.
        kca = new LocalKca()
                .on("GET", "/kca/goodreads/" + LocalKca.MEMBER + "/social\\?.*relationship_types=friend.*", 200,
                        "{\"items\":[\"kca://profile:goodreads/11\",\"kca://profile:goodreads/12\"],\"total_count\":2}")
                .on("GET", "/kca/profiles/goodreads/11/statistics", 200, STATS)
                .on("GET", "/kca/profiles/goodreads/11(\\?.*)?", 200, profile("11", "Grace Hopperfield"))
                .on("GET", "/kca/profiles/goodreads/12(\\?.*)?", 200, profile("12", "Alan Turingham")).start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theDrawersFriendsEntryListsTheFriendsByName() throws Exception {
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_friends);
        assertTrue(kca.requests.toString() + AppSteps.texts(main.getWindow().getDecorView()), AppSteps.showsSoon(main, "Grace Hopperfield") && AppSteps.showsSoon(main, "Alan Turingham"));
        // The two lookaheads accept the edge direction and relationship parameters in either order
        // within the query.
        assertTrue(kca.sent("GET /kca/goodreads/" + LocalKca.MEMBER + "/social\\?(?=.*edge_direction=outEdges)(?=.*relationship_types=friend).*"));
        // 180dp in pixels: under the xhdpi qualifier the density is 2, so this is 360px, half of
        // the 720px-wide w360dp screen.
        float halfScreen = 180 * main.getResources().getDisplayMetrics().density;
        for (String name : new String[] {"Grace Hopperfield", "Alan Turingham"}) {
            TextView view = AppSteps.find(main.getWindow().getDecorView(), name);
            assertTrue(name + " is " + view.getWidth() + "px wide", view.getWidth() >= halfScreen);
        }
    }
}
