// Stand-in for the visual-search native library's enum ImageDef; only the constants the code names (no value matches anything else).
package com.a9.vs.mobile.library.impl.jni;

public enum ImageDef {
  FULL_RES_COLOR(0);

  private final int swigValue;

  ImageDef(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ImageDef swigToEnum(int swigValue) {
    for (ImageDef v : values()) {
      if (v.swigValue == swigValue) return v;
    }
    return null;
  }
}
