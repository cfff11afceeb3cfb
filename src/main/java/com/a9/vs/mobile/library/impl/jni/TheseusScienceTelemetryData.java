/*
 * Bundles a confidence map, a segmentation map and mesh geometries into one native telemetry
 * record built from three existing wrappers, and hands them back through getters only. There is no
 * default constructor, so the record is only created with all three inputs or from a raw pointer.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusScienceTelemetryData {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public TheseusScienceTelemetryData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusScienceTelemetryData(PixelBuffer confidenceMap, PixelBuffer segmentationMap, ARGeometries meshData) {
    // Each argument goes through its getCPtr, so a null argument reaches the native constructor as
    // pointer zero.
    this(A9VSMobileJNI.new_TheseusScienceTelemetryData(PixelBuffer.getCPtr(confidenceMap), confidenceMap, PixelBuffer.getCPtr(segmentationMap), segmentationMap, ARGeometries.getCPtr(meshData), meshData), true);
  }
  
  public static long getCPtr(TheseusScienceTelemetryData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusScienceTelemetryData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public PixelBuffer getConfidenceMap() {
    long cPtr = A9VSMobileJNI.TheseusScienceTelemetryData_getConfidenceMap(swigCPtr, this);
    return (cPtr == 0) ? null : new PixelBuffer(cPtr, false);
  }
  
  public PixelBuffer getSegmentationMap() {
    long cPtr = A9VSMobileJNI.TheseusScienceTelemetryData_getSegmentationMap(swigCPtr, this);
    return (cPtr == 0) ? null : new PixelBuffer(cPtr, false);
  }
  
  public ARGeometries getGeometries() {
    // Unlike the two map getters, this skips the zero check and always returns a non-owning
    // wrapper.
    return new ARGeometries(A9VSMobileJNI.TheseusScienceTelemetryData_getGeometries(swigCPtr, this), false);
  }
  
}
