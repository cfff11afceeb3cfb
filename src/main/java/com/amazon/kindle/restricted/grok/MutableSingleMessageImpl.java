/*
 * Represents one private message as JSON, either given whole or built on the device from body,
 * sender, URI, time and read status. Every getter reads through a SingleMessage view.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.SingleMessage;
import java.util.Date;
import org.json.JSONObject;

/**
 * The SingleMessage that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class MutableSingleMessageImpl extends JsonBackedResource implements SingleMessage {
    public MutableSingleMessageImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /** A message written on the device, before KCA has it. */
    public MutableSingleMessageImpl(LString body, String senderUri, String uri, long createdAt, ReadStatus readStatus) {
        super(new JSONObject(), null, null, null);
        try {
            json.put("uri", uri);
            // A null body yields "body": {}, since org.json drops the null text and language
            // entries.
            json.put("body", new JSONObject().put("text", body != null ? body.getDisplay() : null)
                    .put("language", body != null ? body.getLanguage() : null));
            json.put("sender_uri", senderUri);
            // createdAt is a primitive long, so created_at is always written, even when it is 0.
            json.put("created_at", createdAt);
            // Stores the enum's wire value, "read" or "unread"; a null status leaves read_status
            // out.
            json.put("read_status", readStatus != null ? readStatus.getValue() : null);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public LString getBody() {
        return view(SingleMessage.class).getBody();
    }

    @Override
    public String getSenderUri() {
        return view(SingleMessage.class).getSenderUri();
    }

    @Override
    public Date getCreatedAt() {
        return view(SingleMessage.class).getCreatedAt();
    }

    @Override
    public ReadStatus getReadStatus() {
        return view(SingleMessage.class).getReadStatus();
    }
}
