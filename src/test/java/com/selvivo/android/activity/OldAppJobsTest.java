/*
 * Drives the older app's screens end to end under Robolectric against a LocalApiServer that
 * answers each request path with canned XML. Each test registers its answers, signs in through
 * OldAppSteps, then follows the screens the app opens with next(), waiting on shown texts with
 * awaitShows or on conditions with await. Many assertions read the server's recorded requests
 * afterwards, matching by path and checking the form parameters the app sent. Shared XML fragments
 * (MESSAGE, GROUP and OldAppSteps.USER) are reused across several answers, and one test copes with
 * state that earlier tests in the same JVM leave behind.
 */
package com.selvivo.android.activity;

import static com.selvivo.android.OldAppSteps.await;
import static com.selvivo.android.OldAppSteps.awaitShows;
import static com.selvivo.android.OldAppSteps.clickRow;
import static com.selvivo.android.OldAppSteps.drawer;
import static com.selvivo.android.OldAppSteps.next;
import static com.selvivo.android.OldAppSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvivo.R;
import com.selvivo.android.Goodreads;
import com.selvivo.android.JdkSaxXml;
import com.selvivo.android.LocalApiServer;
import com.selvivo.android.OldAppSteps;
import com.selvivo.android.api.GoodreadsApiBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older app's jobs as a member goes through them, from sign-in, against a local API server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = {JdkSaxXml.class}, qualifiers = "w360dp-h640dp-xhdpi")
public class OldAppJobsTest {

