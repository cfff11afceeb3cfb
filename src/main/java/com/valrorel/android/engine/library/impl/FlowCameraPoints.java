package com.valrorel.android.engine.library.impl;

import android.graphics.PointF;

import com.a9.cameralibrary.PointTranslatorService;
import com.a9.vs.mobile.library.impl.jni.Point2f;
import com.a9.vs.mobile.library.impl.jni.VectorOfPoint2f;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds interest points and their centroid in the coordinates they arrived in, and converts each
 * to camera preview space lazily, at most once.
 */
public class FlowCameraPoints {
    // List of points
    private ArrayList<PointF> listOfPoints;
    // Centroid point
    private PointF centroid;

    // Flag for detect list of points being translated
    private boolean isListOfPointsTranslated = false;
    // Flag for detect centroid being translated
    private boolean isCentroidTranslated = false;

    public FlowCameraPoints(VectorOfPoint2f interestPoints) {
        listOfPoints = new ArrayList<PointF>(4);

        float totalX = 0.0f;
        float totalY = 0.0f;

        // Points are copied into PointF objects so later in-place translation does not touch the
        // native vector.
        for (int i = 0; i < interestPoints.size(); ++i) {
            Point2f point = interestPoints.get(i);
            listOfPoints.add(new PointF(point.getX(), point.getY()));
            totalX += point.getX();
            totalY += point.getY();
        }

        // Get centroid coordinates
        if (interestPoints.size() > 0) {
            // The mean is built as reciprocal times sum; for four points summing to x 400 the
            // centroid x is 100.
            float centroidX = (1.0f/interestPoints.size()) * totalX;
            float centroidY = (1.0f/interestPoints.size()) * totalY;
            centroid = new PointF(centroidX, centroidY);
        } else {
            // Set centroid to an invalid value
            centroid = new PointF(-1f, -1f);
        }
    }

    /**
     *
     * @return Get list of points and translate (once) them to camera preview space.
     */
    public List<PointF> getPoints() {
        // The flag keeps repeated calls from translating the same list twice, since the list is
        // converted in place.
        if (!isListOfPointsTranslated) {
            PointTranslatorService.getInstance().fromFseToCamera(listOfPoints);

            isListOfPointsTranslated = true;
        }

        return listOfPoints;
    }

    /**
     *
     * @return Get centroid point.
     */
    public PointF getCentroid() {
        // Guarded separately from the list, so reading the centroid alone never translates the
        // points.
        if (!isCentroidTranslated) {
            PointTranslatorService.getInstance().fromFseToCamera(centroid);

            isCentroidTranslated = true;
        }

        return centroid;
    }
}
