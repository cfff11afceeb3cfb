package com.selvivo.android.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.selvivo.R;
import com.selvivo.android.ContentFrameWithoutForeground;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.RobotoFontsMissing;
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
 * title and its Goodreads HTML as text with the line breaks kept. Launched without the layout pass
 * (no visible()): the generated drawer.xml sizes its DrawerLayout wrap_content, which DrawerLayout
 * refuses when measured (reported to the lead).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = {RobotoFontsMissing.class, ContentFrameWithoutForeground.class})
public class FullTextActivityTest {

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

    @Test
    public void showsTheTitleAndTheHtmlTextWithItsLineBreaks() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FullTextActivity.class)
                .putExtra(FullTextActivity.TITLE_INTENT_EXTRA, "About Middlemarch")
                .putExtra(FullTextActivity.TEXT_INTENT_EXTRA, "A <b>study</b> of\nprovincial life");

        FullTextActivity activity = Robolectric.buildActivity(FullTextActivity.class, intent)
                .create().start().postCreate(null).resume().get();

        assertEquals("About Middlemarch", activity.getTitle().toString());
        TextView text = activity.findViewById(R.id.text);
        assertEquals("A study of\nprovincial life", text.getText().toString().trim());
    }
}
