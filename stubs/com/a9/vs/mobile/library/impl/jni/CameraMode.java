// Stand-in for the visual-search native library's enum CameraMode; only the constants the code names (no value matches anything else).
package com.a9.vs.mobile.library.impl.jni;

public enum CameraMode {
;

  private final int swigValue;

  CameraMode(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static CameraMode swigToEnum(int swigValue) {
    for (CameraMode v : values()) {
      if (v.swigValue == swigValue) return v;
    }
    return null;
  }
}
