package com.selvivo.kindle.ui.listeners;

import com.selvivo.android.contacts.Destination;

import java.util.List;

/**
 * Sends invitations to contacts.
 */
public interface ContactInviter {

    /**
     * Invite people only through email address.
     * @param content - All the content of the invitation.
     */
    void sendInvite(final Destination content);

    /**
     * Sends invites to contacts through email.
     * @param emailAddresses - emailAddresses of the contacts for whom you need to send invites.
     */
    void sendBatchEmailInvite(final List<String> emailAddresses);
}
