/*
 * Wraps a native record of a source type, an id string and a content string, and reads and writes
 * each field through A9VSMobileJNI using the held pointer. The nested SourceType enum maps between
 * Java constants and native integer codes. Objects built by the public field constructors own
 * their native object and free it in delete. Objects built from a raw pointer own it only when
 * cMemoryOwn is true.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusXmpJsonLd {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TheseusXmpJsonLd(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TheseusXmpJsonLd(TheseusXmpJsonLd.SourceType type, String id, String content) {
    // type.swigValue() is evaluated first, so a null type throws NullPointerException before any
    // native object is made.
    this(A9VSMobileJNI.new_TheseusXmpJsonLd__SWIG_0(type.swigValue(), id, content), true);
  }

  public TheseusXmpJsonLd() {
    this(A9VSMobileJNI.new_TheseusXmpJsonLd__SWIG_1(), true);
  }

  public static long getCPtr(TheseusXmpJsonLd obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusXmpJsonLd(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void setType(TheseusXmpJsonLd.SourceType value) {
    A9VSMobileJNI.TheseusXmpJsonLd_type_set(swigCPtr, this, value.swigValue());
  }

  public TheseusXmpJsonLd.SourceType getType() {
    // Maps the native integer back through swigToEnum, so a code matching no constant throws
    // IllegalArgumentException here.
    return TheseusXmpJsonLd.SourceType.swigToEnum(A9VSMobileJNI.TheseusXmpJsonLd_type_get(swigCPtr, this));
  }

  public void setId(String value) {
    A9VSMobileJNI.TheseusXmpJsonLd_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return A9VSMobileJNI.TheseusXmpJsonLd_id_get(swigCPtr, this);
  }

  public void setContent(String value) {
    A9VSMobileJNI.TheseusXmpJsonLd_content_set(swigCPtr, this, value);
  }

  public String getContent() {
    return A9VSMobileJNI.TheseusXmpJsonLd_content_get(swigCPtr, this);
  }

  public enum SourceType {
    UNDEFINED(-1),
    ASSET,
    MESH,
    MATERIAL,
    NODE,
    ANIMATION;

    // Holds the next implicit swig value while the constants are constructed.
    @SuppressWarnings("unused")
    private static abstract class SwigValueCounter {
      /**
       * Kept in a nested class because an enum constructor may not read the enum's own
       * non-constant static fields. UNDEFINED(-1) sets it to 0, so ASSET through ANIMATION take 0
       * to 4.
       */
      private static int nextValue = 0;
    }
    
    public final int swigValue() {
      return swigValue;
    }

    public static TheseusXmpJsonLd.SourceType swigToEnum(int swigValue) {
      TheseusXmpJsonLd.SourceType[] swigValues = TheseusXmpJsonLd.SourceType.class.getEnumConstants();
      // First tries the value as an array index, then scans all constants. For example,
      // swigToEnum(2) checks index 2, which is MESH with value 1, so the scan returns MATERIAL.
      // The value -1 fails the index check and the scan finds UNDEFINED. The value 9 matches
      // nothing and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (TheseusXmpJsonLd.SourceType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + TheseusXmpJsonLd.SourceType.class + " with value " + swigValue);
    }

    private SourceType() {
      this.swigValue = SwigValueCounter.nextValue++;
    }

    private SourceType(int swigValue) {
      this.swigValue = swigValue;
      SwigValueCounter.nextValue = swigValue+1;
    }

    private SourceType(TheseusXmpJsonLd.SourceType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigValueCounter.nextValue = this.swigValue+1;
    }

    private final int swigValue;
  }

}
