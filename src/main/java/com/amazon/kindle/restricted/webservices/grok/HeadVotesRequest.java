package com.amazon.kindle.restricted.webservices.grok;

public class HeadVotesRequest extends GetVotesRequest
{
    /**
     * Get votes for the specified source and target URIs.
     *
     * @param sourceProfileUri
     *            source URI
     * @param bookUri
     *            book, series, author or shelf URI
     * @param targetUri
     *            target URI
     */
    public HeadVotesRequest(
        final String sourceProfileUri,
        final String bookUri,
        final String targetUri)
    {
        super(sourceProfileUri, bookUri, targetUri);
    }

    /**
     * Everything except the method is inherited from GetVotesRequest. HEAD returns the status and
     * headers without the vote data.
     */
    @Override
    public String getHttpRequestMethod()
    {
        return "HEAD";
    }
}
