/*
 * Maps each tracked user action to the string sent to analytics, which getAnalyticsValue returns.
 * getEntries returns the Kotlin EnumEntries list, built once from values() when the enum loads.
 */
package com.selvivo.kindle.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionType {
    FOLLOWER_SECTION("FollowerSection"),
    FRIENDSHIP_APPROVE("fr_approve"),
    FRIENDSHIP_IGNORE("fr_ignore"),
    MESSAGE_REPLY("u2u_message_reply"),
    SEND_RECOMMENDATION("send_recommendation"),
    SHELVER("shelver"),
    UPDATE_PROGRESS("update_progress");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String analyticsValue;

    ActionType(String analyticsValue) {
        this.analyticsValue = analyticsValue;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }
}
