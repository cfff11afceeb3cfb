/*
 * Reuses GetSocialRequest and its constructor arguments, changing only the HTTP method to HEAD,
 * which asks for headers without a body.
 */
package com.amazon.kindle.restricted.webservices.grok;

public class HeadSocialRequest extends GetSocialRequest
{
    public HeadSocialRequest(final String resource, final String resourceId, final String profileId) {
        super(resource, resourceId, profileId);
    }
    
    @Override
    public String getHttpRequestMethod() {
        return "HEAD";
    }
}
