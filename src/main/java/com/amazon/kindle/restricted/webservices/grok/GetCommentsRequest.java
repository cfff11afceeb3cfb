/*
 * Describes one read-only, paged request for the comments on an activity, read into Comments. The
 * activity ID fills the path. An ordering flag is merged onto the parameter map that
 * PagedRequest's getUrlParameters returns.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Comments;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getComments (activities/$ACTIVITYID/comments), read into Comments.
 */
public class GetCommentsRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getComments";

    /**
     * Parsed with parseIdFromURI before it fills ACTIVITYID.
     */
    private final String activityId;
    private final boolean newestFirst;

    public GetCommentsRequest(String activityId, boolean newestFirst) {
        this.activityId = activityId;
        this.newestFirst = newestFirst;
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
        return RequestMetric.GET_COMMENTS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Comments.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "ACTIVITYID", GrokResourceUtils.parseIdFromURI(activityId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // The base map carries the paging parameters, so it is taken first and extended rather
        // than replaced.
        Map<String, String> parameters = super.getUrlParameters();
        // "newest_first" is given "true" or null, never "false". When newestFirst is false, what
        // reaches the map depends on how params handles a null value.
        parameters.putAll(params("newest_first", newestFirst ? "true" : null));
        return parameters;
    }
}
