/*
 * Exposes a native vision and AR library to Java as static methods, each forwarding its arguments
 * to a matching static native method on A9VSMobileJNI and returning the result. Wrapped objects
 * cross the boundary as a pair: the raw native pointer from getCPtr plus the Java wrapper itself.
 * Enums cross as their swigValue integers. Native objects returned by value come back inside new
 * wrappers built with a true ownership flag. Overloads map to separate native entry points with
 * __SWIG_0, __SWIG_1 and __SWIG_2 suffixes, and the class keeps no state, so every constant getter
 * reads through to native code on each call.
 */
package com.a9.vs.mobile.library.impl.jni;

/**
 * Holds only static methods and no fields, so nothing here needs setup or teardown, and any
 * required order of calls, such as enabling the error log first, is not enforced by this class.
 */
public class A9VSMobile {
  /**
   * Four-argument error-log overload; it and the three- and two-argument forms below each call a
   * distinct native entry point, so what the shorter forms use for the omitted flags is decided
   * natively, not here. The boolean result is passed through unchanged.
   */
  public static boolean enableErrorLog(String error_log_file_dir, String file_name_prefix, boolean enable_os_out , boolean append_existing_file) {
    return A9VSMobileJNI.enableErrorLog__SWIG_0(error_log_file_dir, file_name_prefix, enable_os_out, append_existing_file);
  }

  /**
   * Passing each wrapper next to its pointer keeps the Java object reachable for the whole native
   * call, so the native memory behind that pointer stays live meanwhile. The returned pose is
   * wrapped with the true flag, which by SWIG convention makes the new TheseusMatrix4f responsible
   * for freeing it. This overload adds the trailing padding argument; the one below omits it.
   */
  public static TheseusMatrix4f getSuggestedModelPose(VectorOfARPlane planes, ImageBuffer image, FrameROI roi, int rotation, int log_level, VectorOfModelMatadata model_matadata, TheseusMatrix4f last_pose, CameraIntrinsics camera_intrinsics, TheseusVector3f position, float padding) {
    return new TheseusMatrix4f(A9VSMobileJNI.getSuggestedModelPose__SWIG_0(VectorOfARPlane.getCPtr(planes), planes, ImageBuffer.getCPtr(image), image, FrameROI.getCPtr(roi), roi, rotation, log_level, VectorOfModelMatadata.getCPtr(model_matadata), model_matadata, TheseusMatrix4f.getCPtr(last_pose), last_pose, CameraIntrinsics.getCPtr(camera_intrinsics), camera_intrinsics, TheseusVector3f.getCPtr(position), position, padding), true);
  }

  /**
   * Builds an ImageBuffer natively from the bytes held by a ByteArray wrapper; the true flag gives
   * the returned wrapper ownership of that native image.
   */
  public static ImageBuffer loadImage(ByteArray buffer) {
    return new ImageBuffer(A9VSMobileJNI.loadImage__SWIG_0(ByteArray.getCPtr(buffer), buffer), true);
  }

  /**
   * Three-argument overload routed to enableErrorLog__SWIG_1; the append choice of the
   * four-argument form is not sent at all.
   */
  public static boolean enableErrorLog(String errorLogFileDir, String fileNamePrefix, boolean enableOSOut) {
    return A9VSMobileJNI.enableErrorLog__SWIG_1(errorLogFileDir, fileNamePrefix, enableOSOut);
  }

  /**
   * Same inputs as the padded overload minus padding, routed to getSuggestedModelPose__SWIG_1; the
   * result again gets its own owning wrapper.
   */
  public static TheseusMatrix4f getSuggestedModelPose(VectorOfARPlane planes, ImageBuffer image, FrameROI roi, int rotation, int log_level, VectorOfModelMatadata model_matadata, TheseusMatrix4f last_pose, CameraIntrinsics camera_intrinsics, TheseusVector3f position) {
    return new TheseusMatrix4f(A9VSMobileJNI.getSuggestedModelPose__SWIG_1(VectorOfARPlane.getCPtr(planes), planes, ImageBuffer.getCPtr(image), image, FrameROI.getCPtr(roi), roi, rotation, log_level, VectorOfModelMatadata.getCPtr(model_matadata), model_matadata, TheseusMatrix4f.getCPtr(last_pose), last_pose, CameraIntrinsics.getCPtr(camera_intrinsics), camera_intrinsics, TheseusVector3f.getCPtr(position), position), true);
  }

