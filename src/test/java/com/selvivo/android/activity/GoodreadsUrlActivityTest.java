package com.selvivo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.selvivo.android.Goodreads;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.api.GoodreadsApiBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links: GoodreadsUrlActivity hands a web link to the screen GoodreadsRoute names for its path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoodreadsUrlActivityTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalApiServer();
        GoodreadsApiBase.initialize("test-key", "test-secret");
    }

    @After
    public void tearDown() {
        GoodreadsApiBase.deinitialize();
        server.stop();
    }

    /** Opens uri as Android would and returns the intent the link activity started; it must have finished. */
    private static Intent open(Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        GoodreadsUrlActivity activity =
                Robolectric.buildActivity(GoodreadsUrlActivity.class, view).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A link on the configured API server. */
    private static Uri onServer(String pathAndQuery) {
        return Uri.parse("http://" + Goodreads.goodreadsApiServerHost + ":" + Goodreads.goodreadsApiServerPort + pathAndQuery);
    }

    private static String target(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Routes are tried in order: message/show before the message folders, review/list by its shelf parameter. */
    @Test
    public void appLinksOpenTheirNativeScreens() {
        Intent book = open(onServer("/book/show/123-a-title"));
        assertEquals(BookShowActivity.class.getName(), target(book));
        assertTrue(book.getExtras().toString(), book.getExtras().toString().contains("123"));

        Intent message = open(onServer("/message/show/5"));
        assertEquals(MessageShowActivity.class.getName(), target(message));
        assertEquals(5, message.getIntExtra("com.selvivo.message.id", -1));

        Intent folder = open(onServer("/message/inbox"));
        assertEquals(MessageFolderActivity.class.getName(), target(folder));
        assertEquals("inbox", folder.getStringExtra("com.selvivo.message.folderName"));

        Intent shelf = open(onServer("/review/list/7?shelf=to-read"));
        assertEquals(ShelfShowActivity.class.getName(), target(shelf));
        assertTrue(shelf.getExtras().toString().contains("to-read"));

        Intent shelves = open(onServer("/review/list/7"));
        assertEquals(UserShelvesActivity.class.getName(), target(shelves));
        assertTrue(shelves.getExtras().toString().contains("7"));
    }

    /** Without a route, a link on the API server opens in the app's web view; any other host leaves the app. */
    @Test
    public void linksWithoutARouteOpenAsWebPages() {
        Uri about = onServer("/about/us");
        Intent web = open(about);
        assertEquals(WebViewActivity.class.getName(), target(web));
        assertEquals(about, web.getData());

        Uri elsewhere = Uri.parse("https://books.example.org/book/show/1");
        Intent view = open(elsewhere);
        assertNull(target(view));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(elsewhere, view.getData());
    }
}
