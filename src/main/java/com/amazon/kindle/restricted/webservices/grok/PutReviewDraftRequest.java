/*
 * Saves a review draft with a PUT. The draft id parsed from its URI goes into the path. The full
 * draft URI, the creator and book URIs, the text, the rating and the two optional fields all go
 * into the JSON body. The five-argument constructor forwards to the seven-argument one, so both
 * forms end up with the same seven fields set.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.UserReviewDraft;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PUT cmd.grok.putReviewDraft (review_drafts/$DRAFTID), read into UserReviewDraft.
 */
public class PutReviewDraftRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putReviewDraft";

    private final String draftUri;
    private final String creatorUri;
    private final String bookUri;
    private final LString text;
    /**
     * A primitive, so the body always carries a number for rating and never null; a rating of 0 is
     * sent as 0.
     */
    private final int rating;
    private final String lastUpdated;
    private final boolean containsSpoilers;

    public PutReviewDraftRequest(String draftUri, String creatorUri, String bookUri, LString text, int rating) {
        // The short form sends last_updated as null and contains_spoilers as false.
        this(draftUri, creatorUri, bookUri, text, rating, null, false);
    }

    /** lastUpdated and containsSpoilers go out as the draft's last_updated and contains_spoilers. */
    public PutReviewDraftRequest(String draftUri, String creatorUri, String bookUri, LString text, int rating,
                                 String lastUpdated, boolean containsSpoilers) {
        this.draftUri = draftUri;
        this.creatorUri = creatorUri;
        this.bookUri = bookUri;
        this.text = text;
        this.rating = rating;
        this.lastUpdated = lastUpdated;
        this.containsSpoilers = containsSpoilers;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "PUT";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.PUT_REVIEW_DRAFT;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return UserReviewDraft.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Only the path uses the parsed id; the body still carries the full draftUri under "uri".
        return fillPath(url, "DRAFTID", GrokResourceUtils.parseIdFromURI(draftUri));
    }

    @Override
    public String getJsonRequestBody() {
        // Arguments alternate key, value; rating and containsSpoilers are boxed to Integer and
        // Boolean when they are passed in.
        return jsonBody("uri", draftUri, "creator_uri", creatorUri, "book_uri", bookUri, "text", text, "rating", rating,
                "last_updated", lastUpdated, "contains_spoilers", containsSpoilers);
    }
}