  /**
   * Takes a plain Java array plus an explicit size instead of a wrapper, so no pointer pair is
   * passed. buffer_size goes through as given and nothing here checks it against
   * const_buffer.length; a 100-byte array with buffer_size 200 reaches native code unchanged.
   */
  public static ImageBuffer loadImage(byte[] const_buffer, long buffer_size) {
    return new ImageBuffer(A9VSMobileJNI.loadImage__SWIG_1(const_buffer, buffer_size), true);
  }

  /**
   * Shortest error-log overload, forwarding only the directory and prefix to
   * enableErrorLog__SWIG_2.
   */
  public static boolean enableErrorLog(String errorLogFileDir, String fileNamePrefix) {
    return A9VSMobileJNI.enableErrorLog__SWIG_2(errorLogFileDir, fileNamePrefix);
  }

  /**
   * Both units are sent as their swigValue integers, so a null unit throws NullPointerException in
   * Java before any native call. The double result comes from native code.
   */
  public static double conversionFactor(LengthUnit _in, LengthUnit _out) {
    return A9VSMobileJNI.conversionFactor(_in.swigValue(), _out.swigValue());
  }

  /**
   * Single-unit form; only the _in code is sent and the native double is returned as is.
   */
  public static double conversionToMeters(LengthUnit _in) {
    return A9VSMobileJNI.conversionToMeters(_in.swigValue());
  }

  /**
   * Forwards number_in with both unit codes and returns the native double; the same null rule
   * applies to both units.
   */
  public static double convert(double number_in, LengthUnit _in, LengthUnit _out) {
    return A9VSMobileJNI.convert(number_in, _in.swigValue(), _out.swigValue());
  }

  /**
   * Returns only a boolean, so any image produced can reach Java only through the caller-supplied
   * output_image, which must therefore be created before the call.
   */
  public static boolean convertBasisImage(ByteArray buffer, ImageBuffer output_image, boolean toRGB) {
    return A9VSMobileJNI.convertBasisImage(ByteArray.getCPtr(buffer), buffer, ImageBuffer.getCPtr(output_image), output_image, toRGB);
  }

  /**
   * Void, so out must be an existing wrapper for the native side to fill; in and out both cross as
   * pointer pairs.
   */
  public static void convertYUVI420ToARGB8888(ImageBuffer in, ImageBuffer out) {
    A9VSMobileJNI.convertYUVI420ToARGB8888(ImageBuffer.getCPtr(in), in, ImageBuffer.getCPtr(out), out);
  }

  /**
   * Wraps the native PhysicsInfo built from half_extents in an owning wrapper, tying its release
   * to that Java object.
   */
  public static PhysicsInfo createPhysicsInfoWithBox(TheseusVector3f half_extents) {
    return new PhysicsInfo(A9VSMobileJNI.createPhysicsInfoWithBox(TheseusVector3f.getCPtr(half_extents), half_extents), true);
  }

  /**
   * Same ownership pattern as the box form, taking vertex and index buffer wrappers as pointer
   * pairs.
   */
  public static PhysicsInfo createPhysicsInfoWithTriangleMesh(A9VSVertexBuffer vertices, A9VSIndexBuffer indices) {
    return new PhysicsInfo(A9VSMobileJNI.createPhysicsInfoWithTriangleMesh(A9VSVertexBuffer.getCPtr(vertices), vertices, A9VSIndexBuffer.getCPtr(indices), indices), true);
  }

  /**
   * Void, so any generated planes can come back only through outPlanes, which the caller must
   * supply.
   */
  public static void generatePolygons(float innerRadius, ARPlane plane, VectorOfARPlane outPlanes) {
    A9VSMobileJNI.generatePolygons(innerRadius, ARPlane.getCPtr(plane), plane, VectorOfARPlane.getCPtr(outPlanes), outPlanes);
  }

  /**
   * Tag and name getters like this one return a Java String from the native value on every call;
   * nothing is cached on the Java side.
   */
  public static String getA9VSPHYSICS_TAG() {
    return A9VSMobileJNI.A9VSPHYSICS_TAG_get();
  }

  public static String getA9VSSCENEKIT_TAG() {
    return A9VSMobileJNI.A9VSSCENEKIT_TAG_get();
  }

  public static String getA9VSSCENEKIT_VERSION_STRING() {
    return A9VSMobileJNI.A9VSSCENEKIT_VERSION_STRING_get();
  }

  /**
   * Collide groups and masks are returned as Java long exactly as the native getter supplies them;
   * no masking or range check happens here.
   */
  public static long getALL_COLLIDE_GROUP() {
    return A9VSMobileJNI.ALL_COLLIDE_GROUP_get();
  }

