/*
 * Wraps a native vector whose elements are themselves native int vectors, reached through the
 * address in swigCPtr. Every method forwards that address and this wrapper to A9VSMobileJNI. Inner
 * vectors go in and out as VectorOfInt wrappers around native pointers. A vector from either
 * public creating constructor is owned and is freed by delete or finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfVectorOfInt {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public VectorOfVectorOfInt(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(VectorOfVectorOfInt obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Only an owning wrapper calls the native free. Either way the address becomes 0, so a second
     * delete does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The native vector is freed only when this wrapper owns it.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                A9VSMobileJNI.delete_VectorOfVectorOfInt(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public VectorOfVectorOfInt() {
        this(A9VSMobileJNI.new_VectorOfVectorOfInt__SWIG_0(), true);
    }

    public VectorOfVectorOfInt(long n) {
        this(A9VSMobileJNI.new_VectorOfVectorOfInt__SWIG_1(n), true);
    }

    public long size() {
        // Size comes back as a long, while get and set take an int index.
        return A9VSMobileJNI.VectorOfVectorOfInt_size(this.swigCPtr, this);
    }

    public long capacity() {
        return A9VSMobileJNI.VectorOfVectorOfInt_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        A9VSMobileJNI.VectorOfVectorOfInt_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return A9VSMobileJNI.VectorOfVectorOfInt_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        A9VSMobileJNI.VectorOfVectorOfInt_clear(this.swigCPtr, this);
    }

    public void add(VectorOfInt x) {
        // The inner vector is passed by its address, which is 0 for a null x.
        A9VSMobileJNI.VectorOfVectorOfInt_add(this.swigCPtr, this, VectorOfInt.getCPtr(x), x);
    }

    public VectorOfInt get(int i) {
        // The inner wrapper is non-owning, so deleting it never calls the native free.
        return new VectorOfInt(A9VSMobileJNI.VectorOfVectorOfInt_get(this.swigCPtr, this, i), false);
    }

    public void set(int i, VectorOfInt val) {
        A9VSMobileJNI.VectorOfVectorOfInt_set(this.swigCPtr, this, i, VectorOfInt.getCPtr(val), val);
    }
}
