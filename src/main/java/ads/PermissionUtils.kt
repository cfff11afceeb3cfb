/*
 * Static wrappers that check, explain or request one runtime permission at a time, mostly through
 * RuntimePermissionUtils. No state is kept between calls.
 */
package ads

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.ui.permissions.PermissionType
import com.selvivo.kindle.utils.RuntimePermissionUtils

/**
 * Runtime permissions as the screens ask for them, over [RuntimePermissionUtils].
 */
object PermissionUtils {

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String?): Boolean =
        RuntimePermissionUtils.havePermission(context, permission)

    /**
     * Only the CAMERA permission is checked.
     */
    @JvmStatic
    fun hasCameraPermissions(context: Context): Boolean =
        RuntimePermissionUtils.havePermission(context, Manifest.permission.CAMERA)

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String?): Boolean =
        RuntimePermissionUtils.shouldExplainPermissionRationale(activity, permission)

    /**
     * The expression body returns whatever RuntimePermissionUtils.requestPermission returns.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permission: String) =
        RuntimePermissionUtils.requestPermission(activity, permission)

    /**
     * Goes straight to ActivityCompat for CAMERA alone. The user's answer comes back to the
     * activity's onRequestPermissionsResult with this requestCode.
     */
    @JvmStatic
    fun requestCameraPermissions(activity: Activity, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)

    /** Whether to ask now: not granted, and not refused before (see RuntimePermissionUtils.shouldAskPermission). */
    @JvmStatic
    fun shouldRequestPermission(
        activity: Activity,
        preferenceManager: PreferenceManager,
        permissionGranted: Boolean,
        permissionType: PermissionType
    ): Boolean = RuntimePermissionUtils.shouldAskPermission(activity, preferenceManager, permissionGranted, permissionType)
}
