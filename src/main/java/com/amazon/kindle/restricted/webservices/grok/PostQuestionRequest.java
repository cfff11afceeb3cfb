/*
 * Posts a question about a resource, sending the asker, resource, text and spoiler flag in the
 * body to a path with no placeholders. The reply is read as a Question. Unlike PostAnswerRequest,
 * which drops the book's question list, this class lists nothing for invalidation.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.Question;

/**
 * POST cmd.grok.postQuestion (questions), read into Question.
 */
public class PostQuestionRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postQuestion";

    private final String askerUri;
    private final String resourceUri;
    private final LString text;
    private final boolean containsSpoiler;

    public PostQuestionRequest(String askerUri, String resourceUri, LString text, boolean containsSpoiler) {
        this.askerUri = askerUri;
        this.resourceUri = resourceUri;
        this.text = text;
        this.containsSpoiler = containsSpoiler;
        // The caller reads the new resource's URI from the Location header.
        setReturnHeaders(true);
    }

    @Override
    public String getURLKey() {
        return URL_KEY;
    }

    @Override
    public String getHttpRequestMethod() {
        return "POST";
    }

    @Override
    public RequestMetric getMetric() {
        return RequestMetric.POST_QUESTION;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Question.class;
    }

    @Override
    public String getJsonRequestBody() {
        // The keys match those of PostAnswerRequest, except that asker_uri stands where that
        // request sends answerer_uri.
        return jsonBody("asker_uri", askerUri, "resource_uri", resourceUri, "text", text, "contains_spoiler", containsSpoiler);
    }
}
