// Stand-in for the visual-search native library's enum ScanMode; only the constants the code names (no value matches anything else).
package com.a9.vs.mobile.library.impl.jni;

public enum ScanMode {
;

  private final int swigValue;

  ScanMode(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ScanMode swigToEnum(int swigValue) {
    for (ScanMode v : values()) {
      if (v.swigValue == swigValue) return v;
    }
    return null;
  }
}
