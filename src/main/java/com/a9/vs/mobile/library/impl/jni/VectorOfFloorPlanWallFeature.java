/*
 * Wraps a native vector of TheseusFloorPlanWallFeature objects as a Java object that holds only
 * its address and forwards every operation through A9VSMobileJNI with that address. Native memory
 * is released only by delete, called directly or from finalize, and only when this wrapper owns
 * it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfFloorPlanWallFeature {
   /**
    * True when delete must free the native vector; a wrapper built over an existing address can be
    * told it does not own it.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   public VectorOfFloorPlanWallFeature(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfFloorPlanWallFeature() {
      this(A9VSMobileJNI.new_VectorOfFloorPlanWallFeature__SWIG_0(), true);
   }
   
   public VectorOfFloorPlanWallFeature(long size) {
      this(A9VSMobileJNI.new_VectorOfFloorPlanWallFeature__SWIG_1(size), true);
   }
   
   /**
    * Returns 0 for a null argument, so a null wrapper reaches native code as a zero address.
    */
   public static long getCPtr(VectorOfFloorPlanWallFeature o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(TheseusFloorPlanWallFeature value) {
      A9VSMobileJNI.VectorOfFloorPlanWallFeature_add(this.swigCPtr, this, TheseusFloorPlanWallFeature.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfFloorPlanWallFeature_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfFloorPlanWallFeature_clear(this.swigCPtr, this);
   }
   
   /**
    * Ownership is cleared before the native free and the address is zeroed afterward, so a second
    * call does nothing instead of freeing the vector twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfFloorPlanWallFeature(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   /**
    * The element comes back in a wrapper with ownership false, so deleting that wrapper never
    * frees memory held by this vector.
    */
   public TheseusFloorPlanWallFeature get(int index) {
      return new TheseusFloorPlanWallFeature(A9VSMobileJNI.VectorOfFloorPlanWallFeature_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfFloorPlanWallFeature_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfFloorPlanWallFeature_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, TheseusFloorPlanWallFeature val) {
      A9VSMobileJNI.VectorOfFloorPlanWallFeature_set(this.swigCPtr, this, index, TheseusFloorPlanWallFeature.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfFloorPlanWallFeature_size(this.swigCPtr, this);
   }
}
