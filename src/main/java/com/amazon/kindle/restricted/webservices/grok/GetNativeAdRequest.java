/*
 * Fetches a native ad for one placement. The constructor keeps the placement name, and
 * setUrlVariables places it unchanged into PLACEMENT. No query parameters are added, and the
 * response is read into NativeAd.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.NativeAd;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getNativeAd (native_ads/$PLACEMENT), read into NativeAd.
 */
public class GetNativeAdRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getNativeAd";

    private final String placement;

    public GetNativeAdRequest(String placement) {
        this.placement = placement;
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
        return RequestMetric.GET_NATIVE_AD;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return NativeAd.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The placement is inserted as given, with no parseIdFromURI step, so the caller's string
        // becomes the path segment directly.
        return fillPath(url, "PLACEMENT", placement);
    }
}
