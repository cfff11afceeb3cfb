/*
 * Marks one topic as read with a PUT whose body is always the fixed pair read_status = "read". The
 * path takes only the last segment of the parsed topic id, while the cache key is built from the
 * whole parsed id.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Topic;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PUT cmd.grok.putTopicRead (topics/$TOPICID/read), read into Topic.
 */
public class PutTopicReadRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putTopicRead";

    private final String topicId;

    public PutTopicReadRequest(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.PUT_TOPIC_READ;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Topic.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The caller passes the compound URI ("topic/ID"); the path takes its id.
        String id = GrokResourceUtils.parseIdFromURI(topicId);
        // Example: if the parsed id is "a/42", lastIndexOf('/') is 1 and the path gets "42". With
        // no slash, lastIndexOf returns -1, so substring(0) keeps the whole id.
        return fillPath(url, "TOPICID", id.substring(id.lastIndexOf('/') + 1));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("read_status", "read");
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The key uses the whole parsed id, slashes included, unlike the path, which kept only the
        // part after the last slash.
        return new String[]{GrokResourceUtils.buildUri(GrokResourceUtils.TOPIC, null, GrokResourceUtils.parseIdFromURI(topicId))};
    }
}
