/*
 * Reports share and tap events for an origin. Its companion builds the strings those reports use.
 * destinationOf names the chosen app as package/activity, and actionName turns a destination into
 * a length-capped action name.
 */
package com.selvivo.kindle.ui.socialshare

import android.content.ComponentName
import com.amazon.security.DataClassification
import logging.Logger

interface SocialShareMetrics {
    fun reportShare(
        origin: SocialShareOrigin,
        destination: String,
        sheet: SocialShareSheetType,
    )

    fun reportTap(origin: SocialShareOrigin)

    companion object {
        private val LOG = Logger("GR.SocialShareMetrics")

        private const val MAX_ACTION_LENGTH = 64
        private const val ACTION_PREFIX = "share_"
        const val TAP_ACTION = "tap_share"

        // A sentinel destination, not a package, for the in-app "Copy link" action.
        const val COPY_LINK_DESTINATION = "com.selvivo.CopyLink"

        // Only the class name after the last dot is kept, so
        // com.example/com.example.ui.ShareActivity gives com.example/ShareActivity. A class name
        // without a dot stays whole.
        fun destinationOf(component: ComponentName): String {
            val pkg = component.packageName
            val activity = component.className.substringAfterLast('.')
            return "$pkg/$activity"
        }

        // Prefixes share_ and caps the result at 64 characters, logging when it cuts. A
        // 70-character destination makes a 76-character action, trimmed to its first 64.
        fun actionName(destination: String): String {
            val action = ACTION_PREFIX + destination
            if (action.length <= MAX_ACTION_LENGTH) {
                return action
            }
            LOG.log(DataClassification.NONE, false, "Share action longer than %d characters, cut: %s", MAX_ACTION_LENGTH, action)
            return action.take(MAX_ACTION_LENGTH)
        }
    }
}
