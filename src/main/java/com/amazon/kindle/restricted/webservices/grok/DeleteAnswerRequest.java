/*
 * Builds the DELETE request for one answer to a question. It uses the same URL key as fetching an
 * answer, with the method set to DELETE. The question and answer ids fill the path, and the
 * resource URI goes out as a query parameter. Both the question URI and the answer URI are
 * reported as keys to invalidate.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * DELETE cmd.grok.getAnswer (questions/$QUESTIONID/answers/$ANSWERID).
 */
public class DeleteAnswerRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getAnswer";

    private final String questionUri;
    private final String resourceUri;
    private final String answerUri;

    public DeleteAnswerRequest(String questionUri, String resourceUri, String answerUri) {
        this.questionUri = questionUri;
        this.resourceUri = resourceUri;
        this.answerUri = answerUri;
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
        return RequestMetric.DELETE_ANSWER;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The placeholders come in name/value pairs. With ids 42 and 7, the template
        // questions/$QUESTIONID/answers/$ANSWERID becomes questions/42/answers/7.
        return fillPath(url, "QUESTIONID", GrokResourceUtils.parseIdFromURI(questionUri), "ANSWERID", GrokResourceUtils.parseIdFromURI(answerUri));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        return params("resource_uri", resourceUri);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The question is listed as well as the answer, since removing an answer changes the
        // question's resource too.
        return new String[]{questionUri, answerUri};
    }
}
