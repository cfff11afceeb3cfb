/*
 * Describes one read-only request for a book series, read into BookSeries. The series URI is
 * reduced to an ID for the SERIESID placeholder. The original URI stays available through getUri.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.BookSeries;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getBookSeries (series/$SERIESID), read into BookSeries.
 */
public class GetBookSeriesRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getBookSeries";

    /**
     * Only parseIdFromURI's result goes into SERIESID; getUri returns this stored string
     * unchanged.
     */
    private final String seriesUri;

    public GetBookSeriesRequest(String seriesUri) {
        this.seriesUri = seriesUri;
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
        return RequestMetric.GET_BOOK_SERIES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BookSeries.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "SERIESID", GrokResourceUtils.parseIdFromURI(seriesUri));
    }

    public String getUri() {
        return seriesUri;
    }
}
