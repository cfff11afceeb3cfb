/*
 * Holds a native layout record with an id string, a vector of scene layout elements and an
 * int-to-string model mapping. Each field is read and written through the JNI bridge using the
 * stored native pointer. The no-argument constructor allocates and owns that record, and delete or
 * finalization frees it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class TheseusModelLayout {
  private transient long swigCPtr;
  /**
   * Only an owning wrapper frees the native record; wrappers built with false leave it to whoever
   * owns it.
   */
  protected transient boolean swigCMemOwn;
  
  public TheseusModelLayout(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TheseusModelLayout() {
    this(A9VSMobileJNI.new_TheseusModelLayout(), true);
  }
  
  public static long getCPtr(TheseusModelLayout obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing ownership before the native free means a second delete, or a later finalize,
        // never frees twice.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_TheseusModelLayout(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setId(String value) {
    A9VSMobileJNI.TheseusModelLayout_id_set(swigCPtr, this, value);
  }
  
  public String getId() {
    return A9VSMobileJNI.TheseusModelLayout_id_get(swigCPtr, this);
  }
  
  public void setLayoutElements(VectorOfSceneLayoutElement value) {
    A9VSMobileJNI.TheseusModelLayout_layoutElements_set(swigCPtr, this, VectorOfSceneLayoutElement.getCPtr(value), value);
  }
  
  public VectorOfSceneLayoutElement getLayoutElements() {
    long cPtr = A9VSMobileJNI.TheseusModelLayout_layoutElements_get(swigCPtr, this);
    // A zero native pointer yields null; otherwise the vector comes back as a wrapper that does
    // not own its memory.
    return (cPtr == 0) ? null : new VectorOfSceneLayoutElement(cPtr, false);
  }
  
  public void setModelMapping(MapOfIntToString value) {
    A9VSMobileJNI.TheseusModelLayout_modelMapping_set(swigCPtr, this, MapOfIntToString.getCPtr(value), value);
  }
  
  public MapOfIntToString getModelMapping() {
    long cPtr = A9VSMobileJNI.TheseusModelLayout_modelMapping_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MapOfIntToString(cPtr, false);
  }
  
}
