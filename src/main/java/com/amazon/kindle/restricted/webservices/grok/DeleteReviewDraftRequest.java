/*
 * Builds the DELETE request for a saved review draft. It reuses the URL key that is named for
 * putting a draft, with the method set to DELETE. Only the draft id fills the path. No parameters
 * or invalidation keys are set here.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * DELETE cmd.grok.putReviewDraft (review_drafts/$DRAFTID).
 */
public class DeleteReviewDraftRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putReviewDraft";

    private final String draftId;

    public DeleteReviewDraftRequest(String draftId) {
        this.draftId = draftId;
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "DELETE";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.DELETE_REVIEW_DRAFT;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // draftId goes through parseIdFromURI, so it may be given as a draft URI. With an id of 8,
        // review_drafts/$DRAFTID becomes review_drafts/8.
        return fillPath(url, "DRAFTID", GrokResourceUtils.parseIdFromURI(draftId));
    }
}
