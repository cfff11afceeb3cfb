/*
 * Wraps a native placement anchor through an existing address only, since no constructor allocates
 * one. calculatePlacementTransform and getAnchorTranslation each return a new wrapper that owns
 * the returned native value. valid is read and written directly as a field, while the anchor
 * translation goes through native setter and getter calls.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlacementAnchorBase {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public PlacementAnchorBase(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(PlacementAnchorBase obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}


	public TheseusMatrix4fReturnValue calculatePlacementTransform() {
		return new TheseusMatrix4fReturnValue(A9VSMobileJNI.PlacementAnchorBase_calculatePlacementTransform(swigCPtr, this), true);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PlacementAnchorBase(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public TheseusVector3fReturnValue getAnchorTranslation() {
		return new TheseusVector3fReturnValue(A9VSMobileJNI.PlacementAnchorBase_getAnchorTranslation(swigCPtr, this), true);
	}

	public boolean getValid() {
		return A9VSMobileJNI.PlacementAnchorBase_valid_get(swigCPtr, this);
	}

	/**
	 * A null value is passed as address 0.
	 */
	public void setAnchorTranslation(TheseusVector3f value) {
		A9VSMobileJNI.PlacementAnchorBase_setAnchorTranslation(swigCPtr, this, TheseusVector3f.getCPtr(value), value);
	}

	public void setValid(boolean value) {
		A9VSMobileJNI.PlacementAnchorBase_valid_set(swigCPtr, this, value);
	}

}
