package com.selvivo.kindle.ui.socialshare.destination

import android.app.Activity
import com.selvivo.kindle.ui.socialshare.SocialShareRequest
import java.io.File

/**
 * Hands the card to a chosen destination.
 */
fun interface ShareLauncher {

    /** Returns whether the share activity was started. */
    fun launch(
        activity: Activity,
        destination: ShareDestination,
        request: SocialShareRequest,
        card: File
    ): Boolean
}
