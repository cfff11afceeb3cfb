package com.amazon.kindle.restricted.webservices.grok;

/**
 * Gets the data for the current user from the current datastore.
 */
public class HeadFeedRequest extends GetFeedRequest
{
    /**
     * Same feed request sent as HEAD, so only the status and headers come back.
     */
    @Override
    public String getHttpRequestMethod()
    {
        return "HEAD";
    }
}
