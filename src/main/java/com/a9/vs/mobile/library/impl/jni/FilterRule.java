/*
 * Wraps a native filter rule that is reached only through an existing handle, since the class has
 * no no-argument constructor. process() hands a FloatArray's handle to native code and returns the
 * native boolean.
 */
package com.a9.vs.mobile.library.impl.jni;

public class FilterRule {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public FilterRule(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FilterRule obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_FilterRule(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A null array is passed as handle 0.
   */
  public boolean process(FloatArray array) {
    return A9VSMobileJNI.FilterRule_process(swigCPtr, this, FloatArray.getCPtr(array), array);
  }

}
