/*
 * Requests featured content. It passes a fixed path suffix to the web-view request base and
 * reports its own metric and the FeaturedContent resource type.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.FeaturedContent;
import com.amazon.kindle.grok.GrokResource;

public class GetFeaturedContentRequest extends GetWebViewRequest
{
    
    public GetFeaturedContentRequest()
    {
        // REQUEST_SUFFIX is a static constant, so it can be used in the super call.
        super(REQUEST_SUFFIX);
    }
    
    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_FEATURED_CONTENT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType()
    {
        return FeaturedContent.class;
    }

    public static final String REQUEST_SUFFIX = "/voice/featured_content.json";
    
}
