package com.selvivo.kindle.ui;

public interface FacebookFriendPermissionHandler {
    /**
     * Facebook permission name that grants access to the user's friend list.
     */
    String PERMISSIONS_USER_FRIENDS = "user_friends";

    /**
     * Request friend permissions
     */
    void requestFriendPermissions();

    /**
     * Friend permissions granted
     */
    void onFriendPermissionsGranted();
}
