/*
 * Describes a DELETE request that removes the account's profile link, sent to the address under
 * the profile-link key and tagged with its own metric.
 */
package com.amazon.kindle.restricted.webservices.grok;

public class DeleteProfileLinkRequest extends GrokServiceRequest
{
    /**
     * This key is the same as the profile-link lookup request's key; only the HTTP method differs.
     */
    private static final String URL_KEY = "cmd.grok.profileLink";

    // 401 Not authorized
    public static final int UNAUTHORIZED_TO_UNLINK = 401;

    // 400 Invalid profile type
    public static final int INVALID_PROFILE_TYPE = 400;

    // 404 Account link not found
    public static final int ACCOUNT_LINK_NOT_FOUND = 404;

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.DELETE_PROFILE_LINK;
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "DELETE";
    }

    @Override
    public String getURLKey()
    {
        return URL_KEY;
    }
}
