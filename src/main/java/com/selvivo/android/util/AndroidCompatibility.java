package com.selvivo.android.util;

import android.content.Context;
import android.util.Log;
import android.widget.AbsListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A class built to be compatible with all Android versions that we support.
 * For fields and methods that were introduced in later versions of Android, it uses reflection to invoke
 * them (and fails gracefully).
 */
public final class AndroidCompatibility {

    private AndroidCompatibility() {} // don't instantiate me

    /**
     * Special version for ListView compat methods
     */
    public final static class ListView {
        
        /**
         * Like setSelection, but also works with API versions earlier than v8. 
         * @param view The ListView
         * @param position The position.
         * @return True if we were able to use smoothScrollToPosition (version 8 or later).
         */
        public static boolean scrollToPosition(AbsListView view, int position) {
            // A false return means setSelection was used, so the list jumps to the position
            // without animating.
            boolean rv;
            try {
                // The lookup runs on every call and is not cached, so any failure to find or
                // invoke the method drops to the setSelection path.
                Method m = AbsListView.class.getMethod("smoothScrollToPosition", int.class);
                m.invoke(view, position);
                rv = true;
            }
            catch (Exception e) {
                Log.v("GR.AndroidCompatibility", "Could not invoke smoothScrollToPosition", e);
                view.setSelection(position);
                rv = false;
            }
            return rv;
        }

    }

    public final static class Activity {
        /**
         * Calls overridePendingTransition(0,0) if possible.
         * @param activity The activity.
         * @return True if we could run the method successfully
         */
        public static boolean setPendingTransitionNone(android.app.Activity activity) {
            boolean rv = true;
            try {
                // Passing 0 for both the enter and exit animation resources turns the transition
                // off.
                Method m = android.app.Activity.class.getMethod("overridePendingTransition", int.class, int.class);
                m.invoke(activity, 0, 0);
            }
            catch (Exception e) {
                Log.v("GR.AndroidCompatibility.Activity", "NoTransition failed.", e);
                rv = false;
            }
            return rv;
        }
    }

    public final static class Intent {
        /**
         * Like setPackage, when it exists.
         * @param intent The Intent.
         * @param pkgName The value for setPackage.
         * @return True if setPackage could be invoked.
         */
        public static boolean setPackage(android.content.Intent intent, String pkgName) {
            boolean rv = true;
            try {
                // The lookup is by reflection, so a platform without setPackage logs and leaves
                // the intent unchanged instead of failing to load this class.
                Method m = android.content.Intent.class.getMethod("setPackage", new Class[]{String.class});
                m.invoke(intent, pkgName);
            }
            catch (Exception e) {
                Log.v("GR.AndroidCompatibility.Intent", "Could not invoke setPackage. not setting.", e);
                rv = false;
            }
            return rv;
        }
    }

    public static class Camera {
        public static void flipOrientationVertically(android.hardware.Camera camera) {
            android.hardware.Camera.Parameters params = camera.getParameters();
            // Goes through Build.getVersionSdkInt(), so this branch also works on platforms where
            // the SDK_INT field does not exist.
            if(AndroidCompatibility.Build.getVersionSdkInt() < 8) { // v7 and below
                // On the older path the rotation goes into the Parameters, and nothing takes
                // effect until setParameters writes them back.
                params.setRotation(180);
                camera.setParameters(params);
            } else { // v8 and above
                // On the newer path only the on-screen preview turns; the Parameters fetched above
                // are left unchanged and not written back.
                camera.setDisplayOrientation(180);
            }
        }

        public static class CameraSize {
            public int width;
            public int height;
            public CameraSize(int width, int height) {
                super();
                this.width = width;
                this.height = height;
            }
        }

        /**
         * Results are cached in a static field, so the first Parameters passed in decide the list
         * for the life of the process, even when a different camera is used later.
         */
        public static class Parameters {
            
            private final static Pattern COMMA_PATTERN = Pattern.compile(",");

            /* Keep around the preview sizes so we don't try to rebuild this list every time */
            private static List<CameraSize> supportedPreviewSizes;

