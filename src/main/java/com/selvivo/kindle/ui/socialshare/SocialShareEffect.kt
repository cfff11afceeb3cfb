/*
 * One-off outcomes of a share action: launching a given app with a card file, opening the system
 * sheet, showing an error string resource, or confirming a copied link. Launch always carries a
 * card file, while OpenSystemSheet allows none.
 */
package com.selvivo.kindle.ui.socialshare

import androidx.annotation.StringRes
import com.selvivo.kindle.ui.socialshare.destination.ShareDestination
import com.selvivo.kindle.ui.socialshare.destination.SocialShareApp
import java.io.File

sealed interface SocialShareEffect {
    data class Launch(
        val app: SocialShareApp,
        val destination: ShareDestination,
        val request: SocialShareRequest,
        val card: File,
        val origin: SocialShareOrigin,
    ) : SocialShareEffect

    data class OpenSystemSheet(
        val request: SocialShareRequest,
        val card: File?,
        val origin: SocialShareOrigin,
    ) : SocialShareEffect

    data class ShowError(
        @StringRes val message: Int,
    ) : SocialShareEffect

    data object LinkCopied : SocialShareEffect
}
