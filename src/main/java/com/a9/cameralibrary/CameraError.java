/*
 * Enumerates the kinds of camera failure a fragment can report.
 */
package com.a9.cameralibrary;

public enum CameraError {
    CAMERA_CONNECTION_ERROR,
    CAMERA_EXCEPTION_ERROR,
    CAMERA_OBJECT_NULL,
    NO_PREVIEW_SIZES_MEET_CONSTRAINTS,
    UNKNOWN_ERROR;
}
