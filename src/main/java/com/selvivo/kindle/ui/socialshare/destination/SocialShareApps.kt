/*
 * Holds the fixed set of known share apps and their display order, inserting the device's default
 * SMS app as a messages entry between Facebook and X.
 */
package com.selvivo.kindle.ui.socialshare.destination

import android.content.Context
import android.provider.Telephony

object SocialShareApps {

    const val MESSAGES_ID = "messages"

    val FACEBOOK = SocialShareApp("facebook", "com.facebook.katana", keepsSharedText = true)
    val TIKTOK = SocialShareApp("tiktok", "com.zhiliaoapp.musically")
    val INSTAGRAM = SocialShareApp(
        "instagram",
        "com.instagram.android",
        squareCropActivities = setOf("ShareHandlerActivity"),
    )
    val X = SocialShareApp("x", "com.twitter.android")

    private val BEFORE_MESSAGES = listOf(INSTAGRAM, TIKTOK, FACEBOOK)

    private val AFTER_MESSAGES = listOf(X)

    private val FIXED = BEFORE_MESSAGES + AFTER_MESSAGES

    /**
     * runCatching turns any exception from the Telephony lookup into null, so inOrder then leaves
     * out the messages entry.
     */
    fun defaultSmsPackage(context: Context): String? =
        runCatching { Telephony.Sms.getDefaultSmsPackage(context) }.getOrNull()

    /**
     * A null package, or one matching a fixed app such as "com.twitter.android", adds no messages
     * entry. Any other package gives the order Instagram, TikTok, Facebook, messages, X.
     */
    fun inOrder(defaultSmsPackage: String?): List<SocialShareApp> {
        val messages = defaultSmsPackage
            ?.takeUnless { pkg -> FIXED.any { it.packageName == pkg } }
            ?.let { pkg -> messages(pkg) }
        return BEFORE_MESSAGES + listOfNotNull(messages) + AFTER_MESSAGES
    }

    fun messages(packageName: String) = SocialShareApp(MESSAGES_ID, packageName)
}
