/*
 * Describes one read-only, paged request for a feed, read into Feed. The feed ID fills the path.
 * An optional feed type and two filters are merged onto PagedRequest's parameters. The static
 * factories build feeds narrowed to one book's reviews: each derives a feed type, then sets the
 * paging cursor through the inherited setStartAfter.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getFeed (feeds/$FEEDID), read into Feed.
 */
public class GetFeedRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getFeed";

    /**
     * Passed through parseIdFromURI in setUrlVariables; getFeedId returns the unparsed string.
     */
    private final String feedId;
    /**
     * Set only by the two-argument constructor, so it stays null with the one-argument form; it
     * has no setter.
     */
    private String feedType;
    /**
     * Null until setActivityFilter is called. Like filter, it must be set before getUrlParameters
     * is read to reach the query.
     */
    private String activityFilter;
    private String filter;

    public GetFeedRequest(String feedId) {
        this.feedId = feedId;
    }

    public GetFeedRequest(String feedId, String feedType) {
        this.feedId = feedId;
        this.feedType = feedType;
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
        return fillPath(url, "FEEDID", GrokResourceUtils.parseIdFromURI(feedId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // feed_type, activity_filter and filter are added after the paging entries, so the base
        // map is extended rather than replaced. Unset values are passed to params as null.
        parameters.putAll(params("feed_type", feedType, "activity_filter", activityFilter, "filter", filter));
        return parameters;
    }

    public void setActivityFilter(String activityFilter) {
        this.activityFilter = activityFilter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedType() {
        return feedType;
    }

    /**
     * @return the request for the feed of one book's reviews as the viewer sees them: the feed
     *         "book/ID" of the viewer
     */
    public static GetFeedRequest forBook(String bookUri, String bookId, String viewerUri, String startAfter) {
        // The feed ID is the viewer's URI, and the feed type is GrokResourceUtils.BOOK + "/" + id.
        // For example, a bookId of "123" gives BOOK + "/123". With a null bookId, the ID is parsed
        // from bookUri instead.
        GetFeedRequest request = new GetFeedRequest(viewerUri, GrokResourceUtils.BOOK + "/"
                + (bookId != null ? bookId : GrokResourceUtils.parseIdFromURI(bookUri)));
        // setStartAfter is not declared here and comes from the PagedRequest base; passing null
        // leaves the cursor null.
        request.setStartAfter(startAfter);
        return request;
    }

    /**
     * @return the request for the feed of reviews that one profile wrote of one book: the feed of
     *         the profile, limited to the book's reviews
     */
    public static GetFeedRequest getMyReviewRequest(String feedId, String profileUri, String bookUri, String startAfter) {
        // Unlike forBook, the caller supplies feedId directly. The feed type joins the profile's
        // compound URI, "/", the book's product path and "/reviews", all from GrokResourceUtils.
        GetFeedRequest request = new GetFeedRequest(feedId, GrokResourceUtils.getCompoundUri(profileUri) + "/"
                + GrokResourceUtils.getProductPath(bookUri) + "/reviews");
        // Sets the paging cursor on the new request, just as forBook does.
        request.setStartAfter(startAfter);
        return request;
    }
}
