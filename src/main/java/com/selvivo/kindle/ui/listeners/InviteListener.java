package com.selvivo.kindle.ui.listeners;

import java.util.Collection;

/**
 * Listens to all the responses while sending invites.
 */
public interface InviteListener {

    /**
     * Listens to all the errors when an error is encountered during sending of invites to given emails.
     *
     * @param errorEmails    - Collection of emails which encountered an error.
     */
    void onInviteError(Collection<String> errorEmails, Collection<String> errorContacts);

    /**
     * Called when invitation for emails was sent successfully.
     * @param emails - Successfully sent invites
     */
    void onInviteSent(Collection<String> emails);

    /**
     * Listens to all the emails when an invite was successfully sent to all given emails.
     *
     * @param successEmails - All emails are successful.
     */
    void onInviteSuccess(Collection<String> successEmails);

}
