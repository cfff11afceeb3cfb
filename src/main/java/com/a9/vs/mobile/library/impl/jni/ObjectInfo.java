/*
 * Wraps a native object record holding a content string, a content type, the producing module, a
 * vector of 2D points for its location, a properties string and a vector of nested ObjectInfo
 * records. All state lives on the native side, and each accessor passes the stored pointer to
 * A9VSMobileJNI. Enum fields cross the boundary as their integer swigValue. Either public
 * constructor allocates a record owned by this wrapper, and delete() frees it at most once.
 */
package com.a9.vs.mobile.library.impl.jni;

public class ObjectInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public ObjectInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public ObjectInfo(ContentType contentType) {
    // A null contentType throws NullPointerException from swigValue() before any native allocation
    // happens.
    this(A9VSMobileJNI.new_ObjectInfo__SWIG_0(contentType.swigValue()), true);
  }
  
  public ObjectInfo() {
    this(A9VSMobileJNI.new_ObjectInfo__SWIG_1(), true);
  }
  
  public static long getCPtr(ObjectInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_ObjectInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public String getContent() {
    return A9VSMobileJNI.ObjectInfo_content_get(swigCPtr, this);
  }
  
  public ContentType getContentType() {
    return ContentType.swigToEnum(A9VSMobileJNI.ObjectInfo_contentType_get(swigCPtr, this));
  }
  
  public VectorOfPoint2f getLocation() {
    long cPtr = A9VSMobileJNI.ObjectInfo_location_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VectorOfPoint2f(cPtr, false);
  }
  
  public String getProperties() {
    return A9VSMobileJNI.ObjectInfo_properties_get(swigCPtr, this);
  }
  
  public ObjectModuleID getSrcObjectModule() {
    // Throws IllegalArgumentException if the native integer matches no ObjectModuleID constant,
    // for example 8 when the constants run from 0 to 7.
    return ObjectModuleID.swigToEnum(A9VSMobileJNI.ObjectInfo_srcObjectModule_get(swigCPtr, this));
  }
  
  public VectorOfObjectInfo getSubContents() {
    long cPtr = A9VSMobileJNI.ObjectInfo_subContents_get(swigCPtr, this);
    // Returns a non-owning wrapper over the record's vector, so its delete() frees nothing.
    return (cPtr == 0) ? null : new VectorOfObjectInfo(cPtr, false);
  }
  
  public void setContent(String value) {
    A9VSMobileJNI.ObjectInfo_content_set(swigCPtr, this, value);
  }
  
  public void setContentType(ContentType value) {
    A9VSMobileJNI.ObjectInfo_contentType_set(swigCPtr, this, value.swigValue());
  }
  
  public void setLocation(VectorOfPoint2f value) {
    A9VSMobileJNI.ObjectInfo_location_set(swigCPtr, this, VectorOfPoint2f.getCPtr(value), value);
  }
  
  public void setProperties(String value) {
    A9VSMobileJNI.ObjectInfo_properties_set(swigCPtr, this, value);
  }
  
  public void setSrcObjectModule(ObjectModuleID value) {
    A9VSMobileJNI.ObjectInfo_srcObjectModule_set(swigCPtr, this, value.swigValue());
  }
  
  public void setSubContents(VectorOfObjectInfo value) {
    A9VSMobileJNI.ObjectInfo_subContents_set(swigCPtr, this, VectorOfObjectInfo.getCPtr(value), value);
  }
}
