/*
 * Stateless queries about the device: screen size class, whether any camera exists, and whether
 * telephony is supported.
 */
package app.common2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Log;

public abstract class DeviceUtils {
    public static int getScreenLayoutSize(Context context) {
        // Keeps the low four bits of screenLayout, the Configuration.SCREENLAYOUT_SIZE_MASK bits,
        // so the result is one of the screen size constants.
        return context.getResources().getConfiguration().screenLayout & 15;
    }

    public static boolean hasCamera(Context context) {
        int cameraCount;
        try {
            cameraCount = ((CameraManager) context.getApplicationContext().getSystemService("camera")).getCameraIdList().length;
        } catch (CameraAccessException unused) {
            // A camera access failure counts as no cameras, so the method returns false.
            cameraCount = 0;
            Log.e("CameraExceptionError", "Dont have permissions to access camera, this shouldnt happen");
        }
        return cameraCount > 0;
    }

    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.telephony");
    }
}
