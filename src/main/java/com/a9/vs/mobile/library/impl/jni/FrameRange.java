/*
 * Wraps a native frame range: the Java object holds only the native address and an ownership flag,
 * and every accessor, the validity check and intersect() forward to the native library with that
 * address. Native memory is released by delete(), called directly or from the finalizer, and only
 * when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class FrameRange {
   private transient long swigCPtr;
   protected transient boolean swigCMemOwn;

   public FrameRange(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(FrameRange obj) {
      // A null wrapper maps to address 0, so passing null as other to intersect() or the copy
      // constructor hands the native side a zero address.
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * The flag is cleared before the native free, so a second call, or the finalizer after an
    * explicit delete, cannot free the same object twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_FrameRange(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setStart(int value) {
      A9VSMobileJNI.FrameRange_start_set(this.swigCPtr, this, value);
   }

   public int getStart() {
      return A9VSMobileJNI.FrameRange_start_get(this.swigCPtr, this);
   }

   public void setStop(int value) {
      A9VSMobileJNI.FrameRange_stop_set(this.swigCPtr, this, value);
   }

   public int getStop() {
      return A9VSMobileJNI.FrameRange_stop_get(this.swigCPtr, this);
   }

   public boolean isValid() {
      return A9VSMobileJNI.FrameRange_isValid(this.swigCPtr, this);
   }

   public FrameRange intersect(FrameRange other) {
      // The result is a new native object owned by the returned wrapper.
      return new FrameRange(A9VSMobileJNI.FrameRange_intersect(this.swigCPtr, this, getCPtr(other), other), true);
   }

   public FrameRange() {
      this(A9VSMobileJNI.new_FrameRange__SWIG_0(), true);
   }

   public FrameRange(int start, int stop) {
      this(A9VSMobileJNI.new_FrameRange__SWIG_1(start, stop), true);
   }

   public FrameRange(FrameRange other) {
      this(A9VSMobileJNI.new_FrameRange__SWIG_2(getCPtr(other), other), true);
   }
}
