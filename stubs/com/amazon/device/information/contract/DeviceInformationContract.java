// Stand-in for Amazon's device information contract (Fire OS platform, not served): names the device-info content provider; off Fire OS no provider answers, so the query finds nothing.
package com.amazon.device.information.contract;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeviceInformationContract {

    public static final String AUTHORITY = "com.amazon.device.information.provider";

    private DeviceInformationContract() {
    }

    /** The device's type and serial number, in that column order. */
    public static final class DeviceInfo {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/device_info");
        public static final String DEVICE_TYPE = "device_type";
        public static final String DSN = "dsn";
        public static final List<String> COLUMN_LIST =
                Collections.unmodifiableList(Arrays.asList(DEVICE_TYPE, DSN));

        private DeviceInfo() {
        }
    }
}
