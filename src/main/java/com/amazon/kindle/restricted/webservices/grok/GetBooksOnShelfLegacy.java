package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.BooksOnShelfLegacy;
import com.amazon.kindle.grok.GrokResource;
import java.util.Map;

/**
 * GET of the legacy web path review/list.xml, through KCA's web view proxy, read into BooksOnShelfLegacy.
 */
public class GetBooksOnShelfLegacy extends GetWebViewRequest {

    private final String profileId;
    private final String shelfName;

    public GetBooksOnShelfLegacy(String profileId, String shelfName) {
        super("review/list.xml");
        this.profileId = profileId;
        this.shelfName = shelfName;
    }

    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.GET_BOOKS_ON_SHELF_LEGACY;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return BooksOnShelfLegacy.class;
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("id", profileId, "shelf", shelfName));
        return parameters;
    }

    public String getShelfName() {
        return shelfName;
    }
}
