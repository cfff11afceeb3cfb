/*
 * Wraps one native hit-test record holding a contact point, a distance2 value and a node ID; each
 * getter and setter reads or writes that field on the native object at swigCPtr. The no-argument
 * constructor allocates a record that this wrapper owns and frees on delete or finalization.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PhysicsHitTestResult {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public PhysicsHitTestResult(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public PhysicsHitTestResult() {
		this(A9VSMobileJNI.new_PhysicsHitTestResult(), true);
	}

	public static long getCPtr(PhysicsHitTestResult obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Clearing swigCMemOwn before the native delete, and zeroing swigCPtr after it, makes any
	 * repeated call do nothing, including one from finalize.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PhysicsHitTestResult(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public float[] getContactPointWS() {
		return A9VSMobileJNI.PhysicsHitTestResult_contactPointWS_get(swigCPtr, this);
	}

	public float getDistance2() {
		return A9VSMobileJNI.PhysicsHitTestResult_distance2_get(swigCPtr, this);
	}

	public int getNodeID() {
		return A9VSMobileJNI.PhysicsHitTestResult_nodeID_get(swigCPtr, this);
	}

	public void setContactPointWS(float[] value) {
		A9VSMobileJNI.PhysicsHitTestResult_contactPointWS_set(swigCPtr, this, value);
	}

	public void setDistance2(float value) {
		A9VSMobileJNI.PhysicsHitTestResult_distance2_set(swigCPtr, this, value);
	}

	public void setNodeID(int value) {
		A9VSMobileJNI.PhysicsHitTestResult_nodeID_set(swigCPtr, this, value);
	}

}
