/*
 * Describes a GET for one topic, read into TopicImpl. The topic identifier is parsed from a URI
 * into TOPICID, and no query parameters are added here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.TopicImpl;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getTopic (topics/$TOPICID), read into TopicImpl.
 */
public class GetTopicRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getTopic";

    /**
     * Only setUrlVariables reduces this value to an id. The field keeps the form the caller
     * passed.
     */
    private final String topicId;

    public GetTopicRequest(String topicId) {
        this.topicId = topicId;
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
        return RequestMetric.GET_TOPIC;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return TopicImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Parsing happens at each call rather than in the constructor, so the stored topicId is
        // never rewritten.
        return fillPath(url, "TOPICID", GrokResourceUtils.parseIdFromURI(topicId));
    }
}
