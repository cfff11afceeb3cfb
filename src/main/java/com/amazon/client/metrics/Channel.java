package com.amazon.client.metrics;

import com.amazon.fireos.sdk.annotations.FireOsSdk;

/**
 * This enum contains the types of supported channels.
 */
public enum Channel {
    @FireOsSdk
    LOCATION,
    @FireOsSdk
    ANONYMOUS,
    @FireOsSdk
    NON_ANONYMOUS;

    /**
     * Converts the given int into Channel enum.
     * 
     * @param priority the priority in int
     * @return the Channel instance
     */
    @FireOsSdk
    public static Channel fromInt(int priority) {
        // The bound is the length of Channel.values(), the array being indexed,
        // and a value equal to that length is out of range.
        if (priority < 0 || priority >= Channel.values().length) {
            throw new IllegalArgumentException("invalid priority " + priority);
        }
        return Channel.values()[priority];
    }
}
