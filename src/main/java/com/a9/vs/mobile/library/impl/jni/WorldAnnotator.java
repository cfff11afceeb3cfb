/*
 * Exposes native routines as static methods and bundles their settings in three nested wrapper
 * types. Each static method turns its wrapper arguments into handles with getCPtr, so a null
 * argument reaches native code as 0, and passes the wrapper object as well.
 * getAnnotatedWorldGeometries wraps its result in an ARGeometries that owns it, while the nested
 * getters hand back non-owning wrappers or null. Parameters holds a matrix, a gravity point and a
 * ClassificationParameters, which in turn holds a ValidPlaneTypes of eight boolean flags. Each
 * level is read through a getter and written through a setter that takes a wrapper's handle.
 */
package com.a9.vs.mobile.library.impl.jni;

public class WorldAnnotator
{
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Adopts an existing handle; with the flag false, delete only zeroes the handle and leaves the
   * native object alone.
   */
  public WorldAnnotator(long paramLong, boolean paramBoolean)
  {
    this.swigCMemOwn = paramBoolean;
    this.swigCPtr = paramLong;
  }

  /**
   * The result is wrapped with ownership true, so the caller must delete it or leave it to
   * finalize to free the native geometries. The float is the only difference from the
   * three-argument overload, which calls a separate native entry point.
   */
  public static ARGeometries getAnnotatedWorldGeometries(Parameters paramParameters, PlaneClassificationModelWrapper paramPlaneClassificationModelWrapper, ARGeometries paramARGeometries, float paramFloat)
  {
    return new ARGeometries(A9VSMobileJNI.WorldAnnotator_getAnnotatedWorldGeometries__SWIG_0(Parameters.getCPtr(paramParameters), paramParameters, PlaneClassificationModelWrapper.getCPtr(paramPlaneClassificationModelWrapper), paramPlaneClassificationModelWrapper, ARGeometries.getCPtr(paramARGeometries), paramARGeometries, paramFloat), true);
  }

  /**
   * Calls a separate native entry point that takes no float; the result is again owned by the
   * returned wrapper.
   */
  public static ARGeometries getAnnotatedWorldGeometries(Parameters paramParameters, PlaneClassificationModelWrapper paramPlaneClassificationModelWrapper, ARGeometries paramARGeometries)
  {
    return new ARGeometries(A9VSMobileJNI.WorldAnnotator_getAnnotatedWorldGeometries__SWIG_1(Parameters.getCPtr(paramParameters), paramParameters, PlaneClassificationModelWrapper.getCPtr(paramPlaneClassificationModelWrapper), paramPlaneClassificationModelWrapper, ARGeometries.getCPtr(paramARGeometries), paramARGeometries), true);
  }

  /**
   * Creates a fresh native object and owns it; the static methods need no instance.
   */
  public WorldAnnotator()
  {
    this(A9VSMobileJNI.new_WorldAnnotator(), true);
  }

  public static long getCPtr(WorldAnnotator paramWorldAnnotator)
  {
    long l;
    if (paramWorldAnnotator == null)
      l = 0L;
    else
      l = paramWorldAnnotator.swigCPtr;
    return l;
  }

  /**
   * Returns the native call's boolean unchanged; the int and the FloatArray are passed straight
   * through, the array by handle, so a null array arrives as 0.
   */
  public static boolean unprojectDepthToPointCloud(ImageBuffer paramImageBuffer, CameraIntrinsics paramCameraIntrinsics, TheseusMatrix4f paramTheseusMatrix4f, int paramInt, FloatArray paramFloatArray)
  {
    return A9VSMobileJNI.WorldAnnotator_unprojectDepthToPointCloud(ImageBuffer.getCPtr(paramImageBuffer), paramImageBuffer, CameraIntrinsics.getCPtr(paramCameraIntrinsics), paramCameraIntrinsics, TheseusMatrix4f.getCPtr(paramTheseusMatrix4f), paramTheseusMatrix4f, paramInt, FloatArray.getCPtr(paramFloatArray), paramFloatArray);
  }

