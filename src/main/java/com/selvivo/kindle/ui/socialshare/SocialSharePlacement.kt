/*
 * Places in the app a share can start from, each with a string id that is carried in intents.
 */
package com.selvivo.kindle.ui.socialshare

enum class SocialSharePlacement(
    val id: String,
) {
    READING_CHALLENGE("reading_challenge"),
    CHALLENGE_COMPLETED("challenge_completed"),
    PROFILE("profile"),
}