  public static long getALL_COLLIDE_MASK() {
    return A9VSMobileJNI.ALL_COLLIDE_MASK_get();
  }

  public static long getBBOX_ASSET_COLLIDE_GROUP() {
    return A9VSMobileJNI.BBOX_ASSET_COLLIDE_GROUP_get();
  }

  public static long getBBOX_ASSET_COLLIDE_MASK() {
    return A9VSMobileJNI.BBOX_ASSET_COLLIDE_MASK_get();
  }

  public static String getCOMMON_TAG() {
    return A9VSMobileJNI.COMMON_TAG_get();
  }

  /**
   * Layer and mesh values are exposed as short; like every constant getter, each call crosses into
   * native code.
   */
  public static short getDEFAULT_HIGHLIGHT_LAYER() {
    return A9VSMobileJNI.DEFAULT_HIGHLIGHT_LAYER_get();
  }

  public static float getDEFAULT_MAX_COLLISION_DETECTION_DURATION() {
    return A9VSMobileJNI.DEFAULT_MAX_COLLISION_DETECTION_DURATION_get();
  }

  public static float getDEFAULT_TIMESTEP() {
    return A9VSMobileJNI.DEFAULT_TIMESTEP_get();
  }

  public static float getFLOAT_INEQUALITY_TOLERANCE() {
    return A9VSMobileJNI.FLOAT_INEQUALITY_TOLERANCE_get();
  }

  public static long getFLOOR_ASSET_COLLIDE_GROUP() {
    return A9VSMobileJNI.FLOOR_ASSET_COLLIDE_GROUP_get();
  }

  public static long getFLOOR_ASSET_COLLIDE_MASK() {
    return A9VSMobileJNI.FLOOR_ASSET_COLLIDE_MASK_get();
  }

  public static long getFLOOR_COLLIDE_GROUP() {
    return A9VSMobileJNI.FLOOR_COLLIDE_GROUP_get();
  }

  public static short getHITABLE_LAYER() {
    return A9VSMobileJNI.HITABLE_LAYER_get();
  }

  public static float getIBL_INTENSITY() {
    return A9VSMobileJNI.IBL_INTENSITY_get();
  }

  public static String getIBL_KTX() {
    return A9VSMobileJNI.IBL_KTX_get();
  }

  public static long getINVALID_MODEL_ID() {
    return A9VSMobileJNI.INVALID_MODEL_ID_get();
  }

  public static float getKARFrameTimeBegin() {
    return A9VSMobileJNI.kARFrameTimeBegin_get();
  }

  public static float getKARFrameTimeMid() {
    return A9VSMobileJNI.kARFrameTimeMid_get();
  }

  public static float getKARPlaneValidThreshold() {
    return A9VSMobileJNI.kARPlaneValidThreshold_get();
  }

  public static float getKAngleDedup() {
    return A9VSMobileJNI.kAngleDedup_get();
  }

  public static float getKAngleVerticalLineThresholdInDegrees() {
    return A9VSMobileJNI.kAngleVerticalLineThresholdInDegrees_get();
  }

  public static float getKBeta() {
    return A9VSMobileJNI.kBeta_get();
  }

  public static int getKCannyApertureSize() {
    return A9VSMobileJNI.kCannyApertureSize_get();
  }

  public static double getKCannyTh1FLDDetector() {
    return A9VSMobileJNI.kCannyTh1FLDDetector_get();
  }

  public static double getKCannyTh2FLDDetector() {
    return A9VSMobileJNI.kCannyTh2FLDDetector_get();
  }

  public static String getKClassificationCeiling() {
    return A9VSMobileJNI.kClassificationCeiling_get();
  }

  public static String getKClassificationFloor() {
    return A9VSMobileJNI.kClassificationFloor_get();
  }

  public static String getKClassificationNone() {
    return A9VSMobileJNI.kClassificationNone_get();
  }

  public static String getKClassificationNonfloor() {
    return A9VSMobileJNI.kClassificationNonfloor_get();
  }

  public static String getKClassificationSeat() {
    return A9VSMobileJNI.kClassificationSeat_get();
  }

  public static String getKClassificationTable() {
    return A9VSMobileJNI.kClassificationTable_get();
  }

  public static String getKClassificationWall() {
    return A9VSMobileJNI.kClassificationWall_get();
  }

  public static float getKConfidenceMapThreshold() {
    return A9VSMobileJNI.kConfidenceMapThreshold_get();
  }

