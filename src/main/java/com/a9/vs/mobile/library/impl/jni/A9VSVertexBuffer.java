/*
 * Wraps a native vertex buffer holding position, normal and first texture-coordinate arrays, each
 * with an AttributeWidth of 2, 3 or 4. Setters pass array addresses and widths to A9VSMobileJNI,
 * and getters return non-owning array views or map stored widths back through swigToEnum. Lifetime
 * follows the owned-pointer pattern with delete and finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class A9VSVertexBuffer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public A9VSVertexBuffer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public A9VSVertexBuffer() {
    this(A9VSMobileJNI.new_A9VSVertexBuffer(), true);
  }

  public static long getCPtr(A9VSVertexBuffer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Ownership is cleared first, so a second call, or finalize after an explicit delete, does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_A9VSVertexBuffer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public void setPositionBuffer(FloatArray value) {
    A9VSMobileJNI.A9VSVertexBuffer_positionBuffer_set(swigCPtr, this, FloatArray.getCPtr(value), value);
  }

  public FloatArray getPositionBuffer() {
    long cPtr = A9VSMobileJNI.A9VSVertexBuffer_positionBuffer_get(swigCPtr, this);
    // Non-owning view: deleting it never frees the array, which stays tied to this buffer; a
    // native address of 0 gives null.
    return (cPtr == 0) ? null : new FloatArray(cPtr, false);
  }

  public void setPositionBufferType(AttributeWidth value) {
    A9VSMobileJNI.A9VSVertexBuffer_positionBufferType_set(swigCPtr, this, value.swigValue());
  }

  public AttributeWidth getPositionBufferType() {
    // If the native side holds an int with no matching constant, swigToEnum throws
    // IllegalArgumentException.
    return AttributeWidth.swigToEnum(A9VSMobileJNI.A9VSVertexBuffer_positionBufferType_get(swigCPtr, this));
  }

  public void setNormalBuffer(FloatArray value) {
    A9VSMobileJNI.A9VSVertexBuffer_normalBuffer_set(swigCPtr, this, FloatArray.getCPtr(value), value);
  }

  public FloatArray getNormalBuffer() {
    long cPtr = A9VSMobileJNI.A9VSVertexBuffer_normalBuffer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FloatArray(cPtr, false);
  }

  public void setNormalBufferType(AttributeWidth value) {
    A9VSMobileJNI.A9VSVertexBuffer_normalBufferType_set(swigCPtr, this, value.swigValue());
  }

  public AttributeWidth getNormalBufferType() {
    return AttributeWidth.swigToEnum(A9VSMobileJNI.A9VSVertexBuffer_normalBufferType_get(swigCPtr, this));
  }

  public void setUv0Buffer(FloatArray value) {
    A9VSMobileJNI.A9VSVertexBuffer_uv0Buffer_set(swigCPtr, this, FloatArray.getCPtr(value), value);
  }

  public FloatArray getUv0Buffer() {
    long cPtr = A9VSMobileJNI.A9VSVertexBuffer_uv0Buffer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new FloatArray(cPtr, false);
  }

  public void setUv0BufferType(AttributeWidth value) {
    A9VSMobileJNI.A9VSVertexBuffer_uv0BufferType_set(swigCPtr, this, value.swigValue());
  }

  public AttributeWidth getUv0BufferType() {
    return AttributeWidth.swigToEnum(A9VSMobileJNI.A9VSVertexBuffer_uv0BufferType_get(swigCPtr, this));
  }

  public long vertexCount() {
    return A9VSMobileJNI.A9VSVertexBuffer_vertexCount(swigCPtr, this);
  }

  public boolean isValid() {
    return A9VSMobileJNI.A9VSVertexBuffer_isValid(swigCPtr, this);
  }

  /**
   * Widths carry explicit native values 2, 3 and 4, which differ from their ordinals 0, 1 and 2.
   */
  public enum AttributeWidth {
    FLOAT2(2),
    FLOAT3(3),
    FLOAT4(4);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The fast path indexes the array by value and only hits when value equals ordinal, which none
     * do here. For 2, swigValues[2] is FLOAT4 with value 4, so the loop finds FLOAT2 at index 0;
     * for 3, 3 is not below length 3, so the loop finds FLOAT3; for 5 nothing matches and it
     * throws.
     */
    public static AttributeWidth swigToEnum(int swigValue) {
      AttributeWidth[] swigValues = AttributeWidth.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + AttributeWidth.class + " with value " + swigValue);
    }

    AttributeWidth() {
      // Takes the counter as its value and advances the counter by one.
      this.swigValue = SwigNext.next;
      SwigNext.next = this.swigValue+1;
    }

    AttributeWidth(int swigValue) {
      this.swigValue = swigValue;
      // Each explicit value resets the counter to one past it, so after FLOAT4 it is 5.
      SwigNext.next = swigValue+1;
    }

    AttributeWidth(AttributeWidth swigEnum) {
      // Copies another constant's value and moves the counter past it.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the next automatic value; enum constructors cannot touch the enum's own static fields.
    private abstract static class SwigNext {
      private static int next;
    }
  }

}
