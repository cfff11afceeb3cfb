/*
 * Implements the launcher with the package manager and activity start. A missing package or a
 * missing handler returns false instead of throwing, so the caller can move on to its next
 * fallback.
 */
package com.selvivo.kindle.ui.widgets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

internal class DefaultIntentLauncher(
    private val context: Context
) : IntentLauncher {
    /**
     * Flags of 0 only test whether the package exists, and NameNotFoundException is the only
     * not-installed signal.
     */
    override fun isPackageInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }

    override fun startViewIntent(uri: Uri, targetPackage: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // NEW_TASK is required because the context need not be an Activity, and the
            // convenience constructor passes the application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            targetPackage?.let { setPackage(it) }
        }
        return try {
            context.startActivity(intent)
            true
        } catch (_: ActivityNotFoundException) {
            false
        }
    }
}
