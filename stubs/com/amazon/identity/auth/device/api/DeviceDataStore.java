// Stand-in for MAP's (Amazon sign-in SDK, not served) DeviceDataStore: device values such as the serial number.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class DeviceDataStore {
    public static final String DEVICE_SERIAL_NUMBER = "Device Serial Number";

    private static DeviceDataStore instance;
    private final SharedPreferences prefs;

    private DeviceDataStore(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("map_stand_in_device", Context.MODE_PRIVATE);
    }

    public static synchronized DeviceDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceDataStore(context);
        }
        return instance;
    }

    /** Initialises the store (MAP's setup call). */
    public static void a(Context context) {
        getInstance(context);
    }

    public static DeviceDataStore b(Context context) {
        return getInstance(context);
    }

    /** The value for a key; the serial number is made once per install. */
    public String getValue(String key) throws DeviceDataStoreException {
        if (DEVICE_SERIAL_NUMBER.equals(key)) {
            synchronized (this) {
                String serial = prefs.getString(key, null);
                if (serial == null) {
                    // The serial number is a random 32-character uppercase hex string kept in this
                    // app's preferences, so it changes when the app is reinstalled or its data
                    // cleared, unlike MAP, which reports the device's own serial number.
                    serial = UUID.randomUUID().toString().replace("-", "").toUpperCase(java.util.Locale.ROOT);
                    prefs.edit().putString(key, serial).apply();
                }
                return serial;
            }
        }
        String v = prefs.getString(key, null);
        if (v == null) {
            throw new DeviceDataStoreException("No device value for " + key);
        }
        return v;
    }

    public String c(String key) throws DeviceDataStoreException {
        return getValue(key);
    }
}
