package com.selvivo.kindle.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * Utility class for device functionality checks.
 */
public class DeviceUtils {

    /**
     * Fetches the screen size of the device the activity is being created on.
     *
     * @param context the context to pass into
     * @return one of the smallScreen, normalScreen,largeScreen or xlargeScreen.
     */
    public static int getScreenSize(Context context) {
        // The mask keeps only the size bits of screenLayout, giving one of the
        // Configuration.SCREENLAYOUT_SIZE_* values.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK);
    }

    /**
     *
     * @param context the context to pass into
     * @return the screen width in pixels of the device the activity is being created on.
     */
    public static int  getScreenWidth(Context context){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // getSize reports the usable display area, which can leave out system decorations.
        display.getSize(size);
        return size.x;
    }

    /**
     *
     * @param context the context to pass into
     * @return whether this device has a camera or not
     */
    public static boolean hasCamera(Context context){
        CameraManager cameraManager;
        
        try {
            cameraManager = (CameraManager)
                    context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            // Any camera counts, front or back; an empty id list means no camera.
            if(cameraManager.getCameraIdList().length > 0)
                return true;
        } catch(CameraAccessException e) {
            Log.e("CameraExceptionError", "Dont have permissions to access camera, this shouldnt happen");
        }
        return false;
    }

    /**
     * Check whether this device has sms capabilities.
     *
     * @param context the context to pass into
     * @return returns true if this device supports SMS, false otherwise
     */
    public static boolean hasSmsCapabilities(Context context) {
        // Telephony is used as the SMS test, so SMS support is assumed wherever telephony is
        // present.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Check whether the CMS package (com.amazon.kindle.cms) is installed on this device.
     */
    public static boolean isCmsAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Only whether the lookup throws matters; the returned PackageInfo is not used.
            packageManager.getPackageInfo("com.amazon.kindle.cms", PackageManager.GET_META_DATA);
            return true;
        } catch(PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Check that the Kindle reader's ExternalQueryRouter content provider is available.
     *
     * @param context the context to pass into
     * @return returns true if the provider is present in the ereader
     */
    public static boolean isReaderProviderAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final ComponentName readerProviderComponent =
                new ComponentName("com.amazon.kindle", "com.amazon.kindle.contentprovider.ExternalQueryRouter");
        try {
            // NameNotFoundException covers both a missing reader package and a missing provider
            // component.
            packageManager.getProviderInfo(readerProviderComponent, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