  public static float getKDirectionEpsilon() {
    return A9VSMobileJNI.kDirectionEpsilon_get();
  }

  public static float getKDistanceThresholdFLDDetector() {
    return A9VSMobileJNI.kDistanceThresholdFLDDetector_get();
  }

  public static int getKExtendLength() {
    return A9VSMobileJNI.kExtendLength_get();
  }

  public static float getKFallbackPadding() {
    return A9VSMobileJNI.kFallbackPadding_get();
  }

  public static int getKFloorLabelWeights() {
    return A9VSMobileJNI.kFloorLabelWeights_get();
  }

  public static float getKFloorUpperBound() {
    return A9VSMobileJNI.kFloorUpperBound_get();
  }

  public static int getKLengthThresholdFLDDetector() {
    return A9VSMobileJNI.kLengthThresholdFLDDetector_get();
  }

  public static int getKLineMaskWidth() {
    return A9VSMobileJNI.kLineMaskWidth_get();
  }

  /**
   * Matrix position constants come back as long, passed through without conversion.
   */
  public static long getKMat4XPos() {
    return A9VSMobileJNI.kMat4XPos_get();
  }

  public static long getKMat4YPos() {
    return A9VSMobileJNI.kMat4YPos_get();
  }

  public static long getKMat4ZPos() {
    return A9VSMobileJNI.kMat4ZPos_get();
  }

  public static float getKMaxPlaneDistFromOrigin() {
    return A9VSMobileJNI.kMaxPlaneDistFromOrigin_get();
  }

  public static int getKMaxWallUpdates() {
    return A9VSMobileJNI.kMaxWallUpdates_get();
  }

  public static int getKMinLineLength() {
    return A9VSMobileJNI.kMinLineLength_get();
  }

  public static int getKMinWallUpdates() {
    return A9VSMobileJNI.kMinWallUpdates_get();
  }

  public static float getKOffsetDedup() {
    return A9VSMobileJNI.kOffsetDedup_get();
  }

  public static int getKOperatingResolution() {
    return A9VSMobileJNI.kOperatingResolution_get();
  }

  public static float getKOverlapRatioThreshold() {
    return A9VSMobileJNI.kOverlapRatioThreshold_get();
  }

  public static float getKPlaneClippingExtentHeight() {
    return A9VSMobileJNI.kPlaneClippingExtentHeight_get();
  }

  public static float getKPlaneClippingExtentWidth() {
    return A9VSMobileJNI.kPlaneClippingExtentWidth_get();
  }

  public static float getKPlaneNormalMaxAngleDiffInDegrees() {
    return A9VSMobileJNI.kPlaneNormalMaxAngleDiffInDegrees_get();
  }

  public static float getKSecondaryHeatmapScaleFactor() {
    return A9VSMobileJNI.kSecondaryHeatmapScaleFactor_get();
  }

  public static float getKSecondaryScalingFactor() {
    return A9VSMobileJNI.kSecondaryScalingFactor_get();
  }

  public static int getKSecondaryWallLabelWeights() {
    return A9VSMobileJNI.kSecondaryWallLabelWeights_get();
  }

  /**
   * Returns an enum rather than an int: swigToEnum maps the native integer back to the matching
   * SemanticLabelDataset constant.
   */
  public static SemanticLabelDataset getKSemanticLabelDataset() {
    return SemanticLabelDataset.swigToEnum(A9VSMobileJNI.kSemanticLabelDataset_get());
  }

  public static int getKSupportLineThresh() {
    return A9VSMobileJNI.kSupportLineThresh_get();
  }

  public static int getKSuppressSegmentFactor() {
    return A9VSMobileJNI.kSuppressSegmentFactor_get();
  }

  public static int getKTemporalLength() {
    return A9VSMobileJNI.kTemporalLength_get();
  }

  public static float getKTimeFeatBegin() {
    return A9VSMobileJNI.kTimeFeatBegin_get();
  }

  public static float getKTimeFeatEnd() {
    return A9VSMobileJNI.kTimeFeatEnd_get();
  }

  public static float getKTimeFeatMid() {
    return A9VSMobileJNI.kTimeFeatMid_get();
  }

  public static float getKTrimLayoutHeatmapThreshold() {
    return A9VSMobileJNI.kTrimLayoutHeatmapThreshold_get();
  }

  public static float getKValidDirThreshold() {
    return A9VSMobileJNI.kValidDirThreshold_get();
  }

  public static float getKValidHeatMapBandRatio() {
    return A9VSMobileJNI.kValidHeatMapBandRatio_get();
  }

