/*
 * Wraps a native physics world that stores objects under int IDs. addObject registers a
 * PhysicsInfo under an ID, and hasObject, removeObject, getTransform, setTransform, getAABB,
 * getCollisions and getDynamicCollision take those IDs. rayTest and the int form of getCollisions
 * return new vectors that the caller owns. Unlike the other wrappers here, the address constructor
 * and getCPtr are protected, and swigCMemOwn is private.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PhysicsWorld {
	private transient long swigCPtr;
	private transient boolean swigCMemOwn;
	
	protected PhysicsWorld(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public VectorOfInt getCollisions(int objectID) {
		return new VectorOfInt(A9VSMobileJNI.PhysicsWorld_getCollisions__SWIG_0(swigCPtr, this, objectID), true);
	}

	/**
	 * The four- and three-argument overloads call separate native entry points that leave out
	 * precision, and then distanceToTravel; the float result comes straight from native code.
	 */
	public float getDynamicCollision(int obj1, int obj2, TheseusVector3f direction, float distanceToTravel, float precision) {
		return A9VSMobileJNI.PhysicsWorld_getDynamicCollision__SWIG_0(swigCPtr, this, obj1, obj2, TheseusVector3f.getCPtr(direction), direction, distanceToTravel, precision);
	}

	/**
	 * The startWS and endWS arrays go to native code as given; this overload also passes
	 * groupMask, and the two-argument one does not.
	 */
	public VectorOfPhysicsHittestResult rayTest(float[] startWS, float[] endWS, long groupMask) {
		return new VectorOfPhysicsHittestResult(A9VSMobileJNI.PhysicsWorld_rayTest__SWIG_0(swigCPtr, this, startWS, endWS, groupMask), true);
	}

	/**
	 * Returns nothing; vop is passed to native code by address, and a null vop becomes address 0.
	 */
	public void getCollisions(VectorOfPhysicsIdPair vop) {
		A9VSMobileJNI.PhysicsWorld_getCollisions__SWIG_1(swigCPtr, this, VectorOfPhysicsIdPair.getCPtr(vop), vop);
	}

	public float getDynamicCollision(int obj1, int obj2, TheseusVector3f direction, float distanceToTravel) {
		return A9VSMobileJNI.PhysicsWorld_getDynamicCollision__SWIG_1(swigCPtr, this, obj1, obj2, TheseusVector3f.getCPtr(direction), direction, distanceToTravel);
	}

	public VectorOfPhysicsHittestResult rayTest(float[] startWS, float[] endWS) {
		return new VectorOfPhysicsHittestResult(A9VSMobileJNI.PhysicsWorld_rayTest__SWIG_1(swigCPtr, this, startWS, endWS), true);
	}

	public float getDynamicCollision(int obj1, int obj2, TheseusVector3f direction) {
		return A9VSMobileJNI.PhysicsWorld_getDynamicCollision__SWIG_2(swigCPtr, this, obj1, obj2, TheseusVector3f.getCPtr(direction), direction);
	}

	public PhysicsWorld() {
		this(A9VSMobileJNI.new_PhysicsWorld(), true);
	}

	/**
	 * Returns null when native creation yields address 0; otherwise returns an owning wrapper, the
	 * same as the public constructor.
	 */
	public static PhysicsWorld createPhysicsWorld() {
		long cPtr = A9VSMobileJNI.PhysicsWorld_createPhysicsWorld();
		return (cPtr == 0) ? null : new PhysicsWorld(cPtr, true);
	}

	protected static long getCPtr(PhysicsWorld obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public boolean addObject(PhysicsInfo objInfo, int objectID) {
		return A9VSMobileJNI.PhysicsWorld_addObject(swigCPtr, this, PhysicsInfo.getCPtr(objInfo), objInfo, objectID);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PhysicsWorld(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void drawWorld() {
		A9VSMobileJNI.PhysicsWorld_drawWorld(swigCPtr, this);
	}

	protected void finalize() {
		delete();
	}

	/**
	 * getAABB and getTransform each wrap the returned native object with ownership, so the
	 * caller's wrapper frees it.
	 */
	public AlignedBox3f getAABB(int physObject) {
		return new AlignedBox3f(A9VSMobileJNI.PhysicsWorld_getAABB(swigCPtr, this, physObject), true);
	}

	public VectorOfInt getPhysicsObjects() {
		return new VectorOfInt(A9VSMobileJNI.PhysicsWorld_getPhysicsObjects(swigCPtr, this), true);
	}

	public TheseusMatrix4f getTransform(int objectID) {
		return new TheseusMatrix4f(A9VSMobileJNI.PhysicsWorld_getTransform(swigCPtr, this, objectID), true);
	}

	public boolean hasObject(int ID) {
		return A9VSMobileJNI.PhysicsWorld_hasObject(swigCPtr, this, ID);
	}

	public boolean removeObject(int ID) {
		return A9VSMobileJNI.PhysicsWorld_removeObject(swigCPtr, this, ID);
	}

	public void setTransform(int objectID, TheseusMatrix4f mat) {
		A9VSMobileJNI.PhysicsWorld_setTransform(swigCPtr, this, objectID, TheseusMatrix4f.getCPtr(mat), mat);
	}

}
