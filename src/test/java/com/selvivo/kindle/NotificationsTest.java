/*
 * Tests the notification center against a LocalKca whose web view proxy returns a fixed XML list
 * of three notifications and whose translate_url routes answer by link. The first notification's
 * link translates to a kca book URI, which the app must open as a started intent. The status link
 * gets a 422 and the author link an empty JSON object, and both must load their original link in
 * the in-app web view. Each test signs in, taps the notification icon, waits for its row's text
 * and taps that row.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's notifications icon opens the notification center, whose list shows the notifications KCA's
 * web view proxy answers (/notifications.xml); tapping one with a native page translates its link on KCA and opens
 * the translated kca:// link through the app's router; one KCA can't translate (422), or translates to no link, opens in
 * the in-app web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationsTest {

    /**
     * Text of the first notification, the only one whose link translates to a native URI.
     */
    private static final String BODY = "Grace Hopper liked your review of Compilers";
    private static final String STATUS = "Grace Hopper updated her status";
    /**
     * After the 422 translation reply, the web view must load exactly this link.
     */
    private static final String STATUS_LINK = "https://www.selvivo.com/read_statuses/55";
    private static final String AUTHOR = "Grace Hopper follows an author";
    /**
     * Translating this link returns an object with no url field, so the web view must load it
     * unchanged.
     */
    private static final String AUTHOR_LINK = "https://www.selvivo.com/author/show/12";
    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        // The two translate_url patterns with text after the path select the 422 and empty answers
        // for the status and author links. The plain path route gives the book URI for the
        // remaining link.
        kca = new LocalKca()
                .on("GET", "/kca/webview\\?path=%2Fnotifications\\.xml.*", 200, "<GoodreadsResponse><notifications>"
                        + "<notification><actors><user><image_url>https://example.com/g.png</image_url></user></actors>"
                        + "<body><text>" + BODY + "</text></body><created_at>2024-03-01T10:00:00-08:00</created_at>"
                        + "<new>true</new><resource_type>Review</resource_type>"
                        + "<url>https://www.selvivo.com/book/show/77-compilers</url></notification>"
                        + "<notification><body><text>" + STATUS + "</text></body><url>" + STATUS_LINK + "</url></notification>"
                        + "<notification><body><text>" + AUTHOR + "</text></body><url>" + AUTHOR_LINK + "</url></notification>"
                        + "</notifications></GoodreadsResponse>")
                .on("POST", "/kca/translate_url .*read_statuses.*", 422, "{}")
                .on("POST", "/kca/translate_url .*author.*", 200, "{}")
                .on("POST", "/kca/translate_url", 200, "{\"url\":\"kca://book/amzn1.gr.book.v1.77\"}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void theListShowsTheNotificationsAndATapOpensItsNativePage() throws Exception {
        MainActivity main = AppSteps.signIn();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main.findViewById(R.id.action_notification).performClick();
        assertTrue("notification not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, BODY));

        // findViewById returns the first matching view in the hierarchy, here the first row, which
        // is BODY's notification.
        main.findViewById(R.id.notification).performClick();
        // awaitStarted returns the intent the tap started; its data must be the translated kca URI
        // the router receives.
        Intent opened = AppSteps.awaitStarted(main);
        assertEquals(String.valueOf(opened), "kca://book/amzn1.gr.book.v1.77", String.valueOf(opened.getData()));
        // The translate request must carry the notification's original link.
        assertTrue(kca.bodyOf("POST /kca/translate_url"), kca.bodyOf("POST /kca/translate_url").contains("77-compilers"));
    }

    @Test
    public void aNotificationKcaCannotTranslateOpensInTheWebView() throws Exception {
        MainActivity main = AppSteps.signIn();
        main.findViewById(R.id.action_notification).performClick();
        assertTrue("notification not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, STATUS));

        // clickRow taps the row holding this text, since the status notification is not the first
        // row.
        AppSteps.clickRow(main.getWindow().getDecorView(), STATUS);
        // The web view appears only after the failed translation, so the wait checks both that it
        // exists and that it has loaded something.
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> main.findViewById(R.id.web_view) != null
                && shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl() != null));
        assertEquals(STATUS_LINK, shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl());
        AppSteps.assertReadable(main.getWindow().getDecorView());
        // The status link must have been sent for translation first, even though it ends up in the
        // web view.
        assertTrue(kca.bodyOf("POST /kca/translate_url"), kca.bodyOf("POST /kca/translate_url").contains("read_statuses"));
    }

    @Test
    public void aNotificationKcaHasNoNativeLinkForOpensInTheWebView() throws Exception {
        MainActivity main = AppSteps.signIn();
        main.findViewById(R.id.action_notification).performClick();
        assertTrue("notification not listed; KCA saw " + kca.requests, AppSteps.showsSoon(main, AUTHOR));

        AppSteps.clickRow(main.getWindow().getDecorView(), AUTHOR);
        assertTrue(kca.requests.toString(), AppSteps.idleUntil(() -> main.findViewById(R.id.web_view) != null
                && shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl() != null));
        // An empty reply object has no url, so the original author link is loaded as it was.
        assertEquals(AUTHOR_LINK, shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl());
        AppSteps.assertReadable(main.getWindow().getDecorView());
    }
}
