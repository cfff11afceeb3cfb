/*
 * Describes a POST request that asks the service to translate one URL. The URL is sent as a JSON
 * body with a single url field, and the response body is returned and read as a TranslatedUri.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.TranslatedUri;
import com.amazon.kindle.restricted.ResponseBodyPolicy;

public class PostTranslateUrlRequest extends GrokServiceRequest
{
    private String url;
    
    public PostTranslateUrlRequest(final String url) {
        this.url = url;
        // The body is built once, here, from the constructor argument; url has no setter, so the
        // body and getUrl always agree.
        this.buildBody();
    }
    
    private void buildBody() {
        this.setJsonRequestBody(jsonBody("url", this.url));
    }
    
    @Override
    public String getURLKey() {
        return "cmd.grok.postTranslateUrl";
    }
    
    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }
    
    @Override
    public ResponseBodyPolicy getResponseBodyPolicy() {
        return ResponseBodyPolicy.RETURN_BODY;
    }
    
    @Override
    public Class<? extends GrokResource> getResourceType() {
        return TranslatedUri.class;
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_TRANSLATE_URL;
    }
    
    public String getUrl() {
        return this.url;
    }
}
