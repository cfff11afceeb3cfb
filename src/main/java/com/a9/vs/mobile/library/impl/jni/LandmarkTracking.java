/*
 * Wraps a native tracker that receives a detected result and a current image, then writes tracked
 * points into a lip landmark struct supplied by the caller. All state set through the setters
 * lives in the native object, and images and landmarks cross the bridge as native pointers.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
 * Allows us to track landmarks, initially detected in one frame, in another frame.
 */
public class LandmarkTracking {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  public LandmarkTracking(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public LandmarkTracking(float width, float height, float wResizeRatio, float hResizeRatio) {
    // The wrapper owns the new tracker, and the four floats go straight to native code without any
    // checks here.
    this(A9VSMobileJNI.new_LandmarkTracking(width, height, wResizeRatio, hResizeRatio), true);
  }
  
  public static long getCPtr(LandmarkTracking obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_LandmarkTracking(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean getTrackedLandmarks(LipLandmarks outLips) {
    // The caller creates outLips and later deletes it, because native code writes into it instead
    // of returning a new struct; a null argument becomes a zero pointer.
    return A9VSMobileJNI.LandmarkTracking_getTrackedLandmarks(swigCPtr, this, LipLandmarks.getCPtr(outLips), outLips);
  }

  public void setCurrentImage(ImageBuffer imageBuffer) {
    A9VSMobileJNI.LandmarkTracking_setCurrentImage(swigCPtr, this, ImageBuffer.getCPtr(imageBuffer), imageBuffer);
  }

  public void setDetectedResult(ImageBuffer imageBuffer, LipLandmarks lipLandmarks) {
    A9VSMobileJNI.LandmarkTracking_setDetectedResult(swigCPtr, this, ImageBuffer.getCPtr(imageBuffer), imageBuffer, LipLandmarks.getCPtr(lipLandmarks), lipLandmarks);
  }

}
