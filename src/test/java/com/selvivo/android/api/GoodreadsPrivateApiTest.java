/*
 * Tests GoodreadsPrivateApi.signIn, which POSTs an email and password to
 * /oauth/grant_access_token.xml and turns the XML answer into an AuthUser holding the user id and
 * access token pair. The client is initialized with a key and secret before each test and
 * deinitialized after. A bare Activity is started in setUp and passed as signIn's context. The
 * tests check the parsed token pair and the form fields sent, then the two failure paths: an error
 * status carrying a message document, and a 200 answer that holds no access token.
 */
package com.selvivo.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.selvivo.android.JdkSaxXml;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.schema.AuthUser;
import com.selvivo.util.ErrorMessageException;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in with email and password: the token request and its answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = JdkSaxXml.class)
public class GoodreadsPrivateApiTest {

    private LocalApiServer server;
    /**
     * A bare Activity taken through setup(); it serves only as the context argument to signIn.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new LocalApiServer();
        GoodreadsApiBase.initialize("test-key", "test-secret");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        GoodreadsApiBase.deinitialize();
        server.stop();
    }

    @Test
    public void signInPostsTheCredentialsAndReturnsTheUsersAccessToken() throws Exception {
        // The root is <user> with no GoodreadsResponse wrapper, and the name is wrapped in
        // <cdata>.
        server.answer("/oauth/grant_access_token.xml", 200, "<user><id>42</id><name><cdata>Ada Reader</cdata></name>"
                + "<access_token><oauth_token>token-1</oauth_token><oauth_secret>secret-1</oauth_secret></access_token>"
                + "<account_created>false</account_created></user>");

        // The password contains a space; it must come back intact in the decoded form fields.
        AuthUser user = GoodreadsPrivateApi.signIn(activity, "reader@example.org", "pass word", null);

        assertEquals("42", user.getUserId());
        assertEquals("token-1", user.getAccessToken().getToken());
        assertEquals("secret-1", user.getAccessToken().getSecret());
        LocalApiServer.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/oauth/grant_access_token.xml", request.path);
        Map<String, String> params = request.params();
        assertEquals("reader@example.org", params.get("user[email]"));
        assertEquals("pass word", params.get("user[password]"));
        // device_os must be sent; its value is not checked.
        assertTrue(params.toString(), params.containsKey("device_os"));
    }

    /** A refusal carries the server's message; a user without a token is a failed sign-in, not a user. */
    @Test
    public void refusedOrIncompleteSignInsFail() throws Exception {
        // A 422 with a friendly message becomes ServerErrorMessageException carrying that text.
        server.answer("/oauth/grant_access_token.xml", 422, "<GoodreadsResponse><error><code>1</code>"
                + "<friendly>That email and password do not match.</friendly></error></GoodreadsResponse>");
        try {
            GoodreadsPrivateApi.signIn(activity, "reader@example.org", "wrong", null);
            fail("refused sign-in accepted");
        } catch (ServerErrorMessageException e) {
            assertEquals("That email and password do not match.", e.getMessage());
        }

        // A new answer for the same path replaces the earlier one; this one has an id but no
        // access_token.
        server.answer("/oauth/grant_access_token.xml", 200, "<user><id>42</id></user>");
        try {
            GoodreadsPrivateApi.signIn(activity, "reader@example.org", "pass word", null);
            fail("user without a token accepted");
        } catch (ErrorMessageException e) {
            // The message is the client's own text, not anything from the server, which sent none.
            assertEquals("Sign In failed. The server did not respond properly.", e.getMessage());
        }
    }
}
