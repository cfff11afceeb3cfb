package com.selvivo.kindle.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.grok.InviteMetadata;
import com.amazon.kindle.restricted.webservices.grok.GetInviteMetadataRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostInviteEmail;
import com.amazon.security.DataClassification;
import com.selvivo.android.contacts.Contact;
import com.selvivo.android.contacts.Destination;
import com.selvivo.android.log.Log;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.InviteListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for accessing user's Contact data through the ContactsContract
 * interfaces. Provides functionality to query basic contact information and
 * fetch individual contact pictures.
 */
public class ContactsUtils {

    private static final Log LOG = new Log(ContactsUtils.class.getSimpleName());

    /**
     * For a Contact, generate all phone number and email destinations
     *
     * @param contact Contact to generate Destinations for
     * @return List of Destinations for contact
     */
    public static List<Destination> getDestinations(Contact contact) {
        List<Destination> destinations = new ArrayList<>();

        // If contact or contact details are missing, return empty List
        if (contact == null) {
            return destinations;
        }

        // Populate email destinations if available
        String[] emails = contact.getEmails();
        for (String email : emails) {
            destinations.add(new Destination(email, Destination.Type.EMAIL));
        }

        // Populate phone destinations if available
        String[] phoneNumbers = contact.getPhoneNumbers();
        for (String phoneNumber : phoneNumbers) {
            destinations.add(new Destination(phoneNumber, Destination.Type.PHONE));
        }

        return destinations;
    }

