/*
 * Bundles an Android runtime permission with the action to run once it is granted and the text for
 * a "denied" dialog. The permission is derived from the request code.
 */
package com.selvivo.android.util;

import android.Manifest;

public class PermissionedAction {
    /**
     * These codes are the only values getPermission maps to a permission; they also serve as the
     * request code passed with the permission request.
     */
    public static final int REQUEST_CODE_CAMERA = 0;
    public static final int REQUEST_CODE_READ_CONTACTS = 1;

    private final String mPermission;
    private final int mRequestCode;
    private final Runnable mRunnable;
    private final String mDeniedDialogTitle;
    private final String mDeniedDialogMessage;

    public PermissionedAction(int requestCode, Runnable runnable, String deniedDialogTitle,
                              String deniedDialogMessage) {
        mRequestCode = requestCode;
        mPermission = getPermission(requestCode);
        mRunnable = runnable;
        mDeniedDialogMessage = deniedDialogMessage;
        mDeniedDialogTitle = deniedDialogTitle;
    }

    /**
     * Any request code other than the two constants yields null, so getPermission() then returns
     * null.
     */
    private String getPermission(int requestCode) {
        String permission = null;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                permission = Manifest.permission.CAMERA;
                break;

            case REQUEST_CODE_READ_CONTACTS:
                permission = Manifest.permission.READ_CONTACTS;
                break;
        }

        return permission;
    }

    public String getPermission() {
        return mPermission;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public Runnable getRunnable() {
        return mRunnable;
    }

    public String getDeniedDialogTitle() {
        return mDeniedDialogTitle;
    }

    public String getDeniedDialogMessage() {
        return mDeniedDialogMessage;
    }
}