            /**
             * Fetches the supported preview sizes (using parameters.getSupportedPreviewSizes if available in this
             * version of the OS). Failing that will use the older way of parsing the raw parameter values.
             * @param params The parameters to fetch from.
             * @return A list of the supported sizes.
             */
            public static List<CameraSize> getSupportedPreviewSizes(android.hardware.Camera.Parameters params) {
                // The cached list is returned as is, so callers share it and must not modify it;
                // the empty fallback is immutable.
                if(supportedPreviewSizes != null) {
                    return supportedPreviewSizes;
                }
                
                /* use new method if possible */
                try {
                    Method supportedPreviewSizesMethod =
                        android.hardware.Camera.Parameters.class.getMethod("getSupportedPreviewSizes");
                    List<android.hardware.Camera.Size> platformSizeList =
                        (List<android.hardware.Camera.Size>)supportedPreviewSizesMethod.invoke(params);
                    
                    // A null from the platform is stored as an empty list, so later calls skip
                    // both lookups.
                    if(platformSizeList == null) {
                        supportedPreviewSizes = Collections.emptyList();
                    } else {
                        /* convert between the platform Size and CameraSize and cache for future use */
                        supportedPreviewSizes = new ArrayList<CameraSize>(platformSizeList.size());
                        for(android.hardware.Camera.Size platformSize : platformSizeList) {
                            supportedPreviewSizes.add(new CameraSize(platformSize.width, platformSize.height));
                        }
                    }
                    Log.v("GR.AndroidCompatibility.Camera", "Got " + supportedPreviewSizes.size() + " preview sizes");
                    
                    return supportedPreviewSizes;
                    
                } catch (Exception e) {
                    /* Couldn't call new method. fall back, but log it */
                    Log.v("GR.AndroidCompatibility.Camera",
                            "Could not invoke supportedPreviewSizes. Will try old way...", e);
                }

                /* old version for backwards compat */
                try {
                    // An exception from the legacy parser leaves the field null, and the check
                    // below then turns it into an empty list.
                    supportedPreviewSizes = getSupportedPreviewSizesLegacy(params);
                } catch (Exception exception) {
                    ErrorReporter.reportException(exception, Parameters.class);
                }
                // Once this point is reached the field is never null, so the method never returns
                // null, and an empty result is cached just like a full one.
                if (supportedPreviewSizes == null) {
                    supportedPreviewSizes = Collections.emptyList();
                    Log.v("GR.AndroidCompatibility.Camera", "Unable to fetch supportedPreviewSizes any way...");
                }
                return supportedPreviewSizes;
            }

            private static List<CameraSize> getSupportedPreviewSizesLegacy(android.hardware.Camera.Parameters params) {
                // The raw value is a comma-separated list of WIDTHxHEIGHT pairs, for example
                // "640x480, 320x240" gives two sizes.
                String previewSizeValueString = params.get("preview-size-values");
                // some devices use the singular key
                if (previewSizeValueString == null) {
                    previewSizeValueString = params.get("preview-size-value");
                }

                // Stays null when neither key is present; the caller handles that by caching an
                // empty list.
                List<CameraSize> sizes = null;
                if (previewSizeValueString != null) {
                    sizes = new LinkedList<CameraSize>();
                    for (String prevSizeStr : COMMA_PATTERN.split(previewSizeValueString)) {
                        prevSizeStr = prevSizeStr.trim();
                        int dimPosition = prevSizeStr.indexOf('x');
                        // Entries without an 'x' and entries whose numbers fail to parse are
                        // logged and skipped, so one bad entry does not drop the whole list.
                        if (dimPosition < 0) {
                            Log.w("GR.AndroidCompatibility.Camera", "Bad preview-size: " + prevSizeStr);
                            continue;
                        }
                        int width;
                        int height;
                        try {
                            // Only the first 'x' splits the entry, so "640x480x2" fails at
                            // parseInt("480x2") and is skipped.
                            width = Integer.parseInt(prevSizeStr.substring(0, dimPosition));
                            height = Integer.parseInt(prevSizeStr.substring(dimPosition + 1));
                            sizes.add(new CameraSize(width, height));
                        } catch (NumberFormatException nfe) {
                            Log.w("GR.AndroidCompatibility.Camera", "Bad preview-size: " + prevSizeStr);
                            continue;
                        }
                    }
                }
                return sizes;
            }
        }
    }

    /**
     * Constants mirrored from android.os.BatteryManager.
     */
    public static class BatteryManager {
        public static final String EXTRA_PLUGGED = "plugged";
    }

    public final static class Configuration {
        /**
         * Only a zero result is cached here; any nonzero layout is read again from the
         * Configuration on each call.
         */
        private static Integer screenLayoutSize = null;
        private Configuration() {}
        public static final int SCREENLAYOUT_SIZE_XLARGE = 4;
        public static final int SCREENLAYOUT_SIZE_LARGE = 3;
        public static final int SCREENLAYOUT_SIZE_NORMAL = 2;
        public static final int SCREENLAYOUT_SIZE_SMALL = 1;
        public static final int SCREENLAYOUT_SIZE_UNDEFINED = 0;

        public static final int SCREENLAYOUT_SIZE_MASK = 0xf;

        public static int getDisplaySizeClass(Context c) {
            if(screenLayoutSize != null) {
                return screenLayoutSize;
            }
            int screenLayoutSizeOut;
            android.content.res.Configuration conf = c.getResources().getConfiguration();
            int screenLayout = 0;
            try {
                // Reached by reflection so the class still loads on platforms without this field;
                // a failure leaves screenLayout at 0.
                Field layoutField = conf.getClass().getField("screenLayout");
                screenLayout = layoutField.getInt(conf);
            } catch (Exception e) {
                // oh well. will set as 0
            }
            if(screenLayout == 0) { // if not set
                screenLayoutSizeOut = 0; // default to zero
                screenLayoutSize = 0; // save default for future use
            } else { // some other value
                // Only the low four bits are the size class, for example 0x13 & 0xf gives 3, which
                // is SCREENLAYOUT_SIZE_LARGE.
                screenLayoutSizeOut = (screenLayout & SCREENLAYOUT_SIZE_MASK);
            }
            return screenLayoutSizeOut;
        }
        
