/*
 * Serializes telemetry records in native code and hands back the result. Callers pass AR or
 * science telemetry with a BigInteger timestamp to serializeTelemetryData, then call
 * finishAndGetData to collect the output as a ByteArray. The native serializer sits behind
 * swigCPtr and is freed by delete when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TelemetrySerializer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TelemetrySerializer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The Java type of telemetryData picks the overload. Both overloads send the record's native
   * pointer along with the record itself.
   */
  public void serializeTelemetryData(java.math.BigInteger timestamp, TheseusARTelemetryData telemetryData) {
    A9VSMobileJNI.TelemetrySerializer_serializeTelemetryData__SWIG_0(swigCPtr, this, timestamp, TheseusARTelemetryData.getCPtr(telemetryData), telemetryData);
  }

  public void serializeTelemetryData(java.math.BigInteger timestamp, TheseusScienceTelemetryData telemetryData) {
    A9VSMobileJNI.TelemetrySerializer_serializeTelemetryData__SWIG_1(swigCPtr, this, timestamp, TheseusScienceTelemetryData.getCPtr(telemetryData), telemetryData);
  }

  public TelemetrySerializer() {
    this(A9VSMobileJNI.new_TelemetrySerializer(), true);
  }

  public static long getCPtr(TelemetrySerializer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TelemetrySerializer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The ByteArray is marked as owning its native pointer, so deleting or finalizing it frees that
   * memory.
   */
  public ByteArray finishAndGetData() {
    return new ByteArray(A9VSMobileJNI.TelemetrySerializer_finishAndGetData(swigCPtr, this), true);
  }

  public String protobufSchemaVersion() {
    return A9VSMobileJNI.TelemetrySerializer_protobufSchemaVersion(swigCPtr, this);
  }

}
