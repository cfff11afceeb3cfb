/*
 * Wraps a native material parameter record made of a name, a Type tag and a four-component vector
 * value, and reads and writes each field through A9VSMobileJNI. The vector getter returns a
 * non-owning view into this record, so that view should not be used after delete. The nested Type
 * enum maps its constants to the integers exchanged with A9VSMobileJNI, numbering them from 0 in
 * declaration order.
 */
package com.a9.vs.mobile.library.impl.jni;

public class MaterialParameterSetting {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public MaterialParameterSetting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MaterialParameterSetting() {
    this(A9VSMobileJNI.new_MaterialParameterSetting(), true);
  }

  public static long getCPtr(MaterialParameterSetting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_MaterialParameterSetting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getName() {
    return A9VSMobileJNI.MaterialParameterSetting_name_get(swigCPtr, this);
  }

  public Type getType() {
    return Type.swigToEnum(A9VSMobileJNI.MaterialParameterSetting_type_get(swigCPtr, this));
  }

  public TheseusVector4f getValue() {
    long cPtr = A9VSMobileJNI.MaterialParameterSetting_value_get(swigCPtr, this);
    // A zero handle becomes null. Otherwise the view is created without ownership, so deleting it
    // does not free this record's value.
    return (cPtr == 0) ? null : new TheseusVector4f(cPtr, false);
  }

  public void setName(String value) {
    A9VSMobileJNI.MaterialParameterSetting_name_set(swigCPtr, this, value);
  }

  public void setType(Type value) {
    // A null type throws NullPointerException before any native call, because swigValue() is
    // called on it.
    A9VSMobileJNI.MaterialParameterSetting_type_set(swigCPtr, this, value.swigValue());
  }

  public void setValue(TheseusVector4f value) {
    A9VSMobileJNI.MaterialParameterSetting_value_set(swigCPtr, this, TheseusVector4f.getCPtr(value), value);
  }

  public enum Type {
    BOOL,
    FLOAT,
    FLOAT2,
    FLOAT3,
    FLOAT4;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * First tries the constant at index swigValue, which matches when the numbering runs densely
     * from 0 (FLOAT2 sits at index 2 with code 2). Otherwise it scans every constant, and an
     * unknown code such as 5 throws IllegalArgumentException.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Type swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException(new StringBuilder().append("No enum ").append(Type.class).append(" with value ").append(swigValue).toString());
    }

    @SuppressWarnings("unused")
    private Type() {
      // Each constant takes the shared counter and then advances it, so BOOL gets 0 and FLOAT4
      // gets 4.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Type(int swigValue) {
      this.swigValue = swigValue;
      // An explicit value resets the counter, so any later implicit constant continues from
      // swigValue+1.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the value the next implicitly numbered constant receives.
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
