/*
 * Collects notification fields step by step and produces a NotificationContainer. Setters return
 * the builder so calls can be chained; unset fields stay null, or false for isNew.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import com.selvivo.kindle.application.MyApplication;

import com.selvivo.kindle.application.AppConfig;

import java.util.Date;

import ads.DateTextBinder;

public class NotificationContainerBuilder {
    /**
     * Filled by member injection in the constructor; setUrl needs it to expand relative paths.
     */
    AppConfig appConfig;

    private String imageUrl;
    private String body;
    private Date createdAt;
    private boolean isNew;
    private String url;
    private String resourceType;

    NotificationContainer build() {
        return new NotificationContainer(imageUrl, body, url, createdAt, isNew, resourceType);
    }


    NotificationContainerBuilder(String body) {
        // Injection runs before anything else so appConfig is set before any setUrl call.
        MyApplication.getInstance().getComponent().inject(this);
        this.body = body;
    }

    NotificationContainerBuilder setCreatedAt(String inputString) {
        // Parsed from the server's text form; the stored result is whatever DateTextBinder.parse
        // returns for that input.
        this.createdAt = DateTextBinder.parse(inputString);
        return this;
    }

    NotificationContainerBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    NotificationContainerBuilder setIsNew(boolean isNew) {
        this.isNew = isNew;
        return this;
    }

    NotificationContainerBuilder setResourceType(String resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    NotificationContainerBuilder setUrl(String url) {
        // Only paths starting with "/" get the base URL in front, so "/user/1" becomes base +
        // "/user/1"; absolute URLs and null pass through unchanged.
        this.url = url != null && url.startsWith("/") ? appConfig.getGrBaseUrl() + url : url;
        return this;
    }
}
