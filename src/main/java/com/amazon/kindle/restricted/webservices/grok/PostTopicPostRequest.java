package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.TopicPost;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postTopicPost ($TOPICPATH/posts), read into TopicPost.
 */
public class PostTopicPostRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postTopicPost";

    private final String topicPath;
    private final String text;

    public PostTopicPostRequest(String topicPath, String text) {
        this.topicPath = topicPath;
        this.text = text;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_TOPIC_POST;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return TopicPost.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The topic path ("topic/ID", the caller's compound URI) goes in as a path, its slash kept.
        return new URL(fillPath(url, "TOPICPATH", topicPath).toString().replace("%2F", "/"));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("text", text);
    }

    /** The topic's posts, each page and order of them (the reply is one of them now). */
    @Override
    public String[] getKeysToInvalidate() {
        String posts = GrokResourceUtils.getKey(new GetTopicPostListRequest("kca://" + topicPath, null, false));
        return new String[]{posts.split("\\?")[0]};
    }
}
