package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getFeed (feeds/$FEEDID), read into Feed.
 */
public class GetFeedRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getFeed";

    private final String feedId;
    private String feedPath;

    public GetFeedRequest(String feedId) {
        this.feedId = feedId;
    }

    public GetFeedRequest(String feedId, String feedPath) {
        this.feedId = feedId;
        this.feedPath = feedPath;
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
        return RequestMetric.GET_FEED;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Feed.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "FEEDID", feedPath != null ? feedPath : feedId);
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * @return the request for the feed of reviews that one profile wrote of one book: the feed of
     *         the profile, limited to the book's reviews
     */
    public static GetFeedRequest getMyReviewRequest(String feedId, String profileUri, String bookUri, String startAfter) {
        GetFeedRequest request = new GetFeedRequest(feedId, GrokResourceUtils.getCompoundUri(profileUri) + "/"
                + GrokResourceUtils.getProductPath(bookUri) + "/reviews");
        request.setStartAfter(startAfter);
        return request;
    }
}
