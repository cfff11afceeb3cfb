package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.People;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postSocial (profiles/goodreads/$PROFILEID/social), read into People.
 */
public class PostSocialRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postSocial";

    private final String targetProfileId;
    private final SocialActionInput input;

    public PostSocialRequest(String targetProfileId, SocialActionInput input) {
        this.targetProfileId = targetProfileId;
        this.input = input;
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
        return RequestMetric.POST_SOCIAL;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return People.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILEID", targetProfileId);
    }

    @Override
    public String[] getKeysToInvalidate() {
        return new String[]{GrokResourceUtils.getProfileURI(GrokResourceUtils.GOODREADS, targetProfileId)};
    }

    public String getTargetProfileId() {
        return targetProfileId;
    }

    @Override
    public String getJsonRequestBody() {
        return input != null ? input.toJSONString() : null;
    }
}
