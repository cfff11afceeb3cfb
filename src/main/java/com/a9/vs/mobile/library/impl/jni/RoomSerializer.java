/*
 * Converts room data between native structures and serialized ByteArray buffers. The deserialize
 * methods turn buffers into model layouts, shell geometry, views and their supplements, and the
 * serialize methods go the other way. Every converter is static, and each native result is wrapped
 * with ownership, so the returned object frees its memory when deleted. Views are split into a
 * main buffer and a supplement buffer in both directions.
 */
package com.a9.vs.mobile.library.impl.jni;

public class RoomSerializer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public RoomSerializer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public RoomSerializer() {
    this(A9VSMobileJNI.new_RoomSerializer(), true);
  }

  /**
   * Builds light options from lighting parameters and returns them as a new owning wrapper.
   */
  public static LightOptions createLightOptions(TheseusLightingParameters lighting) {
    return new LightOptions(A9VSMobileJNI.RoomSerializer_createLightOptions(TheseusLightingParameters.getCPtr(lighting), lighting), true);
  }

  public static TheseusModelLayout deserializeModelLayout(ByteArray modelLayout) {
    return new TheseusModelLayout(A9VSMobileJNI.RoomSerializer_deserializeModelLayout(ByteArray.getCPtr(modelLayout), modelLayout), true);
  }

  public static ARGeometries deserializeShell(ByteArray shellBuffer) {
    return new ARGeometries(A9VSMobileJNI.RoomSerializer_deserializeShell(ByteArray.getCPtr(shellBuffer), shellBuffer), true);
  }

  public static ARGeometriesSupplement deserializeShellSupplement(ByteArray supplementBuffer) {
    return new ARGeometriesSupplement(A9VSMobileJNI.RoomSerializer_deserializeShellSupplement(ByteArray.getCPtr(supplementBuffer), supplementBuffer), true);
  }

  /**
   * Takes both the view buffer and its supplement buffer, matching the two outputs of
   * serializeView.
   */
  public static TheseusARViewData deserializeView(ByteArray viewBuffer, ByteArray supplementBuffer) {
    return new TheseusARViewData(A9VSMobileJNI.RoomSerializer_deserializeView(ByteArray.getCPtr(viewBuffer), viewBuffer, ByteArray.getCPtr(supplementBuffer), supplementBuffer), true);
  }

  public static TheseusARViewDataSupplement deserializeViewSupplement(ByteArray viewSupplement) {
    return new TheseusARViewDataSupplement(A9VSMobileJNI.RoomSerializer_deserializeViewSupplement(ByteArray.getCPtr(viewSupplement), viewSupplement), true);
  }

  /**
   * Returns 0 for null, the same convention the static methods rely on when they pass their
   * arguments through getCPtr.
   */
  public static long getCPtr(RoomSerializer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing, so a second delete or the finalizer does not free the object
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_RoomSerializer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static String protobufSchemaVersion() {
    return A9VSMobileJNI.RoomSerializer_protobufSchemaVersion();
  }

  public static ByteArray serializeModelLayout(TheseusModelLayout layout) {
    return new ByteArray(A9VSMobileJNI.RoomSerializer_serializeModelLayout(TheseusModelLayout.getCPtr(layout), layout), true);
  }

  public static ByteArray serializeShell(ARGeometries shell) {
    return new ByteArray(A9VSMobileJNI.RoomSerializer_serializeShell(ARGeometries.getCPtr(shell), shell), true);
  }

  public static ByteArray serializeShellSupplement(ARGeometriesSupplement supplement) {
    return new ByteArray(A9VSMobileJNI.RoomSerializer_serializeShellSupplement(ARGeometriesSupplement.getCPtr(supplement), supplement), true);
  }

  /**
   * Returns nothing; the results are written into the two ByteArray objects the caller supplies.
   */
  public static void serializeView(TheseusARViewData view, ByteArray output, ByteArray output_supplement) {
    A9VSMobileJNI.RoomSerializer_serializeView(TheseusARViewData.getCPtr(view), view, ByteArray.getCPtr(output), output, ByteArray.getCPtr(output_supplement), output_supplement);
  }

}
