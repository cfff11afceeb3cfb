/*
 * Wraps a native progress report that pairs a ProgressEventState with a percent-done double. The
 * two-argument constructor fills both fields when it allocates the record, while the no-argument
 * one leaves their initial values to native code. Both constructors make this wrapper the owner of
 * the record.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ProgressEvent {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public ProgressEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public ProgressEvent() {
    this(A9VSMobileJNI.new_ProgressEvent__SWIG_0(), true);
  }
  
  public ProgressEvent(ProgressEventState state, double percentDone) {
    // A null state throws NullPointerException before anything is allocated; percentDone is passed
    // as given, with no range check here.
    this(A9VSMobileJNI.new_ProgressEvent__SWIG_1(state.swigValue(), percentDone), true);
  }
  
  public static long getCPtr(ProgressEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ProgressEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public double getPercentDone() {
    return A9VSMobileJNI.ProgressEvent_percentDone_get(swigCPtr, this);
  }
  
  public ProgressEventState getState() {
    return ProgressEventState.swigToEnum(A9VSMobileJNI.ProgressEvent_state_get(swigCPtr, this));
  }
  
  public void setPercentDone(double value) {
    A9VSMobileJNI.ProgressEvent_percentDone_set(swigCPtr, this, value);
  }
  
  public void setState(ProgressEventState value) {
    A9VSMobileJNI.ProgressEvent_state_set(swigCPtr, this, value.swigValue());
  }
}
