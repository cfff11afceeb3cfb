/*
 * Wraps a message and its actor profile, passing the message body to the superclass as its text
 * after LString.getSafeDisplay converts it for display.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleMessage;

/**
 * The container for message
 */
public class MessageStateContainer extends HtmlImageSupportingTextContainer {

    private final Profile actor;

    private final SingleMessage message;

    public MessageStateContainer(SingleMessage message, Profile actor) {
        super(LString.getSafeDisplay(message.getBody()));
        this.actor = actor;
        this.message = message;
    }

    public Profile getActor() {
        return actor;
    }

    public SingleMessage getMessage() {
        return message;
    }
}
