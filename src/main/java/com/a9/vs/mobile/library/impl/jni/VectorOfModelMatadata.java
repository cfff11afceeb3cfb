/*
 * Holds the address of a native vector of ModelMetadata values and routes each list operation
 * through A9VSMobileJNI. Ownership decides whether delete, or finalize as a fallback, frees the
 * native vector; after that the address is 0.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfModelMatadata {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   public VectorOfModelMatadata(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfModelMatadata() {
      this(A9VSMobileJNI.new_VectorOfModelMatadata__SWIG_0(), true);
   }
   
   /**
    * Asks native code for a vector created from size and owns the result.
    */
   public VectorOfModelMatadata(long size) {
      this(A9VSMobileJNI.new_VectorOfModelMatadata__SWIG_1(size), true);
   }
   
   public static long getCPtr(VectorOfModelMatadata o) {
      return o == null?0L:o.swigCPtr;
   }
   
   /**
    * The element's address and its Java wrapper are passed together, so the wrapper stays
    * reachable until the native add returns.
    */
   public void add(ModelMetadata value) {
      A9VSMobileJNI.VectorOfModelMatadata_add(this.swigCPtr, this, ModelMetadata.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfModelMatadata_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfModelMatadata_clear(this.swigCPtr, this);
   }
   
   /**
    * Zeroing the address even when this wrapper does not own the vector detaches it from memory it
    * never controlled.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfModelMatadata(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   public ModelMetadata get(int index) {
      return new ModelMetadata(A9VSMobileJNI.VectorOfModelMatadata_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfModelMatadata_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfModelMatadata_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, ModelMetadata val) {
      A9VSMobileJNI.VectorOfModelMatadata_set(this.swigCPtr, this, index, ModelMetadata.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfModelMatadata_size(this.swigCPtr, this);
   }
}
