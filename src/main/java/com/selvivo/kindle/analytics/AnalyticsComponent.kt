package com.selvivo.kindle.analytics

/**
 * Definitions for all possible analytics components. Generally speaking, one of these
 * will be created when a particular feature is invoked from a particular page. Used in
 * urls to signify the feature being invoked.
 */
enum class AnalyticsComponent(val analyticsValue: String) {
    /**
     * The analyticsValue strings are what reach the urls, so renaming a constant is fine but
     * changing a string changes the emitted value.
     */
    FOLLOWER_SECTION("FollowerSection"),
    FRIENDSHIP_APPROVE("fr_approve"),
    FRIENDSHIP_IGNORE("fr_ignore"),
    MESSAGE_REPLY("u2u_message_reply"),
    SEND_RECOMMENDATION("send_recommendation"),
    SHELVER("shelver"),
    UPDATE_PROGRESS("update_progress");
}
