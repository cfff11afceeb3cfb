/*
 * Wraps a native pair of two ints, first and second, read and written through the native object at
 * swigCPtr. Each creating constructor, whether empty, from two values or copying another pair,
 * returns a wrapper that owns its native object and frees it in delete.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PhysicsIdPair {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public PhysicsIdPair(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public PhysicsIdPair() {
		this(A9VSMobileJNI.new_PhysicsIdPair__SWIG_0(), true);
	}

	public PhysicsIdPair(int f, int s) {
		this(A9VSMobileJNI.new_PhysicsIdPair__SWIG_1(f, s), true);
	}

	/**
	 * getCPtr maps a null other to address 0 before the native copy is made.
	 */
	public PhysicsIdPair(PhysicsIdPair other) {
		this(A9VSMobileJNI.new_PhysicsIdPair__SWIG_2(getCPtr(other), other), true);
	}

	public static long getCPtr(PhysicsIdPair obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PhysicsIdPair(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public int getFirst() {
		return A9VSMobileJNI.PhysicsIdPair_first_get(swigCPtr, this);
	}

	public int getSecond() {
		return A9VSMobileJNI.PhysicsIdPair_second_get(swigCPtr, this);
	}

	public void setFirst(int value) {
		A9VSMobileJNI.PhysicsIdPair_first_set(swigCPtr, this, value);
	}

	public void setSecond(int value) {
		A9VSMobileJNI.PhysicsIdPair_second_set(swigCPtr, this, value);
	}

}
