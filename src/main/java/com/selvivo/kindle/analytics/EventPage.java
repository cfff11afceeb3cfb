/*
 * Names the pages that analytics events come from; getEventPageName returns each page's string,
 * and getEntries returns the EnumEntries list built once from values().
 */
package com.selvivo.kindle.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventPage {
    APP_UPDATE_CHECKER("AppUpdateCheckerImpl"),
    ACCOUNT("acount"),
    FRIEND("Friend"),
    FOLLOW("Follow");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String eventPageName;

    EventPage(String eventPageName) {
        this.eventPageName = eventPageName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getEventPageName() {
        return this.eventPageName;
    }
}
