package com.amazon.kindle.restricted.grok;

/**
 * How a user is told of new posts in a topic they follow.
 */
public enum NotificationPreference {
    INSTANT("instant"),
    NONE("none");

    private final String value;

    NotificationPreference(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
