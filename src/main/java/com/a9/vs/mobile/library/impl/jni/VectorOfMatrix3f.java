/*
 * Gives Java access to a native vector of Matrix3f values through its address. Each call is
 * forwarded to A9VSMobileJNI, and an owned vector is freed once, in delete or finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfMatrix3f {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   public VectorOfMatrix3f(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   /**
    * Allocates a native vector with no arguments and marks it owned, so this wrapper is
    * responsible for freeing it.
    */
   public VectorOfMatrix3f() {
      this(A9VSMobileJNI.new_VectorOfMatrix3f__SWIG_0(), true);
   }
   
   public VectorOfMatrix3f(long size) {
      this(A9VSMobileJNI.new_VectorOfMatrix3f__SWIG_1(size), true);
   }
   
   public static long getCPtr(VectorOfMatrix3f o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(Matrix3f value) {
      A9VSMobileJNI.VectorOfMatrix3f_add(this.swigCPtr, this, Matrix3f.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfMatrix3f_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfMatrix3f_clear(this.swigCPtr, this);
   }
   
   /**
    * An owned vector is freed; for a non-owned one only the address is reset to 0, leaving the
    * native vector to whoever owns it.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfMatrix3f(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   /**
    * Returns a non-owning Matrix3f wrapper over the element's native address; deleting it leaves
    * the vector intact.
    */
   public Matrix3f get(int index) {
      return new Matrix3f(A9VSMobileJNI.VectorOfMatrix3f_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfMatrix3f_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfMatrix3f_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, Matrix3f val) {
      A9VSMobileJNI.VectorOfMatrix3f_set(this.swigCPtr, this, index, Matrix3f.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfMatrix3f_size(this.swigCPtr, this);
   }
}
