/*
 * Drives native plane detection. A detector is built from a PlanesDetectorParameters object, then
 * detectPlanes and detectFloorPlane pass camera data, the classification model and geometry
 * containers to native code and return its boolean result. savePlaneArtifacts goes to one of three
 * native entry points, chosen by how many arguments are given. Every call passes this along with
 * the pointer, which keeps the detector reachable while native code runs.
 */
package com.a9.vs.mobile.library.impl.jni;

public class PlanesDetector {
    private transient long    swigCPtr;
    protected transient boolean   swigCMemOwn;

    public PlanesDetector(final long cPtr, final boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(final PlanesDetector obj) {
        return (obj == null ? 0 : obj.swigCPtr);
    }

    @Override
    protected void finalize() {
    delete();
  }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                A9VSMobileJNI.delete_PlanesDetector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * The parameters go by pointer, and a null rwdParams reaches native code as 0.
     */
    public PlanesDetector(final PlanesDetectorParameters rwdParams) {
    this(A9VSMobileJNI.new_PlanesDetector(PlanesDetectorParameters.getCPtr(rwdParams), rwdParams), true);
  }

    /**
     * Each wrapper argument goes as its pointer plus the object, with null becoming 0.
     * floorDetectionMode goes as its integer, so a null mode throws NullPointerException here.
     */
    public boolean detectFloorPlane(final WorldAnnotator.Parameters modelParams, final PlaneClassificationModelWrapper classificationModelWrapper, final ARGeometries intrinsicPlanes, final float planesConfidenceThreshold, final FloorDetectionMode floorDetectionMode, final ARGeometries finalGeometries) {
        return A9VSMobileJNI.PlanesDetector_detectFloorPlane(swigCPtr, this, WorldAnnotator.Parameters.getCPtr(modelParams), modelParams, PlaneClassificationModelWrapper.getCPtr(classificationModelWrapper), classificationModelWrapper, ARGeometries.getCPtr(intrinsicPlanes), intrinsicPlanes, planesConfidenceThreshold, floorDetectionMode.swigValue(), ARGeometries.getCPtr(finalGeometries), finalGeometries);
  }

    /**
     * The camera, the plane, the three PixelBuffer arguments and finalGeometries all go by
     * pointer. The result is the native return value unchanged.
     */
    public boolean detectPlanes(final TheseusCamera camera, final ARPlane arPlane, final PixelBuffer cameraImage, final PixelBuffer rawConfidenceMap, final PixelBuffer layoutConfidenceMap, final ARGeometries finalGeometries) {
        return A9VSMobileJNI.PlanesDetector_detectPlanes(swigCPtr, this, TheseusCamera.getCPtr(camera), camera, ARPlane.getCPtr(arPlane), arPlane, PixelBuffer.getCPtr(cameraImage), cameraImage, PixelBuffer.getCPtr(rawConfidenceMap), rawConfidenceMap, PixelBuffer.getCPtr(layoutConfidenceMap), layoutConfidenceMap, ARGeometries.getCPtr(finalGeometries), finalGeometries);
    }

    public boolean savePlaneArtifacts(final String path, final String planeNameBase, final String extraExtension) {
        return A9VSMobileJNI.PlanesDetector_savePlaneArtifacts__SWIG_0(swigCPtr, this, path, planeNameBase, extraExtension);
    }

    /**
     * Leaving off trailing arguments selects a different native overload rather than passing
     * default values from Java.
     */
    public boolean savePlaneArtifacts(final String path, final String planeNameBase) {
        return A9VSMobileJNI.PlanesDetector_savePlaneArtifacts__SWIG_1(swigCPtr, this, path, planeNameBase);
    }

    public boolean savePlaneArtifacts(final String path) {
        return A9VSMobileJNI.PlanesDetector_savePlaneArtifacts__SWIG_2(swigCPtr, this, path);
    }
}
