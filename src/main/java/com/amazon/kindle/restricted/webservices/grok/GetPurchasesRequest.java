/*
 * Describes a paged GET for the purchases in one library, read into Library. setUrlVariables fills
 * the LIBRARYID placeholder with the id as given, and getUrlParameters adds a source parameter to
 * the map from the paged base class.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Library;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getPurchases (libraries/$LIBRARYID/purchases), read into Library.
 */
public class GetPurchasesRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getPurchases";

    private final String libraryId;
    private final String source;

    public GetPurchasesRequest(String libraryId, String source) {
        this.libraryId = libraryId;
        this.source = source;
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
        return RequestMetric.GET_PURCHASES;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Library.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "LIBRARYID", libraryId);
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Merging into the parent's map keeps its paging entries. Because putAll is used, a source
        // entry from the parent would be replaced by this one.
        Map<String, String> parameters = super.getUrlParameters();
        parameters.putAll(params("source", source));
        return parameters;
    }
}
