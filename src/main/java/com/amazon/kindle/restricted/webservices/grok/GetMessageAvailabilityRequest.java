/*
 * Asks whether a profile can receive messages. The constructor takes a profile URI and derives
 * both the profile type and the profile ID from it, using two GrokResourceUtils helpers.
 * setUrlVariables places the two results into the path. The response is read into CanMessage.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.CanMessage;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getMessageAvailability (profiles/$PROFILETYPE/$PROFILEID/message_availability), read into CanMessage.
 */
public class GetMessageAvailabilityRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getMessageAvailability";

    private final String profileType;
    private final String profileId;

    public GetMessageAvailabilityRequest(String viewerId, String profileUri) {
        // The type and ID both come from the same profileUri, so the path always describes one
        // profile, taken from a single argument.
        this.profileType = GrokResourceUtils.parseProfileTypeFromProfileURI(profileUri);
        this.profileId = GrokResourceUtils.parseIdFromURI(profileUri);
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
        return RequestMetric.GET_MESSAGE_AVAILABILITY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return CanMessage.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The values inserted here were already parsed in the constructor, so no parsing happens
        // at URL-building time.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId);
    }
}