  /**
   * Same integer-to-enum mapping as getKSemanticLabelDataset, here yielding a WallDetectionMode.
   */
  public static WallDetectionMode getKWallDetectionMode() {
    return WallDetectionMode.swigToEnum(A9VSMobileJNI.kWallDetectionMode_get());
  }

  public static int getKWallLabelWeights() {
    return A9VSMobileJNI.kWallLabelWeights_get();
  }

  public static int getKWfBoundaryOverlapThreshold() {
    return A9VSMobileJNI.kWfBoundaryOverlapThreshold_get();
  }

  public static short getLAYER_MASK_ALL() {
    return A9VSMobileJNI.LAYER_MASK_ALL_get();
  }

  public static short getLAYER_MASK_NONE() {
    return A9VSMobileJNI.LAYER_MASK_NONE_get();
  }

  public static long getMAX_INSTANCE_INDEX() {
    return A9VSMobileJNI.MAX_INSTANCE_INDEX_get();
  }

  public static short getMESH_ALL_COMPONENTS() {
    return A9VSMobileJNI.MESH_ALL_COMPONENTS_get();
  }

  public static short getMESH_DEFAULT_COMPONENTS() {
    return A9VSMobileJNI.MESH_DEFAULT_COMPONENTS_get();
  }

  public static short getMESH_INDEX_BUFFER() {
    return A9VSMobileJNI.MESH_INDEX_BUFFER_get();
  }

  public static short getMESH_NORMAL_ATTRIBUTE() {
    return A9VSMobileJNI.MESH_NORMAL_ATTRIBUTE_get();
  }

  public static short getMESH_POSITION_ATTRIBUTE() {
    return A9VSMobileJNI.MESH_POSITION_ATTRIBUTE_get();
  }

  public static short getMESH_UV0_ATTRIBUTE() {
    return A9VSMobileJNI.MESH_UV0_ATTRIBUTE_get();
  }

  public static String getMODEL_BOUNDINGBOXNODE_NAME() {
    return A9VSMobileJNI.MODEL_BOUNDINGBOXNODE_NAME_get();
  }

  public static String getMODEL_ENTITIES_HIGHLIGHT_HELPER_NODE_NAME() {
    return A9VSMobileJNI.MODEL_ENTITIES_HIGHLIGHT_HELPER_NODE_NAME_get();
  }

  public static String getMODEL_ENTITIES_NODE_NAME() {
    return A9VSMobileJNI.MODEL_ENTITIES_NODE_NAME_get();
  }

  public static String getMODEL_HIGHLIGHT_NODE_PREFIX() {
    return A9VSMobileJNI.MODEL_HIGHLIGHT_NODE_PREFIX_get();
  }

  public static String getMODEL_HIGHLIGHT_ROOTNODE_NAME() {
    return A9VSMobileJNI.MODEL_HIGHLIGHT_ROOTNODE_NAME_get();
  }

  public static String getMODEL_POSENODE_NAME() {
    return A9VSMobileJNI.MODEL_POSENODE_NAME_get();
  }

  public static String getMODEL_ROOTNODE_NAME() {
    return A9VSMobileJNI.MODEL_ROOTNODE_NAME_get();
  }

  public static String getMODEL_WIRED_BOX_NAME() {
    return A9VSMobileJNI.MODEL_WIRED_BOX_NAME_get();
  }

  public static String getMainViewName() {
    return A9VSMobileJNI.MainViewName_get();
  }

  public static long getNO_COLLIDE_GROUP() {
    return A9VSMobileJNI.NO_COLLIDE_GROUP_get();
  }

  public static long getNO_COLLIDE_MASK() {
    return A9VSMobileJNI.NO_COLLIDE_MASK_get();
  }

  public static String getOCCUPANCY_GRID_TAG() {
    return A9VSMobileJNI.OCCUPANCY_GRID_TAG_get();
  }

  public static int getPHYSICS_MAX_ID() {
    return A9VSMobileJNI.PHYSICS_MAX_ID_get();
  }

  public static int getPHYSICS_MIN_ID() {
    return A9VSMobileJNI.PHYSICS_MIN_ID_get();
  }

  public static long getPLANE_COLLIDE_GROUP() {
    return A9VSMobileJNI.PLANE_COLLIDE_GROUP_get();
  }

  public static long getRAY_COLLIDE_MASK() {
    return A9VSMobileJNI.RAY_COLLIDE_MASK_get();
  }

