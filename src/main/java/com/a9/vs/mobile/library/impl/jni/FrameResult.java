/*
 * Wraps a native per-frame result made of three ints (frame index, texture id and texture target),
 * each read and written through the native library by address. The native object is freed on
 * delete() or finalization only if this wrapper owns it, and the address is 0 after delete().
 */
package com.a9.vs.mobile.library.impl.jni;

public class FrameResult {
   private transient long swigCPtr;
   /**
    * True when this wrapper must free the native object; a wrapper built with false leaves that to
    * whoever owns it.
    */
   protected transient boolean swigCMemOwn;

   public FrameResult(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(FrameResult obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Synchronized so an explicit call and the finalizer thread cannot both pass the checks and
    * free the same address.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_FrameResult(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setFrameIndex(int value) {
      A9VSMobileJNI.FrameResult_frameIndex_set(this.swigCPtr, this, value);
   }

   public int getFrameIndex() {
      return A9VSMobileJNI.FrameResult_frameIndex_get(this.swigCPtr, this);
   }

   public void setTexID(int value) {
      A9VSMobileJNI.FrameResult_texID_set(this.swigCPtr, this, value);
   }

   public int getTexID() {
      return A9VSMobileJNI.FrameResult_texID_get(this.swigCPtr, this);
   }

   public void setTexTarget(int value) {
      A9VSMobileJNI.FrameResult_texTarget_set(this.swigCPtr, this, value);
   }

   public int getTexTarget() {
      return A9VSMobileJNI.FrameResult_texTarget_get(this.swigCPtr, this);
   }

   public FrameResult() {
      this(A9VSMobileJNI.new_FrameResult(), true);
   }
}
