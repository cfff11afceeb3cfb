/*
 * Describes a rectangular region by integer x, y, width and height held in native memory, read and
 * written one field at a time through A9VSMobileJNI. Instances returned by ExtraFrameData do not
 * own their memory, while ones made with the no-argument constructor do.
 */
package com.a9.vs.mobile.library.impl.jni;

public class FrameROI {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public FrameROI(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public FrameROI() {
    this(A9VSMobileJNI.new_FrameROI(), true);
  }

  /**
   * Null maps to address 0 for setters such as ExtraFrameData.setDisplayROI.
   */
  public static long getCPtr(FrameROI obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned, then zeroes the address so repeated calls are harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_FrameROI(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getHeight() {
    return A9VSMobileJNI.FrameROI_height_get(swigCPtr, this);
  }

  public int getWidth() {
    return A9VSMobileJNI.FrameROI_width_get(swigCPtr, this);
  }

  public int getX() {
    return A9VSMobileJNI.FrameROI_x_get(swigCPtr, this);
  }

  public int getY() {
    return A9VSMobileJNI.FrameROI_y_get(swigCPtr, this);
  }

  /**
   * Nothing here rejects negative sizes or ties width and height to x and y, so values reach
   * native code as given.
   */
  public void setHeight(int value) {
    A9VSMobileJNI.FrameROI_height_set(swigCPtr, this, value);
  }

  public void setWidth(int value) {
    A9VSMobileJNI.FrameROI_width_set(swigCPtr, this, value);
  }

  public void setX(int value) {
    A9VSMobileJNI.FrameROI_x_set(swigCPtr, this, value);
  }

  public void setY(int value) {
    A9VSMobileJNI.FrameROI_y_set(swigCPtr, this, value);
  }

}
