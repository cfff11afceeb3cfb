/*
 * Checks, signed in, where links end up. Three selvivo https links each pass through
 * RoutingActivity, send their path to KCA's translate_url, and start MainActivity with the
 * translated kca book uri; the book link's page then shows the book title. A giveaway link opened
 * in MainActivity must load its URL in the web view. A kca link given to PinpointDeepLinkActivity
 * must be passed on while that activity finishes.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Links, signed in: https book, user and review links go through RoutingActivity and KCA's translate_url to the main
 * screen's native page (the book page shows the book); a link without a native page opens the in-app web view; a
 * Pinpoint link routes its kca link on and leaves the back stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LinksTest {

    /**
     * translate_url answers this uri for every request, so all three links resolve to the same
     * book.
     */
    private static final String BOOK = "kca://book/amzn1.gr.book.v1.B42";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The catch-all route answers works, feeds, reviews, related books and the member's books
        // with an empty list.
        kca = new LocalKca()
                .on("POST", "/kca/translate_url", 200, "{\"url\":\"" + BOOK + "\"}")
                .on("GET", "/kca/books/amzn1.gr.book.v1.B42(\\?.*)?", 200,
                        "{\"uri\":\"" + BOOK + "\",\"title\":\"The Tidewater Atlas\",\"authors\":[\"Mara Quill\"]}")
                .on("GET|POST", "/kca/(works|feeds|reviews|books/.*/related|profiles/goodreads/4242/books)/.*", 200, "{\"items\":[],\"total_count\":0}")
                .start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        AppSteps.signIn();
        for (String path : new String[] {"/user/show/4242-ada", "/review/show/77", "/book/show/42"}) {
            Intent main = route(RoutingActivity.class, "https://www.selvivo.com" + path);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // Slashes may arrive JSON-escaped as \/, so they are unescaped before looking for the
            // path.
            assertTrue(kca.bodyOf("POST /kca/translate_url"), kca.bodyOf("POST /kca/translate_url").replace("\\/", "/").contains(path));
            assertEquals(BOOK, main.getDataString());
        }
        // The routed intent is fed back into a fully set-up, visible MainActivity so the book page
        // can load its title.
        Activity book = Robolectric.buildActivity(MainActivity.class, route(RoutingActivity.class, "https://www.selvivo.com/book/show/42")).setup().visible().get();
        assertTrue(AppSteps.texts(book.getWindow().getDecorView()), AppSteps.showsSoon(book, "The Tidewater Atlas"));

        Intent web = route(RoutingActivity.class, "https://www.selvivo.com/giveaway/show/5");
        MainActivity page = Robolectric.buildActivity(MainActivity.class, web).setup().visible().get();
        assertTrue(AppSteps.idleUntil(() -> page.findViewById(R.id.web_view) != null));
        // Robolectric's shadow records the last URL handed to the WebView.
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.contains("/giveaway/show/5"));
        AppSteps.assertReadable(page.getWindow().getDecorView());

        Intent pinpoint = new Intent(Intent.ACTION_VIEW, Uri.parse(BOOK));
        // Only created; by then it must have started an intent carrying the same kca uri and must
        // be finishing.
        Activity pin = Robolectric.buildActivity(PinpointDeepLinkActivity.class, pinpoint).create().get();
        assertEquals(BOOK, AppSteps.awaitStarted(pin).getDataString());
        assertTrue("the Pinpoint screen stays", pin.isFinishing());
    }

    /** Opens the link in the activity as the system does, and returns what it starts. */
    private static Intent route(Class<? extends Activity> type, String link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Drives create, start, postCreate and resume as the system would for a launched activity,
        // then returns the intent that activity started.
        return AppSteps.awaitStarted(Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get());
    }
}
