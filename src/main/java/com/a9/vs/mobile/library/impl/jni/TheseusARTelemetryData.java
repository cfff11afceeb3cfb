/*
 * Wraps a native AR telemetry record built in one step from seven parts: tracking state, tracking
 * reason, view data, geometries, virtual-object layout, and confidence and depth pixel buffers.
 * The class offers getters only, so the record cannot change after construction through this
 * class. TelemetrySerializer reads its native pointer through getCPtr to serialize it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusARTelemetryData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusARTelemetryData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Enums cross as integers and objects cross as pointer plus reference. A null enum throws
   * NullPointerException, while a null object sends pointer 0.
   */
  public TheseusARTelemetryData(TheseusTrackingState trackingState, TheseusTrackingStateReason trackingStateReason, TheseusARViewData viewData, ARGeometries geometries, TheseusModelLayout virtualObjects, PixelBuffer confidenceData, PixelBuffer depthData) {
    this(A9VSMobileJNI.new_TheseusARTelemetryData(trackingState.swigValue(), trackingStateReason.swigValue(), TheseusARViewData.getCPtr(viewData), viewData, ARGeometries.getCPtr(geometries), geometries, TheseusModelLayout.getCPtr(virtualObjects), virtualObjects, PixelBuffer.getCPtr(confidenceData), confidenceData, PixelBuffer.getCPtr(depthData), depthData), true);
  }

  public static long getCPtr(TheseusARTelemetryData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native record only when this wrapper owns it. The pointer is zeroed in every case,
   * so repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusARTelemetryData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The two pixel-buffer getters return null for pointer 0.
   */
  public PixelBuffer getConfidenceData() {
    long cPtr = A9VSMobileJNI.TheseusARTelemetryData_getConfidenceData(swigCPtr, this);
    return (cPtr == 0) ? null : new PixelBuffer(cPtr, false);
  }

  public PixelBuffer getDepthData() {
    long cPtr = A9VSMobileJNI.TheseusARTelemetryData_getDepthData(swigCPtr, this);
    return (cPtr == 0) ? null : new PixelBuffer(cPtr, false);
  }

  /**
   * Unlike the pixel-buffer getters, this getter, getViewData and getVirtualObjects always build a
   * non-owning wrapper from the returned pointer, so they never return null.
   */
  public ARGeometries getGeometries() {
    return new ARGeometries(A9VSMobileJNI.TheseusARTelemetryData_getGeometries(swigCPtr, this), false);
  }

  public TheseusTrackingState getTrackingState() {
    return TheseusTrackingState.swigToEnum(A9VSMobileJNI.TheseusARTelemetryData_getTrackingState(swigCPtr, this));
  }

  public TheseusTrackingStateReason getTrackingStateReason() {
    return TheseusTrackingStateReason.swigToEnum(A9VSMobileJNI.TheseusARTelemetryData_getTrackingStateReason(swigCPtr, this));
  }

  public TheseusARViewData getViewData() {
    return new TheseusARViewData(A9VSMobileJNI.TheseusARTelemetryData_getViewData(swigCPtr, this), false);
  }

  public TheseusModelLayout getVirtualObjects() {
    return new TheseusModelLayout(A9VSMobileJNI.TheseusARTelemetryData_getVirtualObjects(swigCPtr, this), false);
  }

}
