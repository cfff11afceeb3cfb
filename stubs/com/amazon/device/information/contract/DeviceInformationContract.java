// Stand-in for the Fire OS device information contract (com.amazon.device.information, on Amazon devices only, not served):
// the content provider that gives the device type and serial number. Other devices have no such provider, so a query finds nothing.
package com.amazon.device.information.contract;

import android.net.Uri;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DeviceInformationContract {
    public static final String AUTHORITY = "com.amazon.device.information.provider";

    private DeviceInformationContract() {
    }

    public static final class DeviceInfo {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/device_info");
        public static final String DEVICE_TYPE = "device_type";
        public static final String DSN = "dsn";
        /** The columns in the order the app reads them: device type, then serial number. */
        public static final List<String> COLUMN_LIST = Collections.unmodifiableList(Arrays.asList(DEVICE_TYPE, DSN));

        private DeviceInfo() {
        }
    }
}
