/*
 * Holds an opaque native unsigned char pointer without ownership or release, and getCPtr returns 0
 * for null.
 */
package com.a9.vs.mobile.library.impl.jni;

public class SWIGTYPE_p_unsigned_char {
  private long swigCPtr;

  public SWIGTYPE_p_unsigned_char(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_unsigned_char() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
