/*
 * Wraps a native occupancy grid created from extents and a cell size. World points are added to or
 * removed from the grid in bulk through array wrappers, and each call returns an int result.
 * Dimensions and strides can be read back for indexing cells. getVolumeOccupiedByOBB returns a new
 * owning IntArray for a box placed by a local-to-world transform, and delete frees the grid only
 * when owned.
 */
package com.a9.vs.mobile.library.impl.jni;

public class OccupancyGrid {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public OccupancyGrid(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public OccupancyGrid(Point3f gridExtents, float gridSize) {
    this(A9VSMobileJNI.new_OccupancyGrid(Point3f.getCPtr(gridExtents), gridExtents, gridSize), true);
  }

  public static long getCPtr(OccupancyGrid obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public int addPointsToOccupancyGrid(FloatArray worldPoints, IntArray boundingBoxVector) {
    // Both arrays go across as a handle plus their wrapper, and the int result is returned
    // unchanged.
    return A9VSMobileJNI.OccupancyGrid_addPointsToOccupancyGrid(swigCPtr, this, FloatArray.getCPtr(worldPoints), worldPoints, IntArray.getCPtr(boundingBoxVector), boundingBoxVector);
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_OccupancyGrid(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TheseusVector3f getCenter() {
    // Unlike the field views in the other wrappers, the returned vector owns its handle and is
    // freed when it is deleted or finalized.
    return new TheseusVector3f(A9VSMobileJNI.OccupancyGrid_getCenter(swigCPtr, this), true);
  }

  public int getDepth() {
    return A9VSMobileJNI.OccupancyGrid_getDepth(swigCPtr, this);
  }

  public int getHeight() {
    return A9VSMobileJNI.OccupancyGrid_getHeight(swigCPtr, this);
  }

  public int getRowStride() {
    // Strides come from the grid itself rather than being derived here from getWidth or getHeight.
    return A9VSMobileJNI.OccupancyGrid_getRowStride(swigCPtr, this);
  }

  public int getTableStride() {
    return A9VSMobileJNI.OccupancyGrid_getTableStride(swigCPtr, this);
  }

  public IntArray getVolumeOccupiedByOBB(AlignedBox3f localOBBCorners, Point3f gridHalfExtents, TheseusMatrix4f localToWorld) {
    // The result owns its native array, so delete it or leave it to finalize.
    return new IntArray(A9VSMobileJNI.OccupancyGrid_getVolumeOccupiedByOBB(swigCPtr, this, AlignedBox3f.getCPtr(localOBBCorners), localOBBCorners, Point3f.getCPtr(gridHalfExtents), gridHalfExtents, TheseusMatrix4f.getCPtr(localToWorld), localToWorld), true);
  }

  public int getWidth() {
    return A9VSMobileJNI.OccupancyGrid_getWidth(swigCPtr, this);
  }

  public int removePointsFromOccupancyGrid(FloatArray worldPoints, IntArray boundingBoxVector) {
    // Takes the same arguments as addPointsToOccupancyGrid and returns the native int result
    // unchanged.
    return A9VSMobileJNI.OccupancyGrid_removePointsFromOccupancyGrid(swigCPtr, this, FloatArray.getCPtr(worldPoints), worldPoints, IntArray.getCPtr(boundingBoxVector), boundingBoxVector);
  }

}
