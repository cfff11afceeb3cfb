/*
 * Wraps a native record holding one claim code level, stored natively as an int and exposed here
 * as the ClaimCodeLevel enum. The native object is freed by delete() or the finalizer only when
 * this wrapper owns it, and the address is 0 afterwards.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GiftCardImageMetadata {
   private transient long swigCPtr;
   protected transient boolean swigCMemOwn;

   public GiftCardImageMetadata(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(GiftCardImageMetadata obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_GiftCardImageMetadata(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setClaimCodeLevel(ClaimCodeLevel value) {
      // value must be non-null, since its swigValue() supplies the int stored natively.
      A9VSMobileJNI.GiftCardImageMetadata_claimCodeLevel_set(this.swigCPtr, this, value.swigValue());
   }

   public ClaimCodeLevel getClaimCodeLevel() {
      // The stored int is mapped back to a constant through ClaimCodeLevel.swigToEnum.
      return ClaimCodeLevel.swigToEnum(A9VSMobileJNI.GiftCardImageMetadata_claimCodeLevel_get(this.swigCPtr, this));
   }

   public GiftCardImageMetadata() {
      // The new native object is owned here, so delete() or the finalizer frees it.
      this(A9VSMobileJNI.new_GiftCardImageMetadata(), true);
   }
}
