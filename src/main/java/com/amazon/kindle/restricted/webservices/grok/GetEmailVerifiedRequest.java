/*
 * Describes one read-only request that fetches a profile's email verification state, read into
 * EmailVerificationImpl. The profile type is fixed in the path template. Only the profile ID is
 * filled, as given.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.restricted.grok.EmailVerificationImpl;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getEmailVerified (profiles/goodreads/$PROFILEID/email_verification), read into EmailVerificationImpl.
 */
public class GetEmailVerifiedRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getEmailVerified";

    private final String profileId;

    public GetEmailVerifiedRequest(String profileId) {
        this.profileId = profileId;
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
        return RequestMetric.GET_EMAIL_VERIFIED;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return EmailVerificationImpl.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // PROFILEID gets the raw value, with no parseIdFromURI step; the template holds the only
        // other path segment.
        return fillPath(url, "PROFILEID", profileId);
    }
}
