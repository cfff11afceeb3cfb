/*
 * Decides when to ask for a runtime permission and records that it was asked. One boolean per
 * PermissionType is kept in PreferenceStore under its prefKey. Callers mark a permission with
 * markPermissionRequested after requesting it, so that wasPermissionRequested later returns true.
 */
package app.common2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.bundle.PreferenceStore
import com.selvivo.kindle.ui.permissions.PermissionType

object PermissionHelper {

    /**
     * Always false on the second launch. Otherwise true if the permission was never marked as
     * requested, or if the system says a rationale should be shown. For example, a permission
     * marked earlier with no rationale pending gives false.
     */
    @JvmStatic
    fun shouldRequestPermission(
        activity: Activity, preferenceManager: PreferenceStore,
        isSecondLaunch: Boolean, permissionType: PermissionType
    ) =
        !isSecondLaunch && (!wasPermissionRequested(preferenceManager, permissionType) ||
                shouldShowRationale(activity, permissionType.permission()))

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String?) =
        permission != null && activity.shouldShowRequestPermissionRationale(permission)

    /**
     * Uses request code 0, so results for every permission requested this way arrive under the
     * same code.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permission: String) {
        requestPermissionArray(activity, arrayOf(permission), 0)
    }

    private fun requestPermissionArray(activity: Activity, permissions: Array<String?>?, requestCode: Int) {
        activity.requestPermissions(permissions!!, requestCode)
    }


    /**
     * A null permission throws through !! rather than returning false.
     */
    @JvmStatic
    fun hasPermission(
        context: Context,
        permission: String?
    ): Boolean =
        context.checkSelfPermission(
            permission!!
        ) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun wasPermissionRequested(preferenceManager: PreferenceStore,
                               permissionType: PermissionType): Boolean =
            preferenceManager.getBoolean(permissionType.prefKey(), false)

    @JvmStatic
    fun markPermissionRequested(preferenceManager: PreferenceStore,
                                permissionType: PermissionType) {
        preferenceManager.putBoolean(permissionType.prefKey(), true)
    }

    /**
     * Only an exact launch count of 2 counts. A count of 3, or a missing key (read as 0), gives
     * false.
     */
    @JvmStatic
    fun isSecondLaunch(preferenceManager: PreferenceStore): Boolean {
        val appLaunchCount = preferenceManager.getLong("application_launch_count", 0)
        return appLaunchCount == 2L
    }
}
