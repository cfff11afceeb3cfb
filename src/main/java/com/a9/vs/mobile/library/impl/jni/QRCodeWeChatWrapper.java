/*
 * Holds a native QR-code detector. initWeChatQRCodeDetector hands it four model file paths, and
 * WeChatQRCodeDetectAndDecode runs on that same native object with a raw image buffer plus its
 * width and height, returning the decoded strings. delete frees the detector once, and only if
 * this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class QRCodeWeChatWrapper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public QRCodeWeChatWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public QRCodeWeChatWrapper() {
    this(A9VSMobileJNI.new_QRCodeWeChatWrapper(), true);
  }

  /**
   * The returned string vector owns its native memory, so the caller's wrapper is responsible for
   * freeing it.
   */
  public VectorOfString WeChatQRCodeDetectAndDecode(byte[] qrCodeBytes, int width, int height) {
    return new VectorOfString(A9VSMobileJNI.QRCodeWeChatWrapper_WeChatQRCodeDetectAndDecode(swigCPtr, this, qrCodeBytes, width, height), true);
  }

  public static long getCPtr(QRCodeWeChatWrapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_QRCodeWeChatWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void initWeChatQRCodeDetector(String detect_prototxt_path, String detect_caffe_model_path, String sr_prototxt_path, String sr_caffe_model_path) {
    A9VSMobileJNI.QRCodeWeChatWrapper_initWeChatQRCodeDetector(swigCPtr, this, detect_prototxt_path, detect_caffe_model_path, sr_prototxt_path, sr_caffe_model_path);
  }

}
