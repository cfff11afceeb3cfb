/*
 * Sends a DELETE that removes a question's asker link. The related resource is named in the
 * resource_uri query parameter, and the question's cache entry is dropped under its full URI. The
 * path takes only the id parsed from the question URI.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * DELETE cmd.grok.unlinkQuestion (questions/$QUESTIONID/asker).
 */
public class UnlinkQuestionRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.unlinkQuestion";

    private final String questionUri;
    /**
     * Used only in the query string, never in the path or the invalidation key.
     */
    private final String resourceUri;

    public UnlinkQuestionRequest(String questionUri, String resourceUri) {
        this.questionUri = questionUri;
        this.resourceUri = resourceUri;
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
        return RequestMetric.UNLINK_QUESTION;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "QUESTIONID", GrokResourceUtils.parseIdFromURI(questionUri));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        return params("resource_uri", resourceUri);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The key is the full question URI, whereas the path used only the parsed id.
        return new String[]{questionUri};
    }
}
