/*
 * Java-side callback object for room data. The no-argument constructor creates a native delegate
 * and then registers this Java object with it. Each of the four callback methods picks its native
 * entry by runtime class. Ownership of the native object can be handed over or taken back later
 * with swigReleaseOwnership and swigTakeOwnership.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ARRoomDataDelegate {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ARRoomDataDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ARRoomDataDelegate() {
    this(A9VSMobileJNI.new_ARRoomDataDelegate(), true);
    // Registration runs after this() has stored the address, because it is passed swigCPtr and the
    // ownership flag that this() just set.
    A9VSMobileJNI.ARRoomDataDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(ARRoomDataDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ARRoomDataDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void didDisplayRoomModelLayout(boolean layoutIsFoV, String roomId, VectorOfStringToMatrix4f translationTable) {
    // An instance of exactly ARRoomDataDelegate uses the ordinary native entry. A subclass
    // instance, for example an override calling super, goes through the separate SwigExplicit
    // entry instead.
    if (getClass() == ARRoomDataDelegate.class) A9VSMobileJNI.ARRoomDataDelegate_didDisplayRoomModelLayout(swigCPtr, this, layoutIsFoV, roomId, VectorOfStringToMatrix4f.getCPtr(translationTable), translationTable); else A9VSMobileJNI.ARRoomDataDelegate_didDisplayRoomModelLayoutSwigExplicitARRoomDataDelegate(swigCPtr, this, layoutIsFoV, roomId, VectorOfStringToMatrix4f.getCPtr(translationTable), translationTable);
  }

  public void didDisplayRoomView(boolean viewIsFoV, String roomId, UintPair size, ImageBuffer roomViewTexture) {
    if (getClass() == ARRoomDataDelegate.class) A9VSMobileJNI.ARRoomDataDelegate_didDisplayRoomView(swigCPtr, this, viewIsFoV, roomId, UintPair.getCPtr(size), size, ImageBuffer.getCPtr(roomViewTexture), roomViewTexture); else A9VSMobileJNI.ARRoomDataDelegate_didDisplayRoomViewSwigExplicitARRoomDataDelegate(swigCPtr, this, viewIsFoV, roomId, UintPair.getCPtr(size), size, ImageBuffer.getCPtr(roomViewTexture), roomViewTexture);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public boolean loadRoomModelLayoutRequest(String roomId, String layoutId) {
    return (getClass() == ARRoomDataDelegate.class) ? A9VSMobileJNI.ARRoomDataDelegate_loadRoomModelLayoutRequest(swigCPtr, this, roomId, layoutId) : A9VSMobileJNI.ARRoomDataDelegate_loadRoomModelLayoutRequestSwigExplicitARRoomDataDelegate(swigCPtr, this, roomId, layoutId);
  }

  public boolean loadRoomViewRequest(String roomId, String viewId) {
    return (getClass() == ARRoomDataDelegate.class) ? A9VSMobileJNI.ARRoomDataDelegate_loadRoomViewRequest(swigCPtr, this, roomId, viewId) : A9VSMobileJNI.ARRoomDataDelegate_loadRoomViewRequestSwigExplicitARRoomDataDelegate(swigCPtr, this, roomId, viewId);
  }

  /**
   * Drops ownership first, so delete() only zeroes the address and leaves the native delegate in
   * place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and the native side together. Afterwards, delete() and finalize() no
   * longer free the native delegate.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    A9VSMobileJNI.ARRoomDataDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    A9VSMobileJNI.ARRoomDataDelegate_change_ownership(this, swigCPtr, true);
  }

}
