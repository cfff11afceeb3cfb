/*
 * Declares callbacks for text canvases. Track, update, stop and decode events each pass a
 * FlowTextCanvasInfo, while the other methods deliver free-text results with asins and an error
 * string, a failed-decode signal, and scaled bounds keyed by id and tag.
 */
package com.valrorel.android.engine.library.events;

import android.graphics.PointF;

import com.valrorel.android.engine.library.objectinfo.FlowTextCanvasElement;
import com.valrorel.android.engine.library.objectinfo.FlowTextCanvasInfo;

import java.util.List;

public interface FlowSpecialTextEventListener {
    void onTrackTextCanvas(FlowTextCanvasInfo tc);
    void onUpdateTextCanvas(FlowTextCanvasInfo tc);
    void onStopTrackingTextCanvas(FlowTextCanvasInfo tc);
    void onReceiveFreeText(List<String> content, List<String> asins, String errorResponse);
    void onDecodeTextCanvas(FlowTextCanvasInfo tc);
    void onReceiveBadTextCanvasDecode();
    void onTrackScreenBoundsScaled(int id, String tag, List<PointF> boundPoints);
    /**
     * Unlike onTrackScreenBoundsScaled, this passes canvas elements plus separate centroid and
     * control point lists.
     */
    void onUpdateActiveTextCanvasScaled(int id, String tag, List<FlowTextCanvasElement> boundPoints, List<PointF> centroids, List<PointF> controlPoints);
}
