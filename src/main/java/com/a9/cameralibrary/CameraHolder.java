/*
 * Gives callers the PhotoPickerLauncher owned by a camera host.
 */
package com.a9.cameralibrary;

public interface CameraHolder {
    PhotoPickerLauncher getController();
}
