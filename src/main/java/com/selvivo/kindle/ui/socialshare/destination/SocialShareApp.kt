/*
 * Describes a share app by its id and package name, and picks which card frame a share target
 * gets.
 */
package com.selvivo.kindle.ui.socialshare.destination

import com.selvivo.kindle.ui.socialshare.card.SocialShareCardFrame

data class SocialShareApp(
    val id: String,
    val packageName: String,
    val keepsSharedText: Boolean = false,
    val squareCropActivities: Set<String> = emptySet(),
) {
    /**
     * Only the simple class name is compared: a target "x.y.ShareHandlerActivity" on INSTAGRAM
     * gives FEED, and any other activity gives STORY.
     */
    fun frameFor(destination: ShareDestination): SocialShareCardFrame =
        if (destination.component.className.substringAfterLast('.') in squareCropActivities) {
            SocialShareCardFrame.FEED
        } else {
            SocialShareCardFrame.STORY
        }
}