  /**
   * The result comes back as a plain long, not wrapped in any object, so no ownership or cleanup
   * is attached to it here. The three floats and both image buffers are passed in the given order,
   * and the vector arguments go by handle like every other wrapper.
   */
  public static long updateFloorMask(TheseusSegmentationResult paramTheseusSegmentationResult, VectorOfFloat paramVectorOfFloat, VectorOfTheseusMatrix4f paramVectorOfTheseusMatrix4f, VectorOfTheseusMatrix3f paramVectorOfTheseusMatrix3f, Point2i paramPoint2i, float paramFloat1, float paramFloat2, float paramFloat3, ImageBuffer paramImageBuffer1, ImageBuffer paramImageBuffer2)
  {
    return A9VSMobileJNI.WorldAnnotator_updateFloorMask(TheseusSegmentationResult.getCPtr(paramTheseusSegmentationResult), paramTheseusSegmentationResult, VectorOfFloat.getCPtr(paramVectorOfFloat), paramVectorOfFloat, VectorOfTheseusMatrix4f.getCPtr(paramVectorOfTheseusMatrix4f), paramVectorOfTheseusMatrix4f, VectorOfTheseusMatrix3f.getCPtr(paramVectorOfTheseusMatrix3f), paramVectorOfTheseusMatrix3f, Point2i.getCPtr(paramPoint2i), paramPoint2i, paramFloat1, paramFloat2, paramFloat3, ImageBuffer.getCPtr(paramImageBuffer1), paramImageBuffer1, ImageBuffer.getCPtr(paramImageBuffer2), paramImageBuffer2);
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both pass the checks at once;
   * clearing ownership before the native delete means no path frees the handle twice.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        A9VSMobileJNI.delete_WorldAnnotator(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, which the JVM does not schedule
   * at any set time, so an explicit delete releases native memory sooner.
   */
  protected void finalize()
  {
    delete();
  }

  /**
   * Holds three float settings and a nested ValidPlaneTypes for the native side.
   */
  public static class ClassificationParameters
  {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public ClassificationParameters(long paramLong, boolean paramBoolean)
    {
      this.swigCMemOwn = paramBoolean;
      this.swigCPtr = paramLong;
    }

    public ClassificationParameters()
    {
      this(A9VSMobileJNI.new_WorldAnnotator_ClassificationParameters(), true);
    }

    /**
     * Null maps to 0, so setClassificationParameters(null) passes a zero handle.
     */
    public static long getCPtr(ClassificationParameters paramClassificationParameters)
    {
      long l;
      if (paramClassificationParameters == null)
        l = 0L;
      else
        l = paramClassificationParameters.swigCPtr;
      return l;
    }

    /**
     * Frees the native object only if this wrapper owns it; wrappers returned by
     * Parameters.getClassificationParameters do not, so their delete only zeroes the handle.
     */
    public synchronized void delete()
    {
      if (this.swigCPtr != 0L)
      {
        if (this.swigCMemOwn)
        {
          this.swigCMemOwn = false;
          A9VSMobileJNI.delete_WorldAnnotator_ClassificationParameters(this.swigCPtr);
        }
        this.swigCPtr = 0L;
      }
    }

    protected void finalize()
    {
      delete();
    }

    public float getAreaRatio()
    {
      return A9VSMobileJNI.WorldAnnotator_ClassificationParameters_areaRatio_get(this.swigCPtr, this);
    }

    public float getMargin()
    {
      return A9VSMobileJNI.WorldAnnotator_ClassificationParameters_margin_get(this.swigCPtr, this);
    }

    public float getMinCameraHeightAboveFloorPlaneM()
    {
      return A9VSMobileJNI.WorldAnnotator_ClassificationParameters_minCameraHeightAboveFloorPlaneM_get(this.swigCPtr, this);
    }

    /**
     * A zero handle from native code becomes null; any other value is wrapped without ownership,
     * so deleting the result never frees native memory.
     */
    public ValidPlaneTypes getValidPlaneTypes()
    {
      long l = A9VSMobileJNI.WorldAnnotator_ClassificationParameters_validPlaneTypes_get(this.swigCPtr, this);
      return l == 0L ? null : new ValidPlaneTypes(l, false);
    }

    public void setAreaRatio(float paramFloat)
    {
      A9VSMobileJNI.WorldAnnotator_ClassificationParameters_areaRatio_set(this.swigCPtr, this, paramFloat);
    }

    public void setMargin(float paramFloat)
    {
      A9VSMobileJNI.WorldAnnotator_ClassificationParameters_margin_set(this.swigCPtr, this, paramFloat);
    }

    public void setMinCameraHeightAboveFloorPlaneM(float paramFloat)
    {
      A9VSMobileJNI.WorldAnnotator_ClassificationParameters_minCameraHeightAboveFloorPlaneM_set(this.swigCPtr, this, paramFloat);
    }

    /**
     * Passes the given wrapper's handle, or 0 for null; the Java argument keeps its own handle and
     * ownership afterwards.
     */
    public void setValidPlaneTypes(ValidPlaneTypes paramValidPlaneTypes)
    {
      A9VSMobileJNI.WorldAnnotator_ClassificationParameters_validPlaneTypes_set(this.swigCPtr, this, ValidPlaneTypes.getCPtr(paramValidPlaneTypes), paramValidPlaneTypes);
    }
  }

  /**
   * Top-level settings passed by handle to getAnnotatedWorldGeometries, holding a matrix, a point
   * and a ClassificationParameters.
   */
  public static class Parameters
  {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Parameters(long paramLong, boolean paramBoolean)
    {
      this.swigCMemOwn = paramBoolean;
      this.swigCPtr = paramLong;
    }

    public Parameters()
    {
      this(A9VSMobileJNI.new_WorldAnnotator_Parameters(), true);
    }

    public static long getCPtr(Parameters paramParameters)
    {
      long l;
      if (paramParameters == null)
        l = 0L;
      else
        l = paramParameters.swigCPtr;
      return l;
    }

    /**
     * Only an owning Parameters frees its native object, and the handle is 0 afterwards.
     */
    public synchronized void delete()
    {
      if (this.swigCPtr != 0L)
      {
        if (this.swigCMemOwn)
        {
          this.swigCMemOwn = false;
          A9VSMobileJNI.delete_WorldAnnotator_Parameters(this.swigCPtr);
        }
        this.swigCPtr = 0L;
      }
    }

    protected void finalize()
    {
      delete();
    }

    /**
     * Returns null for a zero handle, otherwise a TheseusMatrix4f that does not own its handle, so
     * its delete never frees native memory; the two getters below follow the same rule.
     */
    public TheseusMatrix4f getCameraToWorldTransform()
    {
      long l = A9VSMobileJNI.WorldAnnotator_Parameters_cameraToWorldTransform_get(this.swigCPtr, this);
      return l == 0L ? null : new TheseusMatrix4f(l, false);
    }

    public ClassificationParameters getClassificationParameters()
    {
      long l = A9VSMobileJNI.WorldAnnotator_Parameters_classificationParameters_get(this.swigCPtr, this);
      return l == 0L ? null : new ClassificationParameters(l, false);
    }

    public Point3f getGravityUp()
    {
      long l = A9VSMobileJNI.WorldAnnotator_Parameters_gravityUp_get(this.swigCPtr, this);
      return l == 0L ? null : new Point3f(l, false);
    }

    /**
     * Each setter passes the argument's handle together with the object, so a null argument
     * reaches native code as 0.
     */
    public void setCameraToWorldTransform(TheseusMatrix4f paramTheseusMatrix4f)
    {
      A9VSMobileJNI.WorldAnnotator_Parameters_cameraToWorldTransform_set(this.swigCPtr, this, TheseusMatrix4f.getCPtr(paramTheseusMatrix4f), paramTheseusMatrix4f);
    }

    public void setClassificationParameters(ClassificationParameters paramClassificationParameters)
    {
      A9VSMobileJNI.WorldAnnotator_Parameters_classificationParameters_set(this.swigCPtr, this, ClassificationParameters.getCPtr(paramClassificationParameters), paramClassificationParameters);
    }

    public void setGravityUp(Point3f paramPoint3f)
    {
      A9VSMobileJNI.WorldAnnotator_Parameters_gravityUp_set(this.swigCPtr, this, Point3f.getCPtr(paramPoint3f), paramPoint3f);
    }
  }

  /**
   * Eight boolean flags, each read and written by its own getter and setter with one native call
   * and no copy kept in Java.
   */
  public static class ValidPlaneTypes
  {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public ValidPlaneTypes(long paramLong, boolean paramBoolean)
    {
      this.swigCMemOwn = paramBoolean;
      this.swigCPtr = paramLong;
    }

    public ValidPlaneTypes()
    {
      this(A9VSMobileJNI.new_WorldAnnotator_ValidPlaneTypes(), true);
    }

    /**
     * Null gives 0, which setValidPlaneTypes then passes on.
     */
    public static long getCPtr(ValidPlaneTypes paramValidPlaneTypes)
    {
      long l;
      if (paramValidPlaneTypes == null)
        l = 0L;
      else
        l = paramValidPlaneTypes.swigCPtr;
      return l;
    }

    /**
     * Idempotent and synchronized like the other delete methods; after it, every flag accessor
     * passes handle 0 to native code.
     */
    public synchronized void delete()
    {
      if (this.swigCPtr != 0L)
      {
        if (this.swigCMemOwn)
        {
          this.swigCMemOwn = false;
          A9VSMobileJNI.delete_WorldAnnotator_ValidPlaneTypes(this.swigCPtr);
        }
        this.swigCPtr = 0L;
      }
    }

    protected void finalize()
    {
      delete();
    }

    /**
     * Every getter below reads its flag from the native object at call time, and every setter
     * writes it at once.
     */
    public boolean getESTIMATED()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_ESTIMATED_get(this.swigCPtr, this);
    }

    public boolean getMANUAL()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_MANUAL_get(this.swigCPtr, this);
    }

    public boolean getPREDICTED()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_get(this.swigCPtr, this);
    }

