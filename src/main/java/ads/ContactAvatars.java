/*
 * Each static method passes its arguments unchanged to ContactsUtils, so this class keeps no state
 * of its own. Reading contacts, photo lookup, listing an address's destinations and sending
 * invites all behave exactly as they do there. isInvitable negates the has-been-invited check.
 * sendInvites and sendBatchInvites make the same call.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.selvivo.android.contacts.Contact;
import com.selvivo.android.contacts.Destination;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.InviteListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.utils.ContactsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The device's contacts as the invite screens use them, over {@link ContactsUtils}: reading them
 * with their photos and addresses, and sending e-mail invites.
 */
public final class ContactAvatars {

    /**
     * The private constructor keeps the class to its static methods; it is never instantiated.
     */
    private ContactAvatars() {
    }

    public static ArrayList<Contact> fetchContacts(Activity activity) {
        // The activity is passed on to ContactsUtils, which performs the query.
        return ContactsUtils.queryForContacts(activity);
    }

    public static Bitmap getContactPhoto(Context context, Contact contact) {
        return ContactsUtils.getPhoto(context, contact);
    }

    public static List<Destination> getInviteOptions(Contact contact) {
        return ContactsUtils.getDestinations(contact);
    }

    public static int getMaxVisibleEmailsPerContact() {
        return ContactsUtils.getMaxVisibleEmailsPerContact();
    }

    /** An address can be invited until an invite was sent to it in this session. */
    public static boolean isInvitable(String address) {
        return !ContactsUtils.hasAddressBeenInvited(address);
    }

    public static void sendInvites(ActionTaskService actionService, @Nullable ProgressViewStateManager progressManager,
                                   Collection<String> addresses, InviteListener listener, String requestClientTag) {
        // progressManager may be null, as annotated. The addresses, listener and requestClientTag
        // are handed over unchanged.
        ContactsUtils.sendEmailInvites(actionService, progressManager, addresses, listener, requestClientTag);
    }

    public static void sendBatchInvites(ActionTaskService actionService, @Nullable ProgressViewStateManager progressManager,
                                        Collection<String> addresses, InviteListener listener, String requestClientTag) {
        // This is the same call as sendInvites; the addresses are not split into batches here.
        ContactsUtils.sendEmailInvites(actionService, progressManager, addresses, listener, requestClientTag);
    }
}
