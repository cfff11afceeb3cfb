/*
 * Supplies the header fields that every tracked request carries: device make, model, OS release,
 * application name and version, and an optional device type field. The fields live in one static
 * list shared by all trackers. Subclasses call getHeaderFields and append their own fields to the
 * copy it returns.
 */
package com.selvivo.android.tracking;

import android.content.Context;
import android.os.Build;

import com.selvivo.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the basic header fields required in the
 * application surface tracker.
 */
public class ApplicationTracker implements SurfaceTracker {
    private static final String HARDWARE_MAKE_HEADER_FIELD_NAME = "x-gr-hw-make";
    private static final String HARDWARE_MODEL_HEADER_FIELD_NAME = "x-gr-hw-model";
    private static final String OS_VERSION_MODEL_HEADER_FIELD_NAME = "x-gr-os-version";
    private static final String APPLICATION_MODEL_HEADER_FIELD_NAME = "x-gr-application";
    private static final String APPLICATION_VERSION_MODEL_HEADER_FIELD_NAME = "x-gr-application-version";
    private static final String AMZN_ALPHA_DEVICE_TYPE_HEADER_FIELD_NAME = "x-gr-amzn-alpha-device-type";

    private static final String APPLICATION_NAME = "GrAnd";

    /**
     * Filled once by the static block at class load and extended by initAlphaDeviceHeaders; shared
     * by every instance.
     */
    private static final List<HeaderField> APPLICATION_FIELDS = new ArrayList<HeaderField>();

    static {
        APPLICATION_FIELDS.add(new StaticHeaderField(HARDWARE_MAKE_HEADER_FIELD_NAME, Build.MANUFACTURER));
        APPLICATION_FIELDS.add(new StaticHeaderField(HARDWARE_MODEL_HEADER_FIELD_NAME, Build.MODEL));
        APPLICATION_FIELDS.add(new StaticHeaderField(OS_VERSION_MODEL_HEADER_FIELD_NAME, Build.VERSION.RELEASE));
        APPLICATION_FIELDS.add(new StaticHeaderField(APPLICATION_MODEL_HEADER_FIELD_NAME, APPLICATION_NAME));
        APPLICATION_FIELDS.add(new StaticHeaderField(APPLICATION_VERSION_MODEL_HEADER_FIELD_NAME, "1.15.12"));
    }

    /**
     * Each call appends to the shared list, so trackers built earlier also report the field on
     * their next getHeaderFields call. A null device type adds nothing.
     */
    public static void initAlphaDeviceHeaders(Context context) {
        String alphaDeviceType = DeviceUtils.getAlphaDeviceType(context);
        if (alphaDeviceType != null) {
            APPLICATION_FIELDS.add(new StaticHeaderField(AMZN_ALPHA_DEVICE_TYPE_HEADER_FIELD_NAME, alphaDeviceType));
        }
    }

    @Override
    public List<HeaderField> getHeaderFields() {
        // Returns a copy so callers can append fields without altering the shared list.
        return new ArrayList<HeaderField>(APPLICATION_FIELDS);
    }
}
