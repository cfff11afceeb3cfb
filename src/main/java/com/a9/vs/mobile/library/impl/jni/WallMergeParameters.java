/*
 * Wraps a native parameter object by handle and exposes six fields, three float and three int, as
 * getter and setter pairs that each make one call into A9VSMobileJNI. No value is cached in Java,
 * so every get reads the native object again. The no-argument constructor creates and owns a fresh
 * native object. The two-argument one adopts a handle that delete frees only if its flag says so.
 */
package com.a9.vs.mobile.library.impl.jni;

public class WallMergeParameters {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public WallMergeParameters(long paramLong, boolean paramBoolean) {
    swigCMemOwn = paramBoolean;
    swigCPtr = paramLong;
  }

  public WallMergeParameters() {
    this(A9VSMobileJNI.new_WallMergeParameters(), true);
  }

  /**
   * Returns 0 for null, so callers can pass an absent parameter object as a zero handle.
   */
  public static long getCPtr(WallMergeParameters paramWallMergeParameters) {
    long l;
    if (paramWallMergeParameters == null) {
      l = 0L;
    } else {
      l = paramWallMergeParameters.swigCPtr;
    }
    return l;
  }

  /**
   * Ownership is cleared before the native delete, so a repeat call or a later finalize cannot
   * free the handle twice; once the handle is 0, accessors pass 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_WallMergeParameters(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  public float getBeta() {
    return A9VSMobileJNI.WallMergeParameters_beta_get(this.swigCPtr, this);
  }

  public float getMaxPlaneDistFromOrigin() {
    return A9VSMobileJNI.WallMergeParameters_maxPlaneDistFromOrigin_get(this.swigCPtr, this);
  }

  public int getMaxWallUpdates() {
    return A9VSMobileJNI.WallMergeParameters_maxWallUpdates_get(this.swigCPtr, this);
  }

  public int getMinWallUpdates() {
    return A9VSMobileJNI.WallMergeParameters_minWallUpdates_get(this.swigCPtr, this);
  }

  public float getPlaneNormalMaxAngleDiffInDegrees() {
    return A9VSMobileJNI.WallMergeParameters_planeNormalMaxAngleDiffInDegrees_get(this.swigCPtr, this);
  }

  public int getTemporalLength() {
    return A9VSMobileJNI.WallMergeParameters_temporalLength_get(this.swigCPtr, this);
  }

  public void setBeta(float paramFloat) {
    A9VSMobileJNI.WallMergeParameters_beta_set(this.swigCPtr, this, paramFloat);
  }

  public void setMaxPlaneDistFromOrigin(float paramFloat) {
    A9VSMobileJNI.WallMergeParameters_maxPlaneDistFromOrigin_set(this.swigCPtr, this, paramFloat);
  }

  public void setMaxWallUpdates(int paramInt) {
    A9VSMobileJNI.WallMergeParameters_maxWallUpdates_set(this.swigCPtr, this, paramInt);
  }

  public void setMinWallUpdates(int paramInt) {
    A9VSMobileJNI.WallMergeParameters_minWallUpdates_set(this.swigCPtr, this, paramInt);
  }

  public void setPlaneNormalMaxAngleDiffInDegrees(float paramFloat) {
    A9VSMobileJNI.WallMergeParameters_planeNormalMaxAngleDiffInDegrees_set(this.swigCPtr, this, paramFloat);
  }

  public void setTemporalLength(int paramInt) {
    A9VSMobileJNI.WallMergeParameters_temporalLength_set(this.swigCPtr, this, paramInt);
  }
}
