/*
 * Holds the native settings handed to PlanesDetector: thresholds, an operating resolution, a
 * heatmap scale factor, two enum modes and three nested parameter structs. Scalar fields cross as
 * float or int. Enum fields cross as integers converted with swigToEnum and swigValue, and struct
 * fields cross as pointers. Getters for nested structs return wrappers created with ownership
 * false.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlanesDetectorParameters {
    private transient long    swigCPtr;
    protected transient boolean   swigCMemOwn;

    public PlanesDetectorParameters(final long cPtr, final boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PlanesDetectorParameters obj) {
        return (obj == null ? 0 : obj.swigCPtr);
    }

    @Override
    protected void finalize() {
    delete();
  }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                A9VSMobileJNI.delete_PlanesDetectorParameters(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Creates and owns a new native parameter struct, freed by delete or the finalizer.
     */
    public PlanesDetectorParameters() {
        this(A9VSMobileJNI.new_PlanesDetectorParameters(), true);
    }

    /**
     * Returns null for a 0 pointer. Otherwise the wrapper is created with ownership false, so
     * dropping or deleting it frees nothing.
     */
    public PlaneClippingExtent getClippingExtent() {
        final long cPtr = A9VSMobileJNI.PlanesDetectorParameters_clippingExtent_get(swigCPtr, this);
    return (cPtr != 0 ? new PlaneClippingExtent(cPtr, false) : null);
  }

    public float getConfidenceMapThreshold() {
        return A9VSMobileJNI.PlanesDetectorParameters_confidenceMapThreshold_get(swigCPtr, this);
    }

    public SemanticLabelDataset getLabelDataset() {
        // If the native integer matches no SemanticLabelDataset constant, swigToEnum throws
        // IllegalArgumentException.
        return SemanticLabelDataset.swigToEnum(A9VSMobileJNI.PlanesDetectorParameters_labelDataset_get(swigCPtr, this));
  }

    public LineProcessingParameters getLineProcessingParams() {
        final long cPtr = A9VSMobileJNI.PlanesDetectorParameters_lineProcessingParams_get(swigCPtr, this);
    return (cPtr != 0 ? new LineProcessingParameters(cPtr, false) : null);
  }

    /**
     * Returned as a plain int, with no range check on the Java side.
     */
    public int getOperatingResolution() {
        return A9VSMobileJNI.PlanesDetectorParameters_operatingResolution_get(swigCPtr, this);
    }

    public float getSecondaryHeatmapScaleFactor() {
        return A9VSMobileJNI.PlanesDetectorParameters_secondaryHeatmapScaleFactor_get(swigCPtr, this);
    }

    public float getTrimLayoutHeatmapThreshold() {
        return A9VSMobileJNI.PlanesDetectorParameters_trimLayoutHeatmapThreshold_get(swigCPtr, this);
    }

    public WallDetectionMode getWallDetectionMode() {
        // Converts the stored integer back to a WallDetectionMode, throwing if no constant has
        // that value.
        return WallDetectionMode.swigToEnum(A9VSMobileJNI.PlanesDetectorParameters_wallDetectionMode_get(swigCPtr, this));
  }

    public WallMergeParameters getWallMergeParameters() {
        final long cPtr = A9VSMobileJNI.PlanesDetectorParameters_wallMergeParameters_get(swigCPtr, this);
    return (cPtr != 0 ? new WallMergeParameters(cPtr, false) : null);
  }

    /**
     * A null extent is sent as pointer 0. The object goes along too, so it stays reachable during
     * the call.
     */
    public void setClippingExtent(final PlaneClippingExtent value) {
        A9VSMobileJNI.PlanesDetectorParameters_clippingExtent_set(swigCPtr, this, PlaneClippingExtent.getCPtr(value), value);
    }

    public void setConfidenceMapThreshold(final float value) {
        A9VSMobileJNI.PlanesDetectorParameters_confidenceMapThreshold_set(swigCPtr, this, value);
    }

    public void setLabelDataset(final SemanticLabelDataset value) {
        // value.swigValue() throws NullPointerException for null, so no native write happens.
        A9VSMobileJNI.PlanesDetectorParameters_labelDataset_set(swigCPtr, this, value.swigValue());
    }

    public void setLineProcessingParams(final LineProcessingParameters value) {
        A9VSMobileJNI.PlanesDetectorParameters_lineProcessingParams_set(swigCPtr, this, LineProcessingParameters.getCPtr(value), value);
    }

    public void setOperatingResolution(final int value) {
        // No validation here: zero or negative values reach native code as given.
        A9VSMobileJNI.PlanesDetectorParameters_operatingResolution_set(swigCPtr, this, value);
    }

    public void setSecondaryHeatmapScaleFactor(final float value) {
        A9VSMobileJNI.PlanesDetectorParameters_secondaryHeatmapScaleFactor_set(swigCPtr, this, value);
    }

    public void setTrimLayoutHeatmapThreshold(final float value) {
        A9VSMobileJNI.PlanesDetectorParameters_trimLayoutHeatmapThreshold_set(swigCPtr, this, value);
    }

    public void setWallDetectionMode(final WallDetectionMode value) {
        // Stores the mode's integer code. As with setLabelDataset, a null mode fails before the
        // native call.
        A9VSMobileJNI.PlanesDetectorParameters_wallDetectionMode_set(swigCPtr, this, value.swigValue());
    }

    public void setWallMergeParameters(final WallMergeParameters value) {
        // getCPtr turns a null value into pointer 0.
        A9VSMobileJNI.PlanesDetectorParameters_wallMergeParameters_set(swigCPtr, this, WallMergeParameters.getCPtr(value), value);
    }
}
