/*
 * Creates a topic in a group: the group's id fills the path, and the folder, title, text,
 * notification choice and spoiler flag go in the body. The reply is read as a Topic. Nothing is
 * listed for invalidation here, so cached topic lists keep their entries.
 */
package com.amazon.kindle.restricted.webservices.grok;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.restricted.grok.NotificationPreference;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * POST cmd.grok.postCreateTopic (groups/$GROUPID/topics), read into Topic.
 */
public class PostCreateTopicRequest extends GrokServiceRequest {
    private static final String URL_KEY = "cmd.grok.postCreateTopic";

    private final String groupId;
    private final String folderId;
    private final String title;
    private final String text;
    private final NotificationPreference notify;
    private final boolean containsSpoiler;

    public PostCreateTopicRequest(String groupId, String folderId, String title, String text, NotificationPreference notify, boolean containsSpoiler) {
        this.groupId = groupId;
        this.folderId = folderId;
        this.title = title;
        this.text = text;
        this.notify = notify;
        this.containsSpoiler = containsSpoiler;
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
        return RequestMetric.POST_CREATE_TOPIC;
    }

    @Override
    public Class<? extends GrokResource> getResourceType() {
        return Topic.class;
    }

    @Override
    public URL setUrlVariables(URL url) throws MalformedURLException {
        // groupId may be a full URI. parseIdFromURI reduces it to the bare id that the GROUPID
        // slot takes.
        return fillPath(url, "GROUPID", GrokResourceUtils.parseIdFromURI(groupId));
    }

    @Override
    public String getJsonRequestBody() {
        // A null preference is sent as a null value rather than calling getValue on it, so callers
        // may leave the notification choice unset without an exception.
        return jsonBody("folder_id", folderId, "title", title, "text", text, "notification_preference", notify != null ? notify.getValue() : null, "contains_spoiler", containsSpoiler);
    }
}
