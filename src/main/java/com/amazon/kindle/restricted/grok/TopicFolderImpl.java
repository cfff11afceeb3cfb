/*
 * Gives the TopicFolder answer: a folder's name, id, topic URI and its counts of topics, comments,
 * members, threads and unread items. Each getter asks the inherited view for TopicFolder and
 * returns its value unchanged. Nothing is worked out or cached in this class. Objects come from
 * ready JSON with its key and validators, or from a request and its response.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.TopicFolder;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import org.json.JSONObject;

/**
 * The TopicFolder that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class TopicFolderImpl extends JsonBackedResource implements TopicFolder {
    /**
     * Takes the JSON as it is, with the key, ETag and last-modified values stored next to it.
     */
    public TopicFolderImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public TopicFolderImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        // Throws GrokResourceException when the response cannot be read as a topic folder.
        super(request, response);
    }

    @Override
    public String getName() {
        return view(TopicFolder.class).getName();
    }

    @Override
    public long getTopicCount() {
        return view(TopicFolder.class).getTopicCount();
    }

    @Override
    public long getTopicsCount() {
        // getTopicCount and getTopicsCount are two separate members of the interface. Each one is
        // forwarded on its own, and neither is computed from the other here.
        return view(TopicFolder.class).getTopicsCount();
    }

    @Override
    public long getTotalCommentCount() {
        return view(TopicFolder.class).getTotalCommentCount();
    }

    @Override
    public String getTopicURI() {
        return view(TopicFolder.class).getTopicURI();
    }

    @Override
    public long getMemberCount() {
        return view(TopicFolder.class).getMemberCount();
    }

    @Override
    public String getFolderId() {
        return view(TopicFolder.class).getFolderId();
    }

    @Override
    public long getThreadCount() {
        return view(TopicFolder.class).getThreadCount();
    }

    @Override
    public long getUnreadCount() {
        return view(TopicFolder.class).getUnreadCount();
    }
}
