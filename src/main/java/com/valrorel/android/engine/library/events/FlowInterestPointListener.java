package com.valrorel.android.engine.library.events;

import android.graphics.PointF;

import java.util.List;

/**
 * Defines callback methods for receiving interest points.
 * */
public interface FlowInterestPointListener {
    /**
     * Receives the interest points found by the engine.
     */
    void onReceiveInterestPoints(List<PointF> points);
}
