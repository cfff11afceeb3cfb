/*
 * Holds the tunable values for line processing in a native struct. Every getter and setter reads
 * or writes one field of that struct through the JNI bridge, with no copy and no validation on the
 * Java side. Because nothing is cached, wrappers that share one native pointer all see a write at
 * once. A wrapper built with ownership false never frees the struct.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
 * Tunable parameters for line processing.
 */
public class LineProcessingParameters {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  public LineProcessingParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public LineProcessingParameters() {
    // The field values start as whatever the native default constructor sets; Java assigns none of
    // them here.
    this(A9VSMobileJNI.new_LineProcessingParameters(), true);
  }
  
  public static long getCPtr(LineProcessingParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared before the free and the pointer is zeroed afterwards, so a second call
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_LineProcessingParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    // Releases the native struct at collection time if delete was never called.
    delete();
  }

  /**
   * Float fields come back exactly as stored; nothing on this side clamps them to a range.
   */
  public float getAngleVerticalLineThresholdInDegrees() {
    return A9VSMobileJNI.LineProcessingParameters_angleVerticalLineThresholdInDegrees_get(swigCPtr, this);
  }

  public float getConfidenceMapThreshold() {
    return A9VSMobileJNI.LineProcessingParameters_confidenceMapThreshold_get(swigCPtr, this);
  }

  /**
   * Lengths, widths and the boundary overlap threshold are ints, while the ratios and other
   * thresholds are floats, so a caller with a fractional value must cast it before using an int
   * setter.
   */
  public int getExtendLength() {
    return A9VSMobileJNI.LineProcessingParameters_extendLength_get(swigCPtr, this);
  }

  public int getLineMaskWidth() {
    return A9VSMobileJNI.LineProcessingParameters_lineMaskWidth_get(swigCPtr, this);
  }

  public int getMinLineLength() {
    return A9VSMobileJNI.LineProcessingParameters_minLineLength_get(swigCPtr, this);
  }

  public float getOverlapRatioThreshold() {
    return A9VSMobileJNI.LineProcessingParameters_overlapRatioThreshold_get(swigCPtr, this);
  }

  public float getValidDirThreshold() {
    return A9VSMobileJNI.LineProcessingParameters_validDirThreshold_get(swigCPtr, this);
  }

  public float getValidHeatMapBandRatio() {
    return A9VSMobileJNI.LineProcessingParameters_validHeatMapBandRatio_get(swigCPtr, this);
  }

  public int getWfBoundaryOverlapThreshold() {
    return A9VSMobileJNI.LineProcessingParameters_wfBoundaryOverlapThreshold_get(swigCPtr, this);
  }

  /**
   * Setters write straight through to native memory, so any value, including a negative or
   * out-of-range one, is stored unchanged.
   */
  public void setAngleVerticalLineThresholdInDegrees(float angleVerticalLineThresholdInDegrees) {
    A9VSMobileJNI.LineProcessingParameters_angleVerticalLineThresholdInDegrees_set(swigCPtr, this, angleVerticalLineThresholdInDegrees);
  }

  public void setConfidenceMapThreshold(float confidenceMapThreshold) {
    A9VSMobileJNI.LineProcessingParameters_confidenceMapThreshold_set(swigCPtr, this, confidenceMapThreshold);
  }

  /**
   * The value is taken as an int and stored without any conversion.
   */
  public void setExtendLength(int extendLength) {
    A9VSMobileJNI.LineProcessingParameters_extendLength_set(swigCPtr, this, extendLength);
  }

  public void setLineMaskWidth(int lineMaskWidth) {
    A9VSMobileJNI.LineProcessingParameters_lineMaskWidth_set(swigCPtr, this, lineMaskWidth);
  }

  public void setMinLineLength(int minLineLength) {
    A9VSMobileJNI.LineProcessingParameters_minLineLength_set(swigCPtr, this, minLineLength);
  }

  public void setOverlapRatioThreshold(float overlapRatioThreshold) {
    A9VSMobileJNI.LineProcessingParameters_overlapRatioThreshold_set(swigCPtr, this, overlapRatioThreshold);
  }

  public void setValidDirThreshold(float validDirThreshold) {
    A9VSMobileJNI.LineProcessingParameters_validDirThreshold_set(swigCPtr, this, validDirThreshold);
  }

  public void setValidHeatMapBandRatio(float validHeatMapBandRatio) {
    A9VSMobileJNI.LineProcessingParameters_validHeatMapBandRatio_set(swigCPtr, this, validHeatMapBandRatio);
  }

  public void setWfBoundaryOverlapThreshold(int wfBoundaryOverlapThreshold) {
    // Like every setter here, this takes effect right away for any native code reading the same
    // struct.
    A9VSMobileJNI.LineProcessingParameters_wfBoundaryOverlapThreshold_set(swigCPtr, this, wfBoundaryOverlapThreshold);
  }

}
