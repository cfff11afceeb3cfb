/*
 * Reads device contacts and sends email invites, keeping static state shared by every caller.
 * fetchInviteMetadata fills the invite metadata through an asynchronous request, and
 * getInviteMetadata returns null until that succeeds. sendInvites adds addresses to the pending
 * set before the requests run and removes those that fail, so isPendingInvite reports an address
 * as soon as it is sent. loadContacts runs one contacts query plus, for each contact, an email
 * query and, on devices with telephony, a phone query.
 */
package app.common2;

import logging.Logger;

import com.selvivo.android.contacts.Contact;
import com.selvivo.android.contacts.Destination;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import com.amazon.kindle.grok.InviteMetadata;
import com.amazon.kindle.restricted.webservices.grok.GetInviteMetadataRequest;
import com.amazon.kindle.restricted.webservices.grok.PostInviteEmail;
import com.amazon.security.DataClassification;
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

public abstract class InviteContacts {
    /**
     * Null until the first successful fetch; once set, fetchInviteMetadata does nothing.
     */
    private static InviteMetadata inviteMetadata;
    private static final Logger log = new Logger(InviteContacts.class.getSimpleName());
    /**
     * Not cleared when an invite succeeds, so an address stays pending after success and only
     * failures remove it.
     */
    private static Set<String> pendingInvites = new HashSet<>();
    private static ArrayList<Contact> cachedContacts = null;

    static Set<String> getPendingInvites() {
        return pendingInvites;
    }

    static void setInviteMetadata(InviteMetadata inviteMetadata) {
        InviteContacts.inviteMetadata = inviteMetadata;
    }

    /**
     * Returns at once; a failed request leaves inviteMetadata null, so a later call requests it
     * again.
     */
    public static void fetchInviteMetadata(TaskExecutor taskExecutor) {
        if (inviteMetadata != null) {
            return;
        }
        GetInviteMetadataRequest getInviteMetadataRequest = new GetInviteMetadataRequest();
        taskExecutor.execute(new SingleRequestTask(getInviteMetadataRequest) {
            @Override
            public void onSuccess(GrokResponse response) {
                setInviteMetadata((InviteMetadata) response.getResource());
            }
        });
    }

    /**
     * Emails come first, then phone numbers, each in the order the contact yields them; a null
     * contact gives an empty list.
     */
    public static List<Destination> toInviteEntries(Contact contact) {
        List<Destination> inviteEntries = new ArrayList<>();
        if (contact == null) {
            return inviteEntries;
        }
        for (String email : contact.getEmails()) {
            inviteEntries.add(new Destination(email, Destination.Type.EMAIL));
        }
        for (String phone : contact.getPhoneNumbers()) {
            inviteEntries.add(new Destination(phone, Destination.Type.PHONE));
        }
        return inviteEntries;
    }

    public static InviteMetadata getInviteMetadata() {
        return inviteMetadata;
    }

