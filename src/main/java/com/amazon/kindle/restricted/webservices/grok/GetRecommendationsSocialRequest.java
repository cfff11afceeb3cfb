/*
 * Describes a GET request for social recommendations tied to one external profile. The constructor
 * passes a fixed source type and the given profile ID to ProfileRequest.
 */
package com.amazon.kindle.restricted.webservices.grok;

/**
 * Called on non-Kindle profile source.
 */
public class GetRecommendationsSocialRequest extends ProfileRequest
{
    private static final String URL_KEY = "cmd.grok.getRecommendationsSocial";

    public GetRecommendationsSocialRequest(String goodreadsProfileId)
    {
        super("goodreads", goodreadsProfileId);
    }

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_RECOMMENDATIONS_SOCIAL;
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
