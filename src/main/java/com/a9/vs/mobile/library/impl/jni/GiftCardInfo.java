/*
 * Wraps a native gift card record of a claim code and a recognition type. The code crosses to and
 * from native code as a Java String. The type crosses as an int, converted with swigValue() and
 * GiftCardRecognitionType.swigToEnum. Only an owning wrapper frees the native object, on delete()
 * or finalization.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GiftCardInfo {
   private transient long swigCPtr;
   protected transient boolean swigCMemOwn;

   public GiftCardInfo(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(GiftCardInfo obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_GiftCardInfo(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void setClaimCode(String value) {
      A9VSMobileJNI.GiftCardInfo_claimCode_set(this.swigCPtr, this, value);
   }

   public String getClaimCode() {
      return A9VSMobileJNI.GiftCardInfo_claimCode_get(this.swigCPtr, this);
   }

   public void setRecognitionType(GiftCardRecognitionType value) {
      // value must be non-null, since its swigValue() supplies the stored int.
      A9VSMobileJNI.GiftCardInfo_recognitionType_set(this.swigCPtr, this, value.swigValue());
   }

   public GiftCardRecognitionType getRecognitionType() {
      // The stored int is mapped back through GiftCardRecognitionType.swigToEnum.
      return GiftCardRecognitionType.swigToEnum(A9VSMobileJNI.GiftCardInfo_recognitionType_get(this.swigCPtr, this));
   }

   public GiftCardInfo() {
      // The new native object is owned here, so delete() or the finalizer frees it.
      this(A9VSMobileJNI.new_GiftCardInfo(), true);
   }
}
