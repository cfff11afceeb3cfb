package com.selvivo.kindle.ui.socialshare

import android.app.Activity
import java.io.File

/**
 * Hands a share request to the platform's share sheet.
 */
fun interface SystemShareSheet {

    /**
     * Shares [request] together with the staged [card] file from [activity], for the given [origin].
     */
    fun show(activity: Activity, request: SocialShareRequest, card: File?, origin: SocialShareOrigin)
}
