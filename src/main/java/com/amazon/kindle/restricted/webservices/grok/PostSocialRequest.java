/*
 * Runs a social action such as a follow: the action string fills the path, the SocialActionInput
 * writes the whole body, and the reply is read as People. The action's target is listed for
 * invalidation and is also returned by getTargetProfileId.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.People;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postSocial (social/$ACTION: follow, request_friend, accept_friend, ...; the body names source and
 * target), read into People.
 */
public class PostSocialRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postSocial";

    private final String action;
    private final SocialActionInput input;

    public PostSocialRequest(String action, SocialActionInput input) {
        this.action = action;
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
        // The action goes into the path as given, without parseIdFromURI, because it is an action
        // name such as follow rather than a resource URI.
        return fillPath(url, "ACTION", action);
    }

    @Override
    public String[] getKeysToInvalidate() {
        return new String[]{input.getTarget()};
    }

    public String getTargetProfileId() {
        return input.getTarget();
    }

    @Override
    public String getJsonRequestBody() {
        // A null input yields a null body.
        return input != null ? input.toJSONString() : null;
    }
}
