package com.selvivo.kindle.analytics

/**
 * Enum to represent all the different page types we mark events to.
 */
enum class AnalyticsEventPage(val eventPageName: String) {
    /**
     * eventPageName is the emitted value, so its spelling must stay as it is.
     */
    APP_UPDATE_CHECKER("AppUpdateCheckerImpl"),
    ACCOUNT("acount"),
    FRIEND("Friend"),
    FOLLOW("Follow")
}
