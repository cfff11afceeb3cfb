/*
 * Wraps a native vector of ImageDef values held at address swigCPtr and forwards each operation to
 * A9VSMobileJNI. Unlike the object vectors, its elements cross the boundary as int codes rather
 * than pointers. The swigCMemOwn flag governs whether delete, which finalize also runs, frees the
 * vector.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfImageDef {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public VectorOfImageDef(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(VectorOfImageDef obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    /**
     * Clearing ownership before the native free and zeroing the address afterwards makes repeated
     * calls harmless.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            // The native vector is freed only when this wrapper owns it.
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                A9VSMobileJNI.delete_VectorOfImageDef(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public VectorOfImageDef() {
        this(A9VSMobileJNI.new_VectorOfImageDef__SWIG_0(), true);
    }

    public VectorOfImageDef(long n) {
        this(A9VSMobileJNI.new_VectorOfImageDef__SWIG_1(n), true);
    }

    public long size() {
        return A9VSMobileJNI.VectorOfImageDef_size(this.swigCPtr, this);
    }

    public long capacity() {
        return A9VSMobileJNI.VectorOfImageDef_capacity(this.swigCPtr, this);
    }

    public void reserve(long n) {
        A9VSMobileJNI.VectorOfImageDef_reserve(this.swigCPtr, this, n);
    }

    public boolean isEmpty() {
        return A9VSMobileJNI.VectorOfImageDef_isEmpty(this.swigCPtr, this);
    }

    public void clear() {
        A9VSMobileJNI.VectorOfImageDef_clear(this.swigCPtr, this);
    }

    public void add(ImageDef x) {
        // The enum is stored by its swigValue code, so a null x throws NullPointerException before
        // any native call.
        A9VSMobileJNI.VectorOfImageDef_add(this.swigCPtr, this, x.swigValue());
    }

    public ImageDef get(int i) {
        // The stored int code is turned back into an ImageDef through swigToEnum.
        return ImageDef.swigToEnum(A9VSMobileJNI.VectorOfImageDef_get(this.swigCPtr, this, i));
    }

    public void set(int i, ImageDef val) {
        A9VSMobileJNI.VectorOfImageDef_set(this.swigCPtr, this, i, val.swigValue());
    }
}
