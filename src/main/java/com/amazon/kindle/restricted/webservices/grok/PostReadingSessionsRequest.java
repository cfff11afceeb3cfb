package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ReadingSession;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postReadingSessions (profiles/$PROFILETYPE/$PROFILEID/books/$BOOKID/reading_sessions), read into ReadingSession.
 */
public class PostReadingSessionsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postReadingSessions";

    private final String profileId;
    private final String bookId;
    private final String startedAt;
    private final String endedAt;

    public PostReadingSessionsRequest(String profileId, String bookId, String startedAt, String endedAt) {
        this.profileId = profileId;
        this.bookId = bookId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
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
        return fillPath(url, "PROFILETYPE", "goodreads", "PROFILEID", profileId, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("started_at", startedAt, "ended_at", endedAt);
    }
}
