/*
 * Describes one read-only request for a single author. Fixed getters name the URL key, the GET
 * method, the metric and the Author result type. setUrlVariables fills the author placeholder of
 * the path.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getAuthor (authors/$AUTHORID), read into Author.
 */
public class GetAuthorRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getAuthor";

    /**
     * Stored as given. setUrlVariables runs it through GrokResourceUtils.parseIdFromURI and puts
     * that result, not the raw string, into AUTHORID.
     */
    private final String authorId;

    public GetAuthorRequest(String authorId) {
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
        return RequestMetric.GET_AUTHOR;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Author.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "AUTHORID", GrokResourceUtils.parseIdFromURI(authorId));
    }
}
