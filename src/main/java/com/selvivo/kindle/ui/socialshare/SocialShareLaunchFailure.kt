/*
 * Causes of a failed share launch, each with a string id.
 */
package com.selvivo.kindle.ui.socialshare

enum class SocialShareLaunchFailure(
    val id: String,
) {
    LAUNCH("launch"),
    CARD("card"),
}
