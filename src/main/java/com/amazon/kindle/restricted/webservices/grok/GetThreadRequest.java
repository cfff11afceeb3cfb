/*
 * Describes a paged GET for one message thread, read into SingleThread. Both the profile and
 * thread identifiers are run through parseIdFromURI before they fill PROFILEID and THREADID, so
 * the stored values are treated as URIs. start_after is added to the paged base class's
 * parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.SingleThread;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getThread (profiles/goodreads/$PROFILEID/message_threads/$THREADID), read into SingleThread.
 */
public class GetThreadRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getThread";

    private final String profileId;
    private final String threadId;
    private final String startAfter;

    public GetThreadRequest(String profileId, String threadId, String startAfter) {
        this.profileId = profileId;
        this.threadId = threadId;
        this.startAfter = startAfter;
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
        return RequestMetric.GET_THREAD;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return SingleThread.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // No PROFILETYPE is filled here, because the class comment shows that segment already
        // fixed in the path. Only the two parsed ids are substituted.
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId), "THREADID", GrokResourceUtils.parseIdFromURI(threadId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // start_after is merged over the parent's map, so a same-named entry from the parent would
        // be replaced.
        parameters.putAll(params("start_after", startAfter));
        return parameters;
    }
}
