/*
 * Wraps a native pair of integers x and y, reading and writing both through native accessors on
 * every call. Instances made with either public constructor that takes no handle own their native
 * point and free it in delete or the finalizer.
 */
package com.a9.vs.mobile.library.impl.jni;

public class Point2i {
    private transient long    swigCPtr;
    protected transient boolean   swigCMemOwn;

    public Point2i(final long cPtr, final boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(final Point2i obj) {
        return (obj == null ? 0 : obj.swigCPtr);
    }

    @Override
    protected void finalize() {
    delete();
  }

    /**
     * A second call finds the pointer 0 and does nothing, and a non-owning wrapper never frees.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                A9VSMobileJNI.delete_Point2i(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public Point2i() {
        this(A9VSMobileJNI.new_Point2i__SWIG_0(), true);
    }

    /**
     * Both coordinates go to the native constructor, and this wrapper owns the pointer it returns.
     */
    public Point2i(final int x, final int y) {
        this(A9VSMobileJNI.new_Point2i__SWIG_1(x, y), true);
    }

    public int getX() {
        return A9VSMobileJNI.Point2i_x_get(swigCPtr, this);
    }

    public int getY() {
        return A9VSMobileJNI.Point2i_y_get(swigCPtr, this);
    }

    public void setX(final int value) {
        A9VSMobileJNI.Point2i_x_set(swigCPtr, this, value);
    }

    public void setY(final int value) {
        A9VSMobileJNI.Point2i_y_set(swigCPtr, this, value);
    }
}
