/*
 * Exposes a KCA featured content item as a FeaturedContent by forwarding each getter to
 * view(FeaturedContent.class). The constructors only pass parsed JSON or a request and response to
 * JsonBackedResource.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.FeaturedContent;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import org.json.JSONObject;

/**
 * The FeaturedContent that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class FeaturedContentImpl extends JsonBackedResource implements FeaturedContent {
    public FeaturedContentImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /**
     * A GrokResourceException thrown by the base class propagates, so no partly built item is
     * returned.
     */
    public FeaturedContentImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    @Override
    public long getLikesCount() {
        return view(FeaturedContent.class).getLikesCount();
    }

    @Override
    public long getCommentsCount() {
        return view(FeaturedContent.class).getCommentsCount();
    }

    @Override
    public String getText() {
        return view(FeaturedContent.class).getText();
    }

    @Override
    public String getImageUrl() {
        return view(FeaturedContent.class).getImageUrl();
    }

    @Override
    public String getWebUrl() {
        return view(FeaturedContent.class).getWebUrl();
    }

    /**
     * getCommentCount and getCommentsCount, like getLikeCount and getLikesCount, are separate
     * interface methods forwarded independently; nothing here makes a pair return the same number.
     */
    @Override
    public long getCommentCount() {
        return view(FeaturedContent.class).getCommentCount();
    }

    @Override
    public long getLikeCount() {
        return view(FeaturedContent.class).getLikeCount();
    }
}
