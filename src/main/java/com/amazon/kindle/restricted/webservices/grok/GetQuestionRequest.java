/*
 * Describes a GET for one question, read into Question. The stored identifier is passed through
 * parseIdFromURI before it fills the QUESTIONID placeholder, so the endpoint receives only the
 * parsed id.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Question;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * GET cmd.grok.getQuestion (questions/$QUESTIONID), read into Question.
 */
public class GetQuestionRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getQuestion";

    /**
     * This value is parsed in setUrlVariables rather than placed into the path directly. The field
     * itself keeps whatever form the caller passed.
     */
    private final String questionId;

    public GetQuestionRequest(String questionId) {
        this.questionId = questionId;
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
        return RequestMetric.GET_QUESTION;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Question.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "QUESTIONID", GrokResourceUtils.parseIdFromURI(questionId));
    }
}
