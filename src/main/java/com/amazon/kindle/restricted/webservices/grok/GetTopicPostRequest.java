/*
 * Describes a GET for a single post within a topic, read into TopicPost. The topic and post
 * identifiers are both parsed from URIs before they fill TOPICID and POSTID. No query parameters
 * are added here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.TopicPost;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getTopicPost (topics/$TOPICID/posts/$POSTID), read into TopicPost.
 */
public class GetTopicPostRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getTopicPost";

    private final String topicId;
    private final String postId;

    public GetTopicPostRequest(String topicId, String postId) {
        this.topicId = topicId;
        this.postId = postId;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_TOPIC_POST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return TopicPost.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Both placeholders are filled in one fillPath call as name and value pairs, with the
        // topic first and the post second, each value parsed independently.
        return fillPath(url, "TOPICID", GrokResourceUtils.parseIdFromURI(topicId), "POSTID", GrokResourceUtils.parseIdFromURI(postId));
    }
}
