/*
 * Builds the DELETE request for a reading session. Everything it needs comes from the session's
 * URI. That URI gives the id for the path and is also the one key reported for invalidation. No
 * URL parameters are set in this class.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ReadingSession;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * DELETE cmd.grok.readingSession (reading_sessions/$SESSIONID).
 */
public class DeleteReadingSessionRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.readingSession";

    private final ReadingSession session;

    /**
     * The session must not be null, since getURI is called on it when the path and keys are built.
     */
    public DeleteReadingSessionRequest(ReadingSession session) {
        this.session = session;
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
        return RequestMetric.DELETE_READING_SESSION;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // With an id of 15, reading_sessions/$SESSIONID becomes reading_sessions/15.
        return fillPath(url, "SESSIONID", GrokResourceUtils.parseIdFromURI(session.getURI()));
    }

    @Override
    public String[] getKeysToInvalidate() {
        return new String[]{session.getURI()};
    }
}
