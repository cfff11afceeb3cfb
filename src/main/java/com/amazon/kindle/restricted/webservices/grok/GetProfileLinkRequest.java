package com.amazon.kindle.restricted.webservices.grok;

/**
 * Get whether a device account is linked to a goodreads account. If so, return goodreads account ID.
 */
public class GetProfileLinkRequest extends GrokServiceRequest
{
    /**
     * The same key is used by DeleteProfileLinkRequest. The HTTP method alone tells the two apart.
     */
    private static final String URL_KEY = "cmd.grok.profileLink";

    // 404 Customer has not linked their goodreads account
    public static final int GOODREADS_LINK_NOT_FOUND = 404;

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_PROFILE_LINK;
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "GET";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