    /**
     * Gets user photo for contact if available.
     *
     * @param contact Contact of photo being accessed to
     * @return Bitmap of photos, or null of no photo is available.
     */
    public static Bitmap getPhoto(Context context, Contact contact) {
        InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                context.getContentResolver(), contact.getUri());
        // openContactPhotoInputStream yields null when the contact has no photo, so null here
        // means "no photo", not a failure.
        if (inputStream == null) {
            return null;
        }
        // The stream is handed straight to the decoder; a stream that does not hold a decodable
        // image gives a null Bitmap as well.
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                LOG.w(DataClassification.NONE, false, "Failed to close contact photo stream.");
            }
        }
    }

    private static ArrayList<Contact> mockContacts = null;

    /**
     * Query Contacts Content Provider and return a list of all Contacts available.
     *
     * @param activity Activity that is requesting Contact access
     * @return List of ContactData for all available contacts
     */
    public static ArrayList<Contact> queryForContacts(Activity activity) {
        // When a test list has been set it is returned as is, before the permission check and
        // without touching the content provider.
        if (mockContacts != null) {
            return mockContacts;
        }
        ArrayList<Contact> contacts = new ArrayList<>();
        // Without READ_CONTACTS the query would throw, so a warning is logged and an empty list
        // comes back instead.
        if (!RuntimePermissionUtils.havePermission(activity, Manifest.permission.READ_CONTACTS)) {
            LOG.w(DataClassification.NONE, false, "Attempted to query contacts without READ_CONTACTS permission.");
            return contacts;
        }

        Context context = activity.getApplicationContext();
        final String[] PROJECTION = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
        };
        // COLLATE NOCASE makes names sort case-insensitively, so "alice" and "Bob" land in
        // alphabetical order.
        final String SORT_ORDER = ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE ASC";
        // Query Content Provider
        Cursor cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                PROJECTION, null, null, SORT_ORDER);
        // Indexes are looked up once from the outer cursor and reused on every row.
        final int ID_INDEX = cur.getColumnIndex(ContactsContract.Contacts._ID);
        final int MAIN_INDEX = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        int id, numAddedPhones;
        String name;
        ArrayList<String> addedEmails, addedPhones;

        while (cur.moveToNext()) {
            // Pull identity information for Contact
            id = cur.getInt(ID_INDEX);
            name = cur.getString(MAIN_INDEX);

            // Query all emails for Contacts
            addedEmails = new ArrayList<>(MAX_VISIBLE_EMAILS);
            // One email query per contact; the cursor is closed before the next contact is read so
            // only one sub-cursor is open at a time.
            Cursor emailCursor = queryForEmails(context, id);
            final int EMAIL_INDEX = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

            // Every email row is copied; MAX_VISIBLE_EMAILS only sizes the list, it does not cap
            // it.
            while (emailCursor.moveToNext()) {
                addedEmails.add(emailCursor.getString(EMAIL_INDEX));
            }
            emailCursor.close();

            // Query phone numbers for Contacts, limited to MAX_VISIBLE_PHONE_NUMBERS
            addedPhones = new ArrayList<>(MAX_VISIBLE_PHONE_NUMBERS);
            // Only query for phone numbers on devices with SMS functionality
            if (DeviceUtils.hasSmsCapabilities(context)) {
                // Phones are skipped entirely on devices without telephony, so such contacts
                // always carry an empty phone array.
                Cursor phoneCursor = queryForPhones(context, id);
                final int PHONE_INDEX = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                numAddedPhones = 0;

                // The count check comes after moveToNext, so at most MAX_VISIBLE_PHONE_NUMBERS (4)
                // numbers are kept per contact.
                while (phoneCursor.moveToNext() && numAddedPhones < MAX_VISIBLE_PHONE_NUMBERS) {
                    addedPhones.add(phoneCursor.getString(PHONE_INDEX));
                    numAddedPhones++;
                }
                phoneCursor.close();
            }

            //add Contact to List<Contact>
            contacts.add(new Contact(id, name,
                    addedEmails.toArray(new String[0]),
                    addedPhones.toArray(new String[0])));
        }

        // The outer cursor is closed only after every per-contact query has finished.
        cur.close();
        return contacts;
    }

    /**
     * Maximum number of emails presented for a contact.
     */
    private static final int MAX_VISIBLE_EMAILS = 4;
    /**
     * Queries for a maximum number of phone numbers associated with a contact.
     */
    private static final int MAX_VISIBLE_PHONE_NUMBERS = 4;

    /**
     * Query individual Contact for details
     *
     * @param context Context performing query
     * @param id      Id of Contact
     * @return Cursor to query
     */
    private static Cursor queryForEmails(Context context, int id) {

        final String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Email.DATA
        };
        // The id goes in as a bound argument on "=?" rather than being concatenated into the
        // selection string.
        final String SELECTION = ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?";
        String[] selectionArgs = new String[]{Integer.toString(id)};

        return context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                PROJECTION, SELECTION, selectionArgs, null);
    }

    /**
     * Query individual Contact for details
     *
     * @param context Context performing query
     * @param id      Id of Contact
     * @return Cursor to query
     */
    private static Cursor queryForPhones(Context context, int id) {

        final String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        final String SELECTION = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?";
        String[] selectionArgs = new String[]{Integer.toString(id)};

        return context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION, SELECTION, selectionArgs, null);
    }

    private static InviteMetadata inviteMetadata;

    /**
     * Static method allowing the request for InviteMetadata to be called
     * once in an app session.
     *
     * @param kcaService KcaService to be used for KCA requests.
     */
    public static void fetchInviteMetadata(@NonNull KcaService kcaService) {
        // The request is sent once; after a successful response later calls return at once. Until
        // then each call issues a new request.
        if (inviteMetadata != null) {
            return;
        }

        GetInviteMetadataRequest metadataRequest = new GetInviteMetadataRequest();
        KcaSingleTask grokTask = new KcaSingleTask(metadataRequest) {
            @Override
            public void onSuccess(KcaResponse response) {
                // Written from the callback, so getInviteMetadata returns null until the first
                // success arrives.
                inviteMetadata = response.getGrokResource();
            }
        };
        kcaService.execute(grokTask);
    }

    /**
     * Cache of all addresses to which invites have been sent
     * this App session.
     */
    private static Set<String> invitedAddresses = new HashSet<>();

    /**
     * Use KCA to send human-to-human invites to Goodreads via email
     *
     * @param kcaService       KcaService for executing invite request
     * @param progressManager  ProgressViewStateManager being notified for progress display.
     * @param inviteAddresses  Collection of addresses to which to send invites
     * @param inviteListener   InviteListener provided for callback on response/error.
     * @param requestClientTag Tag of requesting class
     */
    public static void sendEmailInvites(final ActionTaskService kcaService,
                                        @Nullable final ProgressViewStateManager progressManager,
                                        final Collection<String> inviteAddresses,
                                        final InviteListener inviteListener,
                                        final String requestClientTag) {
        // Create single KCA request for each address
        List<GrokServiceRequest> inviteRequstsList = new ArrayList<>(inviteAddresses.size());
        for (String address : inviteAddresses) {
            inviteRequstsList.add(new PostInviteEmail(address));
        }

        // Addresses are marked as invited before the request runs, so hasAddressBeenInvited is
        // true while it is in flight; failures are taken back out below.
        invitedAddresses.addAll(inviteAddresses);
        if (inviteListener != null) {
            // The listener hears about the send right away, before any response.
            inviteListener.onInviteSent(inviteAddresses);
        }

        BatchTask<Void, Void> batchTask = new BatchTask<Void, Void>(inviteRequstsList){
            @Override
            public BaseTask.TaskChainResult<Void, Void> onResponse(Map<GrokServiceRequest, KcaResponse> results, boolean isLast) {
                List<String> failedAddresses = new ArrayList<>();
                for(Map.Entry<GrokServiceRequest, KcaResponse> entry : results.entrySet()){
                    KcaResponse response = entry.getValue();
                    // Only HTTP 202 counts as success; a missing response is treated as failure
                    // too.
                    if (response == null || response.getHttpStatusCode() != 202){
                        failedAddresses.add(((PostInviteEmail) entry.getKey()).getEmail());
                    }
                }
                if(failedAddresses.size() > 0){
                    // Only the failed addresses are removed, so successful ones stay in the
                    // session cache.
                    invitedAddresses.removeAll(failedAddresses);
                    if(inviteListener != null){
                        // The full request list and the failed subset are both passed so the
                        // listener can tell which ones failed.
                        inviteListener.onInviteError(inviteAddresses, failedAddresses);
                    }
                }else{
                    if(inviteListener != null){
                        inviteListener.onInviteSuccess(inviteAddresses);
                    }
                }
                return null;
            }

            @Override
            public boolean handleException(Exception e) {
                // On an exception every address in this batch is taken back out and all are
                // reported as failed.
                invitedAddresses.removeAll(inviteAddresses);
                if (inviteListener != null) {
                    inviteListener.onInviteError(inviteAddresses, inviteAddresses);
                }
                // Returning true marks the exception as handled by this task.
                return true;
            }
        };
        kcaService.execute(batchTask, progressManager, requestClientTag);
    }

    /**
     * Accessor method for the invited addresses cache.
     *
     * @param address Address to which an invite was attempted to be sent.
     * @return True if an invite has been sent to this address
     */
    public static boolean hasAddressBeenInvited(String address) {
        return invitedAddresses.contains(address);
    }

    /**
     * Reset the invitedAddresses Set.
     */
    public static void clearInvitedAddressCache() {
        // Empties the session cache, so hasAddressBeenInvited returns false for every address
        // afterwards.
        invitedAddresses.clear();
    }

    public static InviteMetadata getInviteMetadata() {
        return inviteMetadata;
    }

    /**
     * Number of contact emails that should be presented by default.
     *
     * @return Maximum number of emails to return for a contact
     */
    public static int getMaxVisibleEmailsPerContact() {
        return MAX_VISIBLE_EMAILS;
    }

    /**
     * Set a mocked list of contacts for Robolectric tests
     * @param contacts A list of contacts
     */
    @VisibleForTesting
    public static void setMockContacts(ArrayList<Contact> contacts) {
        mockContacts = contacts;
    }
}
