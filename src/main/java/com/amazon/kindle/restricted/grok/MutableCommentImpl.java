package com.amazon.kindle.restricted.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.util.Date;
import org.json.JSONObject;

/**
 * The Comment that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class MutableCommentImpl extends JsonBackedResource implements Comment {
    public MutableCommentImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /** A comment made on the device, before or after KCA has it. */
    public MutableCommentImpl(String commentId, String activityId, String actorUri, LString text, Date createdDate,
                              boolean deleted) throws GrokResourceException {
        super(new JSONObject(), null, null, null);
        try {
            json.put("uri", "kca://activity/" + GrokResourceUtils.parseIdFromURI(activityId) + "/comment/" + commentId);
            json.put("id", commentId);
            json.put("activity_id", activityId);
            json.put("actor_uri", actorUri);
            // A null text still yields a nested object, but org.json drops the null entries,
            // leaving "text": {}.
            json.put("text", new JSONObject().put("text", text != null ? text.getDisplay() : null)
                    .put("language", text != null ? text.getLanguage() : null));
            // A null createdDate leaves created_date out entirely rather than storing a JSON null.
            json.put("created_date", createdDate != null ? createdDate.getTime() : null);
            if (deleted) {
                // Without a creation date, the deletion time is the current clock time in
                // milliseconds.
                json.put("deleted_at", createdDate != null ? createdDate.getTime() : System.currentTimeMillis());
            }
        } catch (org.json.JSONException e) {
            // JSONException becomes the checked GrokResourceException that this constructor
            // already declares.
            throw new GrokResourceException("Failed building comment", e);
        }
    }

    @Override
    public LString getText() {
        return view(Comment.class).getText();
    }

    @Override
    public String getId() {
        return view(Comment.class).getId();
    }

    @Override
    public Date getCreatedDate() {
        return view(Comment.class).getCreatedDate();
    }

    @Override
    public Date getDeletedAt() {
        return view(Comment.class).getDeletedAt();
    }

    @Override
    public String getFlag() {
        return view(Comment.class).getFlag();
    }

    @Override
    public String getActorURI() {
        return view(Comment.class).getActorURI();
    }

    @Override
    public String getActivityId() {
        return view(Comment.class).getActivityId();
    }

    public void setDeletedAt(Date deletedAt) {
        try {
            // JSONObject.NULL keeps the deleted_at key with an explicit null, so clearing shows in
            // the JSON text instead of the key vanishing.
            json.put("deleted_at", deletedAt != null ? deletedAt.getTime() : JSONObject.NULL);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Records who deleted the comment, e.g. "comment_creator". */
    public void setDeletedBy(String deletedBy) {
        try {
            json.put("deleted_by", deletedBy);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
