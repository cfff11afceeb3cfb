/*
 * Sets up an AppConfig with a local host and the http scheme, and a KcaUrlService that reads its
 * paths from the grok_urls raw resource. It then checks that a profile request's URL joins the
 * host, the profile path and a percent-encoded viewer_uri query.
 */
package com.selvivo.kindle.platform;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A KCA request becomes a URL on the configured KCA host, with its path from grok_urls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KcaUrlServiceTest {

    @Test
    public void aProfileRequestGoesToTheConfiguredHostWithItsPathAndViewer() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        AppConfig config = new AppConfig(context, false);
        config.setKcaHost("127.0.0.1:8080");
        config.setKcaScheme("http");
        KcaUrlService urls = new KcaUrlService(context, config, R.raw.grok_urls);

        GetProfileRequest request = new GetProfileRequest("goodreads", "42");
        request.setViewerUri("kca://profile:goodreads/7");

        // The viewer URI is percent-encoded in the query: ':' becomes %3A and '/' becomes %2F.
        assertEquals("http://127.0.0.1:8080/kca/profiles/goodreads/42?viewer_uri=kca%3A%2F%2Fprofile%3Agoodreads%2F7",
                urls.buildUrl(request).toString());
    }
}
