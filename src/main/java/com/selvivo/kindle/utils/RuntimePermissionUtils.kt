package com.selvivo.kindle.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.ui.permissions.PermissionType

object RuntimePermissionUtils {
    /**
     * Returns true if permission is granted.
     */
    @JvmStatic
    fun havePermission(context: Context, permission: String?): Boolean {
        // A null permission throws here, unlike shouldExplainPermissionRationale, which returns
        // false for null.
        return context.checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true if the permission is already denied without checking "Never ask again".
     */
    @JvmStatic
    fun shouldExplainPermissionRationale(activity: Activity, permission: String?): Boolean {
        // A null permission yields false.
        return permission?.let { activity.shouldShowRequestPermissionRationale(it) }
            ?: false
    }

    /**
     * Requests a single permission with request code 0.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestPermission(activity: Activity, permission: String) {
        // Every request made through this helper uses request code 0, so results can't be told
        // apart by code.
        requestPermissions(activity, arrayOf(permission), 0)
    }

    /**
     * Requests the given permissions with the given request code.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissions(activity: Activity, permission: Array<String>, requestCode: Int) {
        activity.requestPermissions(permission, requestCode)
    }

    /**
     * Tells if we should prompt the user for the specified permission type.
     * To know more about explaining permission rationale, refer to https://developer.android.com/training/permissions/best-practices
     */
    @JvmStatic
    fun shouldAskPermission(activity: Activity, preferenceManager: PreferenceManager,  havePermission: Boolean, permissionType: PermissionType): Boolean {
        // Ask only when not granted and either the stored answer flag is unset or the system says
        // a rationale should be shown; after "Never ask again" the rationale check is false, so
        // this stays false.
        return !havePermission && (!haveAnsweredPermissionRequest(preferenceManager, permissionType)
                || shouldExplainPermissionRationale(activity, permissionType.permission()))
    }

    /**
     * Returns true if the user has already answered the request for this permission type.
     */
    @JvmStatic
    private fun haveAnsweredPermissionRequest(prefManager: PreferenceManager, permissionType: PermissionType): Boolean {
        // A missing preference reads as false, meaning not yet answered; nothing here writes it.
        return prefManager.getBoolean(permissionType.prefKey(), false)
    }

    /**
     * Returns true when the app has been started on the second launch
     */
    @JvmStatic
    fun launchCountMetForNotificationRequest(preferenceManager: PreferenceManager): Boolean {
        // Exact match: true only when the stored launch count is exactly 2, not on later launches.
        return preferenceManager.getLong("application_launch_count", 0) == 2L
    }
}
