/*
 * Runs three Explore cases against one LocalKca that also serves Mobile GraphQL, because the
 * endpoint property points at the KCA host's /graphql. Class setup routes the featured content, a
 * three-list tag page, list 7 and its one book. Each test first routes the member's genres with
 * onNow, then signs in and opens Explore from the drawer. Tag links are handed straight to the web
 * view's client as taps, and the tests wait for the GraphQL POST before they read the lists. Two
 * helpers find the first WebView in a view tree and build a tapped link request.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * Explore (drawer): the featured content from KCA's web view proxy (the member has no preferred genres); its post's tag link opens
 * the lists with that tag (GraphQL); a list's row opens its page with its books. The member's two preferred genres at KCA show as
 * rows, and a tap on one opens its page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {

    /**
     * This is a regex matching the member's genres path with any query.
     */
    private static final String GENRES = "/kca/profiles/goodreads/" + LocalKca.MEMBER + "/genres.*";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca()
                .on("GET", "/kca/webview\\?.*featured_content.*", 200, "{\"text\":\"Summer reading picks\",\"web_url\":\"https://www.selvivo.com/blog/1\","
                        + "\"comment_count\":4,\"like_count\":9}")
                .on("POST", "/graphql", 200, "{\"data\":{\"bookListsByTag\":{\"totalCount\":3,\"edges\":[{\"node\":{\"id\":\"list:7\",\"URI\":\"kca://list/7\","
                        + "\"title\":{\"text\":\"Sea Stories\"},\"booksConnection\":{\"edges\":[{\"node\":{\"id\":\"kca://book/1\",\"imageURL\":null}}],\"totalCount\":12},"
                        + "\"webURL\":\"https://www.selvivo.com/list/show/7\"}},{\"node\":{\"id\":\"list:8\",\"URI\":\"kca://list/8\",\"title\":{\"text\":\"Dragons Abroad\"},"
                        + "\"booksConnection\":{\"edges\":[],\"totalCount\":5},\"webURL\":\"https://www.selvivo.com/list/show/8\"}},{\"node\":{\"id\":\"list:9\",\"URI\":\"kca://list/9\","
                        + "\"title\":{\"text\":\"Mountain Tales\"},\"booksConnection\":{\"edges\":[],\"totalCount\":3},\"webURL\":\"https://www.selvivo.com/list/show/9\"}}],"
                        + "\"pageInfo\":{\"nextPageToken\":null,\"hasNextPage\":false}}}}")
                .on("GET", "/kca/lists/7(\\?.*)?", 200, "{\"uri\":\"kca://list/7\",\"title\":\"Sea Stories\",\"description\":\"Books of the sea.\"}")
                .on("GET", "/kca/lists/7/books(\\?.*)?", 200, "{\"items\":[\"kca://book/amzn1.gr.book.v1.Other2\"],\"total_count\":1}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.Other2(\\?.*)?", 200, "{\"uri\":\"kca://book/amzn1.gr.book.v1.Other2\",\"title\":\"Harbour Lights\"}")
                .start();
        // GraphQL goes to the same server, so the POST /graphql routes here answer it.
        System.setProperty("local.MOBILE_GRAPHQL_ENDPOINT", "http://" + System.getProperty("local.KCA_ENDPOINT_HOST") + "/graphql");
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void exploreShowsTheFeaturedContentAndItsTagsLists() throws Exception {
        // An empty genre list makes Explore show the featured content rather than genre rows.
        kca.onNow("GET", GENRES, 200, "{\"genres\":[]}");
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_explore);
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Summer reading picks"));
        assertTrue(kca.requests.toString(), kca.sent("GET " + GENRES));

        // Opens the featured post in the web view; its links are then fed to the web view client.
        decor.findViewById(R.id.blog_section).performClick();
        assertTrue(AppSteps.texts(decor), AppSteps.idleUntil(() -> webView(decor) != null));
        WebView page = webView(decor);
        // The client is called directly with a built request, the way the web view passes a tapped
        // link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link("https://www.selvivo.com/list/tag/fantasy"));
        ShadowLooper.idleMainLooper();
        // The Mobile GraphQL client first asks AWS (unreachable here) for credentials, retrying for about half a minute,
        // then goes out unsigned.
        for (int i = 0; i < 6 && !kca.sent("POST /graphql"); i++) AppSteps.idleUntil(() -> kca.sent("POST /graphql"));
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Sea Stories"));
        // The tag taken from the link path must reach the query.
        assertTrue(kca.bodyOf("POST /graphql"), kca.bodyOf("POST /graphql").contains("fantasy"));
        // The last page (null token) holds an odd count: its last list shows on a row of its own.
        assertTrue(AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Mountain Tales"));

        ((View) AppSteps.find(decor, "Sea Stories").getParent()).findViewById(R.id.stackedListsItemFirstList_container).performClick();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Harbour Lights"));
        // List 7's description and its books request show that the list page loaded.
        assertTrue(AppSteps.texts(decor), AppSteps.shows(decor, "Books of the sea.") && kca.sent("GET /kca/lists/7/books.*"));
    }

    /** A tag's first page of lists holds an odd count (9) and a next page token; the next page comes back empty, and the list held back shows. */
    @Test
    public void aTagsListHeldBackForAnEmptyNextPageStillShows() throws Exception {
        kca.onNow("GET", GENRES, 200, "{\"genres\":[]}");
        StringBuilder lists = new StringBuilder();
        // This builds nine list nodes, list:21 to list:29, titled Poems 1 to Poems 9, so the first
        // page holds an odd count.
        for (int i = 1; i <= 9; i++) {
            lists.append(i > 1 ? "," : "").append("{\"node\":{\"id\":\"list:2" + i + "\",\"URI\":\"kca://list/2" + i + "\",\"title\":{\"text\":\"Poems " + i
                    + "\"},\"booksConnection\":{\"edges\":[],\"totalCount\":2},\"webURL\":\"https://www.selvivo.com/list/show/2" + i + "\"}}");
        }
        // (?s) lets ".*" span newlines in the matched text, so routes are picked by body content:
        // the poetry request gets the nine lists with token p2.
        kca.onNow("POST", "(?s)/graphql .*poetry.*", 200, "{\"data\":{\"bookListsByTag\":{\"totalCount\":9,\"edges\":[" + lists
                + "],\"pageInfo\":{\"nextPageToken\":\"p2\",\"hasNextPage\":true}}}}");
        // The p2 page comes back empty with no next page.
        kca.onNow("POST", "(?s)/graphql .*\"p2\".*", 200, "{\"data\":{\"bookListsByTag\":{\"totalCount\":9,\"edges\":[],\"pageInfo\":{\"nextPageToken\":null,\"hasNextPage\":false}}}}");
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_explore);
        View decor = main.getWindow().getDecorView();
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Summer reading picks"));
        decor.findViewById(R.id.blog_section).performClick();
        assertTrue(AppSteps.texts(decor), AppSteps.idleUntil(() -> webView(decor) != null));
        WebView page = webView(decor);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link("https://www.selvivo.com/list/tag/poetry"));
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 6 && !kca.sent("POST /graphql"); i++) AppSteps.idleUntil(() -> kca.sent("POST /graphql"));
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.showsSoon(main, "Poems 1"));
        // Scrolling down asks for the next page, which holds no list
        assertTrue(AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Poems 9"));
        // The "p2" token in the body shows that scrolling asked for the next page.
        assertTrue(kca.bodyOf("POST /graphql"), kca.bodyOf("POST /graphql").contains("\"p2\""));
    }

    @Test
    public void exploreShowsTheMembersPreferredGenresAndATapOpensOne() throws Exception {
        kca.onNow("GET", GENRES, 200, "{\"genres\":[{\"uri\":\"kca://genre/mystery\",\"name\":\"mystery\",\"text\":\"Mystery\",\"url\":\"https://www.selvivo.com/genres/mystery\"},"
                + "{\"uri\":\"kca://genre/poetry\",\"name\":\"poetry\",\"text\":\"Poetry\",\"url\":\"https://www.selvivo.com/genres/poetry\"}]}");
        MainActivity main = AppSteps.signIn();
        AppSteps.drawer(main, R.id.tab_explore);
        View decor = main.getWindow().getDecorView();
        // Scrolling is needed because both genre rows may lie below the fold.
        assertTrue(kca.requests + AppSteps.texts(decor), AppSteps.scrollUntilShown(main, "Mystery") && AppSteps.scrollUntilShown(main, "Poetry"));
        ((View) AppSteps.find(decor, "Poetry").getParent()).performClick();
        // This waits for the web view to appear and to have loaded a URL, because the tap opens
        // the page asynchronously.
        assertTrue(AppSteps.texts(decor), AppSteps.idleUntil(() -> webView(decor) != null && shadowOf(webView(decor)).getLastLoadedUrl() != null));
        assertEquals("https://www.selvivo.com/genres/poetry", shadowOf(webView(decor)).getLastLoadedUrl());
    }

    /**
     * Searches depth first and returns the first WebView in preorder, or null when the tree has
     * none; views that are not groups skip the loop.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on a link in the page, as the web view hands it to its client. */
    private static WebResourceRequest link(String url) {
        // The request is for the main frame, a GET with a gesture and no redirect, with empty
        // headers; only the URL varies.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
