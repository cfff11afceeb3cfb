/*
 * Wraps a native context whose methods (init, beginFrame, endFrame, destroy, shouldBeClosed and
 * the gesture and window queries) a Java subclass can override. The no-argument constructor
 * creates the native object and links it to this Java object with Context_director_connect. Each
 * method calls the plain native entry for an exact Context and the SwigExplicit entry for a
 * subclass. swigTakeOwnership and swigReleaseOwnership move freeing duty between this wrapper and
 * native code.
 */
package com.a9.vs.mobile.library.impl.jni;

public class Context {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Unlike the no-argument constructor, this one does not call Context_director_connect.
   */
  public Context(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Context() {
    this(A9VSMobileJNI.new_Context(), true);
    // Runs after this(...), so swigCPtr and swigCMemOwn are already set when the link to this Java
    // object is made.
    A9VSMobileJNI.Context_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(Context obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void beginFrame() {
    // getClass() is compared exactly, so any subclass, even one that overrides nothing, takes the
    // SwigExplicit entry.
    if (getClass() == Context.class) A9VSMobileJNI.Context_beginFrame(swigCPtr, this); else A9VSMobileJNI.Context_beginFrameSwigExplicitContext(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_Context(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void destroy() {
    if (getClass() == Context.class) A9VSMobileJNI.Context_destroy(swigCPtr, this); else A9VSMobileJNI.Context_destroySwigExplicitContext(swigCPtr, this);
  }

  public void endFrame() {
    if (getClass() == Context.class) A9VSMobileJNI.Context_endFrame(swigCPtr, this); else A9VSMobileJNI.Context_endFrameSwigExplicitContext(swigCPtr, this);
  }

  protected void finalize() {
    delete();
  }

  public GestureHandler getGestureHandler() {
    long cPtr = (getClass() == Context.class) ? A9VSMobileJNI.Context_getGestureHandler(swigCPtr, this) : A9VSMobileJNI.Context_getGestureHandlerSwigExplicitContext(swigCPtr, this);
    // A 0 pointer gives null; the handler wrapper owns nothing, so deleting it frees nothing.
    return (cPtr == 0) ? null : new GestureHandler(cPtr, false);
  }

  public WindowInfo getWindowInfo() {
    // Unlike getGestureHandler, this returns an owning wrapper, which frees its own native
    // WindowInfo on delete or finalize.
    return new WindowInfo((getClass() == Context.class) ? A9VSMobileJNI.Context_getWindowInfo(swigCPtr, this) : A9VSMobileJNI.Context_getWindowInfoSwigExplicitContext(swigCPtr, this), true);
  }

  public boolean init(WindowInfo screenInfo, boolean clearBackground) {
    // A null screenInfo is passed as pointer 0 through getCPtr.
    return (getClass() == Context.class) ? A9VSMobileJNI.Context_init(swigCPtr, this, WindowInfo.getCPtr(screenInfo), screenInfo, clearBackground) : A9VSMobileJNI.Context_initSwigExplicitContext(swigCPtr, this, WindowInfo.getCPtr(screenInfo), screenInfo, clearBackground);
  }

  public void registerGesture(GestureHandler gestureHandler) {
    if (getClass() == Context.class) A9VSMobileJNI.Context_registerGesture(swigCPtr, this, GestureHandler.getCPtr(gestureHandler), gestureHandler); else A9VSMobileJNI.Context_registerGestureSwigExplicitContext(swigCPtr, this, GestureHandler.getCPtr(gestureHandler), gestureHandler);
  }

  public boolean shouldBeClosed() {
    return (getClass() == Context.class) ? A9VSMobileJNI.Context_shouldBeClosed(swigCPtr, this) : A9VSMobileJNI.Context_shouldBeClosedSwigExplicitContext(swigCPtr, this);
  }

  /**
   * Drops ownership before delete, so the native object is only detached from this wrapper and not
   * freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete no longer frees the native object, and the native side is told that Java
   * has given up ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    A9VSMobileJNI.Context_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes delete or finalize free the native object from now on.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.Context_change_ownership(this, swigCPtr, true);
  }

}
