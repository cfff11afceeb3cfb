/*
 * Wraps a native text-rendering delegate that Java subclasses can extend. Both public constructors
 * create the native object and then connect it back to this Java object, so native code can reach
 * overrides of renderLengthToImage. Ownership can be handed to or taken back from the native side,
 * and delete frees the native object only while this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TextRenderingDelegate {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TextRenderingDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TextRenderingDelegate(Context context) {
    this(A9VSMobileJNI.new_TextRenderingDelegate__SWIG_0(Context.getCPtr(context), context), true);
    // Runs after this(...) so that swigCPtr and swigCMemOwn already hold the new native object
    // when it is linked to this instance.
    A9VSMobileJNI.TextRenderingDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public TextRenderingDelegate() {
    this(A9VSMobileJNI.new_TextRenderingDelegate__SWIG_1(), true);
    A9VSMobileJNI.TextRenderingDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(TextRenderingDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TextRenderingDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public void renderLengthToImage(float lengthInInches, LengthUnit outputUnit, ImageBuffer outImage) {
    // An exact TextRenderingDelegate takes the ordinary dispatching call. A subclass uses the
    // explicit entry, which runs the native base implementation directly rather than dispatching
    // back into the Java override and recursing.
    if (getClass() == TextRenderingDelegate.class) A9VSMobileJNI.TextRenderingDelegate_renderLengthToImage(swigCPtr, this, lengthInInches, outputUnit.swigValue(), ImageBuffer.getCPtr(outImage), outImage);
    else A9VSMobileJNI.TextRenderingDelegate_renderLengthToImageSwigExplicitTextRenderingDelegate(swigCPtr, this, lengthInInches, outputUnit.swigValue(), ImageBuffer.getCPtr(outImage), outImage);
  }

  public void setContext(Context context) {
    A9VSMobileJNI.TextRenderingDelegate_setContext(swigCPtr, this, Context.getCPtr(context), context);
  }

  public WindowInfo windowInfo() {
    // The true flag makes the returned WindowInfo own the native result and free it on its own
    // delete.
    return new WindowInfo(A9VSMobileJNI.TextRenderingDelegate_windowInfo(swigCPtr, this), true);
  }

  /**
   * Ownership is cleared first, so delete only zeroes the pointer and never frees the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Flips the flag on both sides so the native side, not this wrapper, frees the object; a later
   * delete only zeroes the pointer.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    A9VSMobileJNI.TextRenderingDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.TextRenderingDelegate_change_ownership(this, swigCPtr, true);
  }

}
