/*
 * Records reading progress for one book on a profile: profile type, profile id and book id fill
 * the path. The progress type, position and optional comment form the body, and the reply is read
 * as a ProgressUpdate. Afterwards the progress-updates list for the same profile and book is
 * listed for invalidation.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ProgressUpdate;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postProgressUpdate (profiles/$PROFILETYPE/$PROFILEID/books/$BOOKID/progress_updates), read into ProgressUpdate.
 */
public class PostProgressUpdateRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postProgressUpdate";

    private final String profileType;
    private final String profileId;
    private final String bookId;
    private final String progressType;
    private final int position;
    private final LString comment;

    public PostProgressUpdateRequest(String profileType, String profileId, String bookId, String progressType, int position, LString comment) {
        this.profileType = profileType;
        this.profileId = profileId;
        this.bookId = bookId;
        this.progressType = progressType;
        this.position = position;
        this.comment = comment;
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
        return RequestMetric.POST_PROGRESS_UPDATE;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return ProgressUpdate.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Only bookId goes through parseIdFromURI. profileType and profileId are placed as given,
        // so they must already be bare path values.
        return fillPath(url, "PROFILETYPE", profileType, "PROFILEID", profileId, "BOOKID", GrokResourceUtils.parseIdFromURI(bookId));
    }

    @Override
    public String getJsonRequestBody() {
        return jsonBody("progress_type", progressType, "current_position", position, "comment", comment);
    }

    @Override
    public String[] getKeysToInvalidate() {
        // The book id is parsed the same way as in the path, so the key names the book the update
        // was posted to. The null and 1 arguments are the same on every call.
        return new String[]{GrokResourceUtils.buildProgressUpdatesUri(profileType, profileId, GrokResourceUtils.parseIdFromURI(bookId), null, 1)};
    }
}
