package com.amazon.kindle.restricted.webservices.grok;

public class GetFeaturedContentRequest extends GetWebViewRequest
{
    
    public GetFeaturedContentRequest()
    {
        // The suffix is static, so it can be used in the super call, where instance fields are not
        // yet available.
        super(REQUEST_SUFFIX);
    }
    
    @Override
    public RequestMetric getMetric()
    {
        return RequestMetric.GET_FEATURED_CONTENT;
    }

    public static final String REQUEST_SUFFIX = "/voice/featured_content.json";
    
}
