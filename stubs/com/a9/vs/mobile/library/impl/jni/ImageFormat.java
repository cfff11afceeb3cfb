// Stand-in for the visual-search native library's enum ImageFormat; only the constants the code names (no value matches anything else).
package com.a9.vs.mobile.library.impl.jni;

public enum ImageFormat {
  UNKNOWN_FORMAT(0),
  YUV420_NV21(1);

  private final int swigValue;

  ImageFormat(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static ImageFormat swigToEnum(int swigValue) {
    for (ImageFormat v : values()) {
      if (v.swigValue == swigValue) return v;
    }
    return null;
  }
}
