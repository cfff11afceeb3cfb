// Stand-in for the visual-search native library's enum ProgressEventState; only the constants the code names (no value matches anything else).
package com.a9.vs.mobile.library.impl.jni;

public enum ProgressEventState {
;

  private final int swigValue;

  ProgressEventState(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ProgressEventState swigToEnum(int swigValue) {
    for (ProgressEventState v : values()) {
      if (v.swigValue == swigValue) return v;
    }
    return null;
  }
}
