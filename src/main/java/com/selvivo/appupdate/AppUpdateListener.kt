/*
 * Callback told of a new version, its optional message and force flag.
 */
package com.selvivo.appupdate

interface AppUpdateListener {
    fun onNewVersion(message: String?, isForceUpdate: Boolean)
}
