package com.selvivo.kindle.ui.socialshare.destination

import android.graphics.Bitmap

/**
 * A supported app that is installed, paired with the components inside it that can receive a shared
 * image. A single app may expose several share targets, each a separate component.
 *
 * [label] and [icon] are the application's own; see [ShareDestination] for the per-component ones.
 */
data class InstalledShareApp(
    val app: SocialShareApp,
    val label: String,
    val icon: Bitmap?,
    val destinations: List<ShareDestination>
)
