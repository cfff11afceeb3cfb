/*
 * Holds one message between two users, with its folder, timestamps, parent id, subject, body and
 * sender and recipient. Values are set once through the full constructor and only read afterwards.
 * The nested Folder enum turns the folder names used in XML into constants and back.
 */
package com.selvivo.model;

import com.selvivo.android.schema.Actor;

import java.util.Date;

public class Message {

    /**
     * Each folder keeps the lowercase name used for it in XML.
     */
    public enum Folder {
        INBOX("inbox"),
        SAVED("saved"),
        SENT("sent"),
        TRASH("trash");

        private final String xmlRepresentation;

        private Folder(String xmlRepresentation) {
            this.xmlRepresentation = xmlRepresentation;
        }

        public String getXmlRepresentation() {
            return this.xmlRepresentation;
        }

        /**
         * Scans the constants in order and compares names exactly and case-sensitively; an unknown
         * name, or null, gives null rather than an exception.
         */
        public static Folder fromXmlRepresentation(String xmlRepresentation) {
            for (Folder folder : Folder.values()) {
                if (folder.xmlRepresentation.equals(xmlRepresentation)) {
                    return folder;
                }
            }
            return null;
        }
    }

    protected int id;
    protected Date createdAt;
    protected Date updatedAt;
    protected Date readAt;
    protected Folder folder;
    protected int parentMessageId;
    protected String subject;
    protected String body;
    protected Actor fromUser;
    protected Actor toUser;

    /**
     * Leaves every field at its Java default: zero ids and null dates, folder, text and users.
     */
    public Message() {

    }

    /**
     * Stores the given Date and Actor objects as references, and the getters below return those
     * same objects.
     */
    public Message(int id, Date createdAt, Date updatedAt, Date readAt, Folder folder,
            int parentMessageId, String subject, String body, Actor fromUser, Actor toUser) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.readAt = readAt;
        this.folder = folder;
        this.parentMessageId = parentMessageId;
        this.subject = subject;
        this.body = body;
        this.fromUser = fromUser;
        this.toUser = toUser;
    }

    public int getId() {
        return this.id;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public Date getReadAt() {
        return this.readAt;
    }

    public Folder getFolder() {
        return this.folder;
    }

    public int getParentMessageId() {
        return this.parentMessageId;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getBody() {
        return this.body;
    }

    public Actor getFromUser() {
        return this.fromUser;
    }

    public Actor getToUser() {
        return this.toUser;
    }

}
