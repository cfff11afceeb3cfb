/*
 * Tests of the static XML API client (GoodreadsApi over GoodreadsApiBase), called directly on the
 * test thread against a LocalApiServer. Each test registers canned answers, calls one client
 * method, then checks the parsed result or the exception thrown, along with the requests the
 * server recorded: method, path, parameters and the OAuth header. setUp initializes the client
 * with a key and secret and tearDown deinitializes it, so any user signed in during a test,
 * whether set directly with setUserAuthenticationNoTest or through the five-argument initialize,
 * lasts only for that test. The cases cover signing, extra parameters on chosen paths, error
 * mapping, retries, 401 handling, GET caching cleared by a POST, and sign-in from stored tokens.
 */
package com.selvivo.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selvivo.android.JdkSaxXml;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.model.SortOption;
import com.selvivo.model.SortOrder;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;
import java.util.Map;

import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older app's XML API client against a local server set through Goodreads.setGoodreadsApiServer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = JdkSaxXml.class)
public class GoodreadsApiTest {

    /**
     * A user with id 42 and three friends, shared by the tests that answer either /user/show/ or
     * /api/auth_user.xml.
     */
    private static final String USER_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><GoodreadsResponse>"
            + "<user><id>42</id><name>Ada Reader</name><friends_count>3</friends_count>"
            + "<reviews_count>5</reviews_count><groups_count>0</groups_count></user></GoodreadsResponse>";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalApiServer();
        // The key passed here is the one the signing test later expects in the request's key
        // parameter.
        GoodreadsApiBase.initialize("test-key", "test-secret");
    }

    @After
    public void tearDown() {
        GoodreadsApiBase.deinitialize();
        server.stop();
    }

    @Test
    public void userShowIsSignedSentAndParsedIntoAUser() throws Exception {
        // Gives the client a user token to sign with; the Authorization header must then carry
        // "user-token".
        GoodreadsApiBase.setUserAuthenticationNoTest("7", "user-token", "user-secret");
        // Answered by prefix, so the id and ".xml" suffix the client appends still match.
        server.answer("/user/show/", 200, USER_XML);

        User user = GoodreadsApi.GetUserShow("42", null);

        assertEquals("42", user.get_Id());
        assertEquals("Ada Reader", user.get_Name());
        assertEquals(3, user.get_FriendsCount());
        LocalApiServer.Request request = server.requests().get(0);
        assertEquals("GET", request.method);
        // The client builds the path from the id plus ".xml".
        assertEquals("/user/show/42.xml", request.path);
        Map<String, String> params = request.params();
        // key carries the consumer key; this path gets no large-cover extra, unlike the paths the
        // next test covers.
        assertEquals("test-key", params.get("key"));
        assertEquals("1", params.get("_nc"));
        assertFalse(params.containsKey("_extras[book_covers_large]"));
        // Only the presence of oauth_signature is checked; under OAuth 1.0 the value changes with
        // each request's nonce and timestamp.
        assertTrue(request.authorization, request.authorization.startsWith("OAuth "));
        assertTrue(request.authorization, request.authorization.contains("oauth_token=\"user-token\""));
        assertTrue(request.authorization, request.authorization.contains("oauth_signature="));
    }

    /** Paths listed in GoodreadsPrivateApiBase get large covers, and the review list also preview info and buy links. */
    @Test
    public void shelfListAsksForLargeCoversPreviewInfoAndBuyLinks() throws Exception {
        // An empty list (total 0) is enough, because only the outgoing request is checked.
        server.answer("/review/list/", 200,
                "<GoodreadsResponse><reviews start=\"0\" end=\"0\" total=\"0\"></reviews></GoodreadsResponse>");

        // No user is signed in here; the user id "7" is passed explicitly and ends up in the path,
        // and SortOption.TITLE is sent as "title".
        GoodreadsApi.GetBooksOnShelf("to-read", "7", 2, SortOption.TITLE, SortOrder.ASC, null);

        LocalApiServer.Request request = server.requests().get(0);
        assertEquals("/review/list/7.xml", request.path);
        Map<String, String> params = request.params();
        assertEquals("to-read", params.get("shelf"));
        assertEquals("2", params.get("page"));
        assertEquals("title", params.get("sort"));
        assertEquals("true", params.get("_extras[book_covers_large]"));
        assertEquals("true", params.get("_extras[preview_info]"));
        assertEquals("true", params.get("_extras[buy_links]"));
    }

    @Test
    public void serverErrorsBecomeServerErrorMessageExceptions() throws Exception {
        // The document's code and the HTTP status are both 404 here, so the getCode() check cannot
        // tell which of the two it reads.
        server.answer("/user/show/", 404, "<GoodreadsResponse><error><code>404</code>"
                + "<generic>not found</generic><friendly>That member could not be found.</friendly></error></GoodreadsResponse>");
        try {
            GoodreadsApi.GetUserShow("99", null);
            // Reached only if no exception is thrown, so an error document must never parse as a
            // user.
            fail("error document accepted");
        } catch (ServerErrorMessageException e) {
            assertEquals("That member could not be found.", e.getMessage());
            assertEquals(404, e.getCode());
        }

        // A POST outside its success range reads the <errors> document the server sent.
        server.answer("/message/destroy/", 422, "<errors><error>Message is already gone</error></errors>");
        try {
            // message_destroy is a POST; its message comes from the first <error> text in the
            // answer.
            GoodreadsApi.message_destroy(5, null);
            fail("failed POST accepted");
        } catch (ServerErrorMessageException e) {
            assertEquals("Message is already gone", e.getMessage());
        }
    }

    /** A book page's GET the server fails (503) is tried again, and ends in the server's own words. */
    @Test
    public void aFailedBookShowIsTriedAgainAndEndsInTheServersMessage() throws Exception {
        // Only this test runs the app's GR.initGoodreadsApi setup, with the application context,
        // before making its request.
        GR.initGoodreadsApi(ApplicationProvider.getApplicationContext(), null);
        // The root here is a bare <error>, not GoodreadsResponse, and the friendly text sits
        // inside a <cdata> element; the message expected is that inner text.
        server.answer("/book/show.xml", 503, "<error><code>503</code><friendly><cdata>Try again later.</cdata></friendly></error>");
        try {
            GoodreadsApi.bookShow("99", 1, null, null);
            fail("503 accepted");
        } catch (ServerErrorMessageException e) {
            assertEquals("Try again later.", e.getMessage());
        }
        // More than one request to the path shows the GET was retried; the exact number of tries
        // is left unpinned.
        assertTrue(server.requests().stream().filter(r -> r.path.equals("/book/show.xml")).count() > 1);
    }

    @Test
    public void unauthorizedAnswersSignTheUserOutOrReportUnauthenticated() throws Exception {
        // An empty 401 body; the outcome depends only on the status and on whether a user is
        // signed in.
        server.answer("/user/show/", 401, "");
        GoodreadsApiBase.setUserAuthenticationNoTest("7", "user-token", "user-secret");
        try {
            GoodreadsApi.GetUserShow("42", null);
            fail("401 accepted");
        } catch (OAuthNotAuthorizedException e) {
            // The 401 on a signed-in call signs the user out: no authentication and no user id
            // remain.
            assertFalse(GoodreadsApiBase.isAuthenticated());
            assertNull(GoodreadsApiBase.getAuthenticatedUserId());
        }

        // The user is now signed out, so the same call reports UnauthenticatedException instead,
        // while the key and secret stay set.
        try {
            GoodreadsApi.GetUserShow("43", null);
            fail("401 accepted");
        } catch (UnauthenticatedException e) {
            assertTrue(GoodreadsApiBase.isInitialized());
        }
    }

    @Test
    public void getsAreCachedUntilAPostClearsTheCache() throws Exception {
        // answer() returns the server, so the registrations chain.
        server.answer("/user/show/", 200, USER_XML).answer("/message/destroy/", 200, "");

        GoodreadsApi.GetUserShow("42", null);
        // An identical GET is served from the cache, so the server records one request, not two.
        GoodreadsApi.GetUserShow("42", null);
        assertEquals(1, server.requests().size());

        // The POST clears the cache, so the next identical GET reaches the server, giving the
        // order GET, POST, GET.
        GoodreadsApi.message_destroy(5, null);
        GoodreadsApi.GetUserShow("42", null);
        List<LocalApiServer.Request> requests = server.requests();
        assertEquals(3, requests.size());
        assertEquals("POST", requests.get(1).method);
        assertEquals("/user/show/42.xml", requests.get(2).path);
    }

    /** FollowUser posts to the followers of the user it is given, not to ":user_id". */
    @Test
    public void followUserPostsToThatUsersFollowers() throws Exception {
        // The "/user/" prefix also matches "/user/123/followers".
        server.answer("/user/", 200, "");

        GoodreadsApi.FollowUser("123", null);

        LocalApiServer.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/user/123/followers", request.path);
        // Besides the path, the id is repeated as a parameter, and format=xml is sent.
        assertEquals("xml", request.params().get("format"));
        assertEquals("123", request.params().get("id"));
    }

    /** getNotifications sends the page it is asked for. */
    @Test
    public void notificationsAskForTheGivenPage() throws Exception {
        GoodreadsApiBase.setUserAuthenticationNoTest("7", "user-token", "user-secret");
        server.answer("/notifications", 200,
                "<GoodreadsResponse><notifications start=\"0\" end=\"0\" total=\"0\"></notifications></GoodreadsResponse>");

        GoodreadsApi.getNotifications(3, null);

        LocalApiServer.Request request = server.requests().get(0);
        assertEquals("/notifications.xml", request.path);
        assertEquals("3", request.params().get("page"));
    }

    /**
     * Stored tokens sign the user in (auth_user, then the user's page); deinitialize
     * forgets the user too, so a client started again without tokens has no user.
     */
    @Test
    public void storedTokensSignTheUserInAndDeinitializeForgetsThem() throws Exception {
        // Both paths get USER_XML: auth_user yields id 42, and the client then fetches
        // /user/show/42.xml for the full user.
        server.answer("/api/auth_user.xml", 200, USER_XML).answer("/user/show/", 200, USER_XML);

        // The five-argument initialize checks the stored tokens with the server and returns true
        // once they are accepted.
        assertTrue(GoodreadsApiBase.initialize("test-key", "test-secret", "user-token", "user-secret", null));
        assertEquals("42", GoodreadsApiBase.getAuthenticatedUserId());
        assertEquals("Ada Reader", GoodreadsApiBase.getAuthenticatedUser().get_Name());
        assertEquals("/api/auth_user.xml", server.requests().get(0).path);
        assertEquals("/user/show/42.xml", server.requests().get(1).path);

        GoodreadsApiBase.deinitialize();
        assertFalse(GoodreadsApiBase.isInitialized());
        // A plain initialize after deinitialize starts with no user, so stored sign-in state does
        // not survive deinitialize.
        GoodreadsApiBase.initialize("test-key", "test-secret");
        assertFalse(GoodreadsApiBase.isAuthenticated());
        assertNull(GoodreadsApiBase.getAuthenticatedUser());
    }

    /** Tokens the server refuses leave the client uninitialized (the launch check then resets them). */
    @Test
    public void refusedStoredTokensLeaveTheClientUninitialized() throws Exception {
        // The server refuses the stored tokens on the first sign-in step.
        server.answer("/api/auth_user.xml", 401, "");

        // A false result and an uninitialized client: the key and secret are dropped as well, not
        // just the user.
        assertFalse(GoodreadsApiBase.initialize("test-key", "test-secret", "old-token", "old-secret", null));
        assertFalse(GoodreadsApiBase.isInitialized());
    }
}
