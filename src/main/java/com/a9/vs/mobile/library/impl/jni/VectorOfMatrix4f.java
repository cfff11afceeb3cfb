/*
 * Exposes a native vector of Matrix4f values to Java by address, sending each operation to
 * A9VSMobileJNI. The vector is freed at most once, and only when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfMatrix4f {
   /**
    * Set to false by delete before the native free, which is what limits the free to a single
    * call.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   /**
    * Stores the address and flag as given without any native call, so a 0 address produces a
    * wrapper whose calls pass 0 to native code.
    */
   public VectorOfMatrix4f(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfMatrix4f() {
      this(A9VSMobileJNI.new_VectorOfMatrix4f__SWIG_0(), true);
   }
   
   public VectorOfMatrix4f(long size) {
      this(A9VSMobileJNI.new_VectorOfMatrix4f__SWIG_1(size), true);
   }
   
   public static long getCPtr(VectorOfMatrix4f o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(Matrix4f value) {
      A9VSMobileJNI.VectorOfMatrix4f_add(this.swigCPtr, this, Matrix4f.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfMatrix4f_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfMatrix4f_clear(this.swigCPtr, this);
   }
   
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfMatrix4f(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   /**
    * The returned Matrix4f is built with ownership false, so its own delete or finalize will not
    * free memory inside this vector.
    */
   public Matrix4f get(int index) {
      return new Matrix4f(A9VSMobileJNI.VectorOfMatrix4f_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfMatrix4f_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfMatrix4f_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, Matrix4f val) {
      A9VSMobileJNI.VectorOfMatrix4f_set(this.swigCPtr, this, index, Matrix4f.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfMatrix4f_size(this.swigCPtr, this);
   }
}
