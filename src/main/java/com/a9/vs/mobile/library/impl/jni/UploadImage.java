/*
 * Wraps a native upload image record with a data buffer, a format and a type. The enum fields
 * cross JNI as integers converted with swigToEnum and swigValue, and the buffer crosses as a
 * native pointer. Freeing follows the ownership flag set at construction.
 */
package com.a9.vs.mobile.library.impl.jni;

public class UploadImage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public UploadImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public UploadImage() {
    this(A9VSMobileJNI.new_UploadImage(), true);
  }

  public static long getCPtr(UploadImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_UploadImage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public ByteArray getData() {
    long cPtr = A9VSMobileJNI.UploadImage_data_get(swigCPtr, this);
    // A null native buffer yields null; otherwise the ByteArray wrapper does not own the buffer,
    // so deleting it never frees the record's data.
    return (cPtr == 0) ? null : new ByteArray(cPtr, false);
  }

  public UploadImageFormat getFormat() {
    // Throws IllegalArgumentException if the native field holds a value that no UploadImageFormat
    // carries.
    return UploadImageFormat.swigToEnum(A9VSMobileJNI.UploadImage_format_get(swigCPtr, this));
  }

  public UploadImageType getType() {
    return UploadImageType.swigToEnum(A9VSMobileJNI.UploadImage_type_get(swigCPtr, this));
  }

  public void setData(ByteArray value) {
    // Passes the buffer's native pointer, or 0 for null, along with the Java object.
    A9VSMobileJNI.UploadImage_data_set(swigCPtr, this, ByteArray.getCPtr(value), value);
  }

  public void setFormat(UploadImageFormat value) {
    // A null value throws NullPointerException, since swigValue is called on it.
    A9VSMobileJNI.UploadImage_format_set(swigCPtr, this, value.swigValue());
  }

  public void setType(UploadImageType value) {
    A9VSMobileJNI.UploadImage_type_set(swigCPtr, this, value.swigValue());
  }

}