  public static int getRESERVED_SIMULATION_PHYSICS_ID() {
    return A9VSMobileJNI.RESERVED_SIMULATION_PHYSICS_ID_get();
  }

  /**
   * Returns void, so the ray reaches Java only through out_ray_origin and out_ray_direction, which
   * must be allocated before the call. x and y cross as raw floats while both matrices go as
   * pointer pairs.
   */
  public static void getRayFromTouchPoint(float x, float y, TheseusMatrix4f proj_matrix, TheseusMatrix4f view_matrix, TheseusVector3f out_ray_origin, TheseusVector3f out_ray_direction) {
    A9VSMobileJNI.getRayFromTouchPoint(x, y, TheseusMatrix4f.getCPtr(proj_matrix), proj_matrix, TheseusMatrix4f.getCPtr(view_matrix), view_matrix, TheseusVector3f.getCPtr(out_ray_origin), out_ray_origin, TheseusVector3f.getCPtr(out_ray_direction), out_ray_direction);
  }

  public static String getSKYBOX_KTX() {
    return A9VSMobileJNI.SKYBOX_KTX_get();
  }

  public static short getVISIBILE_LAYER() {
    return A9VSMobileJNI.VISIBILE_LAYER_get();
  }

  public static long getWALL_COLLIDE_GROUP() {
    return A9VSMobileJNI.WALL_COLLIDE_GROUP_get();
  }

  /**
   * Takes the previous and current plane vectors and returns nothing, so any update can show up
   * only in the passed vectors.
   */
  public static void maintainTheseusFloorPlane(VectorOfARPlane planes_out_of_previous_frame, VectorOfARPlane planes_out_of_current_frame) {
    A9VSMobileJNI.maintainTheseusFloorPlane(VectorOfARPlane.getCPtr(planes_out_of_previous_frame), planes_out_of_previous_frame, VectorOfARPlane.getCPtr(planes_out_of_current_frame), planes_out_of_current_frame);
  }

  /**
   * Both landmark sets and both image vectors cross as pointer pairs; output images can return
   * only through out_images.
   */
  public static void morphImage(LipLandmarks src_landmark, LipLandmarks tgt_landmark, VectorOfImageBuffer src_images, VectorOfImageBuffer out_images) {
    A9VSMobileJNI.morphImage(LipLandmarks.getCPtr(src_landmark), src_landmark, LipLandmarks.getCPtr(tgt_landmark), tgt_landmark, VectorOfImageBuffer.getCPtr(src_images), src_images, VectorOfImageBuffer.getCPtr(out_images), out_images);
  }

  /**
   * Both strings and the int flag cross directly with no wrapper, and the native String result is
   * returned unchanged.
   */
  public static String profileNet(String model_file_path, String image_file_path, int enable_detailed_profileInfo) {
    return A9VSMobileJNI.profileNet(model_file_path, image_file_path, enable_detailed_profileInfo);
  }

  /**
   * Void, so any change can appear only in out_ray_direction; it takes the same vector type that
   * getRayFromTouchPoint fills, so the two can be called in sequence on one vector.
   */
  public static void restrictRayDirectionPointDown(TheseusVector3f out_ray_direction) {
    A9VSMobileJNI.restrictRayDirectionPointDown(TheseusVector3f.getCPtr(out_ray_direction), out_ray_direction);
  }

  /**
   * Only COMMON_TAG and OCCUPANCY_GRID_TAG have setters here. The string goes straight to native
   * code, and since the getters don't cache, no stale copy is held on the Java side.
   */
  public static void setCOMMON_TAG(String s) {
    A9VSMobileJNI.COMMON_TAG_set(s);
  }

  /**
   * The callbacks object crosses as a pointer pair, and this class stores no reference to it after
   * the call returns.
   */
  public static void setErrorCallbacks(ErrorCallbacks callbacks) {
    A9VSMobileJNI.setErrorCallbacks(ErrorCallbacks.getCPtr(callbacks), callbacks);
  }

  /**
   * Sends the level's swigValue integer; a null error_level throws NullPointerException before
   * reaching native code.
   */
  public static void setErrorLevel(ErrorLevel error_level) {
    A9VSMobileJNI.setErrorLevel(error_level.swigValue());
  }

  /**
   * Counterpart of setCOMMON_TAG for OCCUPANCY_GRID_TAG, forwarding the string unchanged.
   */
  public static void setOCCUPANCY_GRID_TAG(String s) {
    A9VSMobileJNI.OCCUPANCY_GRID_TAG_set(s);
  }

}
