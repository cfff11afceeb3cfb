/*
 * Wraps a native vector of MaterialTextureSetting entries, with size, capacity and element access
 * all answered by native code through the stored address. A wrapper made by either allocating
 * constructor owns its vector and frees it in delete. One built from a raw address frees it only
 * if told it owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfMaterialTextureSettings {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   public VectorOfMaterialTextureSettings(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfMaterialTextureSettings() {
      this(A9VSMobileJNI.new_VectorOfMaterialTextureSettings__SWIG_0(), true);
   }
   
   public VectorOfMaterialTextureSettings(long size) {
      this(A9VSMobileJNI.new_VectorOfMaterialTextureSettings__SWIG_1(size), true);
   }
   
   /**
    * Static so it can be called with a null reference, in which case it returns 0.
    */
   public static long getCPtr(VectorOfMaterialTextureSettings o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(MaterialTextureSetting value) {
      A9VSMobileJNI.VectorOfMaterialTextureSettings_add(this.swigCPtr, this, MaterialTextureSetting.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfMaterialTextureSettings_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfMaterialTextureSettings_clear(this.swigCPtr, this);
   }
   
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfMaterialTextureSettings(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   /**
    * Runs delete when the object is collected, freeing an owned vector the caller never deleted;
    * after an explicit delete it does nothing further because the address is already 0.
    */
   protected void finalize() {
      this.delete();
   }
   
   public MaterialTextureSetting get(int index) {
      return new MaterialTextureSetting(A9VSMobileJNI.VectorOfMaterialTextureSettings_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfMaterialTextureSettings_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfMaterialTextureSettings_reserve(this.swigCPtr, this, n);
   }
   
   /**
    * Passes val's address as the new value at index; a null val is sent as address 0.
    */
   public void set(int index, MaterialTextureSetting val) {
      A9VSMobileJNI.VectorOfMaterialTextureSettings_set(this.swigCPtr, this, index, MaterialTextureSetting.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfMaterialTextureSettings_size(this.swigCPtr, this);
   }
}
