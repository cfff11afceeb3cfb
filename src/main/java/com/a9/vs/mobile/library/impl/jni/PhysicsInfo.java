/*
 * Wraps a native physics description holding geometry info, group and mask values and a
 * PhysicsType; each is read and written as a field through the native object at swigCPtr.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PhysicsInfo {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public PhysicsInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public PhysicsInfo() {
		this(A9VSMobileJNI.new_PhysicsInfo(), true);
	}

	public static long getCPtr(PhysicsInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PhysicsInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * Returns null when the native address is 0; otherwise returns a non-owning view, so calling
	 * delete on it frees nothing.
	 */
	public GeometryInfo getGeomInfo() {
		long cPtr = A9VSMobileJNI.PhysicsInfo_geomInfo_get(swigCPtr, this);
		return (cPtr == 0) ? null : new GeometryInfo(cPtr, false);
	}

	public long getGroup() {
		return A9VSMobileJNI.PhysicsInfo_group_get(swigCPtr, this);
	}

	public long getMask() {
		return A9VSMobileJNI.PhysicsInfo_mask_get(swigCPtr, this);
	}

	/**
	 * swigToEnum throws IllegalArgumentException if the native int matches no constant.
	 */
	public PhysicsType getPhysType() {
		return PhysicsType.swigToEnum(A9VSMobileJNI.PhysicsInfo_physType_get(swigCPtr, this));
	}

	public void setGeomInfo(GeometryInfo value) {
		A9VSMobileJNI.PhysicsInfo_geomInfo_set(swigCPtr, this, GeometryInfo.getCPtr(value), value);
	}

	public void setGroup(long value) {
		A9VSMobileJNI.PhysicsInfo_group_set(swigCPtr, this, value);
	}

	public void setMask(long value) {
		A9VSMobileJNI.PhysicsInfo_mask_set(swigCPtr, this, value);
	}

	/**
	 * A null value throws NullPointerException here, before any native call is made.
	 */
	public void setPhysType(PhysicsType value) {
		A9VSMobileJNI.PhysicsInfo_physType_set(swigCPtr, this, value.swigValue());
	}

}