    public boolean getPREDICTED_AR_DEPTH()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_AR_DEPTH_get(this.swigCPtr, this);
    }

    public boolean getPREDICTED_COPY()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_COPY_get(this.swigCPtr, this);
    }

    public boolean getPREDICTED_SECONDARY()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_SECONDARY_get(this.swigCPtr, this);
    }

    public boolean getREAL()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_REAL_get(this.swigCPtr, this);
    }

    public boolean getUNKNOWN()
    {
      return A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_UNKNOWN_get(this.swigCPtr, this);
    }

    /**
     * Setters act on whatever native object the handle names, so on a wrapper from
     * getValidPlaneTypes they write through that handle rather than into a separate Java copy.
     */
    public void setESTIMATED(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_ESTIMATED_set(this.swigCPtr, this, paramBoolean);
    }

    public void setMANUAL(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_MANUAL_set(this.swigCPtr, this, paramBoolean);
    }

    public void setPREDICTED(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_set(this.swigCPtr, this, paramBoolean);
    }

    public void setPREDICTED_AR_DEPTH(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_AR_DEPTH_set(this.swigCPtr, this, paramBoolean);
    }

    public void setPREDICTED_COPY(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_COPY_set(this.swigCPtr, this, paramBoolean);
    }

    public void setPREDICTED_SECONDARY(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_PREDICTED_SECONDARY_set(this.swigCPtr, this, paramBoolean);
    }

    public void setREAL(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_REAL_set(this.swigCPtr, this, paramBoolean);
    }

    public void setUNKNOWN(boolean paramBoolean)
    {
      A9VSMobileJNI.WorldAnnotator_ValidPlaneTypes_UNKNOWN_set(this.swigCPtr, this, paramBoolean);
    }
  }
}
