/*
 * Describes one read-only request for an author's statistics, read into AuthorStats. Constant
 * getters give the key, the GET method and the metric. setUrlVariables supplies the only path
 * value, the author's ID.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.AuthorStats;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getAuthorStats (authors/$AUTHORID/stats), read into AuthorStats.
 */
public class GetAuthorStatsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getAuthorStats";

    /**
     * Kept in the form the caller passed; only the value returned by
     * GrokResourceUtils.parseIdFromURI reaches the AUTHORID placeholder, so the path segment can
     * differ from this string.
     */
    private final String authorId;

    public GetAuthorStatsRequest(String authorId) {
        this.authorId = authorId;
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
        return RequestMetric.GET_AUTHOR_STATS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return AuthorStats.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "AUTHORID", GrokResourceUtils.parseIdFromURI(authorId));
    }
}
