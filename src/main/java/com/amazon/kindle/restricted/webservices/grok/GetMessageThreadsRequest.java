/*
 * Pages through a profile's message threads. The constructor fixes the profile value and an
 * optional start_after value. A newUpdates flag set afterwards adds new_updates=true.
 * setUrlVariables fills PROFILEID with the parsed profile ID, and getUrlParameters merges
 * start_after and new_updates into the PagedRequest parameters.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.platform.MessageThreads;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getMessageThreads (profiles/goodreads/$PROFILEID/message_threads), read into MessageThreads.
 */
public class GetMessageThreadsRequest extends PagedRequest {
    private static final String URL_KEY = "cmd.grok.getMessageThreads";

    private final String profileId;
    private final String startAfter;
    /**
     * False by default; only setNewUpdates changes it, and it must be called before the parameters
     * are built to take effect.
     */
    private boolean newUpdates;

    public GetMessageThreadsRequest(String profileId, String startAfter) {
        this.profileId = profileId;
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
        return RequestMetric.GET_MESSAGE_THREADS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return MessageThreads.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // Uses the same parseIdFromURI result that getUserId returns, so the path and that getter
        // agree.
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        Map<String, String> parameters = super.getUrlParameters();
        // With newUpdates false, the new_updates entry is handed to params with a null value
        // rather than false. For example, ("abc", true) yields start_after abc and new_updates
        // true.
        parameters.putAll(params("start_after", startAfter, "new_updates", newUpdates ? "true" : null));
        return parameters;
    }

    public void setNewUpdates(boolean newUpdates) {
        this.newUpdates = newUpdates;
    }

    /**
     * Returns the value as passed to the constructor, which may still be in URI form; getUserId
     * gives the parsed form.
     */
    public String getProfileId() {
        return profileId;
    }

    public String getUserId() {
        return GrokResourceUtils.parseIdFromURI(profileId);
    }
}
