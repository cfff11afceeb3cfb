/*
 * Wraps a native plane record by its address and exposes its fields through A9VSMobileJNI: center
 * and normal points, polygon and collider vertex lists, a world transform, string ids and
 * classifications, and three int-coded enums. Enum fields cross the boundary as ints. Setters send
 * swigValue(), and getters map the returned int back with swigToEnum, which throws if no constant
 * matches. Struct-valued getters return wrappers that do not own their address. The plane frees
 * its own native memory in delete() only when it owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ARPlane {
  /**
   * Native address of the plane. It becomes 0 after delete(), and getCPtr also reports 0 for a
   * null wrapper.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native plane. The no-argument constructor sets it, and
   * wrappers built around a borrowed address pass false.
   */
  protected transient boolean swigCMemOwn;

  public ARPlane(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ARPlane() {
    this(A9VSMobileJNI.new_ARPlane(), true);
  }

  public static long getCPtr(ARPlane obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native plane only if this wrapper owns it, dropping the flag first so the finalize()
   * path cannot free it again. The address is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ARPlane(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public enum ClassificationType {
    CLASSIFICATION_TYPE_NONE(0),
    CLASSIFICATION_TYPE_WALL(1),
    CLASSIFICATION_TYPE_FLOOR(2),
    CLASSIFICATION_TYPE_CEILING(3),
    CLASSIFICATION_TYPE_TABLE(4),
    CLASSIFICATION_TYPE_SEAT(5),
    CLASSIFICATION_TYPE_DOOR(6),
    CLASSIFICATION_TYPE_WINDOW(7);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the constant at index swigValue first, then falls back to a linear scan, and throws
     * IllegalArgumentException when nothing matches. Here every value equals its position, so
     * input 3 hits swigValues[3], CLASSIFICATION_TYPE_CEILING, directly. Input 8 or -1 fails the
     * bounds check, misses in the scan, and throws.
     */
    public static ClassificationType swigToEnum(int swigValue) {
      ClassificationType[] swigValues = ClassificationType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + ClassificationType.class + " with value " + swigValue);
    }

    private ClassificationType() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Stores the explicit value and sets the counter to value+1, so a constant declared after
     * WINDOW(7) without a value would get 8.
     */
    private ClassificationType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private ClassificationType(ClassificationType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the next automatic value; enum constructors cannot touch the enum's own static fields
    private abstract static class SwigNext {
      private static int next;
    }
  }

  public enum Orientation {
    HORIZONTAL_DOWN(1),
    HORIZONTAL_UP(2),
    VERTICAL(3),
    UNKNOWN(10000);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Orientation values start at 1, so the fast path never matches. For input 2, swigValues[2] is
     * VERTICAL(3), and the scan then finds HORIZONTAL_UP at index 1. UNKNOWN (10000) is past the
     * array length and is also found by the scan, while 0 throws.
     */
    public static Orientation swigToEnum(int swigValue) {
      Orientation[] swigValues = Orientation.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Orientation.class + " with value " + swigValue);
    }

    private Orientation() {
      this.swigValue = SwigNext.next++;
    }

    private Orientation(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Orientation(Orientation swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the next automatic value; enum constructors cannot touch the enum's own static fields
    private abstract static class SwigNext {
      private static int next;
    }
  }

  public enum Type {
    REAL(1),
    ESTIMATED(2),
    MANUAL(3),
    PREDICTED(4),
    PREDICTED_SECONDARY(5),
    PREDICTED_AR_DEPTH(6),
    PREDICTED_COPY(7),
    UNKNOWN(10000);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The fast path never matches here either, because each value except UNKNOWN is one more than
     * its index. For input 1, the code checks swigValues[1], which is ESTIMATED(2), and the scan
     * then returns REAL.
     */
    public static Type swigToEnum(int swigValue) {
      Type[] swigValues = Type.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Type.class + " with value " + swigValue);
    }

    private Type() {
      this.swigValue = SwigNext.next++;
    }

    private Type(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    private Type(Type swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    // Holds the next automatic value; enum constructors cannot touch the enum's own static fields
    private abstract static class SwigNext {
      private static int next;
    }
  }

  /**
   * Returns a wrapper with ownership false, so deleting or finalizing the returned Point3f never
   * frees the native memory behind it. The result is null only when the native call returns
   * address 0.
   */
  public Point3f getCenter() {
    long cPtr = A9VSMobileJNI.ARPlane_center_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

  public String getClassification() {
    return A9VSMobileJNI.ARPlane_getClassification(swigCPtr, this);
  }

  public String getClassificationMobile() {
    return A9VSMobileJNI.ARPlane_classificationMobile_get(swigCPtr, this);
  }

  public String getClassificationTheseus() {
    return A9VSMobileJNI.ARPlane_classificationTheseus_get(swigCPtr, this);
  }

  public String getClassificationTheseusML() {
    return A9VSMobileJNI.ARPlane_classificationTheseusML_get(swigCPtr, this);
  }

  /**
   * Converts the stored int through swigToEnum, so a native value with no matching constant
   * surfaces as IllegalArgumentException, not as null.
   */
  public ARPlane.ClassificationType getClassificationType() {
    return ARPlane.ClassificationType.swigToEnum(A9VSMobileJNI.ARPlane_classificationType_get(swigCPtr, this));
  }

  public String getId() {
    return A9VSMobileJNI.ARPlane_id_get(swigCPtr, this);
  }

  public Point3f getNormal() {
    long cPtr = A9VSMobileJNI.ARPlane_normal_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Point3f(cPtr, false);
  }

  public ARPlane.Orientation getOrientation() {
    return ARPlane.Orientation.swigToEnum(A9VSMobileJNI.ARPlane_orientation_get(swigCPtr, this));
  }

  /**
   * Like getCenter, the vertex-list wrapper it returns does not own its address.
   */
  public VectorOfVector3f getPolygon() {
    long cPtr = A9VSMobileJNI.ARPlane_polygon_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfVector3f(cPtr, false);
  }

  public VectorOfVector3f getPolygonCollider() {
    long cPtr = A9VSMobileJNI.ARPlane_polygonCollider_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfVector3f(cPtr, false);
  }

  public ARPlane.Type getType() {
    return ARPlane.Type.swigToEnum(A9VSMobileJNI.ARPlane_type_get(swigCPtr, this));
  }

  public TheseusMatrix4f getWorldTransform() {
    long cPtr = A9VSMobileJNI.ARPlane_worldTransform_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TheseusMatrix4f(cPtr, false);
  }

  public void print() {
    A9VSMobileJNI.ARPlane_print(swigCPtr, this);
  }

  /**
   * Passes both the value's address (0 for null, via getCPtr) and the Java object itself.
   */
  public void setCenter(Point3f value) {
    A9VSMobileJNI.ARPlane_center_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  public void setClassificationMobile(String value) {
    A9VSMobileJNI.ARPlane_classificationMobile_set(swigCPtr, this, value);
  }

  public void setClassificationTheseus(String value) {
    A9VSMobileJNI.ARPlane_classificationTheseus_set(swigCPtr, this, value);
  }

  public void setClassificationTheseusML(String value) {
    A9VSMobileJNI.ARPlane_classificationTheseusML_set(swigCPtr, this, value);
  }

  /**
   * Sends the constant's swigValue(). Passing null throws NullPointerException before any native
   * call.
   */
  public void setClassificationType(ARPlane.ClassificationType value) {
    A9VSMobileJNI.ARPlane_classificationType_set(swigCPtr, this, value.swigValue());
  }

  public void setId(String value) {
    A9VSMobileJNI.ARPlane_id_set(swigCPtr, this, value);
  }

  public void setNormal(Point3f value) {
    A9VSMobileJNI.ARPlane_normal_set(swigCPtr, this, Point3f.getCPtr(value), value);
  }

  /**
   * For Orientation the sent code differs from the ordinal: VERTICAL sends 3 although its ordinal
   * is 2. Null throws NullPointerException.
   */
  public void setOrientation(ARPlane.Orientation value) {
    A9VSMobileJNI.ARPlane_orientation_set(swigCPtr, this, value.swigValue());
  }

  public void setPolygon(VectorOfVector3f value) {
    A9VSMobileJNI.ARPlane_polygon_set(swigCPtr, this, VectorOfVector3f.getCPtr(value), value);
  }

  public void setPolygonCollider(VectorOfVector3f value) {
    A9VSMobileJNI.ARPlane_polygonCollider_set(swigCPtr, this, VectorOfVector3f.getCPtr(value), value);
  }

  public void setType(ARPlane.Type value) {
    A9VSMobileJNI.ARPlane_type_set(swigCPtr, this, value.swigValue());
  }

  public void setWorldTransform(TheseusMatrix4f value) {
    A9VSMobileJNI.ARPlane_worldTransform_set(swigCPtr, this, TheseusMatrix4f.getCPtr(value), value);
  }

}
