/*
 * Walks Find friends through the UI, with PhoneContacts registered under the contacts authority
 * serving four contacts. The LocalKca gives an empty feed and maps two emails to profiles 777 and
 * 778 through account lookup. It also accepts friend requests and invites. openContacts resets the
 * read counter, registers the provider, signs in, reports telephony and reaches the contacts page.
 * Without the permission the tests expect a permission request and no reads; with it they check
 * the listing, the send-all button, an email invite and an SMS intent. assertWordOnItsGround draws
 * a button's background alone and samples it at the edges of the word.
 */
package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import java.util.Arrays;

import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Find friends, from the empty feed's button, then the button reading Find friends in your contacts: the contacts page
 * asks for the contacts permission, and reads no contact, while it is missing; with it, the contacts are looked up by
 * email and listed (two members, each friend button's word on its own background, and those to invite), the send-all
 * button sends the members friend requests (the rows then read as sent, the button disabled), one invited by email (KCA
 * invites) and one by SMS (an sms: link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FindFriendsTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca().on("GET", NewsfeedTest.FEED, 200, "{\"items\":[],\"total_count\":0}")
                .on("POST", "/kca/account_lookup .*mo@example.com.*", 200, "{\"profile_uri\":\"kca://profile:goodreads/777\"}")
                .on("GET", "/kca/profiles/goodreads/777(\\?.*)?", 200, "{\"uri\":\"kca://profile:goodreads/777\",\"type\":\"goodreads\","
                        + "\"display_name\":\"Mo Reads\",\"web_url\":\"https://example.com/user/show/777-mo\"}")
                .on("POST", "/kca/account_lookup .*al@example.com.*", 200, "{\"profile_uri\":\"kca://profile:goodreads/778\"}")
                .on("GET", "/kca/profiles/goodreads/778(\\?.*)?", 200, "{\"uri\":\"kca://profile:goodreads/778\",\"type\":\"goodreads\","
                        + "\"display_name\":\"Al Reads\",\"web_url\":\"https://example.com/user/show/778-al\",\"relationship_values\":[\"follower\"]}")
                .on("POST", "/kca/social/request_friend.*", 200, "{}")
                .on("POST", "/kca/invites", 202, "{}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void withoutThePermissionTheContactsPageAsksForIt() throws Exception {
        MainActivity main = openContacts();
        // The check passes once the last permission request includes READ_CONTACTS.
        assertTrue("contacts permission not asked", AppSteps.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null
                && Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_CONTACTS)));
        // openContacts resets the counter, so zero means the provider's query never ran.
        assertEquals("contacts read without the permission", 0, PhoneContacts.read);
    }

    @Test
    public void withThePermissionContactsAreListedAndInvitedByEmailAndSms() throws Exception {
        // The permission is granted on the application context before the page opens, so the page
        // finds it already granted.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = openContacts();
        View page = main.getWindow().getDecorView();
        // Mo is listed by profile display name ("Mo Reads"), not by the contact name "Mo Member";
        // Sam comes from a phone number and Eve from an unmatched email.
        boolean listed = AppSteps.showsSoon(main, "Sam Texter") && AppSteps.shows(page, "Eve Mailer") && AppSteps.shows(page, "Mo Reads");
        assertTrue("contacts not listed (the member by its profile): " + AppSteps.texts(page) + "; KCA saw " + kca.requests, listed);
        assertWordOnItsGround((Button) AppSteps.find(page, "Add friend"));

        AppSteps.find(page, "Add all").performClick();
        // Exactly two friend requests are expected, one each for profiles 777 and 778, with every
        // row reading Request sent.
        assertTrue("friend requests not sent to both members; KCA saw " + kca.requests, AppSteps.idleUntil(() ->
                kca.requests.stream().filter(r -> r.startsWith("POST /kca/social/request_friend")).count() == 2
                        && AppSteps.shows(page, "Request sent") && !AppSteps.shows(page, "Add friend")));
        // After sending, the button reads Requests sent and must be disabled.
        assertFalse("send-all button still enabled", AppSteps.find(page, "Requests sent").isEnabled());

        invite(main, "Eve Mailer");
        assertTrue("email invite not sent; KCA saw " + kca.requests, AppSteps.idleUntil(() -> kca.sent("POST /kca/invites")));
        assertTrue(kca.bodyOf("POST /kca/invites"), kca.bodyOf("POST /kca/invites").contains("eve@example.com"));
        invite(main, "Sam Texter");
        Intent sms = shadowOf(main).getNextStartedActivity();
        // The SMS link carries Sam's number from the provider's phones row.
        assertEquals("sms:555-0100", String.valueOf(sms.getData()));
    }

    /** The button's word lies inside what its background paints (drawn alone, read at the word's four sides). */
    private static void assertWordOnItsGround(Button button) {
        // The bitmap matches the button's size; only the background is drawn, so any pixel with
        // alpha above zero belongs to it.
        Bitmap ground = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.getBackground().draw(new Canvas(ground));
        CharSequence word = button.getLayout().getText();
        Rect at = new Rect();
        button.getPaint().getTextBounds(word.toString(), 0, word.length(), at);
        // Text bounds are relative to the baseline origin, so they move by the left compound
        // padding plus the line's left edge, and down by the baseline. For example, bounds
        // starting at left 2 with padding 16 and line left 10 land at 28.
        at.offset(button.getCompoundPaddingLeft() + (int) button.getLayout().getLineLeft(0), button.getBaseline());
        // The points are the middles of the word's four sides; right and bottom take one off
        // because Rect's right and bottom edges are exclusive.
        for (int[] p : new int[][] {{at.left, at.centerY()}, {at.right - 1, at.centerY()}, {at.centerX(), at.top}, {at.centerX(), at.bottom - 1}}) {
            // The containment test runs first so that getPixel is never given a point outside the
            // bitmap.
            assertTrue("\"" + word + "\" " + at + " is drawn off its button's background", new Rect(0, 0, ground.getWidth(), ground.getHeight())
                    .contains(p[0], p[1]) && Color.alpha(ground.getPixel(p[0], p[1])) > 0);
        }
    }

    /**
     * Finds the row through the name's parent and taps that row's invite button.
     */
    private static void invite(MainActivity main, String name) {
        ((View) AppSteps.find(main.getWindow().getDecorView(), name).getParent()).findViewById(R.id.inviteButton).performClick();
    }

    /** Signs in (the feed is empty) and goes to Find friends, then by its Find friends in your contacts button to the contacts page. */
    private static MainActivity openContacts() throws Exception {
        // The counter is static, so it is reset to count only this test's reads.
        PhoneContacts.read = 0;
        // "com.android.contacts" is the contacts provider's authority, so the page's contact
        // queries reach PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        MainActivity main = AppSteps.signIn();
        // Marks the device as having telephony before the contacts page opens.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        assertTrue("no empty feed; KCA saw " + kca.requests, AppSteps.idleUntil(() -> main.findViewById(R.id.btn_find_friends_empty_feed) != null));
        main.findViewById(R.id.btn_find_friends_empty_feed).performClick();
        assertTrue("the contacts button does not say it finds friends in the contacts: " + AppSteps.texts(main.getWindow().getDecorView()),
                AppSteps.showsSoon(main, "Find friends in your contacts"));
        AppSteps.find(main.getWindow().getDecorView(), "Find friends in your contacts").performClick();
        return main;
    }

    /** The phone's contacts: Eve and Mo with an email, Sam with a phone number. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * This counts query calls across provider instances, because the instance is created by
         * Robolectric.
         */
        static int read;
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            read++;
            // Columns follow the caller's projection and rows fill them by position: email and
            // phone rows assume one column, and /contacts rows assume an id, then a name.
            MatrixCursor rows = new MatrixCursor(projection);
            String path = uri.getPath();
            if (path.contains("emails") && "1".equals(args[0])) rows.addRow(new Object[] {"eve@example.com"});
            if (path.contains("emails") && "3".equals(args[0])) rows.addRow(new Object[] {"mo@example.com"});
            if (path.contains("emails") && "4".equals(args[0])) rows.addRow(new Object[] {"al@example.com"});
            if (path.contains("phones") && "2".equals(args[0])) rows.addRow(new Object[] {"555-0100"});
            // The ids 1 to 4 tie each name to its email or phone row above; Sam (2) has only a
            // phone.
            if (path.equals("/contacts")) {
                rows.addRow(new Object[] {1, "Eve Mailer"});
                rows.addRow(new Object[] {3, "Mo Member"});
                rows.addRow(new Object[] {2, "Sam Texter"});
                rows.addRow(new Object[] {4, "Al Member"});
            }
            return rows;
        }

        /**
         * Creation always succeeds, and the write methods change nothing, because the provider
         * only answers queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