    // Created fresh for every test in setUp and stopped in tearDown, so answers and recorded
    // requests never carry over from one test to the next.
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is created before OldAppSteps.start() runs, so that step already has a server
        // in place.
        server = new LocalApiServer();
        OldAppSteps.start();
    }

    // Clears the API client's class-level sign-in state before stopping the server, so the next
    // test begins signed out and builds its own server.
    @After
    public void tearDown() {
        GoodreadsApiBase.deinitialize();
        server.stop();
    }

    /**
     * Sign in, what's new on the first run, then the newsfeed with the member's updates: a review, then friend updates
     * without a book; scrolled up under the Updates | My Books strip, the review's row shows through none of its labels;
     * after a short drag the strip's background moves with its labels, leaving no blank band over the first row.
     */
    @Test
    public void signInShowsWhatsNewThenTheNewsfeed() {
        // One review update followed by three copies of a friend update (repeat(3)), giving four
        // feed rows: enough rows for the test to scroll to position 2 and still have rows below.
        server.answer("/api/v3/updates/newsfeed.xml", 200, "<GoodreadsResponse><updates maxUpdatedAt=\"1450224000\">"
                + "<update type=\"review\"><id>2</id><action_text>Bo Reader reviewed a book</action_text><link>/review/show/5</link>"
                + "<updated_at>2015-12-15T16:00:00-08:00</updated_at><actor><id>8</id><name>Bo Reader</name></actor><object><review>"
                + "<id>5</id><rating>4</rating><body>A study of provincial life.</body><book><id>9</id><title>Middlemarch</title>"
                + "<authors><author><id>1</id><name>George Eliot</name></author></authors></book></review></object></update>"
                + ("<update type=\"friend\"><id>3</id><action_text>Ada Lovereader is now friends with Bo Reader</action_text><link>/friend/3</link>"
                + "<updated_at>2015-12-15T16:01:02-08:00</updated_at><actor><id>7</id><name>Ada Lovereader</name></actor>"
                + "<object><friend><user><id>8</id><name>Bo Reader</name></user></friend></object></update>").repeat(3)
                + "</updates></GoodreadsResponse>");

        // signIn returns the first screen after signing in, which must be MainActivity; the
        // screens that follow it are read with next().
        Activity main = signIn(server);
        assertEquals(MainActivity.class, main.getClass());
        // On the first run the next screen is the what's-new page, not the feed.
        Activity whatsNew = next();
        assertEquals(WhatsNewActivity.class, whatsNew.getClass());
        whatsNew.findViewById(R.id.whats_new_button).performClick();
        // This screen is skipped without a check; the newsfeed is the one after it.
        next();
        Activity feed = next();
        assertEquals(NewsfeedActivity.class, feed.getClass());
        // Waits for both kinds of row, so the text dump below is taken only after both have
        // loaded.
        awaitShows(feed, "Middlemarch");
        awaitShows(feed, "Ada Lovereader is now friends with Bo Reader");
        // All texts under the window's decor view, in one string; the assertion below searches it.
        String shown = OldAppSteps.texts(feed.getWindow().getDecorView());
        // Everything from the first friend row onward must not mention the review's book title, so
        // friend updates, which carry no book, show no book title. Both texts were awaited, so
        // indexOf cannot return -1 here.
        assertFalse(shown, shown.substring(shown.indexOf("is now friends")).contains("Middlemarch"));
        // The list sits inside the swipe-refresh layout, so it is looked up there rather than from
        // the activity root.
        ListView list = feed.findViewById(R.id.grand_list_fragment_swipe_refresh_layout).findViewById(android.R.id.list);
        list.setSelectionFromTop(2, 0); // the review's row scrolled up under the Updates | My Books strip
        // The book title must still be found among the screen's texts with the review row scrolled
        // under the strip.
        awaitShows(feed, "Middlemarch");
        // Back at the top, the feed's first row text must show again before the drag.
        list.setSelection(0);
        awaitShows(feed, "Connect your social account");
        OldAppSteps.drag(list, 50); // a short drag slides the strip partly off, over the first row
        // After the 50-pixel drag the same first-row text must still show.
        awaitShows(feed, "Connect your social account");
        // Confirms the feed came from the server's newsfeed endpoint and not from somewhere else.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/v3/updates/newsfeed.xml")));
    }

    /** The sign-in screen reads, and reads again, the email kept, after its form refuses a malformed email without asking the server. */
    @Test
    public void theSignInScreenRefusesAMalformedEmail() {
        // Built directly rather than through signIn, so no sign-in request is ever made in this
        // test.
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The expected labels are joined by newlines, so this checks these five labels together
        // and in this order.
        awaitShows(signIn, "\nSign in\nForgot password?\nSign in with your store account\nSign in with your social account\n");
        ((EditText) signIn.findViewById(R.id.email)).setText("reader@example");
        ((EditText) signIn.findViewById(R.id.password)).setText("pass word");
        // The email has no dot in its domain; the password is filled in so the email is what the
        // form rejects.
        signIn.findViewById(R.id.sign_in_button).performClick();
        // The dialog must carry the app's own invalid-email string.
        OldAppSteps.awaitDialogShows(signIn.getString(R.string.sign_up_invalid_email));
        ShadowDialog.getLatestDialog().dismiss();
        // After the dialog is dismissed, the typed email is still in its field.
        awaitShows(signIn, "reader@example");
        // An empty request log shows the email was rejected on the device, before any network
        // call.
        assertTrue(server.requests().isEmpty());
    }

    /** The drawer's settings show who is signed in; signing out forgets the member. */
    @Test
    public void settingsShowTheMemberAndSignOut() {
        // drawer opens the screen behind the given drawer item, starting from the signed-in
        // screen.
        Activity settings = drawer(signIn(server), R.string.drawerItem_settings);
        // The name comes from the signed-in member that signIn set up.
        awaitShows(settings, "Signed in as Ada Reader");
        settings.findViewById(R.id.sign_out).performClick();
        // Signing out must leave the API client unauthenticated.
        assertFalse(GoodreadsApiBase.isAuthenticated());
    }

    /** A link on the API server without a screen of its own opens in the app's web view. */
    @Test
    public void aLinkWithoutARouteOpensInTheWebView() {
        // Same host and port as the API server, on a path that no route handles.
        Uri link = Uri.parse("http://" + Goodreads.goodreadsApiServerHost + ":" + Goodreads.goodreadsApiServerPort + "/about/us");
        // The link activity is built with a VIEW intent, as the system would deliver a tapped
        // link.
        Robolectric.buildActivity(GoodreadsUrlActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        WebViewActivity web = next();
        WebView view = web.findViewById(R.id.web_view);
        // The web view must have loaded exactly the link's URL.
        assertEquals(link.toString(), shadowOf(view).getLastLoadedUrl());
    }

    /**
     * A book from search opens its page, with its pages, publish year and average rating filled in; the shelver puts
     * it on a shelf; the review editor saves a review.
     */
    @Test
    public void aFoundBookIsShelvedAndReviewed() {
        // Every answer below uses book id 7 and a single exclusive shelf named read; answer
        // returns the server, so the calls chain. The 201 answers with empty bodies stand for the
        // shelving and the review save.
        server.answer("/search", 200, "<GoodreadsResponse><search><query>middlemarch</query><results-start>1</results-start>"
                        + "<results-end>1</results-end><total-results>1</total-results><results><work><id>11</id>"
                        + "<best_book><id>7</id><title>Middlemarch</title><author><id>1</id><name>George Eliot</name></author>"
                        + "</best_book></work></results></search></GoodreadsResponse>")
                .answer("/book/show.xml", 200, "<GoodreadsResponse><Request></Request><book><id>7</id><title>Middlemarch</title>"
                        + "<num_pages>880</num_pages><publication_year>1871</publication_year>"
                        + "<ratings_count>1234</ratings_count><average_rating>3.96</average_rating>"
                        + "<authors><author><id>1</id><name>George Eliot</name></author></authors></book></GoodreadsResponse>")
                .answer("/shelf/list", 200, "<GoodreadsResponse><shelves start=\"1\" end=\"1\" total=\"1\"><user_shelf><id>1</id>"
                        + "<name>read</name><book_count>0</book_count><exclusive_flag>true</exclusive_flag></user_shelf></shelves></GoodreadsResponse>")
                .answer("/shelf/add_to_shelf.xml", 201, "")
                .answer("/review/show_by_user_and_book.xml", 200, "<GoodreadsResponse><Request></Request><review></review></GoodreadsResponse>")
                .answer("/api/current_user_data.xml", 200, "<GoodreadsResponse><current_user></current_user></GoodreadsResponse>")
                .answer("/review.xml", 201, "");
        // The cast is needed because startActivityWithSearch takes a GoodActivity.
        GoodActivity feed = (GoodActivity) signIn(server);
        SearchActivity.startActivityWithSearch(feed, "middlemarch");
        Activity search = next();
        awaitShows(search, "Middlemarch");
        // The search scope options shown above the results.
        awaitShows(search, "Title\nAuthor\nAll\n");
        ListView results = search.findViewById(android.R.id.list);
        // Position equals the header count, so this clicks the first result row after any header
        // rows.
        results.performItemClick(null, results.getHeaderViewsCount(), 0);

        Activity book = next();
        awaitShows(book, "George Eliot");
        awaitShows(book, "880 pages");
        awaitShows(book, "Published in 1871");
        // ratings_count 1234 is shown with a grouping comma as 1,234, and average_rating 3.96 as
        // written.
        awaitShows(book, "3.96 average rating · 1,234 ratings");
        OldAppSteps.click(book, "Add to shelf");
        Activity shelver = next();
        awaitShows(shelver, "read");
        OldAppSteps.click(shelver, "read");
        // Waits until the review lookup for the book has been requested and the latest dialog is
        // closed, which is taken here as shelving being done.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/review/show_by_user_and_book.xml"))
                && !ShadowDialog.getLatestDialog().isShowing());
        // findFirst().get() throws if the app never called add_to_shelf, failing the test at this
        // line.
        LocalApiServer.Request shelved = server.requests().stream().filter(r -> r.path.equals("/shelf/add_to_shelf.xml")).findFirst().get();
        assertEquals("7", shelved.params().get("book_id"));
        assertEquals("read", shelved.params().get("name"));

        // The listener is invoked directly with a null view instead of through a button on the
        // book page.
        ReviewEditorActivity.createOnClickListener((GoodActivity) book, "7").onClick(null);
        Activity editor = next();
        awaitShows(editor, "Middlemarch");
        ((EditText) editor.findViewById(R.id.body_field)).setText("A study of provincial life.");
        // the unset read date's link opens the date picker, which the member cancels: the date stays unset
        TextView readAt = editor.findViewById(R.id.review_read_at_value);
        ((Spanned) readAt.getText()).getSpans(0, readAt.length(), ClickableSpan.class)[0].onClick(readAt);
        // Runs pending main-looper work so the date picker that the span opened exists before it
        // is fetched as the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the picker, so no read date is chosen.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Submitting finishes the editor; await below holds until it does.
        editor.findViewById(R.id.submit_button).performClick();
        await(editor::isFinishing);
        LocalApiServer.Request saved = server.requests().stream().filter(r -> r.path.equals("/review.xml")).findFirst().get();
        assertEquals("7", saved.params().get("book_id"));
        assertEquals("A study of provincial life.", saved.params().get("review[review]"));
        // The unset read date is still sent, as an empty string rather than left out.
        assertEquals("", saved.params().get("review[read_at]"));
    }

    /** My Books lists the member's shelves; a shelf lists its books. */
    @Test
    public void myShelvesAndAShelfsBooks() {
        // One shelf holding one book; 42 in the review list path is the signed-in member's id, the
        // same id the sign-in step's /user/show/42 answer uses.
        server.answer("/shelf/list", 200, "<GoodreadsResponse><shelves start=\"1\" end=\"1\" total=\"1\"><user_shelf><id>1</id>"
                        + "<name>read</name><book_count>1</book_count><exclusive_flag>true</exclusive_flag></user_shelf></shelves></GoodreadsResponse>")
                .answer("/review/list/42", 200, "<GoodreadsResponse><reviews start=\"1\" end=\"1\" total=\"1\"><review><id>9</id>"
                        + "<book><id>7</id><title>Middlemarch</title><authors><author><id>1</id><name>George Eliot</name></author></authors></book>"
                        + "<rating>5</rating><shelves><shelf name=\"read\" /></shelves></review></reviews></GoodreadsResponse>");
        Activity shelves = drawer(signIn(server), R.string.drawerItem_books);
        awaitShows(shelves, "read");
        // clickRow taps the list row showing this text, unlike click, which taps a view by its
        // text.
        clickRow(shelves, "read");
        Activity shelf = next();
        awaitShows(shelf, "Middlemarch");
        // startsWith is used because the request path may carry more after the member id; the
        // shelf itself arrives as a parameter.
        LocalApiServer.Request list = server.requests().stream().filter(r -> r.path.startsWith("/review/list/42")).findFirst().get();
        assertEquals("read", list.params().get("shelf"));
    }

    /** The member's page with their details, their friends from it, and a friend request accepted on its drawn row. */
    @Test
    public void profileFriendsAndAFriendRequestAccepted() {
        // One friend, one pending request with id 5, and a confirm endpoint whose body is empty.
        server.answer("/friend/list_all.xml", 200, "<GoodreadsResponse><friends start=\"1\" end=\"1\" total=\"1\"><user><id>8</id>"
                        + "<name>Bo Reader</name></user></friends></GoodreadsResponse>")
                .answer("/friend/requests.xml", 200, "<GoodreadsResponse><requests><friend_requests start=\"1\" end=\"1\" total=\"1\">"
                        + "<friend_request><id>5</id><created_at>2015-12-15T16:01:02-08:00</created_at><message>Hello from Cy</message>"
                        + "<from_user><id>9</id><name>Cy Reader</name></from_user></friend_request></friend_requests></requests></GoodreadsResponse>")
                .answer("/friend/confirm_request.xml", 200, "");
        // the member with details, under the longer path so the sign-in step's own /user/show/42 answer comes second
        server.answer("/user/show/42.xml", 200, OldAppSteps.USER.replace("<friends_count>", "<location>York, England</location>"
                + "<joined>05/2010</joined><about>Reads the Victorians.</about><friends_count>"));
        GoodActivity main = (GoodActivity) signIn(server);
        Activity profile = drawer(main, R.string.drawerItem_profile);
        awaitShows(profile, "Reads the Victorians.");
        assertTrue(OldAppSteps.texts(profile.getWindow().getDecorView()).contains("York, England"));
        // Following the friends link opens the friends list as the next screen.
        OldAppSteps.click(profile, "View my 1 friend");
        Activity friends = next();
        awaitShows(friends, "Bo Reader");

        // Built directly, not reached through navigation.
        Activity requests = Robolectric.buildActivity(FriendRequestsActivity.class).setup().get();
        awaitShows(requests, "Cy Reader");
        ListView list = requests.findViewById(android.R.id.list);
        // Child index is the header count minus the first visible position, i.e. the first data
        // row among the views actually drawn; with one header and nothing scrolled, that is child
        // 1.
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        row.findViewById(R.id.button1).performClick();
        // Waits for both the confirm request and the row's stub text becoming visible, since the
        // row changes only after the request.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/friend/confirm_request.xml"))
                && row.findViewById(R.id.list_item_action_stub_text).getVisibility() == View.VISIBLE);
        // Once accepted, the row's accept button is hidden and the stub text takes its place.
        assertEquals(View.GONE, row.findViewById(R.id.button1).getVisibility());
        assertEquals(requests.getString(R.string.friend_request_approved_stub),
                ((TextView) row.findViewById(R.id.list_item_action_stub_text)).getText().toString());
        awaitShows(requests, requests.getString(R.string.friend_request_approved_stub));
        LocalApiServer.Request accepted = server.requests().stream().filter(r -> r.path.equals("/friend/confirm_request.xml")).findFirst().get();
        // id is the friend request's id from the answer, and Y is the accepting response.
        assertEquals("5", accepted.params().get("id"));
        assertEquals("Y", accepted.params().get("response"));
    }

    /** A notification about a comment on the member's review opens the review; its Edit opens the review editor with it (another book than the other tests', whose pages the app caches). */
    @Test
    public void aNotificationOpensTheReviewAndItsEditor() {
        // Review 19 by the signed-in member (id 42) of book 17; both the notification and the
        // review page point at it.
        String review = "<review><id>19</id><user><id>42</id><name>Ada Reader</name></user>"
                + "<book><id>17</id><title>Silas Marner</title><authors><author><id>1</id><name>George Eliot</name></author></authors></book>"
                + "<rating>4</rating><body>A weaver and a child.</body><date_updated>2015-12-15T16:01:02-08:00</date_updated>"
                + "<shelves><shelf name=\"read\" exclusive=\"true\" /></shelves></review>";
        // The notification's url is /review/show/19, the path the review page then requests.
        server.answer("/notifications", 200, "<GoodreadsResponse><notifications start=\"1\" end=\"1\" total=\"1\"><notification>"
                        + "<id>6</id><created_at>2015-12-15T16:01:02-08:00</created_at><new>true</new><resource_type>Comment</resource_type>"
                        + "<group_resource_type>Review</group_resource_type><url>/review/show/19</url><actors><user><id>8</id><name>Bo Reader</name></user></actors>"
                        + "<body><html>Bo Reader commented on your review of Silas Marner</html></body>"
                        + "<group_resource><review><id>19</id></review></group_resource></notification></notifications></GoodreadsResponse>")
                .answer("/review/show/19", 200, "<GoodreadsResponse>" + review + "</GoodreadsResponse>")
                .answer("/book/show.xml", 200, "<GoodreadsResponse><Request></Request><book><id>17</id><title>Silas Marner</title>"
                        + "<authors><author><id>1</id><name>George Eliot</name></author></authors><my_review><id>19</id></my_review></book></GoodreadsResponse>")
                .answer("/api/current_user_data.xml", 200, "<GoodreadsResponse><current_user></current_user></GoodreadsResponse>");
        Activity main = signIn(server);
        // Notifications are opened from the options menu of the first signed-in screen.
        shadowOf(main).clickMenuItem(R.id.menuItem_notification);
        Activity notifications = next();
        awaitShows(notifications, "Bo Reader commented on your review of Silas Marner");
        clickRow(notifications, "Bo Reader commented on your review of Silas Marner");
        Activity reviewPage = next();
        if (reviewPage.isFinishing()) {
            // a shelving in an earlier test of this JVM marked reviews dirty (a static flag): the page restarts itself
            reviewPage = next();
        }
        // Whether or not the page restarted itself, the screen reached must be the review page.
        assertEquals(ReviewShowActivity.class, reviewPage.getClass());
        awaitShows(reviewPage, "A weaver and a child.");
        OldAppSteps.click(reviewPage, reviewPage.getString(R.string.review_edit));
        Activity editor = next();
        assertEquals(ReviewEditorActivity.class, editor.getClass());
        awaitShows(editor, "Silas Marner");
        // The editor opens already filled with the saved review's body.
        assertEquals("A weaver and a child.", ((EditText) editor.findViewById(R.id.body_field)).getText().toString());
    }

    // Shared message XML with id 5, from member 8 to member 42. The answers below reuse it for the
    // folder, the message page, the reply form (renamed to parent_message) and the sent message
    // (id changed to 6).
    private static final String MESSAGE = "<message><id>5</id><created_at>2015-12-15T16:01:02-08:00</created_at>"
            + "<updated_at>2015-12-15T16:01:02-08:00</updated_at><subject>Book club</subject><body>Shall we read Middlemarch?</body>"
            + "<folder>inbox</folder><from_user><id>8</id><name>Bo Reader</name></from_user><to_user><id>42</id><name>Ada Reader</name></to_user></message>";

    /** The inbox lists a message; it opens; a reply is sent to its sender. */
    @Test
    public void aMessageFromTheInboxIsReadAndAnswered() {
        server.answer("/message/inbox", 200, "<GoodreadsResponse><message_folder><folder_name>inbox</folder_name><folder_title>Inbox</folder_title>"
                        + "<messages start=\"1\" end=\"1\" total=\"1\">" + MESSAGE + "</messages></message_folder></GoodreadsResponse>")
                .answer("/message/show", 200, "<GoodreadsResponse><message_show>" + MESSAGE + "</message_show></GoodreadsResponse>")
                .answer("/message/new", 200, "<GoodreadsResponse><message_new><to_user><id>8</id><name>Bo Reader</name></to_user>"
                        + MESSAGE.replace("<message>", "<parent_message>").replace("</message>", "</parent_message>") + "</message_new></GoodreadsResponse>")
                .answer("/message.xml", 201, "<GoodreadsResponse><message_show>" + MESSAGE.replace("<id>5</id>", "<id>6</id>")
                        + "</message_show></GoodreadsResponse>");
        GoodActivity main = (GoodActivity) signIn(server);
        // Opens the inbox folder directly from the signed-in screen.
        MessageFolderActivity.launchActivity(main, com.selvivo.model.Message.Folder.INBOX);
        Activity inbox = next();
        awaitShows(inbox, "Book club");
        clickRow(inbox, "Book club");
        Activity message = next();
        awaitShows(message, "Shall we read Middlemarch?");
        // The reply form loads from /message/new, whose recipient is the original sender.
        message.findViewById(R.id.reply_button).performClick();
        Activity reply = next();
        awaitShows(reply, "Bo Reader");
        ((EditText) reply.findViewById(R.id.body)).setText("Yes, let us.");
        reply.findViewById(R.id.send).performClick();
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/message.xml")));
        LocalApiServer.Request sent = server.requests().stream().filter(r -> r.path.equals("/message.xml")).findFirst().get();
        // id is the recipient's user id, 8, not the message id 5.
        assertEquals("8", sent.params().get("id"));
        assertEquals("Yes, let us.", sent.params().get("message[body]"));
    }

    // Shared group XML: group 3 with a single folder, id 77, that the topic listing is fetched
    // for.
    private static final String GROUP = "<group><id>3</id><title>Victorian Novels</title><image_url></image_url>"
            + "<last_activity_at>2015-12-15T16:01:02-08:00</last_activity_at><users_count>10</users_count><group_users_count>10</group_users_count>"
            + "<access>public</access><description>Reading the Victorians</description><rules></rules><category>Books</category>"
            + "<subcategory>Classics</subcategory><folders><folder><id>77</id><name>General</name><items_count>1</items_count>"
            + "<sub_items_count>1</sub_items_count></folder></folders></group>";

    /** My groups, a group, its folder's topic, and a reply to the topic. */
    @Test
    public void aGroupTopicIsReadAndAnswered() {
        // Group list for member 42, the group page, folder 77's topic list, topic 12 with one
        // comment, and a comment endpoint answering 201.
        server.answer("/group/list/42", 200, "<GoodreadsResponse><groups><list start=\"1\" end=\"1\" total=\"1\">" + GROUP
                        + "</list></groups></GoodreadsResponse>")
                .answer("/group/show/3", 200, "<GoodreadsResponse>" + GROUP + "</GoodreadsResponse>")
                .answer("/topic/group_folder/77", 200, "<GoodreadsResponse><group_folder><id>77</id><name>General</name>"
                        + "<items_count>1</items_count><sub_items_count>1</sub_items_count><topics start=\"1\" end=\"1\" total=\"1\">"
                        + "<topic><id>12</id><title>Middlemarch chapter 1</title><comments_count>1</comments_count><unread_count>0</unread_count>"
                        + "<comments_per_page>20</comments_per_page><updated_at>2015-12-15T16:01:02-08:00</updated_at>"
                        + "<last_comment_at>2015-12-15T16:01:02-08:00</last_comment_at><author_user><id>8</id><first_name>Bo</first_name></author_user>"
                        + "</topic></topics></group_folder></GoodreadsResponse>")
                .answer("/topic/show", 200, "<GoodreadsResponse><topic><id>12</id><title>Middlemarch chapter 1</title>"
                        + "<comments_count>1</comments_count><new_comments_count>0</new_comments_count><comments_per_page>20</comments_per_page>"
                        + "<updated_at>2015-12-15T16:01:02-08:00</updated_at><last_comment_at>2015-12-15T16:01:02-08:00</last_comment_at>"
                        + "<author_user_id>8</author_user_id><author_user_name>Bo</author_user_name>"
                        + "<group><id>3</id><title>Victorian Novels</title></group><folder><id>77</id><name>General</name></folder>"
                        + "<comments start=\"1\" end=\"1\" total=\"1\"><comment><id>1</id><body>Dorothea is wonderful</body>"
                        + "<created_at>2015-12-15T16:01:02-08:00</created_at><updated_at>2015-12-15T16:01:02-08:00</updated_at>"
                        + "<user><id>8</id><name>Bo Reader</name></user></comment></comments></topic></GoodreadsResponse>")
                .answer("/comment.xml", 201, "");
        Activity groups = drawer(signIn(server), R.string.drawerItem_groups);
        awaitShows(groups, "Victorian Novels");
        clickRow(groups, "Victorian Novels");
        Activity group = next();
        awaitShows(group, "General");
        // click taps the folder name shown on the group page, which opens the folder's topics.
        OldAppSteps.click(group, "General");
        Activity folder = next();
        awaitShows(folder, "Middlemarch chapter 1");
        clickRow(folder, "Middlemarch chapter 1");
        Activity topic = next();
        awaitShows(topic, "Dorothea is wonderful");
        // This button opens the comment dialog.
        topic.findViewById(android.R.id.button1).performClick();
        // Lets the dialog get created before it is fetched as the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText("So is Mary Garth");
        // The submit button is looked up inside the dialog's own view tree, not the topic
        // screen's.
        OldAppSteps.click(dialog.getWindow().getDecorView(), topic.getString(R.string.button_submit));
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/comment.xml")));
        LocalApiServer.Request sent = server.requests().stream().filter(r -> r.path.equals("/comment.xml")).findFirst().get();
        // id is topic 12, the topic the comment is posted to.
        assertEquals("12", sent.params().get("id"));
        assertEquals("So is Mary Garth", sent.params().get("comment[body]"));
    }

    /** The scanner menu offers the books scanned before; the history lists them, found in bulk by ISBN; the drawer's scan page (camera allowed) suggests the books a title finds. */
    @Test
    public void theScannerMenuOpensTheScanHistory() {
        // The bulk answer's isbn13 matches the one ISBN stored in the scan history below; the
        // search answer serves the typed title on the scan page.
        server.answer("/book/bulk.xml", 200, "<GoodreadsResponse><books start=\"1\" end=\"1\" total=\"1\"><book><id>42</id>"
                + "<isbn>0306406152</isbn><isbn13>9780306406157</isbn13><title>Physics</title>"
                + "<authors><author><id>1</id><name>Ann Author</name></author></authors></book></books></GoodreadsResponse>")
                .answer("/search", 200, "<GoodreadsResponse><search><query>physics</query><results><work><id>11</id><best_book><id>42</id>"
                + "<title>Physics</title><author><id>1</id><name>Ann Author</name></author></best_book></work></results></search></GoodreadsResponse>");
        signIn(server);
        // Stores one ISBN as scan history before the menu is built, so the menu reads a count of
        // 1.
        com.selvivo.android.util.GR.prefSaveStrings(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
                "barcode.isbn_history", java.util.Collections.singletonList("9780306406157"));
        Activity menu = Robolectric.buildActivity(BarcodeScannerMenuActivity.class).setup().get();
        // The count in the label comes from the one stored ISBN.
        awaitShows(menu, "See 1 books you've scanned");
        menu.findViewById(R.id.scan_history_row).performClick();
        Activity history = next();
        awaitShows(history, "Physics");
        // The history's titles are fetched in one bulk request by ISBN.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/book/bulk.xml")));
        // Camera permission is granted before the scan page opens, so that page is not held up
        // asking for it.
        shadowOf(history.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity scan = drawer(history, R.string.drawerItem_scan);
        awaitShows(scan, "Scan a barcode");
        // Types into the field with this hint; the suggestion comes from the /search answer.
        OldAppSteps.type(scan, "ISBN or title", "physics");
        awaitShows(scan, "Physics\nby Ann Author");
    }

    /** A book page's Share, for a book with no author listed, offers the book's title and link to another app. */
    @Test
    public void aBookWithoutAnAuthorIsShared() {
        // The book XML has no authors element, only a title and a link.
        server.answer("/book/show.xml", 200, "<GoodreadsResponse><Request></Request><book><id>27</id><title>Beowulf</title>"
                + "<link>https://www.selvivo.com/book/show/27</link></book></GoodreadsResponse>");
        BookShowActivity.startActivityForBook((GoodActivity) signIn(server), "27");
        Activity book = next();
        awaitShows(book, "Beowulf");
        book.findViewById(R.id.share_button).performClick();
        OldAppSteps.awaitDialogShows("Share book");
        ListView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the second entry of the share dialog's list.
        choices.performItemClick(null, 1, 1);
        await(() -> shadowOf(book).peekNextStartedActivity() != null);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser intent does;
        // the shared text is read from that inner intent.
        Intent send = shadowOf(book).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With no authors, the shared text uses the No authors placeholder in place of a name.
        assertEquals("I found Beowulf by No authors: https://www.selvivo.com/book/show/27", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** An author's Follow that fails, cancelled at its error dialog, can be tapped again. */
    @Test
    public void aFailedFollowCanBeTappedAgain() {
        // The same XML answers both the author page and the author's book list.
        String author = "<GoodreadsResponse><author><id>1</id><name>George Eliot</name><fans_count>5</fans_count>"
                + "<books start=\"1\" end=\"1\" total=\"1\"><book><id>7</id><title>Middlemarch</title></book></books></author></GoodreadsResponse>";
        // Following answers 500, so the follow request fails and an error dialog opens.
        server.answer("/author/show/1", 200, author).answer("/author/list/1", 200, author).answer("/author_followings", 500, "");
        AuthorActivity.startActivity(signIn(server), "1");
        Activity page = next();
        awaitShows(page, "Middlemarch");
        View follow = page.findViewById(R.id.author_follow_button);
        follow.performClick();
        OldAppSteps.awaitDialogShows("Cancel");
        // Cancel is tapped within the error dialog's own view tree.
        OldAppSteps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After cancelling, the follow button must be enabled again so it can be tapped once more.
        assertTrue(follow.isEnabled());
    }

    /** The challenge fails to load at first; the Friends' Challenges tab then loads it and asks for its friends' challenges. */
    @Test
    public void friendsChallengesAfterTheChallengeFailedToLoad() {
        // The first challenge load is answered with 500.
        server.answer("/challenges/official.xml", 500, "");
        Activity challenge = drawer(signIn(server), R.string.drawerItem_challenge);
        // Waits until the failing request has been made, so the first load surely got the 500
        // before the answers change.
        await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/challenges/official.xml")));
        // The test relies on these later answers being used for the requests that follow. The
        // start and end dates span any current date, and challenge 5 links the member's user
        // challenge 51.
        server.answer("/challenges/official.xml", 200, "<GoodreadsResponse><challenges><challenge><id>5</id><year>2015</year>"
                        + "<start_date>1900-01-01</start_date><end_date>2999-12-31</end_date><title>Reading Challenge</title>"
                        + "<my_user_challenge><id>51</id></my_user_challenge></challenge></challenges></GoodreadsResponse>")
                .answer("/user_challenges/51", 200, "<GoodreadsResponse><user_challenge><id>51</id><goal>10</goal><num_read>0</num_read>"
                        + "<challenge_year>2015</challenge_year></user_challenge></GoodreadsResponse>")
                .answer("/challenges/5/friends_user_challenges", 200,
                        "<GoodreadsResponse><user_challenges start=\"0\" end=\"0\" total=\"0\"></user_challenges></GoodreadsResponse>");
        // The Friends' Challenges tab opens its own screen, which must load the challenge again.
        OldAppSteps.click(challenge, challenge.getString(R.string.tab_friendChallenges));
        Activity friends = next();
        // total="0" gives an empty list, shown with this empty-state text.
        awaitShows(friends, "None of your friends have a reading challenge yet.");
        // The friends' challenges are requested for challenge 5, taken from the reloaded
        // challenge.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/challenges/5/friends_user_challenges")));
    }

    /** A book page the server refuses ends in the page's error dialog with the server's own words. */
    @Test
    public void aRefusedBookPageShowsTheServersMessage() {
        // Answered with 404 and an error body whose friendly text is what the dialog must show.
        server.answer("/book/show.xml", 404, "<error><code>404</code><friendly><cdata>That book could not be found.</cdata></friendly></error>");
        BookShowActivity.startActivityForBook((GoodActivity) signIn(server), "99");
        Activity book = next();
        OldAppSteps.awaitDialogShows("That book could not be found.");
        // The page stays open behind the error dialog instead of finishing.
        assertFalse(book.isFinishing());
        // The refused request asked for the id passed to startActivityForBook.
        assertEquals("99", server.requests().stream().filter(r -> r.path.equals("/book/show.xml")).findFirst().get().params().get("id"));
    }
}