        public static String getDisplaySizeDescription(Context c) {
            int screenLayoutSizeId = getDisplaySizeClass(c);
            String rv;
            switch (screenLayoutSizeId) {
                case SCREENLAYOUT_SIZE_XLARGE:
                    rv = "xlarge";
                    break;
                case SCREENLAYOUT_SIZE_LARGE:
                    rv = "large";
                    break;
                case SCREENLAYOUT_SIZE_NORMAL:
                    rv = "normal";
                    break;
                case SCREENLAYOUT_SIZE_SMALL:
                    rv = "small";
                    break;
                case SCREENLAYOUT_SIZE_UNDEFINED:
                    rv = "undefined";
                    break;
                default:
                    rv = "unknown (" + screenLayoutSizeId + ")";
                    break;
            }
            return rv;
        }
    }

    public final static class DisplayMetrics {

        public static final int DENSITY_LOW = 120;
        public static final int DENSITY_MEDIUM = 160;
        public static final int DENSITY_HIGH = 240;
        public static final int DENSITY_XHIGH = 320;
        private static String displayDensityDescription = null;
        /**
         * 0 means not computed yet, so a real density of 0 would be looked up again on every call.
         */
        private static int displayDensityDpi = 0;
        
        private DisplayMetrics() {} // don't construct this class
        
        public static int getDisplayDensityDpi(android.app.Activity ctx) {
            if(displayDensityDpi != 0) {
                return displayDensityDpi;
            }
            android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
            ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
            
            int densityDpi;
            try {
                Field speField = dm.getClass().getField("densityDpi");
                densityDpi = speField.getInt(dm);
            } catch (Exception exception) {
                /* if densityDpi field not available just use approximation */
                densityDpi = (int)dm.xdpi;
            }
            displayDensityDpi = densityDpi;
            return displayDensityDpi;
        }
        
        public static String getDisplayDensityDescription(android.app.Activity ctx) {
            // The description is cached after the first call, so later calls ignore changes in the
            // Activity's display.
            if(displayDensityDescription != null) {
                return displayDensityDescription;
            }
            android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
            ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
            
            int density_dpi = getDisplayDensityDpi(ctx);
            switch(density_dpi) {
                case DENSITY_HIGH:
                    // The string combines the density bucket with the scale factor, for example
                    // 240 dpi gives "high-1.5".
                    displayDensityDescription = "high-" + dm.density;
                    break;
                case DENSITY_MEDIUM:
                    displayDensityDescription = "med-" + dm.density;
                    break;
                case DENSITY_LOW:
                    displayDensityDescription = "low-" + dm.density;
                    break;
                case DENSITY_XHIGH:
                    displayDensityDescription = "xhigh-" + dm.density;
                    break;
                default:
                    displayDensityDescription = density_dpi + "-" + dm.density;
                    break;
            }
            return displayDensityDescription;
        }
    }

    /**
     * Wraps newer implementation of android.os.Build class to keep backwards compatibility.
     * 
     * Note that any newer fields of android.os.Build will have to be
     * wrapped in a similar manner (using reflection).
     */
    public final static class Build {
        
        public static int getVersionSdkInt() {
            if(versionSdkInt != null) {
                return versionSdkInt;
            }
            try {
                Field mfr = android.os.Build.VERSION.class.getField("SDK_INT");
                versionSdkInt = mfr.getInt(android.os.Build.VERSION.class);
            } catch (Exception e) {
                Log.v("GR.AndroidCompatibility", "Could not fetch Build.VERSION.SDK_INT", e);
                // When SDK_INT cannot be read, the value 3 is assumed and cached.
                versionSdkInt = 3;
            }
            return versionSdkInt;
        }
        
        public static String getManufacturer() {
            if(manufacturer != null) {
                return manufacturer;
            }
            
            try {
                Field mfr = android.os.Build.class.getField("MANUFACTURER");
                manufacturer = (String) mfr.get(android.os.Build.class);
            } catch (Exception e) {
                Log.v("GR.AndroidCompatibility", "Could not fetch Build.MANUFACTURER", e);
                // PRODUCT is used in place of MANUFACTURER, so the result can be a product name
                // rather than a maker name.
                manufacturer = android.os.Build.PRODUCT;
            }
            return manufacturer;
        }
        
        /**
         * Attempts to get the serial number from system properties, but this is
         * unspecified in the API docs, so this may break in the future.
         * @return The serial, or null if this is not supported by this device 
         */
        public static String getSerial() {
            String serial = null;
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class, String.class);
                // A property that is not set returns "unknown", not null; null comes back only
                // when the reflective call itself fails.
                serial = (String) get.invoke(c, "ro.serialno", "unknown");
            } catch (Exception e) {
                Log.v("GR.AndroidCompatibility", "Could not fetch serial number", e);
            }
            return serial;
        }
        
        private Build() { } // cannot be constructed
        
        private static Integer versionSdkInt;
        private static String manufacturer = null;


    }
}
