/*
 * Uploads a reading session with a PUT. The session's URI supplies both the SESSIONID path value,
 * as the id parsed from it, and the cache key to drop, as the URI itself. The body is the whole
 * session serialized to JSON. The session is kept by reference and read only when each method
 * runs.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MutableReadingSession;
import com.amazon.kindle.grok.ReadingSession;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PUT cmd.grok.readingSession (reading_sessions/$SESSIONID), read into ReadingSession.
 */
public class PutReadingSessionRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.readingSession";

    /**
     * Must not be null: setUrlVariables, getKeysToInvalidate and getJsonRequestBody all call
     * methods on it without checking.
     */
    private final MutableReadingSession session;

    public PutReadingSessionRequest(MutableReadingSession session) {
        this.session = session;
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
        return RequestMetric.PUT_READING_SESSION;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ReadingSession.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "SESSIONID", GrokResourceUtils.parseIdFromURI(session.getURI()));
    }

    @Override
    public String[] getKeysToInvalidate() {
        // Here the full URI is the key, while the path uses only the id parsed from it.
        return new String[]{session.getURI()};
    }

    @Override
    public String getJsonRequestBody() {
        return com.amazon.kindle.grok.platform.JsonResourceFactory.getJson(session).toString();
    }
}
