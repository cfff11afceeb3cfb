// Stand-in for the visual-search native library's enum Orientation; only the constants the code names (no value matches anything else).
package com.a9.vs.mobile.library.impl.jni;

public enum Orientation {
;

  private final int swigValue;

  Orientation(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static Orientation swigToEnum(int swigValue) {
    for (Orientation v : values()) {
      if (v.swigValue == swigValue) return v;
    }
    return null;
  }
}
