package com.selvivo.kindle.ui.socialshare.destination

import android.content.ComponentName
import android.graphics.Bitmap

/**
 * One place the user can send the card to, addressed as an explicit component.
 */
data class ShareDestination(
    val component: ComponentName,
    val label: String,
    val icon: Bitmap?
) {
    /**
     * The "package/class" string the resolver also uses as the icon cache id.
     */
    val id: String get() = component.flattenToString()
}
