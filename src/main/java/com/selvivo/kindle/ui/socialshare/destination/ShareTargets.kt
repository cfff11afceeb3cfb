/*
 * A main-thread contract for starting and awaiting the installed share app lookup.
 */
package com.selvivo.kindle.ui.socialshare.destination

import androidx.annotation.MainThread

interface ShareTargets {
    @MainThread
    fun refresh()
    
    @MainThread
    suspend fun current(): List<InstalledShareApp>
}
