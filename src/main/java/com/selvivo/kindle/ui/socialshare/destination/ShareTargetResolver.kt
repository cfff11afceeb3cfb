/*
 * A blocking lookup of installed share apps, meant to run off the main thread.
 */
package com.selvivo.kindle.ui.socialshare.destination

import androidx.annotation.WorkerThread

fun interface ShareTargetResolver {
    @WorkerThread
    fun resolve(): List<InstalledShareApp>
}