    /**
     * Returns null when the contact has no photo stream; the finally block closes the stream even
     * if decoding throws, and a close failure is only logged.
     */
    public static Bitmap loadContactPhoto(Context context, Contact contact) {
        InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(),
                contact.getUri());
        if (inputStream == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                log.warn(DataClassification.NONE, false, "Failed to close contact photo stream.");
            }
        }
    }

    public static boolean isPendingInvite(String emailAddress) {
        return pendingInvites.contains(emailAddress);
    }

    /**
     * Used as the initial capacity of each contact's email and phone lists and as the cap on phone
     * numbers read; emails are not capped.
     */
    public static int getMaxVisibleEmailsPerContact() {
        return 4;
    }

    public static ArrayList<Contact> loadContacts(Activity activity) {
        if (cachedContacts != null) {
            return cachedContacts;
        }
        ArrayList<Contact> contacts = new ArrayList<>();
        // The permission check comes before any query, and the empty list returned here looks the
        // same to callers as a device with no contacts.
        if (!PermissionHelper.hasPermission(activity, "android.permission.READ_CONTACTS")) {
            log.warn(DataClassification.NONE, false, "Attempted to query contacts without READ_CONTACTS permission.");
            return contacts;
        }

        Context context = activity.getApplicationContext();
        // Sorted by display name ignoring case, so the returned list is in that order.
        Cursor cursor = context.getContentResolver()
                .query(
                    ContactsContract.Contacts.CONTENT_URI, new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME
                    }, null, null, ContactsContract.Contacts.DISPLAY_NAME +" COLLATE NOCASE ASC"
                );

        int contactIdColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        int contactNameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

        while (cursor.moveToNext()) {
            int contactId = cursor.getInt(contactIdColumn);
            String name = cursor.getString(contactNameColumn);

            List<String> emailList = new ArrayList<>(getMaxVisibleEmailsPerContact());
            // One email query per contact, selected by the contact id passed as a string argument.
            Cursor emailCursor = queryEmails(context, contactId);
            int emailIndex = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
            while (emailCursor.moveToNext()) {
                String emailAddress = emailCursor.getString(emailIndex);
                emailList.add(emailAddress);
            }
            emailCursor.close();

            List<String> phonesList = new ArrayList<>(getMaxVisibleEmailsPerContact());
            if (DeviceUtils.hasTelephony(context)) {
                Cursor phonesCursor = queryPhones(context, contactId);
                int phoneNumberIndex = phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                // moveToNext runs before the bound check, so with six numbers the loop adds four
                // and stops when i reaches 4.
                for (int i = 0; phonesCursor.moveToNext() && i < getMaxVisibleEmailsPerContact(); i++) {
                    String phoneNumber = phonesCursor.getString(phoneNumberIndex);
                    phonesList.add(phoneNumber);
                }
                phonesCursor.close();
            }

            String[] emails = emailList.toArray(new String[0]);
            String[] phones = phonesList.toArray(new String[0]);
            // A contact with no emails or phones still gets empty arrays rather than null.
            contacts.add(new Contact(contactId, name, emails, phones));
        }
        cursor.close();
        return contacts;
    }

    private static Cursor queryEmails(Context context, int contactId) {
        return context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                new String[]{ Integer.toString(contactId) },
                null
        );
    }

    private static Cursor queryPhones(Context context, int contactId) {
        return context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[] { Integer.toString(contactId) },
                null
        );
    }

    public static void sendInvites(ActionTaskService actionTaskService, ProgressViewStateManager progressViewStateManager,
            final Collection<String> emails, final InviteListener inviteListener, String referrerAttribution) {
        // One PostInviteEmail per address; duplicate addresses produce duplicate requests but a
        // single pending entry.
        List requests = new ArrayList<>(emails.size());
        for (String email : emails) {
            requests.add(new PostInviteEmail(email));
        }
        // Addresses are marked pending and reported through onInviteSent before any request runs;
        // the callbacks below remove those that fail.
        pendingInvites.addAll(emails);
        if (inviteListener != null) {
            inviteListener.onInviteSent(emails);
        }
        actionTaskService.executeBatch(new RequestBatchTask(requests) {
            @Override
            public CancelableTask.TaskResult onResponse(Map responses,
                    boolean allRequestsSucceeded) {
                List<String> failedEmails = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) responses.entrySet()) {
                    GrokResponse response = (GrokResponse) entry.getValue();
                    // Only HTTP 202 counts as success; a missing response also fails that address.
                    if (response == null || response.getHttpStatusCode() != 202) {
                        failedEmails.add(((PostInviteEmail) entry.getKey()).getEmail());
                    }
                }
                // Example: three addresses with one 500 response: that address leaves the pending
                // set and onInviteError gets all three plus the one failure; onInviteSuccess only
                // fires when none failed.
                if (failedEmails.size() > 0) {
                    getPendingInvites().removeAll(failedEmails);
                    if (inviteListener != null) {
                        inviteListener.onInviteError(emails, failedEmails);
                    }
                } else if (inviteListener != null) {
                    inviteListener.onInviteSuccess(emails);
                }
                return null;
            }

            @Override
            public boolean handleException(Exception exception) {
                // An exception fails the whole batch: every address leaves the pending set and is
                // reported as failed.
                getPendingInvites().removeAll(emails);
                if (inviteListener != null) {
                    inviteListener.onInviteError(emails, emails);
                }
                return true;
            }
        }, progressViewStateManager, referrerAttribution);
    }
}
