/*
 * Wraps a native scene-detection parameter block for Java. The Java object holds only the native
 * address and an ownership flag. Every getter and setter forwards that address to the matching
 * A9VSMobileJNI accessor, so values live solely on the native side and are not cached here. The
 * no-argument constructor allocates a new native block and owns it, while the (long, boolean)
 * constructor adopts an existing address. delete() frees an owned block once and zeroes the
 * address; finalize() calls it as a fallback, so callers that want prompt release should call
 * delete() themselves.
 */
package com.a9.vs.mobile.library.impl.jni;

public class SceneDetectionProcessingParameters {
  /**
   * Native address of the wrapped parameter block; 0 means no block, as after delete(), and
   * getCPtr also yields 0 when handed null.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native block; wrappers built with false leave the block
   * alone in delete().
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address without allocating. Pass true only if no other wrapper or
   * native owner will free the same block, or it could be freed twice.
   */
  public SceneDetectionProcessingParameters(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SceneDetectionProcessingParameters() {
    this(A9VSMobileJNI.new_SceneDetectionProcessingParameters(), true);
  }

  /**
   * Static so it can take null: a null wrapper yields address 0, which is what the JNI calls
   * receive for a missing argument.
   */
  public static long getCPtr(SceneDetectionProcessingParameters obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized and idempotent: the first call frees an owned block and sets the address to 0, so
   * any later call, including the one from finalize(), does nothing to native memory. A non-owning
   * wrapper only has its address cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is dropped before the native free, so if that call throws, a retry through
        // delete() or finalize() will not free the block a second time.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_SceneDetectionProcessingParameters(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Safety net for wrappers never deleted explicitly; it runs only when the garbage collector
   * finalizes this object, at no fixed time.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Each getter reads one field straight from the native block. Passing this along with the
   * address keeps the wrapper reachable, and so not finalized, for the length of the native call.
   */
  public float getPlaneHeightThreshold() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_planeHeightThreshold_get(swigCPtr, this);
  }

  public float getNormCosThreshold() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_normCosThreshold_get(swigCPtr, this);
  }

