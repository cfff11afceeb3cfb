/*
 * Callbacks for tracking: device orientation changes, a failed track with its detection time, and
 * a successful track with corners and rotation delta.
 */
package com.valrorel.android.engine.library.events;

import android.graphics.PointF;

import com.valrorel.android.engine.library.sensors.DeviceOrientation;

import java.util.List;

/**
 * Defines callback methods for messages about tracking.
 */

public interface FlowTrackEventListener {

    void onOrientationChange(DeviceOrientation orientation);

    void onReceiveTrackFail(int detectTime);

    void onReceiveTrack(int detectTime, List<PointF> corners, PointF trackRotationDelta);
}
