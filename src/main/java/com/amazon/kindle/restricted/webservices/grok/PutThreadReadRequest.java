/*
 * Marks a message thread's read status for one profile with a PUT. Both the profile id and the
 * thread id are parsed out of their URIs for the path, and the status's value is sent as
 * read_status.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SingleThread;
import com.amazon.kindle.restricted.grok.ReadStatus;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PUT cmd.grok.putThreadRead (profiles/goodreads/$PROFILEID/message_threads/$THREADID/read), read into SingleThread.
 */
public class PutThreadReadRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.putThreadRead";

    private final String profileId;
    private final String threadId;
    /**
     * May be null; the body then sends read_status as null instead of throwing.
     */
    private final ReadStatus readStatus;

    public PutThreadReadRequest(String profileId, String threadId, ReadStatus readStatus) {
        this.profileId = profileId;
        this.threadId = threadId;
        this.readStatus = readStatus;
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
        return RequestMetric.PUT_THREAD_READ;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return SingleThread.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Unlike ProfileRequest, the profile id here also goes through parseIdFromURI. The path in
        // the class comment has a fixed profile type, so no PROFILETYPE pair is filled.
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId), "THREADID", GrokResourceUtils.parseIdFromURI(threadId));
    }

    @Override
    public String getJsonRequestBody() {
        // getValue is called only when readStatus is non-null, which guards the dereference.
        return jsonBody("read_status", readStatus != null ? readStatus.getValue() : null);
    }
}
