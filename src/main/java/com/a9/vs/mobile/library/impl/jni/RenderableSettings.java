package com.a9.vs.mobile.library.impl.jni;

/**
  * Java wrapper for native {@code RenderableSettings} */
public class RenderableSettings {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public RenderableSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public RenderableSettings() {
    this(A9VSMobileJNI.new_RenderableSettings(), true);
  }

  public static long getCPtr(RenderableSettings obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * After delete the pointer is 0, so repeated calls and finalize are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_RenderableSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
 * Track if this object should cast shadows onto other objects.
 */
  public boolean getCastShadows() {
    // Reads the field from the native object on every call; no copy is kept in Java.
    return A9VSMobileJNI.RenderableSettings_castShadows_get(swigCPtr, this);
  }

  /**
 * Track if this object should receive shadow casted from other objects.
 */
  public boolean getReceiveShadows() {
    return A9VSMobileJNI.RenderableSettings_receiveShadows_get(swigCPtr, this);
  }

  /**
 * Track if this object should cast shadows onto other objects.
 */
  public void setCastShadows(boolean value) {
    // Writes straight into the native object, so any other wrapper holding the same pointer sees
    // the change.
    A9VSMobileJNI.RenderableSettings_castShadows_set(swigCPtr, this, value);
  }

  /**
 * Track if this object should receive shadow casted from other objects.
 */
  public void setReceiveShadows(boolean value) {
    A9VSMobileJNI.RenderableSettings_receiveShadows_set(swigCPtr, this, value);
  }

}
