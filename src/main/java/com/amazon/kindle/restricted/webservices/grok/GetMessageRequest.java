/*
 * Fetches a single message, optionally on behalf of a profile. There are two constructors: one
 * sets only the message value, and the other also sets profileId. setUrlVariables reduces the
 * message value with GrokResourceUtils.parseIdFromURI, and getUrlParameters sends profileId as
 * profile_id.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SingleMessage;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getMessage (messages/$MESSAGEID), read into SingleMessage.
 */
public class GetMessageRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getMessage";

    private final String messageId;
    /**
     * Not final, because the one-argument constructor leaves it null.
     */
    private String profileId;

    public GetMessageRequest(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Takes the profile first and the message second, the reverse of how they appear in the URL.
     */
    public GetMessageRequest(String profileId, String messageId) {
        this.profileId = profileId;
        this.messageId = messageId;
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
        return RequestMetric.GET_MESSAGE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return SingleMessage.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "MESSAGEID", GrokResourceUtils.parseIdFromURI(messageId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Built from params alone, with no super call. With the one-argument constructor the value
        // handed over for profile_id is null.
        return params("profile_id", profileId);
    }
}
