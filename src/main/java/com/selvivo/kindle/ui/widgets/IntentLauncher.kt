package com.selvivo.kindle.ui.widgets

import android.net.Uri

/**
 * Abstraction over the two Android operations [BuyLinkHandler] needs.
 */
interface IntentLauncher {
    /** Returns true if [packageName] is installed; false otherwise. */
    fun isPackageInstalled(packageName: String): Boolean

    /**
     * Fires an `ACTION_VIEW` intent for [uri], optionally targeting [targetPackage].
     *
     * @return `true` if an activity was found and started; `false` if no handler was available.
     */
    fun startViewIntent(uri: Uri, targetPackage: String?): Boolean
}
