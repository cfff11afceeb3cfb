/*
 * Describes a GET feed request for reviews of one product, built on GetFeedRequest with a path
 * made of the product path followed by the actor filter. It starts with a page size of 10. Its
 * query parameters carry the product, the actor filter, the paging values and the activity filters
 * joined with a comma separator.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.apps.util.StringUtils;
import com.amazon.kindle.grok.GrokResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetContextualReviewsRequest extends GetFeedRequest
{
    public static final Integer DEFAULT_LIMIT;
    private final List activityFilters;
    private final String filterByActors;
    private final String product;
    
    static {
        DEFAULT_LIMIT = Integer.valueOf(10);
    }
    
    public GetContextualReviewsRequest(final String feedId, final String product, final String filterByActors, final List activityFilters) {
        super(feedId, GrokResourceUtils.getProductPath(product) + filterByActors);
        // The limit is set up front because getUrlParameters converts getLimit to a string
        // directly.
        super.setLimit(GetContextualReviewsRequest.DEFAULT_LIMIT);
        this.product = product;
        this.filterByActors = filterByActors;
        this.activityFilters = activityFilters;
    }
    
    @Override
    public String getURLKey() {
        return "cmd.grok.getContextualReviews";
    }
    
    @Override
    public Map getUrlParameters() {
        // A new map is built on each call, and start_after is copied as it is, so it may be null.
        final HashMap hashMap = new HashMap(4);
        hashMap.put("filter_by_actors", this.filterByActors);
        hashMap.put("product", this.product);
        hashMap.put("limit", this.getLimit().toString());
        hashMap.put("start_after", this.getStartAfter());
        hashMap.put("activity_filter", StringUtils.join(",", this.activityFilters));
        return hashMap;
    }
    
    @Override
    public String getHttpRequestMethod() {
        return "GET";
    }
}
