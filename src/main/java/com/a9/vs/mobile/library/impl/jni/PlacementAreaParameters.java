/*
 * Wraps a native set of placement-area settings: a distance convention, three distance limits, a
 * modelBBox point, a modelBBMinSizePixels count, a screen padding in pixels and a placementArea
 * flag. The no-argument constructor allocates settings that this wrapper owns. Every accessor
 * reads or writes one field of that native object at swigCPtr.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlacementAreaParameters {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public PlacementAreaParameters(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public PlacementAreaParameters() {
		this(A9VSMobileJNI.new_PlacementAreaParameters(), true);
	}

	public static long getCPtr(PlacementAreaParameters obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Clearing swigCMemOwn first means a second delete, or a later finalize, skips the native
	 * free; a wrapper built with cMemoryOwn false only drops its address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PlacementAreaParameters(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	/**
	 * DistanceConvention.swigToEnum turns the stored int into a constant; passing null to the
	 * setter throws NullPointerException before reaching native code.
	 */
	public DistanceConvention getDistanceConvention() {
		return DistanceConvention.swigToEnum(A9VSMobileJNI.PlacementAreaParameters_distanceConvention_get(swigCPtr, this));
	}

	public float getMaxMaximumDistance() {
		return A9VSMobileJNI.PlacementAreaParameters_maxMaximumDistance_get(swigCPtr, this);
	}

	public float getMaxMinimumDistance() {
		return A9VSMobileJNI.PlacementAreaParameters_maxMinimumDistance_get(swigCPtr, this);
	}

	public float getMinMaximumDistance() {
		return A9VSMobileJNI.PlacementAreaParameters_minMaximumDistance_get(swigCPtr, this);
	}

	public int getModelBBMinSizePixels() {
		return A9VSMobileJNI.PlacementAreaParameters_modelBBMinSizePixels_get(swigCPtr, this);
	}

	/**
	 * Returns null for address 0; otherwise returns a Point3f view that does not own the memory,
	 * so deleting the view frees nothing.
	 */
	public Point3f getModelBBox() {
		long cPtr = A9VSMobileJNI.PlacementAreaParameters_modelBBox_get(swigCPtr, this);
		return (cPtr == 0) ? null : new Point3f(cPtr, false);
	}

	public boolean getPlacementArea() {
		return A9VSMobileJNI.PlacementAreaParameters_placementArea_get(swigCPtr, this);
	}

	public int getScreenPaddingPixels() {
		return A9VSMobileJNI.PlacementAreaParameters_screenPaddingPixels_get(swigCPtr, this);
	}

	public void setDistanceConvention(DistanceConvention value) {
		A9VSMobileJNI.PlacementAreaParameters_distanceConvention_set(swigCPtr, this, value.swigValue());
	}

	public void setMaxMaximumDistance(float value) {
		A9VSMobileJNI.PlacementAreaParameters_maxMaximumDistance_set(swigCPtr, this, value);
	}

	public void setMaxMinimumDistance(float value) {
		A9VSMobileJNI.PlacementAreaParameters_maxMinimumDistance_set(swigCPtr, this, value);
	}

	public void setMinMaximumDistance(float value) {
		A9VSMobileJNI.PlacementAreaParameters_minMaximumDistance_set(swigCPtr, this, value);
	}

	public void setModelBBMinSizePixels(int value) {
		A9VSMobileJNI.PlacementAreaParameters_modelBBMinSizePixels_set(swigCPtr, this, value);
	}

	/**
	 * The value is passed by address; a null Point3f becomes address 0.
	 */
	public void setModelBBox(Point3f value) {
		A9VSMobileJNI.PlacementAreaParameters_modelBBox_set(swigCPtr, this, Point3f.getCPtr(value), value);
	}

	public void setPlacementArea(boolean value) {
		A9VSMobileJNI.PlacementAreaParameters_placementArea_set(swigCPtr, this, value);
	}

	public void setScreenPaddingPixels(int value) {
		A9VSMobileJNI.PlacementAreaParameters_screenPaddingPixels_set(swigCPtr, this, value);
	}

}
