/*
 * Holds one notification's display data: avatar URL, body text, target URL, creation time,
 * resource type and an unread flag. Only the unread flag can change after construction;
 * NotificationsSection clears it once the list stops being visible.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import com.selvivo.kindle.ui.statecontainers.GoodContainer;

import java.util.Date;

/**
 * Built through NotificationContainerBuilder, which expands relative URLs before they reach this
 * type.
 */
class NotificationContainer extends GoodContainer {
    private String imageUrl;
    private String body;
    private Date createdAt;
    private boolean isNew;
    private String url;
    private String resourceType;

    NotificationContainer(String imageUrl, String body, String url, Date createdAt, boolean isNew, String resourceType) {
        this.imageUrl = imageUrl;
        this.body = body;
        this.url = url;
        this.createdAt = createdAt;
        this.isNew = isNew;
        this.resourceType = resourceType;
    }

    boolean isNew() {
        return isNew;
    }

    void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    String getBody() {
        return body;
    }

    String getUrl() {
        return url;
    }

    Date getCreatedAt() {
        return createdAt;
    }

    String getImageUrl() {
        return imageUrl;
    }

    String getResourceType() {
        return resourceType;
    }
}