  public float getAreaRatioThresh() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_areaRatioThresh_get(swigCPtr, this);
  }

  public float getPlaneOverlapThreshold() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_planeOverlapThreshold_get(swigCPtr, this);
  }

  public float getMinDepthPointDist() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_minDepthPointDist_get(swigCPtr, this);
  }

  public float getNewPlaneMarginDist() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_newPlaneMarginDist_get(swigCPtr, this);
  }

  public float getPlaneMergingDist() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_planeMergingDist_get(swigCPtr, this);
  }

  public float getMaxOffsetDist() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_maxOffsetDist_get(swigCPtr, this);
  }

  public float getMinHeightForUncorrected() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_minHeightForUncorrected_get(swigCPtr, this);
  }

  public float getMinFtPointDist() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_minFtPointDist_get(swigCPtr, this);
  }

  public float getBinIntervalHeight() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_binIntervalHeight_get(swigCPtr, this);
  }

  public float getBinMaxHeight() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_binMaxHeight_get(swigCPtr, this);
  }

  public float getBinMinHeight() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_binMinHeight_get(swigCPtr, this);
  }

  public float getMaxDepthDiff() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_maxDepthDiff_get(swigCPtr, this);
  }

  public float getDepthAccuracyThreshold() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_depthAccuracyThreshold_get(swigCPtr, this);
  }

  /**
   * Boolean fields such as this one cross JNI as a Java boolean, with no conversion in this class.
   */
  public boolean getUseSecondaryDetection() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_useSecondaryDetection_get(swigCPtr, this);
  }

  public float getSecondaryDetectionTimeSwitch() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_secondaryDetectionTimeSwitch_get(swigCPtr, this);
  }

  /**
   * This field is exposed as long rather than int, and setMaxTimeStampsSize takes a long to match.
   */
  public long getMaxTimeStampsSize() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_maxTimeStampsSize_get(swigCPtr, this);
  }

  public float getPlaneHeightInWorldThreshold() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_planeHeightInWorldThreshold_get(swigCPtr, this);
  }

  public boolean getEnableLogMetrics() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_enableLogMetrics_get(swigCPtr, this);
  }

  public boolean getUseARPlanes() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_useARPlanes_get(swigCPtr, this);
  }

  public boolean getHideMergedPlanes() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_hideMergedPlanes_get(swigCPtr, this);
  }

  public int getScaleCorrMinNumSamples() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrMinNumSamples_get(swigCPtr, this);
  }

  public float getScaleCorrMinRatio() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrMinRatio_get(swigCPtr, this);
  }

  public float getScaleCorrMaxRatio() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrMaxRatio_get(swigCPtr, this);
  }

  public float getScaleCorrSpreadThresh() {
    return A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrSpreadThresh_get(swigCPtr, this);
  }

  /**
   * Each setter writes one field into the native block at once. No range checks are done here, so
   * any float, including NaN or a negative value, reaches the native side as given.
   */
  public void setPlaneHeightThreshold(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_planeHeightThreshold_set(swigCPtr, this, value);
  }

  public void setNormCosThreshold(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_normCosThreshold_set(swigCPtr, this, value);
  }

  public void setAreaRatioThresh(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_areaRatioThresh_set(swigCPtr, this, value);
  }

  public void setPlaneOverlapThreshold(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_planeOverlapThreshold_set(swigCPtr, this, value);
  }

  public void setMinDepthPointDist(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_minDepthPointDist_set(swigCPtr, this, value);
  }

  public void setNewPlaneMarginDist(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_newPlaneMarginDist_set(swigCPtr, this, value);
  }

  public void setPlaneMergingDist(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_planeMergingDist_set(swigCPtr, this, value);
  }

  public void setMaxOffsetDist(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_maxOffsetDist_set(swigCPtr, this, value);
  }

  public void setMinHeightForUncorrected(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_minHeightForUncorrected_set(swigCPtr, this, value);
  }

  public void setMinFtPointDist(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_minFtPointDist_set(swigCPtr, this, value);
  }

  public void setBinIntervalHeight(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_binIntervalHeight_set(swigCPtr, this, value);
  }

  public void setBinMaxHeight(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_binMaxHeight_set(swigCPtr, this, value);
  }

  public void setBinMinHeight(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_binMinHeight_set(swigCPtr, this, value);
  }

  public void setMaxDepthDiff(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_maxDepthDiff_set(swigCPtr, this, value);
  }

  public void setDepthAccuracyThreshold(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_depthAccuracyThreshold_set(swigCPtr, this, value);
  }

  public void setUseSecondaryDetection(boolean value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_useSecondaryDetection_set(swigCPtr, this, value);
  }

  public void setSecondaryDetectionTimeSwitch(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_secondaryDetectionTimeSwitch_set(swigCPtr, this, value);
  }

  /**
   * Takes a long to match getMaxTimeStampsSize; the value is passed through unchanged.
   */
  public void setMaxTimeStampsSize(long value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_maxTimeStampsSize_set(swigCPtr, this, value);
  }

  public void setPlaneHeightInWorldThreshold(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_planeHeightInWorldThreshold_set(swigCPtr, this, value);
  }

  public void setEnableLogMetrics(boolean value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_enableLogMetrics_set(swigCPtr, this, value);
  }

  public void setUseARPlanes(boolean value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_useARPlanes_set(swigCPtr, this, value);
  }

  public void setHideMergedPlanes(boolean value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_hideMergedPlanes_set(swigCPtr, this, value);
  }

  /**
   * The only int field in the block; like the others it is forwarded without validation.
   */
  public void setScaleCorrMinNumSamples(int value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrMinNumSamples_set(swigCPtr, this, value);
  }

  public void setScaleCorrMinRatio(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrMinRatio_set(swigCPtr, this, value);
  }

  public void setScaleCorrMaxRatio(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrMaxRatio_set(swigCPtr, this, value);
  }

  public void setScaleCorrSpreadThresh(float value) {
    A9VSMobileJNI.SceneDetectionProcessingParameters_scaleCorrSpreadThresh_set(swigCPtr, this, value);
  }

}
