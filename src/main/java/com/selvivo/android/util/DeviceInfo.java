package com.selvivo.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Information about the current device that is shared across several model objects.
 *
 */
public final class DeviceInfo {
    /**
     * The active network is fetched twice; a null active network means not connected.
     */
    public static boolean isConnectedOrConnecting(Context ctx) {
        ConnectivityManager connMgr = 
            (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connMgr.getActiveNetworkInfo() != null
                && connMgr.getActiveNetworkInfo().isConnectedOrConnecting());
    }
    
    /**
     * True for the first network that is not Wi-Fi and whose state is not UNKNOWN, even if it is
     * disconnected.
     */
    public static boolean hasNonWifi(Context ctx) {
        ConnectivityManager connMgr = 
            (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo i : connMgr.getAllNetworkInfo()) {
            if (i.getType() != ConnectivityManager.TYPE_WIFI && i.getState() != NetworkInfo.State.UNKNOWN) {
                Log.v("GR", "non-wifi: " + i.getType() + "; state: " + i.getState());
                return true;
            }
        }
        return false;
    }

    public static final int DEFAULT_CAMERA_ORIENTATION = 90;

    /**
     * Cached result; null means not yet computed. Guarded by the synchronized hasCamera method.
     */
    private static Boolean hasCamera = null;

    /** Memoized; determines whether the user has a camera.
     * 
     * @param context Non-null application context, since the Device Info abstraction
     * is a singleton.
     */
    public static synchronized boolean hasCamera(Context context) {
        // The first answer is kept for the life of the process, even across different contexts.
        if (hasCamera != null) {
            return hasCamera;
        } else if (DeviceHacks.isBnNook()) {
            // Assume no camera on NOOK devices.
            Log.v("GR.AndroidCompatibility", "Assuming no camera for B&N NOOKcolor");
            hasCamera = Boolean.FALSE;
            return false;
        } else if (DeviceHacks.isAmazonKindleFire()) {
            Log.v("GR.AndroidCompatibility", "Found Amazon Kindle Fire device");
            // check the camera on Kindle Fire. See more details in the method.
            hasCamera = DeviceHacks.checkCameraOnKindleFire(context);
            return hasCamera;
        }

        // Ask the package manager whether the device has a camera.
        boolean openedCamera = false;
        Camera c = null;
        final PackageManager pm = context.getPackageManager();
        try {
            // Only the package manager feature is consulted here; the camera is never opened.
            hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        } catch (Exception e) {
            Log.v("GR.AndroidCompatibility", "hasCamera(): failed to open; returning false", e);
            hasCamera = false;
        } finally {
            if (openedCamera) {
                c.release();
            }
        }

        return hasCamera;
    }

    /** Returns whether or not the device is likely to have an upside-down camera (from the user's
     * perspective).  This is *not* an indication of how the camera is mounted in the device.
     */
    public static boolean isCameraUpsideDown() {
        // The Amazon model list takes priority over the orientation reported by the camera.
        if (DeviceHacks.isAmazonCameraUpsideDown()) {
            return true;
        }

        // With no cameras the answer is false.
        final int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            return false;
        }

        // Look for a back-facing camera; if there is none, the last camera checked is used.
        final int backFacingCameraIdx = 0;
        final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int cameraIdx = 0; cameraIdx < numberOfCameras; cameraIdx++) {
            Camera.getCameraInfo(cameraIdx, cameraInfo);
            if (cameraInfo.facing == backFacingCameraIdx) {
                // found a back facing camera
                break;
            }
        }

        // Sensor orientation measured from the 90 degree default. Example: 270 gives (270 - 90 +
        // 360) % 360 = 180, which counts as upside down; 90 gives 0.
        final int normalizedCameraOrientation = (cameraInfo.orientation - DEFAULT_CAMERA_ORIENTATION + 360) % 360;
        return (normalizedCameraOrientation > 0 && normalizedCameraOrientation < 270);
    }

    // Prevents instantiation and subclassing
    private DeviceInfo() { }


    /** The screen's size class, Configuration.SCREENLAYOUT_SIZE_SMALL (1) to _XLARGE (4); 0 if undefined. */
    public static int screenSizeClass(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
