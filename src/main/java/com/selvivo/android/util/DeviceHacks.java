package com.selvivo.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.MediaStore;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Manufacturer-specific hacks are grouped here.
 */
public final class DeviceHacks {
    /**
     * NOOK device model/codename pattern.
     */
    private static final Pattern BN_DEVICE_MODEL_PATTERN = Pattern.compile("BN[A-Z]V[0-9]{3,}[A-Z]?");

    /**
     * Lowercase model names; isAmazonCameraUpsideDown lowercases Build.MODEL before the lookup.
     */
    private static final Set<String> AMAZON_UPSIDE_DOWN_CAMERA_MODELS;
    static {
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS = new HashSet<String>();

        // Lowercase model names of Amazon devices whose camera is upside down
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS.add("kftt");
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS.add("kfapwi");
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS.add("kfapwa");
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS.add("kfsawi");
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS.add("kfsawa");
        AMAZON_UPSIDE_DOWN_CAMERA_MODELS.add("kfthwa");
    }

    /**
     * Any one of several manufacturer or model rules is enough; a null manufacturer always returns
     * false.
     */
    public static boolean isBnNook() {
        String manufacturer = AndroidCompatibility.Build.getManufacturer();
        if (manufacturer == null) {
            return false;
        }
        // Locale.US keeps lowercasing stable under locales with special case rules, such as
        // Turkish.
        manufacturer = manufacturer.toLowerCase(Locale.US);
        if (manufacturer.contains("barnes") && manufacturer.contains("noble")) {
            return true;
        }

        // This is an optimization to avoid performing the regex match for devices that are obviously
        // not a NOOK.
        if (manufacturer.startsWith("bn")) {
            // Match model to BN_DEVICE_MODEL_PATTERN
            final Matcher modelMatcher = BN_DEVICE_MODEL_PATTERN.matcher(Build.MODEL);
            // The pattern is matched against the raw model, so it is case sensitive, unlike the
            // "nook" check.
            if (modelMatcher.matches()) {
                return true;
            }
        }

        // Model names starting with "nook"
        if (Build.MODEL.toLowerCase(Locale.US).startsWith("nook")) {
            return true;
        }

        // NOOK emulator builds with an unknown manufacturer
        if ("unknown".equals(manufacturer) && ("bn_emu".equals(Build.MODEL) || "bn_emu_addon".equals(Build.MODEL))) {
            return true;
        }

        return false;
    }

    /**
     * Whether the device manufacturer is Amazon.
     */
    public static boolean isAmazonKindleFire() {
        // equalsIgnoreCase returns false on a null manufacturer, so no null check is needed.
        return "Amazon".equalsIgnoreCase(AndroidCompatibility.Build.getManufacturer());
    }

    /**
     * Checks that an activity is available to handle image capture, to make sure that a
     * camera is available if one is expected to exist.
     */
    public static boolean checkCameraOnKindleFire(Context context) {
        Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resolvemetInfo = context.getPackageManager().queryIntentActivities(
                photoPickerIntent, 0);
        // True when at least one activity handles image capture.
        return (resolvemetInfo.size() > 0);
    }

    /**
     * Only Amazon devices on the model list; everything else returns false.
     */
    public static boolean isAmazonCameraUpsideDown() {
        if (!isAmazonKindleFire()) {
            return false;
        }
        final String model = Build.MODEL.toLowerCase(Locale.US);
        return AMAZON_UPSIDE_DOWN_CAMERA_MODELS.contains(model);
    }

    // Prevents instantiation and subclassing
    private DeviceHacks() { }

}
