package com.amazon.kindle.restricted.webservices.grok;

/**
 * Creates or updates vote(s) for a target uri.
 *
 */
public class PutVotesRequest extends VotesRequest
{
    /**
     * Create or update votes for a book, series, author or shelf.
     *
     * @param sourceUri
     *            the source uri for the request, which is possibly book, series, author or shelf URI
     * @param targetUri
     *            the target uri for the request, which is possibly book, series, author or shelf URI
     * @param voteValues
     *            the votes being set on the given book for the given user
     */
    public PutVotesRequest(final String sourceUri, final String targetUri, final String voteValues)
    {
        // All three values go to VotesRequest unchanged. This class only fixes the PUT method and
        // the PUT_VOTES metric.
        super(sourceUri, targetUri, voteValues);
    }

    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.PUT_VOTES;
    }

    @Override
    public String getHttpRequestMethod()
    {
        return "PUT";
    }
}
