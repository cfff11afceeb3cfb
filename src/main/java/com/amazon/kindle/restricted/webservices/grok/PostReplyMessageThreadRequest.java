/*
 * Adds a reply to a message thread: the profile and thread ids fill the path, and only the reply
 * text forms the body. The reply is read as a MessageThreadReply, and no cache keys are listed for
 * invalidation.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MessageThreadReply;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postReplyMessageThread (profiles/goodreads/$PROFILEID/message_threads/$THREADID/messages), read into MessageThreadReply.
 */
public class PostReplyMessageThreadRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postReplyMessageThread";

    private final String profileId;
    private final String threadId;
    private final LString body;

    public PostReplyMessageThreadRequest(String profileId, String threadId, LString body) {
        this.profileId = profileId;
        this.threadId = threadId;
        this.body = body;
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
        return RequestMetric.POST_REPLY_MESSAGE_THREAD;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return MessageThreadReply.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Both values go through parseIdFromURI, so callers pass URIs, not bare ids. Each
        // placeholder gets the id taken from its own URI.
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId), "THREADID", GrokResourceUtils.parseIdFromURI(threadId));
    }

    @Override
    public String getJsonRequestBody() {
        // The body holds only the "body" key. Sender and thread are identified by the path alone.
        return jsonBody("body", body);
    }
}
