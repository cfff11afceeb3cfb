package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.restricted.ResponseBodyPolicy;

import java.util.Map;

/**
 * A call to the legacy web API, proxied by KCA: the legacy path (with its own query, if any) goes
 * in the "path" parameter of cmd.grok.getWebView, and KCA answers with what the web API answered.
 * The body is returned raw (callers parse its XML) unless a subclass names a resource type.
 */
public class GetWebViewRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getWebView";

    private final String path;
    private String userAgent;

    public GetWebViewRequest(String path) {
        this.path = path;
        setResponseBodyPolicy(ResponseBodyPolicy.RETURN_RAW);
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
        return RequestMetric.GET_WEB_VIEW;
    }

    @Override
    public ResponseBodyPolicy getResponseBodyPolicy() {
        return getResourceType() != null ? ResponseBodyPolicy.RETURN_BODY : super.getResponseBodyPolicy();
    }

    @Override
    public Map<String, String> getUrlParameters() {
        return params("path", path);
    }

    /** @return the legacy path this request proxies */
    public String getPath() {
        return path;
    }

    /** Sends the web view's user agent, so the web API answers as it would to the web view. */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        getHeaders().put("User-Agent", userAgent);
    }

    public String getUserAgent() {
        return userAgent;
    }
}
