/*
 * Lets Java code build and read a native vector of MaterialParameterSetting values. The object
 * keeps the vector's address plus an ownership flag, and every read and write goes straight to
 * native code, so nothing is cached on the Java side. Once delete has zeroed the address, the
 * wrapper no longer refers to any vector.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfMaterialParameterSettings {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   /**
    * Takes an existing native address without allocating; with cMemoryOwn false, the native vector
    * is left alive when this wrapper is deleted.
    */
   public VectorOfMaterialParameterSettings(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfMaterialParameterSettings() {
      this(A9VSMobileJNI.new_VectorOfMaterialParameterSettings__SWIG_0(), true);
   }
   
   /**
    * Allocates a new native vector built from the given size and takes ownership of it.
    */
   public VectorOfMaterialParameterSettings(long size) {
      this(A9VSMobileJNI.new_VectorOfMaterialParameterSettings__SWIG_1(size), true);
   }
   
   public static long getCPtr(VectorOfMaterialParameterSettings o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(MaterialParameterSetting value) {
      A9VSMobileJNI.VectorOfMaterialParameterSettings_add(this.swigCPtr, this, MaterialParameterSetting.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfMaterialParameterSettings_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfMaterialParameterSettings_clear(this.swigCPtr, this);
   }
   
   /**
    * synchronized so that concurrent calls cannot both pass the address check and free the same
    * vector twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfMaterialParameterSettings(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   public MaterialParameterSetting get(int index) {
      return new MaterialParameterSetting(A9VSMobileJNI.VectorOfMaterialParameterSettings_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfMaterialParameterSettings_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfMaterialParameterSettings_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, MaterialParameterSetting val) {
      A9VSMobileJNI.VectorOfMaterialParameterSettings_set(this.swigCPtr, this, index, MaterialParameterSetting.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfMaterialParameterSettings_size(this.swigCPtr, this);
   }
}
