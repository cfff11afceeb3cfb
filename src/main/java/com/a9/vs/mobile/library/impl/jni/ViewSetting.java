/*
 * Holds a native object by handle and exposes a category bit mask and a main-scene flag as getter
 * and setter pairs. Each accessor is a single call into A9VSMobileJNI and keeps no copy on the
 * Java side. delete or finalize frees the native object only when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ViewSetting {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public ViewSetting(long paramLong, boolean paramBoolean) {
    swigCMemOwn = paramBoolean;
    swigCPtr = paramLong;
  }

  public ViewSetting() {
    this(A9VSMobileJNI.new_ViewSetting(), true);
  }

  public static long getCPtr(ViewSetting paramViewSetting) {
    long l;
    if (paramViewSetting == null) {
      l = 0L;
    } else {
      l = paramViewSetting.swigCPtr;
    }
    return l;
  }

  /**
   * Repeat calls do nothing, because the handle is zeroed after the first one.
   */
  public synchronized void delete() {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ViewSetting(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  protected void finalize() {
    delete();
  }

  public short getCategoryBitMask() {
    return A9VSMobileJNI.ViewSetting_categoryBitMask_get(this.swigCPtr, this);
  }

  public boolean getUseMainScene() {
    return A9VSMobileJNI.ViewSetting_useMainScene_get(this.swigCPtr, this);
  }

  public void setCategoryBitMask(short paramShort) {
    A9VSMobileJNI.ViewSetting_categoryBitMask_set(this.swigCPtr, this, paramShort);
  }

  public void setUseMainScene(boolean paramBoolean) {
    A9VSMobileJNI.ViewSetting_useMainScene_set(this.swigCPtr, this, paramBoolean);
  }
}
