/*
 * Wraps a native plane detector held at swigCPtr. The creating constructor builds it from
 * processing parameters and a confidence threshold. detectTableTopPlanes passes a camera, three
 * pixel buffers and one or two geometry collections to it by address and returns its boolean
 * result. retrieveMetrics copies out a string map that the caller's wrapper owns. delete, or
 * finalize when the object is collected, frees the native detector only if this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class OmniPlanesDetector {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public OmniPlanesDetector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Each wrapper argument is passed together with its address; getCPtr turns a null argument
	 * into address 0.
	 */
	public boolean detectTableTopPlanes(TheseusCamera camera, PixelBuffer pixelBuffer, PixelBuffer pixelBuffer2, PixelBuffer pixelBuffer3, ARGeometries flatTopPlanes) {
		return A9VSMobileJNI.OmniPlanesDetector_detectTableTopPlanes__SWIG_0(swigCPtr, this, TheseusCamera.getCPtr(camera), camera, PixelBuffer.getCPtr(pixelBuffer), pixelBuffer, PixelBuffer.getCPtr(pixelBuffer2), pixelBuffer2, PixelBuffer.getCPtr(pixelBuffer3), pixelBuffer3, ARGeometries.getCPtr(flatTopPlanes), flatTopPlanes);
	}

	/**
	 * Works like the five-argument form, but calls a separate native entry point that also takes
	 * vertPlanes.
	 */
	public boolean detectTableTopPlanes(TheseusCamera camera, PixelBuffer pixelBuffer, PixelBuffer pixelBuffer2, PixelBuffer pixelBuffer3, ARGeometries flatTopPlanes, ARGeometries vertPlanes) {
		return A9VSMobileJNI.OmniPlanesDetector_detectTableTopPlanes__SWIG_1(swigCPtr, this, TheseusCamera.getCPtr(camera), camera, PixelBuffer.getCPtr(pixelBuffer), pixelBuffer, PixelBuffer.getCPtr(pixelBuffer2), pixelBuffer2, PixelBuffer.getCPtr(pixelBuffer3), pixelBuffer3, ARGeometries.getCPtr(flatTopPlanes), flatTopPlanes, ARGeometries.getCPtr(vertPlanes), vertPlanes);
	}

	public OmniPlanesDetector(SceneDetectionProcessingParameters parms, double confidenceThreshold) {
		this(A9VSMobileJNI.new_OmniPlanesDetector(SceneDetectionProcessingParameters.getCPtr(parms), parms, confidenceThreshold), true);
	}

	public static long getCPtr(OmniPlanesDetector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_OmniPlanesDetector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public MapOfStringToString retrieveMetrics() {
		return new MapOfStringToString(A9VSMobileJNI.OmniPlanesDetector_retrieveMetrics(swigCPtr, this), true);
	}
}
