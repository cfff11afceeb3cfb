package com.amazon.kindle.restricted.grok;

/**
 * Whether the viewer has read a message, thread or topic; KCA sends "read" or "unread".
 */
public enum ReadStatus {
    READ("read"),
    UNREAD("unread");

    private final String value;

    ReadStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
