/*
 * Presents a native vector of HitTestResult entries as a list-like Java object. Each method passes
 * the stored address to A9VSMobileJNI, and the native vector is released once, by delete or
 * finalize, if this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfHitTestResults {
   protected transient boolean swigCMemOwn;
   /**
    * Native address of the vector; it becomes 0 once delete has run.
    */
   private transient long swigCPtr;
   
   public VectorOfHitTestResults(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfHitTestResults() {
      this(A9VSMobileJNI.new_VectorOfHitTestResults__SWIG_0(), true);
   }
   
   public VectorOfHitTestResults(long size) {
      this(A9VSMobileJNI.new_VectorOfHitTestResults__SWIG_1(size), true);
   }
   
   public static long getCPtr(VectorOfHitTestResults o) {
      return o == null?0L:o.swigCPtr;
   }
   
   /**
    * Both the element's address and the element object are passed, which keeps the Java wrapper
    * reachable while native code reads it, so its finalizer cannot free the element during the
    * call.
    */
   public void add(HitTestResult value) {
      A9VSMobileJNI.VectorOfHitTestResults_add(this.swigCPtr, this, HitTestResult.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfHitTestResults_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfHitTestResults_clear(this.swigCPtr, this);
   }
   
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfHitTestResults(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   /**
    * index is an int while size returns a long, so positions beyond the int range cannot be
    * reached through this method.
    */
   public HitTestResult get(int index) {
      return new HitTestResult(A9VSMobileJNI.VectorOfHitTestResults_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfHitTestResults_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfHitTestResults_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, HitTestResult val) {
      A9VSMobileJNI.VectorOfHitTestResults_set(this.swigCPtr, this, index, HitTestResult.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfHitTestResults_size(this.swigCPtr, this);
   }
}
