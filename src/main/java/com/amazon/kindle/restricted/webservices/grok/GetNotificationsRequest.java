/*
 * Fetches up to a given number of notifications for a profile. The constructor fixes the profile
 * value and the limit. setUrlVariables puts the parsed profile ID into PROFILEID, and
 * getUrlParameters sends the limit. The response is read into NotificationGroup.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NotificationGroup;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * GET cmd.grok.getNotifications (profiles/goodreads/$PROFILEID/notifications), read into NotificationGroup.
 */
public class GetNotificationsRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.getNotifications";

    private final String profileId;
    /**
     * A primitive int, so it has no unset state. Whatever value the constructor received, 0 or a
     * negative number included, is handed to params.
     */
    private final int limit;

    public GetNotificationsRequest(String profileId, int limit) {
        this.profileId = profileId;
        this.limit = limit;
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
        return RequestMetric.GET_NOTIFICATIONS;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return NotificationGroup.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        return fillPath(url, "PROFILEID", GrokResourceUtils.parseIdFromURI(profileId));
    }

    @Override
    public Map<String, String> getUrlParameters() {
        // Uses the params overload that takes an int and returns only this entry, without calling
        // super.
        return params("limit", limit);
    }
}
