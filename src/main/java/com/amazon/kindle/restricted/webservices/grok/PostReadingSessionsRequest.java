/*
 * Uploads one reading session: the session's own profile id fills the path, and the whole session
 * object, turned into JSON, is the body. The reply is read back as a ReadingSession, the same type
 * that was sent.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ReadingSession;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postReadingSessions (profiles/goodreads/$PROFILEID/reading_sessions), read into ReadingSession.
 */
public class PostReadingSessionsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postReadingSessions";

    private final ReadingSession session;

    public PostReadingSessionsRequest(ReadingSession session) {
        this.session = session;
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
        return RequestMetric.POST_READING_SESSIONS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ReadingSession.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // The profile id comes from the session itself rather than from a separate argument. This
        // way the path always names the profile that the body carries.
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(session.getProfileId()));
    }

    @Override
    public String getJsonRequestBody() {
        return com.amazon.kindle.grok.platform.JsonResourceFactory.getJson(session).toString();
    }
}
