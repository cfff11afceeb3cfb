/*
 * Gives one page of a topic's posts: the post URIs, the page size, the total count and the token
 * for the next page. All of these come through the inherited view for TopicPostList. Two additions
 * work straight on the data: getPostIds turns each URI into an id, and getId reads this page's own
 * token from the json. Instances come from ready JSON or from a request and its response.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.TopicPostList;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.List;
import org.json.JSONObject;

/**
 * The TopicPostList that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class TopicPostListImpl extends JsonBackedResource implements TopicPostList {
    public TopicPostListImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public TopicPostListImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        // Throws GrokResourceException when the response cannot be read as a post list.
        super(request, response);
    }

    @Override
    public String[] getTopicPostList() {
        return view(TopicPostList.class).getTopicPostList();
    }

    @Override
    public int getSize() {
        return view(TopicPostList.class).getSize();
    }

    @Override
    public int getTotalCount() {
        return view(TopicPostList.class).getTotalCount();
    }

    @Override
    public String getNextPageToken() {
        return view(TopicPostList.class).getNextPageToken();
    }

    @Override
    public String getURIAt(int i) {
        return view(TopicPostList.class).getURIAt(i);
    }

    /** @return the ids of the posts on this page */
    public List<String> getPostIds() {
        // A new list is built on each call, so callers may change it without touching this object.
        List<String> ids = new java.util.ArrayList<String>();
        for (String uri : getTopicPostList()) {
            // Adds one id per URI, in page order. Duplicate URIs give duplicate ids.
            ids.add(GrokResourceUtils.parseIdFromURI(uri));
        }
        return ids;
    }

    /** @return the token of this page, as given by the request that read it */
    public String getId() {
        // Reads page_token directly from the json instead of through the view. When the key is
        // absent, the result is null.
        return json.optString("page_token", null);
    }
}
