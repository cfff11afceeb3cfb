/*
 * Robolectric tests that start NotificationsActivity and SignInActivity through their full
 * lifecycle against a LocalApiServer with canned XML answers, then read what the screen shows and
 * what the server received. setUp gives each test a fresh server and initializes the static
 * GoodreadsApiBase client with a key and secret; tearDown undoes both. Tests that need a user sign
 * one in directly before building the activity. The await helper pumps the main looper and sleeps
 * until a condition holds or ten seconds pass. The texts and dialogTexts helpers flatten a view
 * tree, or the latest dialog, into plain text for contains() checks and failure messages.
 */
package com.selvivo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.JdkSaxXml;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.api.GoodreadsApiBase;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens of the older app launched as Android would (create, start, resume, visible), loading from a
 * local API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = {JdkSaxXml.class})
public class OldAppScreensTest {

    // Created fresh per test; answer() registers a status and body for requests whose path starts
    // with the given string, and requests() lists what arrived, in order.
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalApiServer();
        // Must run before any activity is built, since the screens call the static client; user
        // sign-in, where needed, is added on top of it.
        GoodreadsApiBase.initialize("test-key", "test-secret");
    }

    @After
    public void tearDown() {
        // The client's state is static, so it is cleared here and the next test starts again from
        // initialize.
        GoodreadsApiBase.deinitialize();
        server.stop();
    }

    /** Runs the main looper until condition holds; the screens load on AsyncTask threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A deadline rather than a loop count; it is checked every round, so a condition that
        // never holds fails with "timed out" instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks queued on the main looper, including the results the background loads
            // post back; without this the adapter would never fill.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the background thread time to finish its exchange with the local server before
            // the next check.
            Thread.sleep(20);
        }
    }

    // Depth-first, each TextView's text before its children's, one per line, with no visibility
    // filter; for example, a group holding TextViews "a" and "b" yields "a\nb\n".
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any dialog has been shown this returns "", so a contains() check simply fails and
        // await keeps waiting.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void notificationsScreenShowsTheUsersNotifications() throws Exception {
        // The notifications screen loads for a signed-in user; this sets user id "7" and a token
        // pair directly.
        GoodreadsApiBase.setUserAuthenticationNoTest("7", "user-token", "user-secret");
        server.answer("/notifications", 200, "<GoodreadsResponse>"
                + "<notifications start=\"1\" end=\"1\" total=\"1\"><notification><id>5</id>"
                + "<created_at>2015-12-15T16:01:02-08:00</created_at><new>true</new>"
                + "<group_resource_type>rating</group_resource_type><url>/review/show/9</url><actors></actors>"
                + "<body><html>Ada liked your review of Middlemarch</html></body>"
                + "</notification></notifications></GoodreadsResponse>");

        // setup() drives create, start, resume and visible, which is what starts the load.
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // The adapter's count includes header and footer views, so a count above their sum means
        // at least one real notification row exists.
        await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        // The tab strip puts a spacer header above the rows.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row's texts serve as the failure message, so a mismatch shows what the row actually
        // displayed.
        assertTrue(texts(row), texts(row).contains("Ada liked your review of Middlemarch"));
        LocalApiServer.Request request = server.requests().stream()
                .filter(r -> r.path.startsWith("/notifications")).findFirst().get();
        // The first load of the screen asks for page 1.
        assertEquals("1", request.params().get("page"));
    }

    /** A refused sign-in shows the server's own message and leaves the user signed out. */
    @Test
    public void signInWithAWrongPasswordShowsTheServersMessage() throws Exception {
        // An error status with the server's message document; the screen must surface the friendly
        // text rather than a generic failure.
        server.answer("/oauth/grant_access_token.xml", 422, "<GoodreadsResponse><error><code>1</code>"
                + "<friendly>That email and password do not match.</friendly></error></GoodreadsResponse>");

        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText("reader@example.org");
        ((EditText) activity.findViewById(R.id.password)).setText("wrong-password");
        // The click starts the request off the main thread, so the dialog is awaited rather than
        // read at once.
        activity.findViewById(R.id.sign_in_button).performClick();
        await(() -> dialogTexts().contains("That email and password do not match."));

        // The sign-in POST is the first and only request the server sees in this test.
        LocalApiServer.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        Map<String, String> params = request.params();
        assertEquals("reader@example.org", params.get("user[email]"));
        assertEquals("wrong-password", params.get("user[password]"));
        // A refused sign-in must leave the client without a user.
        assertFalse(GoodreadsApiBase.isAuthenticated());
    }

    /** The form checks the email and the password length before anything is sent. */
    @Test
    public void signInFormRejectsABadEmailOrShortPasswordWithoutCallingTheServer() throws Exception {
        Activity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.email);
        EditText password = activity.findViewById(R.id.password);

        email.setText("not-an-email");
        password.setText("long-enough-password");
        activity.findViewById(R.id.sign_in_button).performClick();
        // A single idle is enough here: the check and its dialog run on the main thread, and no
        // request is sent, as the last assertion shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogTexts(), dialogTexts().contains(activity.getString(R.string.sign_up_invalid_email)));

        // Second case: the email is now valid, and only the one-character password should be
        // refused.
        email.setText("reader@example.org");
        password.setText("x");
        activity.findViewById(R.id.sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogTexts(), dialogTexts().contains(activity.getString(R.string.sign_up_password_length)));

        // Neither click reached the server.
        assertTrue(server.requests().isEmpty());
    }
}
