/*
 * Gives the Topic answer: title, author, reply count, activity and post times, id and the viewer's
 * read status. Read-only getters go through the inherited view for Topic. setReadStatus is the one
 * member that writes; it changes the read_status entry of the inherited json in place. Instances
 * come from ready JSON with its key and validators, or from a request and its response.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.Date;
import org.json.JSONObject;

/**
 * The Topic that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class TopicImpl extends JsonBackedResource implements Topic {
    public TopicImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public TopicImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        // Throws GrokResourceException when the response cannot be read as a topic.
        super(request, response);
    }

    @Override
    public String getTitle() {
        return view(Topic.class).getTitle();
    }

    @Override
    public ReadStatus getReadStatus() {
        return view(Topic.class).getReadStatus();
    }

    @Override
    public String getAuthorUri() {
        return view(Topic.class).getAuthorUri();
    }

    @Override
    public String getAuthorId() {
        return view(Topic.class).getAuthorId();
    }

    @Override
    public long getReplyCount() {
        return view(Topic.class).getReplyCount();
    }

    @Override
    public Date getLastActivityDate() {
        return view(Topic.class).getLastActivityDate();
    }

    @Override
    public Date getLastPostTime() {
        return view(Topic.class).getLastPostTime();
    }

    @Override
    public String getTopicId() {
        return view(Topic.class).getTopicId();
    }

    /** Marks the topic read or unread for the viewer, as KCA will have it after a PutTopicReadRequest. */
    public void setReadStatus(ReadStatus readStatus) {
        try {
            // A null status is stored as JSONObject.NULL, so read_status stays in the object as an
            // explicit JSON null instead of being removed. Otherwise the status's getValue() is
            // stored. Any older value under the key is replaced.
            json.put("read_status", readStatus != null ? readStatus.getValue() : JSONObject.NULL);
        } catch (org.json.JSONException e) {
            // org.json declares a checked JSONException on put. Here it is rethrown unchecked, as
            // IllegalArgumentException, so callers of setReadStatus need no catch.
            throw new IllegalArgumentException(e);
        }
    }
}
