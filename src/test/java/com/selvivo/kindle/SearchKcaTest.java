package com.selvivo.kindle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Signs in (the main screen needs a member), opens search from the main screen's search bar, types a query into the
 * search field (the quick search runs after the typing pause), and checks that the query reached the local KCA as its
 * book search (grok_urls cmd.grok.getBookSearch = books/search, parameter q) and that the list shows the title KCA answered;
 * a query that matches nothing says so, and a later one with a match shows only its results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SearchKcaTest {

    private static final String QUERY = "lighthouse almanac";
    private static final String TITLE = "The Lighthouse Keepers Almanac";
    private static final String NOTHING = "qqzx";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca().on("GET", "/kca/books/search\\?.*q=" + NOTHING + ".*", 200, "{\"items\":[],\"num_total_results\":0,\"total_count\":0}")
                .on("GET", "/kca/books/search\\?.*", 200, "{\"items\":[{\"uri\":\"kca://book/amzn1.gr.book.v1.Search7\",\"title\":\""
                + TITLE + "\",\"authors\":[\"Mara Quill\"],\"ref_token\":\"ref-1\"}],\"num_total_results\":1,\"total_count\":1}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.Search7(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Search7\",\"title\":\"" + TITLE
                        + "\",\"authors\":[\"Mara Quill\"],\"work_id\":\"W7\",\"series\":[]}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void aQueryThatMatchesNothingSaysSoThenATypedMatchIsSearchedOnKcaAndListed() throws Exception {
        MainActivity main = AppSteps.signIn();
        View decor = main.getWindow().getDecorView();
        decor.findViewById(R.id.action_search).performClick();
        ShadowLooper.idleMainLooper();

        ((EditText) decor.findViewById(R.id.omniBox).findViewById(R.id.input)).setText(NOTHING);
        assertTrue(kca.requests + " " + AppSteps.texts(decor), AppSteps.showsSoon(main, "0 results for " + NOTHING));
        ((EditText) decor.findViewById(R.id.omniBox).findViewById(R.id.input)).setText(QUERY);
        assertTrue("match not listed: " + AppSteps.texts(decor), AppSteps.showsSoon(main, TITLE));
        assertTrue(kca.requests.toString(), kca.requests.stream().anyMatch(r -> r.matches("GET /kca/books/search\\?.*")
                && URLDecoder.decode(r.replaceAll(".*[?&]q=([^&]*).*", "$1"), StandardCharsets.UTF_8).equals(QUERY)));
        assertFalse("the empty text stays over the results", AppSteps.shows(decor, "0 results for"));
    }

    @Test
    public void aSearchedBookOnNoneOfTheMembersShelvesIsListed() throws Exception {
        // The result book is on none of the member's shelves: KCA has no library entry for it (404)
        MainActivity main = AppSteps.signIn();
        View decor = main.getWindow().getDecorView();
        decor.findViewById(R.id.action_search).performClick();
        ShadowLooper.idleMainLooper();
        EditText input = decor.findViewById(R.id.omniBox).findViewById(R.id.input);
        input.setText(QUERY);
        assertTrue("match not listed: " + AppSteps.texts(decor), AppSteps.showsSoon(main, TITLE));
        // Submitting the query runs the full search
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(kca.requests + " " + AppSteps.texts(decor), AppSteps.showsSoon(main, "1 results for " + QUERY) && AppSteps.shows(decor, TITLE));
    }
}
