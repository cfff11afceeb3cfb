/*
 * Selects which camera CameraOpener searches for; UNKOWN searches for back-facing.
 */
package com.a9.cameralibrary;

public enum CameraFacing {
    FIRST_FRONT_FACING,
    FIRST_BACK_FACING,
    UNKOWN
}
