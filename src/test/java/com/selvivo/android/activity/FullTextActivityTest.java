/*
 * Builds FullTextActivity from the extras its startActivity helper would set, then checks the
 * window title and the rendered text view. setUp starts a local API server and initializes the API
 * client with test credentials; tearDown undoes both, so no client setting outlives the test.
 */
package com.selvivo.android.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.selvivo.R;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.api.GoodreadsApiBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An older-app screen launched with the intent FullTextActivity.startActivity builds, showing its
 * title and its Goodreads HTML as text with the line breaks kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullTextActivityTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // The constructor points the API client at this loopback server; no answers are
        // registered, so any request the screen sends would get a 404.
        server = new LocalApiServer();
        GoodreadsApiBase.initialize("test-key", "test-secret");
    }

    @After
    public void tearDown() {
        GoodreadsApiBase.deinitialize();
        server.stop();
    }

    @Test
    public void showsTheTitleAndTheHtmlTextWithItsLineBreaks() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullTextActivity.class)
                .putExtra(FullTextActivity.TITLE_INTENT_EXTRA, "About Middlemarch")
                .putExtra(FullTextActivity.TEXT_INTENT_EXTRA, "A <b>study</b> of\nprovincial life");

        FullTextActivity activity = Robolectric.buildActivity(FullTextActivity.class, intent)
                .setup().get();

        assertEquals("About Middlemarch", activity.getTitle().toString());
        TextView text = activity.findViewById(R.id.text);
        // The <b> tags are dropped while the newline survives as a line break; trim discards
        // whitespace around the rendered text.
        assertEquals("A study of\nprovincial life", text.getText().toString().trim());
    }
}
