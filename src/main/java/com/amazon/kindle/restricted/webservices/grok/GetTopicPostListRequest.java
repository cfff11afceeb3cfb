/*
 * Describes a paged GET for the posts in one topic, read into TopicPostListImpl. The topic
 * identifier is parsed from a URI for TOPICID. start_after and an optional newest_first flag are
 * merged into the paged base class's parameters. getTopicId returns the topic value as passed, not
 * the parsed id.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.TopicPostListImpl;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getTopicPostList (topics/$TOPICID/posts), read into TopicPostListImpl.
 */
public class GetTopicPostListRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getTopicPostList";

    private final String topicId;
    private final String startAfter;
    private final boolean newestFirst;

    public GetTopicPostListRequest(String topicId, String startAfter, boolean newestFirst) {
        this.topicId = topicId;
        this.startAfter = startAfter;
        this.newestFirst = newestFirst;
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
        return RequestMetric.GET_TOPIC_POST_LIST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return TopicPostListImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "TOPICID", GrokResourceUtils.parseIdFromURI(topicId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // newestFirst becomes "true" or null, never "false". For example, false passes null under
        // newest_first. Both entries are merged over the parent's paging map.
        parameters.putAll(params("start_after", startAfter, "newest_first", newestFirst ? "true" : null));
        return parameters;
    }

    public String getTopicId() {
        return topicId;
    }
}
