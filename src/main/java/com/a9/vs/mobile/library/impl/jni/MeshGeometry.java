/*
 * Wraps a native mesh geometry built from a vertex buffer and an index buffer, as a subclass of
 * GeometryInfo over the same native object. This class keeps its own handle to the derived object,
 * while the superclass gets the upcast address from MeshGeometry_SWIGUpcast. delete frees the
 * derived object if owned and then calls super.delete.
 */
package com.a9.vs.mobile.library.impl.jni;

public class MeshGeometry extends GeometryInfo {
  private transient long swigCPtr;

  public MeshGeometry(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast address with the same ownership flag, while this class
    // keeps the original cPtr for its own accessor calls.
    super(A9VSMobileJNI.MeshGeometry_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public MeshGeometry(A9VSVertexBuffer vertexBuffer, A9VSIndexBuffer indexBuffer) {
    // Each buffer goes across as a handle plus its wrapper, and a null buffer becomes handle 0.
    this(A9VSMobileJNI.new_MeshGeometry(A9VSVertexBuffer.getCPtr(vertexBuffer), vertexBuffer, A9VSIndexBuffer.getCPtr(indexBuffer), indexBuffer), true);
  }

  public static long getCPtr(MeshGeometry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited field. Clearing it before the free keeps repeated delete
      // calls from freeing the mesh twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_MeshGeometry(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public A9VSIndexBuffer getIndexBuffer() {
    long cPtr = A9VSMobileJNI.MeshGeometry_indexBuffer_get(swigCPtr, this);
    // A zero handle becomes null. Otherwise the buffer wrapper is non-owning, so deleting it frees
    // nothing.
    return (cPtr == 0) ? null : new A9VSIndexBuffer(cPtr, false);
  }

  public A9VSVertexBuffer getVertexBuffer() {
    long cPtr = A9VSMobileJNI.MeshGeometry_vertexBuffer_get(swigCPtr, this);
    return (cPtr == 0) ? null : new A9VSVertexBuffer(cPtr, false);
  }

  public void setIndexBuffer(A9VSIndexBuffer value) {
    A9VSMobileJNI.MeshGeometry_indexBuffer_set(swigCPtr, this, A9VSIndexBuffer.getCPtr(value), value);
  }

  public void setVertexBuffer(A9VSVertexBuffer value) {
    A9VSMobileJNI.MeshGeometry_vertexBuffer_set(swigCPtr, this, A9VSVertexBuffer.getCPtr(value), value);
  }

}
