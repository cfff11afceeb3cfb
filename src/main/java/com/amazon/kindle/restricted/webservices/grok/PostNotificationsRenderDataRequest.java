/*
 * Asks for render data for a batch of notification groups and reads the reply as
 * NotificationRenderDataMap. Only the groups' URIs are sent, not the group objects.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.NotificationGroup;
import com.amazon.kindle.grok.NotificationRenderDataMap;
import java.util.List;

/**
 * POST cmd.grok.postNotificationsRenderData (notifications/render_data), read into NotificationRenderDataMap.
 */
public class PostNotificationsRenderDataRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postNotificationsRenderData";

    private final List<NotificationGroup> groups;

    public PostNotificationsRenderDataRequest(List<NotificationGroup> groups) {
        this.groups = groups;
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
        return RequestMetric.POST_NOTIFICATIONS_RENDER_DATA;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return NotificationRenderDataMap.class;
    }

    @Override
    public String getJsonRequestBody() {
        // The array is filled in list order, so groups A then B give [uriA, uriB]. An empty list
        // sends an empty array, while a null list throws here when the body is built. Each group's
        // getURI value is put as returned.
        org.json.JSONArray uris = new org.json.JSONArray();
        for (NotificationGroup group : groups) {
            uris.put(group.getURI());
        }
        return jsonBody("notification_groups", uris);
    }
}
