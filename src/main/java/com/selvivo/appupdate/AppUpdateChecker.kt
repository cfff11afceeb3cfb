/*
 * Starts an update check, returning its AsyncTask or null.
 */
package com.selvivo.appupdate

import android.os.AsyncTask

interface AppUpdateChecker {
    fun checkForUpdates(): AsyncTask<Void, Void, Void>?
}
