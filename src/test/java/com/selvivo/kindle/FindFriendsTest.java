package com.selvivo.kindle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.selvivo.R;
import com.selvivo.kindle.ui.activity.MainActivity;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Find friends, from the empty feed's button: the contacts page asks for the contacts permission, and reads no contact,
 * while it is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServersApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class FindFriendsTest {

    private static LocalKca kca;

    @BeforeClass
    public static void startKca() throws Exception {
        kca = new LocalKca().on("GET", NewsfeedTest.FEED, 200, "{\"items\":[],\"total_count\":0}").start();
    }

    @AfterClass
    public static void stopKca() {
        kca.stop();
    }

    @Test
    public void withoutThePermissionTheContactsPageAsksForIt() throws Exception {
        MainActivity main = openContacts();
        assertTrue("contacts permission not asked", AppSteps.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null
                && Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_CONTACTS)));
        assertEquals("contacts read without the permission", 0, PhoneContacts.read);
    }

    /** Signs in (the feed is empty) and goes to Find friends, then to the contacts page. */
    private static MainActivity openContacts() throws Exception {
        PhoneContacts.read = 0;
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        MainActivity main = AppSteps.signIn();
        assertTrue("no empty feed; KCA saw " + kca.requests, AppSteps.idleUntil(() -> main.findViewById(R.id.btn_find_friends_empty_feed) != null));
        main.findViewById(R.id.btn_find_friends_empty_feed).performClick();
        AppSteps.idleUntil(() -> main.findViewById(R.id.find_contacts_button) != null);
        main.findViewById(R.id.find_contacts_button).performClick();
        return main;
    }

    /** The phone's contacts: Eve with an email, Sam with a phone number. */
    public static class PhoneContacts extends ContentProvider {
        static int read;
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            read++;
            MatrixCursor rows = new MatrixCursor(projection);
            String path = uri.getPath();
            if (path.contains("emails") && "1".equals(args[0])) rows.addRow(new Object[] {"eve@example.com"});
            if (path.contains("phones") && "2".equals(args[0])) rows.addRow(new Object[] {"555-0100"});
            if (path.equals("/contacts")) {
                rows.addRow(new Object[] {1, "Eve Mailer"});
                rows.addRow(new Object[] {2, "Sam Texter"});
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
