/*
 * Wraps a native gift-card reader as a long handle, using the same owned-delete pattern as the
 * delegate wrapper. The ProcessProperty constructor creates and owns the native reader. Every
 * other method forwards its handle and this instance to the matching A9VSMobileJNI call. Results
 * come back only through loadModel's boolean and through the delegate attached by setDelegate.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GiftCardReaderFacade {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public GiftCardReaderFacade(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(GiftCardReaderFacade obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native reader at most once; afterwards the handle is 0 and further delete calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_GiftCardReaderFacade(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public GiftCardReaderFacade(ProcessProperty property) {
    // Both the property's handle and its reference are passed; the new reader is owned, so delete
    // or finalize frees it.
    this(A9VSMobileJNI.new_GiftCardReaderFacade(ProcessProperty.getCPtr(property), property), true);
  }

  public void generateReportAndClear(MapOfStringToUInt uintStats, MapOfStringToDouble doubleStats) {
    A9VSMobileJNI.GiftCardReaderFacade_generateReportAndClear(swigCPtr, this, MapOfStringToUInt.getCPtr(uintStats), uintStats, MapOfStringToDouble.getCPtr(doubleStats), doubleStats);
  }

  public boolean loadModel(String modelZip) {
    return A9VSMobileJNI.GiftCardReaderFacade_loadModel(swigCPtr, this, modelZip);
  }

  public void pause() {
    A9VSMobileJNI.GiftCardReaderFacade_pause(swigCPtr, this);
  }

  public void process(byte[] imgData, int width, int height, int stride, int rotation, int scale, int rectLeft, boolean debug) {
    A9VSMobileJNI.GiftCardReaderFacade_process(swigCPtr, this, imgData, width, height, stride, rotation, scale, rectLeft, debug);
  }

  public void resume() {
    A9VSMobileJNI.GiftCardReaderFacade_resume(swigCPtr, this);
  }

  public void setDelegate(GiftCardReaderDelegateBase delegate) {
    // A null delegate is sent as handle 0.
    A9VSMobileJNI.GiftCardReaderFacade_setDelegate(swigCPtr, this, GiftCardReaderDelegateBase.getCPtr(delegate), delegate);
  }

  public void setGiftCardProcessWindow(int top, int bottom, int minLength, int maxLength, int minTopHeight, int maxBottomHeight, boolean verbose) {
    A9VSMobileJNI.GiftCardReaderFacade_setGiftCardProcessWindow(swigCPtr, this, top, bottom, minLength, maxLength, minTopHeight, maxBottomHeight, verbose);
  }

  public void setOrientation(Orientation or) {
    // A null orientation throws NullPointerException before the native call; only the integer code
    // is sent.
    A9VSMobileJNI.GiftCardReaderFacade_setOrientation(swigCPtr, this, or.swigValue());
  }

  public void start() {
    A9VSMobileJNI.GiftCardReaderFacade_start(swigCPtr, this);
  }

  public void stop() {
    A9VSMobileJNI.GiftCardReaderFacade_stop(swigCPtr, this);
  }

  public void triggerBestGiftCardImageDelegateCallback() {
    A9VSMobileJNI.GiftCardReaderFacade_triggerBestGiftCardImageDelegateCallback(swigCPtr, this);
  }

}
