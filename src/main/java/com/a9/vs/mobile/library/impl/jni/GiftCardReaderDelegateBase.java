/*
 * Wraps a native gift-card reader delegate, held as a long handle, so that Java code can receive
 * reader callbacks by subclassing it. The public no-argument constructor creates a native object,
 * owns it, and connects this Java instance to it. delete, finalize and swigDirectorDisconnect all
 * end in the same guarded release. Each callback forwards to A9VSMobileJNI: it uses the plain
 * entry when the instance is exactly this class, and the SwigExplicit entry when it is a subclass.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GiftCardReaderDelegateBase {
  /**
   * Zero means no native object is attached; delete resets the handle to zero.
   */
  private transient long swigCPtr;
  /**
   * True only when delete must free the native object.
   */
  protected transient boolean swigCMemOwn;
  
  public GiftCardReaderDelegateBase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so a null delegate can still be passed to native calls such as
   * GiftCardReaderFacade.setDelegate.
   */
  public static long getCPtr(GiftCardReaderDelegateBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls, or a later finalize, free the native object at most
   * once. The flag is cleared before the native delete, and the handle is zeroed even when it is
   * not owned, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_GiftCardReaderDelegateBase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Dropping ownership first makes delete only detach the handle, without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    A9VSMobileJNI.GiftCardReaderDelegateBase_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.GiftCardReaderDelegateBase_change_ownership(this, swigCPtr, true);
  }

  public GiftCardReaderDelegateBase() {
    this(A9VSMobileJNI.new_GiftCardReaderDelegateBase(), true);
    // Runs after this(...) has stored the new handle and ownership, so the connect call receives
    // the real handle rather than 0.
    A9VSMobileJNI.GiftCardReaderDelegateBase_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void decodeGiftCardSuccess(GiftCardInfo info) {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_decodeGiftCardSuccess(swigCPtr, this, GiftCardInfo.getCPtr(info), info); else A9VSMobileJNI.GiftCardReaderDelegateBase_decodeGiftCardSuccessSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this, GiftCardInfo.getCPtr(info), info);
  }

  public void isPromisingGiftCard() {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_isPromisingGiftCard(swigCPtr, this); else A9VSMobileJNI.GiftCardReaderDelegateBase_isPromisingGiftCardSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this);
  }

  public void receivedNewHighestClaimCodeLevel(ClaimCodeLevel maxClaimCodeLevel) {
    // A null level throws NullPointerException at swigValue() before any native call; the enum
    // travels as its integer code.
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_receivedNewHighestClaimCodeLevel(swigCPtr, this, maxClaimCodeLevel.swigValue()); else A9VSMobileJNI.GiftCardReaderDelegateBase_receivedNewHighestClaimCodeLevelSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this, maxClaimCodeLevel.swigValue());
  }

  public void sendBestGiftCardImage(ByteArray imageBytes, GiftCardImageMetadata metadata) {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_sendBestGiftCardImage(swigCPtr, this, ByteArray.getCPtr(imageBytes), imageBytes, GiftCardImageMetadata.getCPtr(metadata), metadata); else A9VSMobileJNI.GiftCardReaderDelegateBase_sendBestGiftCardImageSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this, ByteArray.getCPtr(imageBytes), imageBytes, GiftCardImageMetadata.getCPtr(metadata), metadata);
  }

  public void signalBlackScreen() {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_signalBlackScreen(swigCPtr, this); else A9VSMobileJNI.GiftCardReaderDelegateBase_signalBlackScreenSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this);
  }

  public void signalDarkScreen() {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_signalDarkScreen(swigCPtr, this); else A9VSMobileJNI.GiftCardReaderDelegateBase_signalDarkScreenSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this);
  }

  public void signalNoClaimCodeDetected(ClaimCodeLevel minClaimCodeLevel) {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_signalNoClaimCodeDetected(swigCPtr, this, minClaimCodeLevel.swigValue()); else A9VSMobileJNI.GiftCardReaderDelegateBase_signalNoClaimCodeDetectedSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this, minClaimCodeLevel.swigValue());
  }

  public void signalShouldTimeout() {
    if (getClass() == GiftCardReaderDelegateBase.class) A9VSMobileJNI.GiftCardReaderDelegateBase_signalShouldTimeout(swigCPtr, this); else A9VSMobileJNI.GiftCardReaderDelegateBase_signalShouldTimeoutSwigExplicitGiftCardReaderDelegateBase(swigCPtr, this);
  }

}
