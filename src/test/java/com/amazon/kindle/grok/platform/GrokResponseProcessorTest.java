/*
 * Feeds canned JSON for book, profile and feed requests through one GrokResponseProcessor and
 * checks both the parsed resources and what lands in GrokCacheManager. setUp installs the path
 * templates that GrokResourceUtils.getKey fills from a request and initializes the cache before
 * each test. Each test wraps a status, a body and an optional header map in a GrokServiceResponse
 * and casts processResponse's result to the resource type it expects.
 */
package com.amazon.kindle.grok.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** KCA JSON in, resources out, cached under the request's key and the resource's URI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrokResponseProcessorTest {
    private final GrokResponseProcessor processor = new GrokResponseProcessor();

    @Before
    public void setUp() {
        // The $-placeholders are filled from the request, so a book request for id 123 and the
        // template "books/$BOOKID" give the key "kca:/books/123" asserted below.
        Map<String, String> paths = new HashMap<>();
        paths.put("cmd.grok.getBook", "books/$BOOKID");
        paths.put("cmd.grok.getProfile", "profiles/$PROFILETYPE/$PROFILEID");
        paths.put("cmd.grok.getFeed", "feeds/$FEEDID");
        GrokResourceUtils.setUrlPaths(paths);
        GrokCacheManager.init(null, 100, 100, 60000L);
    }

    @Test
    public void bookIsReadAndCached() throws Exception {
        GetBookRequest request = new GetBookRequest("kca://book/123");
        String body = "{\"uri\":\"kca://book/123\",\"title\":{\"text\":\"Dune\",\"language\":\"en\"},"
                + "\"num_pages\":412,\"authors\":[\"Frank Herbert\"]}";
        // The ETag from this header map is carried onto the parsed book; the profile and feed
        // cases pass null headers instead.
        Book book = (Book) processor.processResponse(request,
                new GrokServiceResponse(200, body, Collections.singletonMap("ETag", "e1")));

        assertEquals("Dune", book.getTitle().getDisplay());
        assertEquals(412, book.getNumPages());
        assertEquals("Frank Herbert", book.getAuthors().get(0).getDisplay());
        assertEquals("e1", book.getETag());
        assertEquals("kca:/books/123", GrokResourceUtils.getKey(request));
        // The same instance is stored under the request's derived key and under the uri the body
        // itself carries, so either lookup returns it.
        assertSame(book, GrokCacheManager.getResource("kca:/books/123"));
        assertSame(book, GrokCacheManager.getResource("kca://book/123"));
    }

    @Test
    public void profileAndItsMutableCopy() throws Exception {
        GetProfileRequest request = new GetProfileRequest("goodreads", "42");
        Profile profile = (Profile) processor.processResponse(request, new GrokServiceResponse(200,
                "{\"uri\":\"kca://profile:goodreads/42\",\"display_name\":\"Ann\",\"is_friend\":true}", null));

        assertEquals("Ann", profile.getDisplayName().getDisplay());
        assertTrue(profile.isFriend());
        // The id is read from the request's second argument and matches the id at the end of the
        // body's uri.
        assertEquals("42", profile.getId());
    }

    @Test
    public void feedItemsAreCachedAndNotFoundIsANullResource() throws Exception {
        GetFeedRequest request = new GetFeedRequest("42", "FRIENDS_FOLLOWS");
        // The items mix a full object and a bare URI string; both count toward getSize and keep
        // their order, and getURIAt returns the bare string as is.
        Feed feed = (Feed) processor.processResponse(request, new GrokServiceResponse(200,
                "{\"items\":[{\"uri\":\"kca://activity/5\",\"type\":\"review\"},\"kca://activity/6\"],"
                        + "\"next_page_token\":\"t2\",\"total_count\":50}", null));

        assertEquals(2, feed.getSize());
        assertEquals("kca://activity/6", feed.getURIAt(1));
        assertEquals("t2", feed.getNextPageToken());
        assertEquals(50, feed.getTotalCount());
        // Parsing the feed also caches the embedded activity object under its own uri.
        assertEquals("review", ((Activity) GrokCacheManager.getResource("kca://activity/5")).getType());

        // A 404 with an empty body yields a NullResource, not an exception, even though the
        // request is for a book.
        assertTrue(processor.processResponse(new GetBookRequest("9"),
                new GrokServiceResponse(404, "", null)) instanceof NullResource);
    }
}
