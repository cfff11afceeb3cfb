/*
 * Kinds of reading-challenge share link, each paired with a lowercase string id.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

enum class ReadingChallengeShareLinkType(val id: String) {
    FRIEND_CHALLENGE("friend_challenge"),
    WEB_URL("web_url"),
    FALLBACK("fallback"),
    NONE("none"),
}
