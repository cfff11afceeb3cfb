/*
 * UI callbacks that a share flow drives. onPreparingChanged does nothing unless overridden.
 */
package com.selvivo.kindle.ui.socialshare

import androidx.annotation.StringRes

interface SocialShareHost {
    fun onPreparingChanged(isPreparing: Boolean) {}

    fun showError(
        @StringRes message: Int,
    )

    fun showLinkCopied()
}
