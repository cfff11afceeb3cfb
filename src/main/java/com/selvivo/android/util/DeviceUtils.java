/*
 * Reads two strings from the first row of a device information content provider once per process
 * and caches them. getAlphaDeviceType returns index 0 and getAlphaDsn returns index 1.
 */
package com.selvivo.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.amazon.device.information.contract.DeviceInformationContract;

/**
 * Reads the alpha device type and device serial number (DSN) from the device information
 * content provider.
 */
public class DeviceUtils {
    private static boolean initialized = false;
    private static String[] deviceInfo;

    /**
     * @return device alpha token
     */
    public static String getAlphaDeviceType(Context context) {
        return getAlphadeviceInfo(context, 0);
    }

    public static String getAlphaDsn(Context context) {
        return getAlphadeviceInfo(context, 1);
    }

    private static String getAlphadeviceInfo(Context context, int idx) {
        // The query is tried only once: initialized is set even when the query throws or returns
        // no rows, so later calls return null without retrying.
        if (!initialized && deviceInfo == null) {
            final ContentResolver resolver = context.getContentResolver();
            Cursor c = null;
            try {
                c = resolver.query( DeviceInformationContract.DeviceInfo.CONTENT_URI, DeviceInformationContract.DeviceInfo.COLUMN_LIST.toArray(new String[]{}), null, null, null);
                if (c != null && c.getCount() >= 1) {
                    if (c.moveToNext()) {
                        // Only the first two columns of the first row are kept, in the order given
                        // by COLUMN_LIST.
                        deviceInfo = new String[2];
                        deviceInfo[0] = c.getString(0);
                        deviceInfo[1] = c.getString(1);
                    }
                } 
            } catch (Exception e) {
                // Ignored; the device info stays unavailable.
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            initialized = true;
        }
        // Both getters return null when the lookup found nothing.
        return deviceInfo != null ? deviceInfo[idx] : null;
    }

}
