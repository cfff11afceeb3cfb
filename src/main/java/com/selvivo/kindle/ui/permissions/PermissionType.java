package com.selvivo.kindle.ui.permissions;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selvivo.kindle.R;

/**
 * The runtime permissions the app asks for, each with the Android permission it stands for, the
 * preference key that records that the reader has answered the request, and the picture and
 * texts of the screen shown while the permission is missing (one text to ask again, one to send
 * the reader to the app settings once asking is no longer possible).
 */
public enum PermissionType {
    CONTACTS("android.permission.READ_CONTACTS", R.drawable.default_profile_pic_square,
            R.string.contact_permission_dialog_msg, R.string.no_permission_contacts_settings),
    SCANNER("android.permission.CAMERA", R.drawable.ic_camera_48,
            R.string.camera_permission_dialog_msg, R.string.no_permission_camera_settings),
    FILES("android.permission.READ_EXTERNAL_STORAGE", R.drawable.ic_scan_book,
            R.string.upload_scans_permission_message, R.string.upload_scans_permission_settings),
    NOTIFICATIONS("android.permission.POST_NOTIFICATIONS", R.drawable.action_notification_icon,
            R.string.no_permission_notifications_request, R.string.no_permission_notifications_settings);

    private final String permission;
    private final int image;
    private final int requestPermissionString;
    private final int goToSettingsString;

    PermissionType(String permission, @DrawableRes int image, @StringRes int requestPermissionString,
                   @StringRes int goToSettingsString) {
        this.permission = permission;
        this.image = image;
        this.requestPermissionString = requestPermissionString;
        this.goToSettingsString = goToSettingsString;
    }

    /**
     * The type of an Android permission name, e.g. "android.permission.CAMERA" gives SCANNER.
     *
     * @throws IllegalArgumentException for a permission the app does not ask for
     */
    public static PermissionType getType(String permission) {
        for (PermissionType type : values()) {
            if (type.permission.equals(permission)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown permission: " + permission);
    }

    public String permission() {
        return permission;
    }

    /** Preference key set once the reader has answered this permission's request. */
    public String prefKey() {
        return "permission_answered_" + name().toLowerCase(java.util.Locale.ROOT);
    }

    @DrawableRes
    public int image() {
        return image;
    }

    @StringRes
    public int requestPermissionString() {
        return requestPermissionString;
    }

    @StringRes
    public int goToSettingsString() {
        return goToSettingsString;
    }
}
