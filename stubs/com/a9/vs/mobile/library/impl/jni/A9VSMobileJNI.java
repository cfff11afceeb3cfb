// Stand-in for the visual-search native library's JNI bindings (A9VSMobileJNI): no native engine here. Handles come from a counter,
// getters return what setters stored (or defaults), and detection/recognition calls find nothing. Only the members the code calls.
package com.a9.vs.mobile.library.impl.jni;

public class A9VSMobileJNI {
  public static final long new_A9VSIndexBuffer() { return A9VSNativeStore.alloc(); }
  public static final void delete_A9VSIndexBuffer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void A9VSIndexBuffer_indexBuffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.IntArray arg3) { A9VSNativeStore.put(arg0, "indexBuffer", arg2); }
  public static final long A9VSIndexBuffer_indexBuffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg1) { return A9VSNativeStore.child(arg0, "indexBuffer"); }
  public static final long A9VSIndexBuffer_indexCount(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg1) { return asLong(null); }
  public static final long A9VSIndexBuffer_indexTriangleCount(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg1) { return asLong(null); }
  public static final boolean A9VSIndexBuffer_isValid(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final boolean enableErrorLog__SWIG_0(java.lang.String arg0, java.lang.String arg1, boolean arg2, boolean arg3) { return asBool(null); }
  public static final long getSuggestedModelPose__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.FrameROI arg5, int arg6, int arg7, long arg8, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg9, long arg10, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg11, long arg12, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg13, long arg14, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg15, float arg16) { return A9VSNativeStore.alloc(); }
  public static final long loadImage__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.alloc(); }
  public static final boolean enableErrorLog__SWIG_1(java.lang.String arg0, java.lang.String arg1, boolean arg2) { return asBool(null); }
  public static final long getSuggestedModelPose__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.FrameROI arg5, int arg6, int arg7, long arg8, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg9, long arg10, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg11, long arg12, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg13, long arg14, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg15) { return A9VSNativeStore.alloc(); }
  public static final long loadImage__SWIG_1(byte[] arg0, long arg1) { return A9VSNativeStore.alloc(); }
  public static final boolean enableErrorLog__SWIG_2(java.lang.String arg0, java.lang.String arg1) { return asBool(null); }
  public static final double conversionFactor(int arg0, int arg1) { return asDouble(null); }
  public static final double conversionToMeters(int arg0) { return asDouble(null); }
  public static final double convert(double arg0, int arg1, int arg2) { return asDouble(null); }
  public static final boolean convertBasisImage(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3, boolean arg4) { return asBool(null); }
  public static final void convertYUVI420ToARGB8888(long arg0, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { }
  public static final long createPhysicsInfoWithBox(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1) { return A9VSNativeStore.alloc(); }
  public static final long createPhysicsInfoWithTriangleMesh(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg3) { return A9VSNativeStore.alloc(); }
  public static final void generatePolygons(float arg0, long arg1, com.a9.vs.mobile.library.impl.jni.ARPlane arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg4) { }
  public static final String A9VSPHYSICS_TAG_get() { return asString(null); }
  public static final String A9VSSCENEKIT_TAG_get() { return asString(null); }
  public static final String A9VSSCENEKIT_VERSION_STRING_get() { return asString(null); }
  public static final long ALL_COLLIDE_GROUP_get() { return asLong(null); }
  public static final long ALL_COLLIDE_MASK_get() { return asLong(null); }
  public static final long BBOX_ASSET_COLLIDE_GROUP_get() { return asLong(null); }
  public static final long BBOX_ASSET_COLLIDE_MASK_get() { return asLong(null); }
  public static final String COMMON_TAG_get() { return asString(null); }
  public static final short DEFAULT_HIGHLIGHT_LAYER_get() { return asShort(null); }
  public static final float DEFAULT_MAX_COLLISION_DETECTION_DURATION_get() { return asFloat(null); }
  public static final float DEFAULT_TIMESTEP_get() { return asFloat(null); }
  public static final float FLOAT_INEQUALITY_TOLERANCE_get() { return asFloat(null); }
  public static final long FLOOR_ASSET_COLLIDE_GROUP_get() { return asLong(null); }
  public static final long FLOOR_ASSET_COLLIDE_MASK_get() { return asLong(null); }
  public static final long FLOOR_COLLIDE_GROUP_get() { return asLong(null); }
  public static final short HITABLE_LAYER_get() { return asShort(null); }
  public static final float IBL_INTENSITY_get() { return asFloat(null); }
  public static final String IBL_KTX_get() { return asString(null); }
  public static final long INVALID_MODEL_ID_get() { return asLong(null); }
  public static final float kARFrameTimeBegin_get() { return asFloat(null); }
  public static final float kARFrameTimeMid_get() { return asFloat(null); }
  public static final float kARPlaneValidThreshold_get() { return asFloat(null); }
  public static final float kAngleDedup_get() { return asFloat(null); }
  public static final float kAngleVerticalLineThresholdInDegrees_get() { return asFloat(null); }
  public static final float kBeta_get() { return asFloat(null); }
  public static final int kCannyApertureSize_get() { return asInt(null); }
  public static final double kCannyTh1FLDDetector_get() { return asDouble(null); }
  public static final double kCannyTh2FLDDetector_get() { return asDouble(null); }
  public static final String kClassificationCeiling_get() { return asString(null); }
  public static final String kClassificationFloor_get() { return asString(null); }
  public static final String kClassificationNone_get() { return asString(null); }
  public static final String kClassificationNonfloor_get() { return asString(null); }
  public static final String kClassificationSeat_get() { return asString(null); }
  public static final String kClassificationTable_get() { return asString(null); }
  public static final String kClassificationWall_get() { return asString(null); }
  public static final float kConfidenceMapThreshold_get() { return asFloat(null); }
  public static final float kDirectionEpsilon_get() { return asFloat(null); }
  public static final float kDistanceThresholdFLDDetector_get() { return asFloat(null); }
  public static final int kExtendLength_get() { return asInt(null); }
  public static final float kFallbackPadding_get() { return asFloat(null); }
  public static final int kFloorLabelWeights_get() { return asInt(null); }
  public static final float kFloorUpperBound_get() { return asFloat(null); }
  public static final int kLengthThresholdFLDDetector_get() { return asInt(null); }
  public static final int kLineMaskWidth_get() { return asInt(null); }
  public static final long kMat4XPos_get() { return asLong(null); }
  public static final long kMat4YPos_get() { return asLong(null); }
  public static final long kMat4ZPos_get() { return asLong(null); }
  public static final float kMaxPlaneDistFromOrigin_get() { return asFloat(null); }
  public static final int kMaxWallUpdates_get() { return asInt(null); }
  public static final int kMinLineLength_get() { return asInt(null); }
  public static final int kMinWallUpdates_get() { return asInt(null); }
  public static final float kOffsetDedup_get() { return asFloat(null); }
  public static final int kOperatingResolution_get() { return asInt(null); }
  public static final float kOverlapRatioThreshold_get() { return asFloat(null); }
  public static final float kPlaneClippingExtentHeight_get() { return asFloat(null); }
  public static final float kPlaneClippingExtentWidth_get() { return asFloat(null); }
  public static final float kPlaneNormalMaxAngleDiffInDegrees_get() { return asFloat(null); }
  public static final float kSecondaryHeatmapScaleFactor_get() { return asFloat(null); }
  public static final float kSecondaryScalingFactor_get() { return asFloat(null); }
  public static final int kSecondaryWallLabelWeights_get() { return asInt(null); }
  public static final int kSemanticLabelDataset_get() { return asInt(null, enumDefault(SemanticLabelDataset.class)); }
  public static final int kSupportLineThresh_get() { return asInt(null); }
  public static final int kSuppressSegmentFactor_get() { return asInt(null); }
  public static final int kTemporalLength_get() { return asInt(null); }
  public static final float kTimeFeatBegin_get() { return asFloat(null); }
  public static final float kTimeFeatEnd_get() { return asFloat(null); }
  public static final float kTimeFeatMid_get() { return asFloat(null); }
  public static final float kTrimLayoutHeatmapThreshold_get() { return asFloat(null); }
  public static final float kValidDirThreshold_get() { return asFloat(null); }
  public static final float kValidHeatMapBandRatio_get() { return asFloat(null); }
  public static final int kWallDetectionMode_get() { return asInt(null, enumDefault(WallDetectionMode.class)); }
  public static final int kWallLabelWeights_get() { return asInt(null); }
  public static final int kWfBoundaryOverlapThreshold_get() { return asInt(null); }
  public static final short LAYER_MASK_ALL_get() { return asShort(null); }
  public static final short LAYER_MASK_NONE_get() { return asShort(null); }
  public static final long MAX_INSTANCE_INDEX_get() { return asLong(null); }
  public static final short MESH_ALL_COMPONENTS_get() { return asShort(null); }
  public static final short MESH_DEFAULT_COMPONENTS_get() { return asShort(null); }
  public static final short MESH_INDEX_BUFFER_get() { return asShort(null); }
  public static final short MESH_NORMAL_ATTRIBUTE_get() { return asShort(null); }
  public static final short MESH_POSITION_ATTRIBUTE_get() { return asShort(null); }
  public static final short MESH_UV0_ATTRIBUTE_get() { return asShort(null); }
  public static final String MODEL_BOUNDINGBOXNODE_NAME_get() { return asString(null); }
  public static final String MODEL_ENTITIES_HIGHLIGHT_HELPER_NODE_NAME_get() { return asString(null); }
  public static final String MODEL_ENTITIES_NODE_NAME_get() { return asString(null); }
  public static final String MODEL_HIGHLIGHT_NODE_PREFIX_get() { return asString(null); }
  public static final String MODEL_HIGHLIGHT_ROOTNODE_NAME_get() { return asString(null); }
  public static final String MODEL_POSENODE_NAME_get() { return asString(null); }
  public static final String MODEL_ROOTNODE_NAME_get() { return asString(null); }
  public static final String MODEL_WIRED_BOX_NAME_get() { return asString(null); }
  public static final String MainViewName_get() { return asString(null); }
  public static final long NO_COLLIDE_GROUP_get() { return asLong(null); }
  public static final long NO_COLLIDE_MASK_get() { return asLong(null); }
  public static final String OCCUPANCY_GRID_TAG_get() { return asString(null); }
  public static final int PHYSICS_MAX_ID_get() { return asInt(null); }
  public static final int PHYSICS_MIN_ID_get() { return asInt(null); }
  public static final long PLANE_COLLIDE_GROUP_get() { return asLong(null); }
  public static final long RAY_COLLIDE_MASK_get() { return asLong(null); }
  public static final int RESERVED_SIMULATION_PHYSICS_ID_get() { return asInt(null); }
  public static final void getRayFromTouchPoint(float arg0, float arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg7, long arg8, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg9) { }
  public static final String SKYBOX_KTX_get() { return asString(null); }
  public static final short VISIBILE_LAYER_get() { return asShort(null); }
  public static final long WALL_COLLIDE_GROUP_get() { return asLong(null); }
  public static final void maintainTheseusFloorPlane(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg3) { }
  public static final void morphImage(long arg0, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg1, long arg2, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfImageBuffer arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfImageBuffer arg7) { }
  public static final String profileNet(java.lang.String arg0, java.lang.String arg1, int arg2) { return asString(null); }
  public static final void restrictRayDirectionPointDown(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1) { }
  public static final void COMMON_TAG_set(java.lang.String arg0) { }
  public static final void setErrorCallbacks(long arg0, com.a9.vs.mobile.library.impl.jni.ErrorCallbacks arg1) { }
  public static final void setErrorLevel(int arg0) { }
  public static final void OCCUPANCY_GRID_TAG_set(java.lang.String arg0) { }
  public static final void delete_A9VSNode(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean A9VSNode_attachPhysicsObject(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2) { return asBool(null); }
  public static final int A9VSNode_detachPhysicsObject(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asInt(null); }
  public static final boolean A9VSNode_setupPhysics__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, long arg3, int arg4) { return asBool(null); }
  public static final boolean A9VSNode_setupPhysics__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, long arg3) { return asBool(null); }
  public static final boolean A9VSNode_setupPhysics__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2) { return asBool(null); }
  public static final boolean A9VSNode_setupPhysics__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asBool(null); }
  public static final boolean A9VSNode_updateRenderableMesh(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg5) { return asBool(null); }
  public static final boolean A9VSNode_updateRenderableVertex(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg3) { return asBool(null); }
  public static final boolean A9VSNode_getMesh__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg4, long arg5, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg6, short arg7) { return asBool(null); }
  public static final boolean A9VSNode_getMesh__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg4, long arg5, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg6) { return asBool(null); }
  public static final boolean A9VSNode_setMaterial__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2, java.lang.String arg3) { return asBool(null); }
  public static final boolean A9VSNode_setMaterial__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg7) { return asBool(null); }
  public static final boolean A9VSNode_setupPhysicsMesh__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg5, long arg6, long arg7) { return asBool(null); }
  public static final boolean A9VSNode_setupPhysicsMesh__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg5, long arg6) { return asBool(null); }
  public static final boolean A9VSNode_setupPhysicsMesh__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg5) { return asBool(null); }
  public static final long new_A9VSNode__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_A9VSNode__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return A9VSNativeStore.alloc(); }
  public static final long A9VSNode_getParentNode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return A9VSNativeStore.child(arg0, "parentNode"); }
  public static final void A9VSNode_setParentNode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { A9VSNativeStore.put(arg0, "parentNode", arg2); }
  public static final long A9VSNode_getChildNodes(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return A9VSNativeStore.child(arg0, "childNodes"); }
  public static final float A9VSNode_getOpacity(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asFloat(A9VSNativeStore.get(arg0, "opacity")); }
  public static final void A9VSNode_setOpacity(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, float arg2) { A9VSNativeStore.put(arg0, "opacity", arg2); }
  public static final void A9VSNode_setCategoryBitMask(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, short arg2) { A9VSNativeStore.put(arg0, "categoryBitMask", arg2); }
  public static final short A9VSNode_getCategoryBitMask(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asShort(A9VSNativeStore.get(arg0, "categoryBitMask")); }
  public static final void A9VSNode_setLocalTransform(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, float[] arg2) { A9VSNativeStore.put(arg0, "localTransform", arg2); }
  public static final boolean A9VSNode_getLocalTransform(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { return asBool(null); }
  public static final void A9VSNode_setWorldTransform(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, float[] arg2) { A9VSNativeStore.put(arg0, "worldTransform", arg2); }
  public static final boolean A9VSNode_getWorldTransform(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { return asBool(null); }
  public static final int A9VSNode_getNumMaterials(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asInt(A9VSNativeStore.get(arg0, "numMaterials")); }
  public static final void A9VSNode_setLookAt(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, float[] arg2, float[] arg3, float[] arg4) { A9VSNativeStore.put(arg0, "lookAt", arg2); }
  public static final void A9VSNode_setDepthCulling(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, boolean arg2) { A9VSNativeStore.put(arg0, "depthCulling", arg2); }
  public static final void A9VSNode_setDrawInFront(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, boolean arg2) { A9VSNativeStore.put(arg0, "drawInFront", arg2); }
  public static final void A9VSNode_setDepthWrite(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, boolean arg2) { A9VSNativeStore.put(arg0, "depthWrite", arg2); }
  public static final long A9VSNode_approximateWorldPose(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return A9VSNativeStore.alloc(); }
  public static final boolean A9VSNode_setGeometryFromPolygon(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg3) { return asBool(null); }
  public static final void A9VSNode_setMaterialParameters(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg4) { A9VSNativeStore.put(arg0, "materialParameters", arg2); }
  public static final boolean A9VSNode_setStencilBufferWrite(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, boolean arg2) { return asBool(null); }
  public static final boolean A9VSNode_setStencilOpDepthStencilPass(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2) { return asBool(null); }
  public static final boolean A9VSNode_setStencilCompareFunction(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, int arg2) { return asBool(null); }
  public static final void A9VSNode_setPriority(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2) { A9VSNativeStore.put(arg0, "priority", arg2); }
  public static final long A9VSNode_getPriority(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asLong(A9VSNativeStore.get(arg0, "priority")); }
  public static final void A9VSNode_queryRotationBy(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, float arg2, float[] arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Matrix4f arg5) { }
  public static final boolean A9VSNode_getLocalAxisAlignedBoundingBox(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Point3f arg5) { return asBool(null); }
  public static final String A9VSNode_getName(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asString(A9VSNativeStore.get(arg0, "name")); }
  public static final int A9VSNode_getPhysicsNodeId(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asInt(A9VSNativeStore.get(arg0, "physicsNodeId")); }
  public static final boolean A9VSNode_setRenderableSettings(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg3) { return asBool(null); }
  public static final int A9VSNode_hashCode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asInt(null); }
  public static final boolean A9VSNode_isValid(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final boolean A9VSNode_isSame(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { return asBool(null); }
  public static final long new_A9VSNodeGroup__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_A9VSNodeGroup__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_A9VSNodeGroup(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean A9VSNodeGroup_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1) { return asBool(A9VSNativeStore.get(arg0, "empty")); }
  public static final long A9VSNodeGroup_getRootNode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1) { return A9VSNativeStore.child(arg0, "rootNode"); }
  public static final long A9VSNodeGroup_getXmpJsonLd(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1, int arg2, java.lang.String arg3) { return A9VSNativeStore.alloc(); }
  public static final long A9VSNodeGroup_findNodeWithName(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1, java.lang.String arg2) { return A9VSNativeStore.alloc(); }
  public static final boolean A9VSNodeGroup_setAnimationTime(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1, float arg2) { return asBool(null); }
  public static final boolean A9VSNodeGroup_getLocalAxisAlignedBoundingBox(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Point3f arg5) { return asBool(null); }
  public static final long new_A9VSSceneKit() { return A9VSNativeStore.alloc(); }
  public static final void delete_A9VSSceneKit(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean A9VSSceneKit_setSwapChainFromSurface(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.Object arg2) { return asBool(null); }
  public static final void A9VSSceneKit_clearSwapChain(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { }
  public static final boolean A9VSSceneKit_setViewport(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, long arg3, long arg4, long arg5) { return asBool(null); }
  public static final String A9VSSceneKit_getVersionString() { return asString(null); }
  public static final boolean A9VSSceneKit_createCamera(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_createOffScreenView__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, long arg5, com.a9.vs.mobile.library.impl.jni.ViewSetting arg6) { return asBool(null); }
  public static final boolean A9VSSceneKit_createOffScreenView__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4) { return asBool(null); }
  public static final boolean A9VSSceneKit_createOffScreenView__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_destroyOffScreenView(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_setCameraForView(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final void A9VSSceneKit_addNodesToSceneWithView(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg4) { }
  public static final void A9VSSceneKit_removeNodesFromSceneWithView(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg4) { }
  public static final boolean A9VSSceneKit_createScreenSpaceRenderable__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg7) { return asBool(null); }
  public static final boolean A9VSSceneKit_createScreenSpaceRenderable__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ByteArray arg4, long arg5, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg6, long arg7, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg8) { return asBool(null); }
  public static final boolean A9VSSceneKit_destroyScreenSpaceRenderable(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_setScreenSpaceRenderableMaterialParameters(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg5) { return asBool(null); }
  public static final boolean A9VSSceneKit_setScreenSpaceRenderableTextureParameters(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg5) { return asBool(null); }
  public static final long A9VSSceneKit_createNode__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createNode__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createNodeWithBoundingBox__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, float arg3, float arg4, float arg5) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createNodeWithBoundingBox__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, float arg3, float arg4) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createNodeWithBoundingBox__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, float arg3) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createNodeWithBoundingBox__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createNodeWithBoundingBox__SWIG_4(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return A9VSNativeStore.alloc(); }
  public static final void A9VSSceneKit_removeNode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { }
  public static final boolean A9VSSceneKit_updateTextureImage__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg4, boolean arg5) { return asBool(null); }
  public static final boolean A9VSSceneKit_updateTextureImage__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg4) { return asBool(null); }
  public static final boolean A9VSSceneKit_createTexture__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg4, long arg5, com.a9.vs.mobile.library.impl.jni.TextureParameterSetting arg6) { return asBool(null); }
  public static final boolean A9VSSceneKit_createTexture__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg4) { return asBool(null); }
  public static final boolean A9VSSceneKit_createTexture__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ByteArray arg4) { return asBool(null); }
  public static final boolean A9VSSceneKit_destroyTexture(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2) { return asBool(null); }
  public static final long A9VSSceneKit_createNodeWithMesh(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg4, long arg5, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg6) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg5, long arg6, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg7) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg5) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, java.lang.String arg3) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ByteArray arg5, java.lang.String arg6) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_4(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg5, java.lang.String arg6) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_5(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg5, java.lang.String arg6) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createQuad__SWIG_6(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg5, long arg6, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg7, java.lang.String arg8) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createPolygon__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg4, java.lang.String arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg7) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createPolygon__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg4, java.lang.String arg5) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createPolygon__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ByteArray arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg7, java.lang.String arg8) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createPolygon__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg7, java.lang.String arg8) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createWiredBoxNode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Point3f arg5, java.lang.String arg6) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createLineSegment__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.Point3f arg4, long arg5, com.a9.vs.mobile.library.impl.jni.Point3f arg6, long arg7, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg8) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createLineSegment__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.Point3f arg4, long arg5, com.a9.vs.mobile.library.impl.jni.Point3f arg6) { return A9VSNativeStore.alloc(); }
  public static final void A9VSSceneKit_getCollisions__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg3) { }
  public static final void A9VSSceneKit_getCollisions__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg5) { }
  public static final boolean A9VSSceneKit_hitTest__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point2f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg5, long arg6) { return asBool(null); }
  public static final boolean A9VSSceneKit_hitTest__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point2f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg5) { return asBool(null); }
  public static final boolean A9VSSceneKit_hitTest__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Point3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg7, long arg8) { return asBool(null); }
  public static final boolean A9VSSceneKit_hitTest__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Point3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg7) { return asBool(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, java.lang.String arg4, int arg5, boolean arg6, boolean arg7) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, java.lang.String arg4, int arg5, boolean arg6) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, java.lang.String arg4, int arg5) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, java.lang.String arg4) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_4(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, int arg4, boolean arg5, boolean arg6) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_5(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, int arg4, boolean arg5) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_6(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, int arg4) { return asLong(null); }
  public static final long A9VSSceneKit_loadModel__SWIG_7(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { return asLong(null); }
  public static final boolean A9VSSceneKit_removeModel(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2) { return asBool(null); }
  public static final long A9VSSceneKit_createInstance__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, long arg3, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg4) { return A9VSNativeStore.alloc(); }
  public static final long A9VSSceneKit_createInstance__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2) { return A9VSNativeStore.alloc(); }
  public static final void A9VSSceneKit_removeInstance(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg3) { }
  public static final boolean A9VSSceneKit_setModelPoseMode(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNodeGroup arg3, long arg4, int arg5) { return asBool(null); }
  public static final long A9VSSceneKit_getNodeWithPhysicsObject(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2) { return A9VSNativeStore.alloc(); }
  public static final boolean A9VSSceneKit_initFromSurface(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.Object arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_initFromSurfaceAndContext(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.Object arg2, long arg3) { return asBool(null); }
  public static final int A9VSSceneKit_shutdown(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return asInt(null); }
  public static final void A9VSSceneKit_setGeometries(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ARGeometries arg3) { A9VSNativeStore.put(arg0, "geometries", arg2); }
  public static final long A9VSSceneKit_getGeometries(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return A9VSNativeStore.child(arg0, "geometries"); }
  public static final void A9VSSceneKit_clearGeometries(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { }
  public static final boolean A9VSSceneKit_releaseCameraStream(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return asBool(null); }
  public static final boolean A9VSSceneKit_setupCameraStream__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfInt arg3, int arg4, int arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg7, boolean arg8) { return asBool(null); }
  public static final boolean A9VSSceneKit_setupCameraStream__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfInt arg3, int arg4, int arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg7) { return asBool(null); }
  public static final boolean A9VSSceneKit_setupCameraStream__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, int arg3, int arg4, long arg5, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg6, boolean arg7) { return asBool(null); }
  public static final boolean A9VSSceneKit_setupCameraStream__SWIG_3(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, int arg3, int arg4, long arg5, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg6) { return asBool(null); }
  public static final boolean A9VSSceneKit_updateCameraStreamTextureID(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_render__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfString arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfString arg5) { return asBool(null); }
  public static final boolean A9VSSceneKit_render__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfString arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_render__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return asBool(null); }
  public static final boolean A9VSSceneKit_snapshot(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg4) { return asBool(null); }
  public static final void A9VSSceneKit_setCameraPoseMatrix__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, float[] arg2, java.lang.String arg3) { A9VSNativeStore.put(arg0, "cameraPoseMatrix", arg2); }
  public static final void A9VSSceneKit_setCameraPoseMatrix__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, float[] arg2) { A9VSNativeStore.put(arg0, "cameraPoseMatrix", arg2); }
  public static final void A9VSSceneKit_setCameraProjectionMatrix__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, float[] arg2, float arg3, float arg4, java.lang.String arg5) { A9VSNativeStore.put(arg0, "cameraProjectionMatrix", arg2); }
  public static final void A9VSSceneKit_setCameraProjectionMatrix__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, float[] arg2, float arg3, float arg4) { A9VSNativeStore.put(arg0, "cameraProjectionMatrix", arg2); }
  public static final int A9VSSceneKit_addLight(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.LightOptions arg3) { return asInt(null); }
  public static final boolean A9VSSceneKit_removeLight(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_setLightPosition(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, float[] arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_setLightIntensity(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, float arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_setLightColor(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, float[] arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_setLightFalloff(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, float arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_setLightDirection(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, float[] arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_setLightcone(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, int arg2, float arg3, float arg4) { return asBool(null); }
  public static final void A9VSSceneKit_detachPhysicsWorld(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { }
  public static final boolean A9VSSceneKit_attachPhysicsWorld(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg3) { return asBool(null); }
  public static final long A9VSSceneKit_getPhysicsWorld(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return A9VSNativeStore.child(arg0, "physicsWorld"); }
  public static final boolean A9VSSceneKit_syncPhysicsTransform(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { return asBool(null); }
  public static final boolean A9VSSceneKit_isNodeInsideCameraFrustum(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_loadMaterialLibrary(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_updateDepthOcclusionParameters(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, boolean arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg5) { return asBool(null); }
  public static final boolean A9VSSceneKit_updateDisplayUVs(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg3) { return asBool(null); }
  public static final boolean A9VSSceneKit_setupBackground(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, java.lang.String arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg4) { return asBool(null); }
  public static final void A9VSSceneKit_planeHitTestResult__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusRay arg5, long arg6, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResultInfo arg7, long arg8, com.a9.vs.mobile.library.impl.jni.ARGeometries arg9) { }
  public static final void A9VSSceneKit_planeHitTestResult__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusRay arg5, long arg6, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResultInfo arg7) { }
  public static final long A9VSSceneKit_planeHitTest(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusRay arg5) { return A9VSNativeStore.alloc(); }
  public static final boolean A9VSSceneKit_setIBLIntensity(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, float arg2) { return asBool(null); }
  public static final boolean A9VSSceneKit_setStencilBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, boolean arg2) { return asBool(null); }
  public static final void A9VSSceneKit_setShadowDirection(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "shadowDirection", arg2); }
  public static final void A9VSSceneKit_setShadows(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, boolean arg2) { A9VSNativeStore.put(arg0, "shadows", arg2); }
  public static final boolean A9VSSceneKit_loadIBL(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { return asBool(null); }
  public static final void A9VSSceneKit_setDebug__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1, boolean arg2) { A9VSNativeStore.put(arg0, "debug", arg2); }
  public static final void A9VSSceneKit_setDebug__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSSceneKit arg1) { }
  public static final long new_A9VSVertexBuffer() { return A9VSNativeStore.alloc(); }
  public static final void delete_A9VSVertexBuffer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void A9VSVertexBuffer_positionBuffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3) { A9VSNativeStore.put(arg0, "positionBuffer", arg2); }
  public static final long A9VSVertexBuffer_positionBuffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return A9VSNativeStore.child(arg0, "positionBuffer"); }
  public static final void A9VSVertexBuffer_positionBufferType_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, int arg2) { A9VSNativeStore.put(arg0, "positionBufferType", arg2); }
  public static final int A9VSVertexBuffer_positionBufferType_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return asInt(A9VSNativeStore.get(arg0, "positionBufferType"), enumDefault(A9VSVertexBuffer.AttributeWidth.class)); }
  public static final void A9VSVertexBuffer_normalBuffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3) { A9VSNativeStore.put(arg0, "normalBuffer", arg2); }
  public static final long A9VSVertexBuffer_normalBuffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return A9VSNativeStore.child(arg0, "normalBuffer"); }
  public static final void A9VSVertexBuffer_normalBufferType_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, int arg2) { A9VSNativeStore.put(arg0, "normalBufferType", arg2); }
  public static final int A9VSVertexBuffer_normalBufferType_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return asInt(A9VSNativeStore.get(arg0, "normalBufferType"), enumDefault(A9VSVertexBuffer.AttributeWidth.class)); }
  public static final void A9VSVertexBuffer_uv0Buffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3) { A9VSNativeStore.put(arg0, "uv0Buffer", arg2); }
  public static final long A9VSVertexBuffer_uv0Buffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return A9VSNativeStore.child(arg0, "uv0Buffer"); }
  public static final void A9VSVertexBuffer_uv0BufferType_set(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, int arg2) { A9VSNativeStore.put(arg0, "uv0BufferType", arg2); }
  public static final int A9VSVertexBuffer_uv0BufferType_get(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return asInt(A9VSNativeStore.get(arg0, "uv0BufferType"), enumDefault(A9VSVertexBuffer.AttributeWidth.class)); }
  public static final long A9VSVertexBuffer_vertexCount(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return asLong(null); }
  public static final boolean A9VSVertexBuffer_isValid(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final long new_ARGeometries() { return A9VSNativeStore.alloc(); }
  public static final void delete_ARGeometries(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void ARGeometries_pointCloud_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometries arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfVector3f arg3) { A9VSNativeStore.put(arg0, "pointCloud", arg2); }
  public static final long ARGeometries_pointCloud_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometries arg1) { return A9VSNativeStore.child(arg0, "pointCloud"); }
  public static final void ARGeometries_planes_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometries arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg3) { A9VSNativeStore.put(arg0, "planes", arg2); }
  public static final long ARGeometries_planes_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometries arg1) { return A9VSNativeStore.child(arg0, "planes"); }
  public static final long new_ARGeometriesSupplement() { return A9VSNativeStore.alloc(); }
  public static final void delete_ARGeometriesSupplement(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void ARGeometriesSupplement_walls_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometriesSupplement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg3) { A9VSNativeStore.put(arg0, "walls", arg2); }
  public static final long ARGeometriesSupplement_walls_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometriesSupplement arg1) { return A9VSNativeStore.child(arg0, "walls"); }
  public static final void ARGeometriesSupplement_algorithmID_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometriesSupplement arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "algorithmID", arg2); }
  public static final String ARGeometriesSupplement_algorithmID_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometriesSupplement arg1) { return asString(A9VSNativeStore.get(arg0, "algorithmID")); }
  public static final long new_ARModelMetaData() { return A9VSNativeStore.alloc(); }
  public static final void delete_ARModelMetaData(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long ARModelMetaData_bboxDimensions_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARModelMetaData arg1) { return A9VSNativeStore.child(arg0, "bboxDimensions"); }
  public static final long ARModelMetaData_modelToWorldTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARModelMetaData arg1) { return A9VSNativeStore.child(arg0, "modelToWorldTransform"); }
  public static final void ARModelMetaData_bboxDimensions_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARModelMetaData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "bboxDimensions", arg2); }
  public static final void ARModelMetaData_modelToWorldTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARModelMetaData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { A9VSNativeStore.put(arg0, "modelToWorldTransform", arg2); }
  public static final long new_ARPlane() { return A9VSNativeStore.alloc(); }
  public static final void delete_ARPlane(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long ARPlane_center_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return A9VSNativeStore.child(arg0, "center"); }
  public static final String ARPlane_getClassification(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asString(A9VSNativeStore.get(arg0, "classification")); }
  public static final String ARPlane_classificationMobile_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asString(A9VSNativeStore.get(arg0, "classificationMobile")); }
  public static final String ARPlane_classificationTheseus_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asString(A9VSNativeStore.get(arg0, "classificationTheseus")); }
  public static final String ARPlane_classificationTheseusML_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asString(A9VSNativeStore.get(arg0, "classificationTheseusML")); }
  public static final int ARPlane_classificationType_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asInt(A9VSNativeStore.get(arg0, "classificationType"), enumDefault(ARPlane.ClassificationType.class)); }
  public static final String ARPlane_id_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asString(A9VSNativeStore.get(arg0, "id")); }
  public static final long ARPlane_normal_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return A9VSNativeStore.child(arg0, "normal"); }
  public static final int ARPlane_orientation_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asInt(A9VSNativeStore.get(arg0, "orientation"), enumDefault(ARPlane.Orientation.class)); }
  public static final long ARPlane_polygon_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return A9VSNativeStore.child(arg0, "polygon"); }
  public static final long ARPlane_polygonCollider_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return A9VSNativeStore.child(arg0, "polygonCollider"); }
  public static final int ARPlane_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(ARPlane.Type.class)); }
  public static final long ARPlane_worldTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { return A9VSNativeStore.child(arg0, "worldTransform"); }
  public static final void ARPlane_print(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1) { }
  public static final void ARPlane_center_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "center", arg2); }
  public static final void ARPlane_classificationMobile_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "classificationMobile", arg2); }
  public static final void ARPlane_classificationTheseus_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "classificationTheseus", arg2); }
  public static final void ARPlane_classificationTheseusML_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "classificationTheseusML", arg2); }
  public static final void ARPlane_classificationType_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, int arg2) { A9VSNativeStore.put(arg0, "classificationType", arg2); }
  public static final void ARPlane_id_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "id", arg2); }
  public static final void ARPlane_normal_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "normal", arg2); }
  public static final void ARPlane_orientation_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, int arg2) { A9VSNativeStore.put(arg0, "orientation", arg2); }
  public static final void ARPlane_polygon_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfVector3f arg3) { A9VSNativeStore.put(arg0, "polygon", arg2); }
  public static final void ARPlane_polygonCollider_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfVector3f arg3) { A9VSNativeStore.put(arg0, "polygonCollider", arg2); }
  public static final void ARPlane_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final void ARPlane_worldTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.ARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "worldTransform", arg2); }
  public static final long new_ARRoomDataDelegate() { return A9VSNativeStore.alloc(); }
  public static final void ARRoomDataDelegate_director_connect(com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void delete_ARRoomDataDelegate(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void ARRoomDataDelegate_didDisplayRoomModelLayout(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, boolean arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg5) { }
  public static final void ARRoomDataDelegate_didDisplayRoomModelLayoutSwigExplicitARRoomDataDelegate(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, boolean arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg5) { }
  public static final void ARRoomDataDelegate_didDisplayRoomView(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, boolean arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.UintPair arg5, long arg6, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg7) { }
  public static final void ARRoomDataDelegate_didDisplayRoomViewSwigExplicitARRoomDataDelegate(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, boolean arg2, java.lang.String arg3, long arg4, com.a9.vs.mobile.library.impl.jni.UintPair arg5, long arg6, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg7) { }
  public static final boolean ARRoomDataDelegate_loadRoomModelLayoutRequest(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final boolean ARRoomDataDelegate_loadRoomModelLayoutRequestSwigExplicitARRoomDataDelegate(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final boolean ARRoomDataDelegate_loadRoomViewRequest(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final boolean ARRoomDataDelegate_loadRoomViewRequestSwigExplicitARRoomDataDelegate(long arg0, com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final void ARRoomDataDelegate_change_ownership(com.a9.vs.mobile.library.impl.jni.ARRoomDataDelegate arg0, long arg1, boolean arg2) { }
  public static final long new_AlignedBox3d__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_AlignedBox3d__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.Point3d arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { return A9VSNativeStore.alloc(); }
  public static final long AlignedBox3d_center(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_AlignedBox3d(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long AlignedBox3d_extents(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1) { return A9VSNativeStore.alloc(); }
  public static final long AlignedBox3d_max_get(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1) { return A9VSNativeStore.child(arg0, "max"); }
  public static final long AlignedBox3d_min_get(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1) { return A9VSNativeStore.child(arg0, "min"); }
  public static final boolean AlignedBox3d_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1) { return asBool(A9VSNativeStore.get(arg0, "empty")); }
  public static final void AlignedBox3d_max_set(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "max", arg2); }
  public static final void AlignedBox3d_min_set(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "min", arg2); }
  public static final long AlignedBox3d_size(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3d arg1) { return A9VSNativeStore.alloc(); }
  public static final long new_AlignedBox3f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_AlignedBox3f__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { return A9VSNativeStore.alloc(); }
  public static final long AlignedBox3f_center(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_AlignedBox3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long AlignedBox3f_extents(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1) { return A9VSNativeStore.alloc(); }
  public static final long AlignedBox3f_max_get(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1) { return A9VSNativeStore.child(arg0, "max"); }
  public static final long AlignedBox3f_min_get(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1) { return A9VSNativeStore.child(arg0, "min"); }
  public static final boolean AlignedBox3f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1) { return asBool(A9VSNativeStore.get(arg0, "empty")); }
  public static final void AlignedBox3f_max_set(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "max", arg2); }
  public static final void AlignedBox3f_min_set(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "min", arg2); }
  public static final long AlignedBox3f_size(long arg0, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg1) { return A9VSNativeStore.alloc(); }
  public static final long BoxGeometry_SWIGUpcast(long arg0) { return arg0; }
  public static final long new_BoxGeometry() { return A9VSNativeStore.alloc(); }
  public static final void delete_BoxGeometry(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float[] BoxGeometry_halfExtents_get(long arg0, com.a9.vs.mobile.library.impl.jni.BoxGeometry arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "halfExtents"), new float[0]); }
  public static final void BoxGeometry_halfExtents_set(long arg0, com.a9.vs.mobile.library.impl.jni.BoxGeometry arg1, float[] arg2) { A9VSNativeStore.put(arg0, "halfExtents", arg2); }
  public static final int ByteArray_copyIntoBuffer__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, byte[] arg2, int arg3, int arg4) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, arg3, arg4); }
  public static final int ByteArray_copyIntoBuffer__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, byte[] arg2, int arg3) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, 0, arg3); }
  public static final long new_ByteArray() { return A9VSNativeStore.alloc(); }
  public static final int ByteArray_allocateNewBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, int arg2) { A9VSNativeStore.put(arg0, "data", new byte[arg2]); return arg2; }
  public static final long ByteArray_deepCopy(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { long c = A9VSNativeStore.alloc(); Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(c, "data", d == null ? null : cloneArray(d)); return c; }
  public static final void ByteArray_deepCopyTo(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(arg2, "data", d == null ? null : cloneArray(d)); }
  public static final void delete_ByteArray(long arg0) { A9VSNativeStore.free(arg0); }
  public static final byte[] ByteArray_getData(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return (byte[]) orDefault(A9VSNativeStore.get(arg0, "data"), new byte[0]); }
  public static final int ByteArray_getLength(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d); }
  public static final boolean ByteArray_isUnallocated(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.get(arg0, "data") == null; }
  public static final boolean ByteArray_isUnique(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return true; }
  public static final void ByteArray_releaseBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { A9VSNativeStore.put(arg0, "data", null); }
  public static final long new_CameraCalibration() { return A9VSNativeStore.alloc(); }
  public static final void delete_CameraCalibration(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long CameraCalibration_projParams_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1) { return A9VSNativeStore.child(arg0, "projParams"); }
  public static final long CameraCalibration_qImu2Cam_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1) { return A9VSNativeStore.child(arg0, "qImu2Cam"); }
  public static final double CameraCalibration_sigma_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "sigma")); }
  public static final long CameraCalibration_tImu2Cam_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1) { return A9VSNativeStore.child(arg0, "tImu2Cam"); }
  public static final double CameraCalibration_td_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "td")); }
  public static final double CameraCalibration_tr_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "tr")); }
  public static final void CameraCalibration_projParams_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1, long arg2, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg3) { A9VSNativeStore.put(arg0, "projParams", arg2); }
  public static final void CameraCalibration_qImu2Cam_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Quaterniond arg3) { A9VSNativeStore.put(arg0, "qImu2Cam", arg2); }
  public static final void CameraCalibration_sigma_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "sigma", arg2); }
  public static final void CameraCalibration_tImu2Cam_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "tImu2Cam", arg2); }
  public static final void CameraCalibration_td_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "td", arg2); }
  public static final void CameraCalibration_tr_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "tr", arg2); }
  public static final long new_CameraCalibrationParams() { return A9VSNativeStore.alloc(); }
  public static final void delete_CameraCalibrationParams(long arg0) { A9VSNativeStore.free(arg0); }
  public static final double CameraCalibrationParams_cx_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "cx")); }
  public static final double CameraCalibrationParams_cy_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "cy")); }
  public static final double CameraCalibrationParams_fx_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "fx")); }
  public static final double CameraCalibrationParams_fy_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "fy")); }
  public static final double CameraCalibrationParams_k1_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "k1")); }
  public static final double CameraCalibrationParams_k2_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "k2")); }
  public static final double CameraCalibrationParams_k3_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "k3")); }
  public static final double CameraCalibrationParams_t1_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "t1")); }
  public static final double CameraCalibrationParams_t2_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "t2")); }
  public static final void CameraCalibrationParams_cx_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "cx", arg2); }
  public static final void CameraCalibrationParams_cy_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "cy", arg2); }
  public static final void CameraCalibrationParams_fx_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "fx", arg2); }
  public static final void CameraCalibrationParams_fy_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "fy", arg2); }
  public static final void CameraCalibrationParams_k1_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "k1", arg2); }
  public static final void CameraCalibrationParams_k2_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "k2", arg2); }
  public static final void CameraCalibrationParams_k3_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "k3", arg2); }
  public static final void CameraCalibrationParams_t1_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "t1", arg2); }
  public static final void CameraCalibrationParams_t2_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraCalibrationParams arg1, double arg2) { A9VSNativeStore.put(arg0, "t2", arg2); }
  public static final void delete_CameraIntrinsics(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_CameraIntrinsics() { return A9VSNativeStore.alloc(); }
  public static final void CameraIntrinsics_getCameraIntrinsicsTheseusFormat(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg7) { }
  public static final void CameraIntrinsics_fx_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "fx", arg2); }
  public static final double CameraIntrinsics_fx_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "fx")); }
  public static final void CameraIntrinsics_fy_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "fy", arg2); }
  public static final double CameraIntrinsics_fy_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "fy")); }
  public static final void CameraIntrinsics_cy_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "cy", arg2); }
  public static final double CameraIntrinsics_cy_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "cy")); }
  public static final void CameraIntrinsics_cx_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "cx", arg2); }
  public static final double CameraIntrinsics_cx_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "cx")); }
  public static final void CameraIntrinsics_k1_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "k1", arg2); }
  public static final double CameraIntrinsics_k1_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "k1")); }
  public static final void CameraIntrinsics_k2_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "k2", arg2); }
  public static final double CameraIntrinsics_k2_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "k2")); }
  public static final void CameraIntrinsics_k3_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "k3", arg2); }
  public static final double CameraIntrinsics_k3_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "k3")); }
  public static final void CameraIntrinsics_t1_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "t1", arg2); }
  public static final double CameraIntrinsics_t1_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "t1")); }
  public static final void CameraIntrinsics_t2_set(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1, double arg2) { A9VSNativeStore.put(arg0, "t2", arg2); }
  public static final double CameraIntrinsics_t2_get(long arg0, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg1) { return asDouble(A9VSNativeStore.get(arg0, "t2")); }
  public static final long new_Context() { return A9VSNativeStore.alloc(); }
  public static final void Context_director_connect(com.a9.vs.mobile.library.impl.jni.Context arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void Context_beginFrame(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { }
  public static final void Context_beginFrameSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { }
  public static final void delete_Context(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void Context_destroy(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { }
  public static final void Context_destroySwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { }
  public static final void Context_endFrame(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { }
  public static final void Context_endFrameSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { }
  public static final long Context_getGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return A9VSNativeStore.child(arg0, "gestureHandler"); }
  public static final long Context_getGestureHandlerSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return A9VSNativeStore.child(arg0, "gestureHandlerSwigExplicitContext"); }
  public static final long Context_getWindowInfo(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return A9VSNativeStore.child(arg0, "windowInfo"); }
  public static final long Context_getWindowInfoSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return A9VSNativeStore.child(arg0, "windowInfoSwigExplicitContext"); }
  public static final boolean Context_init(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1, long arg2, com.a9.vs.mobile.library.impl.jni.WindowInfo arg3, boolean arg4) { return asBool(null); }
  public static final boolean Context_initSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1, long arg2, com.a9.vs.mobile.library.impl.jni.WindowInfo arg3, boolean arg4) { return asBool(null); }
  public static final void Context_registerGesture(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1, long arg2, com.a9.vs.mobile.library.impl.jni.GestureHandler arg3) { }
  public static final void Context_registerGestureSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1, long arg2, com.a9.vs.mobile.library.impl.jni.GestureHandler arg3) { }
  public static final boolean Context_shouldBeClosed(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return asBool(null); }
  public static final boolean Context_shouldBeClosedSwigExplicitContext(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return asBool(null); }
  public static final void Context_change_ownership(com.a9.vs.mobile.library.impl.jni.Context arg0, long arg1, boolean arg2) { }
  public static final void delete_DYRRoomSerializer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_DYRRoomSerializer() { return A9VSNativeStore.alloc(); }
  public static final void DYRRoomSerializer_serializeFloorPlan(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { }
  public static final long DYRRoomSerializer_deserializeFloorPlan(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.alloc(); }
  public static final void DYRRoomSerializer_serializeTextureKeyFrame(long arg0, com.a9.vs.mobile.library.impl.jni.TextureKeyFrame arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ByteArray arg5) { }
  public static final long DYRRoomSerializer_deserializeTextureKeyFrame(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { return A9VSNativeStore.alloc(); }
  public static final long new_DeviceMotion() { return A9VSNativeStore.alloc(); }
  public static final void delete_DeviceMotion(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long DeviceMotion_gravity_get(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1) { return A9VSNativeStore.child(arg0, "gravity"); }
  public static final long DeviceMotion_magneticField_get(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1) { return A9VSNativeStore.child(arg0, "magneticField"); }
  public static final long DeviceMotion_orientation_get(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1) { return A9VSNativeStore.child(arg0, "orientation"); }
  public static final long DeviceMotion_rotationRate_get(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1) { return A9VSNativeStore.child(arg0, "rotationRate"); }
  public static final double DeviceMotion_timeStamp_get(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1) { return asDouble(A9VSNativeStore.get(arg0, "timeStamp")); }
  public static final long DeviceMotion_userAcceleration_get(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1) { return A9VSNativeStore.child(arg0, "userAcceleration"); }
  public static final void DeviceMotion_gravity_set(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "gravity", arg2); }
  public static final void DeviceMotion_magneticField_set(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "magneticField", arg2); }
  public static final void DeviceMotion_orientation_set(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Quaterniond arg3) { A9VSNativeStore.put(arg0, "orientation", arg2); }
  public static final void DeviceMotion_rotationRate_set(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "rotationRate", arg2); }
  public static final void DeviceMotion_timeStamp_set(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1, double arg2) { A9VSNativeStore.put(arg0, "timeStamp", arg2); }
  public static final void DeviceMotion_userAcceleration_set(long arg0, com.a9.vs.mobile.library.impl.jni.DeviceMotion arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3d arg3) { A9VSNativeStore.put(arg0, "userAcceleration", arg2); }
  public static final long new_EngineParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_EngineParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long EngineParameters_modelMovementRestrictionParameters_get(long arg0, com.a9.vs.mobile.library.impl.jni.EngineParameters arg1) { return A9VSNativeStore.child(arg0, "modelMovementRestrictionParameters"); }
  public static final long EngineParameters_planeManagerParameters_get(long arg0, com.a9.vs.mobile.library.impl.jni.EngineParameters arg1) { return A9VSNativeStore.child(arg0, "planeManagerParameters"); }
  public static final void EngineParameters_modelMovementRestrictionParameters_set(long arg0, com.a9.vs.mobile.library.impl.jni.EngineParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ModelMovementRestrictionParameters arg3) { A9VSNativeStore.put(arg0, "modelMovementRestrictionParameters", arg2); }
  public static final void EngineParameters_planeManagerParameters_set(long arg0, com.a9.vs.mobile.library.impl.jni.EngineParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg3) { A9VSNativeStore.put(arg0, "planeManagerParameters", arg2); }
  public static final void delete_ErrorCallbacks(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_ErrorCallbacks() { return A9VSNativeStore.alloc(); }
  public static final void ErrorCallbacks_director_connect(com.a9.vs.mobile.library.impl.jni.ErrorCallbacks arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void ErrorCallbacks_ErrorMessage(long arg0, com.a9.vs.mobile.library.impl.jni.ErrorCallbacks arg1, int arg2, java.lang.String arg3, java.lang.String arg4) { }
  public static final void ErrorCallbacks_change_ownership(com.a9.vs.mobile.library.impl.jni.ErrorCallbacks arg0, long arg1, boolean arg2) { }
  public static final long new_ExtraFrameData() { return A9VSNativeStore.alloc(); }
  public static final void delete_ExtraFrameData(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long ExtraFrameData_displayROI_get(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1) { return A9VSNativeStore.child(arg0, "displayROI"); }
  public static final double ExtraFrameData_fieldOfView_get(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1) { return asDouble(A9VSNativeStore.get(arg0, "fieldOfView")); }
  public static final boolean ExtraFrameData_flat_get(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1) { return asBool(A9VSNativeStore.get(arg0, "flat")); }
  public static final long ExtraFrameData_focusROI_get(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1) { return A9VSNativeStore.child(arg0, "focusROI"); }
  public static final int ExtraFrameData_screenOrient_get(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1) { return asInt(A9VSNativeStore.get(arg0, "screenOrient")); }
  public static final double ExtraFrameData_timeStamp_get(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1) { return asDouble(A9VSNativeStore.get(arg0, "timeStamp")); }
  public static final void ExtraFrameData_displayROI_set(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FrameROI arg3) { A9VSNativeStore.put(arg0, "displayROI", arg2); }
  public static final void ExtraFrameData_fieldOfView_set(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1, double arg2) { A9VSNativeStore.put(arg0, "fieldOfView", arg2); }
  public static final void ExtraFrameData_flat_set(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1, boolean arg2) { A9VSNativeStore.put(arg0, "flat", arg2); }
  public static final void ExtraFrameData_focusROI_set(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FrameROI arg3) { A9VSNativeStore.put(arg0, "focusROI", arg2); }
  public static final void ExtraFrameData_screenOrient_set(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1, int arg2) { A9VSNativeStore.put(arg0, "screenOrient", arg2); }
  public static final void ExtraFrameData_timeStamp_set(long arg0, com.a9.vs.mobile.library.impl.jni.ExtraFrameData arg1, double arg2) { A9VSNativeStore.put(arg0, "timeStamp", arg2); }
  public static final void delete_FilterRule(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean FilterRule_process(long arg0, com.a9.vs.mobile.library.impl.jni.FilterRule arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3) { return asBool(null); }
  public static final void delete_FloatArray(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_FloatArray() { return A9VSNativeStore.alloc(); }
  public static final float[] FloatArray_getData(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "data"), new float[0]); }
  public static final int FloatArray_getByteSize(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d) * 4; }
  public static final int FloatArray_getLength(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d); }
  public static final boolean FloatArray_isUnique(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { return true; }
  public static final boolean FloatArray_isUnallocated(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { return A9VSNativeStore.get(arg0, "data") == null; }
  public static final void FloatArray_deepCopyTo(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3) { Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(arg2, "data", d == null ? null : cloneArray(d)); }
  public static final long FloatArray_deepCopy(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { long c = A9VSNativeStore.alloc(); Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(c, "data", d == null ? null : cloneArray(d)); return c; }
  public static final int FloatArray_allocateNewBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1, int arg2) { A9VSNativeStore.put(arg0, "data", new float[arg2]); return arg2; }
  public static final int FloatArray_copyIntoBufferWithNioBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1, java.nio.FloatBuffer arg2) { return asInt(null); }
  public static final int FloatArray_copyIntoBuffer__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1, java.lang.String arg2) { return 0; }
  public static final int FloatArray_copyIntoBuffer__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1, float[] arg2, int arg3) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, 0, arg3); }
  public static final int FloatArray_copyIntoBuffer__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1, float[] arg2, int arg3, int arg4) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, arg3, arg4); }
  public static final void FloatArray_releaseBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.FloatArray arg1) { A9VSNativeStore.put(arg0, "data", null); }
  public static final void delete_FloorPlan(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_FloorPlan() { return A9VSNativeStore.alloc(); }
  public static final void FloorPlan_floorTextureId_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "floorTextureId", arg2); }
  public static final String FloorPlan_floorTextureId_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1) { return asString(A9VSNativeStore.get(arg0, "floorTextureId")); }
  public static final void FloorPlan_ceilingTextureId_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "ceilingTextureId", arg2); }
  public static final String FloorPlan_ceilingTextureId_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1) { return asString(A9VSNativeStore.get(arg0, "ceilingTextureId")); }
  public static final void FloorPlan_walls_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg3) { A9VSNativeStore.put(arg0, "walls", arg2); }
  public static final long FloorPlan_walls_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1) { return A9VSNativeStore.child(arg0, "walls"); }
  public static final void FloorPlan_ceilingHeight_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1, float arg2) { A9VSNativeStore.put(arg0, "ceilingHeight", arg2); }
  public static final float FloorPlan_ceilingHeight_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1) { return asFloat(A9VSNativeStore.get(arg0, "ceilingHeight")); }
  public static final void FloorPlan_floorOffset_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1, float arg2) { A9VSNativeStore.put(arg0, "floorOffset", arg2); }
  public static final float FloorPlan_floorOffset_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlan arg1) { return asFloat(A9VSNativeStore.get(arg0, "floorOffset")); }
  public static final long new_FloorPlaneParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_FloorPlaneParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float FloorPlaneParameters_areaRatio_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "areaRatio")); }
  public static final boolean FloorPlaneParameters_floorOnly_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "floorOnly")); }
  public static final float FloorPlaneParameters_margin_get(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "margin")); }
  public static final void FloorPlaneParameters_areaRatio_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "areaRatio", arg2); }
  public static final void FloorPlaneParameters_floorOnly_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "floorOnly", arg2); }
  public static final void FloorPlaneParameters_margin_set(long arg0, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "margin", arg2); }
  public static final long new_FrameROI() { return A9VSNativeStore.alloc(); }
  public static final void delete_FrameROI(long arg0) { A9VSNativeStore.free(arg0); }
  public static final int FrameROI_height_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1) { return asInt(A9VSNativeStore.get(arg0, "height")); }
  public static final int FrameROI_width_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1) { return asInt(A9VSNativeStore.get(arg0, "width")); }
  public static final int FrameROI_x_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1) { return asInt(A9VSNativeStore.get(arg0, "x")); }
  public static final int FrameROI_y_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1) { return asInt(A9VSNativeStore.get(arg0, "y")); }
  public static final void FrameROI_height_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1, int arg2) { A9VSNativeStore.put(arg0, "height", arg2); }
  public static final void FrameROI_width_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1, int arg2) { A9VSNativeStore.put(arg0, "width", arg2); }
  public static final void FrameROI_x_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1, int arg2) { A9VSNativeStore.put(arg0, "x", arg2); }
  public static final void FrameROI_y_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameROI arg1, int arg2) { A9VSNativeStore.put(arg0, "y", arg2); }
  public static final void delete_FrameRange(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void FrameRange_start_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1, int arg2) { A9VSNativeStore.put(arg0, "start", arg2); }
  public static final int FrameRange_start_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1) { return asInt(A9VSNativeStore.get(arg0, "start")); }
  public static final void FrameRange_stop_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1, int arg2) { A9VSNativeStore.put(arg0, "stop", arg2); }
  public static final int FrameRange_stop_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1) { return asInt(A9VSNativeStore.get(arg0, "stop")); }
  public static final boolean FrameRange_isValid(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final long FrameRange_intersect(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FrameRange arg3) { return A9VSNativeStore.alloc(); }
  public static final long new_FrameRange__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_FrameRange__SWIG_1(int arg0, int arg1) { return A9VSNativeStore.alloc(); }
  public static final long new_FrameRange__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.FrameRange arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_FrameResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void FrameResult_frameIndex_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameResult arg1, int arg2) { A9VSNativeStore.put(arg0, "frameIndex", arg2); }
  public static final int FrameResult_frameIndex_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameResult arg1) { return asInt(A9VSNativeStore.get(arg0, "frameIndex")); }
  public static final void FrameResult_texID_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameResult arg1, int arg2) { A9VSNativeStore.put(arg0, "texID", arg2); }
  public static final int FrameResult_texID_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameResult arg1) { return asInt(A9VSNativeStore.get(arg0, "texID")); }
  public static final void FrameResult_texTarget_set(long arg0, com.a9.vs.mobile.library.impl.jni.FrameResult arg1, int arg2) { A9VSNativeStore.put(arg0, "texTarget", arg2); }
  public static final int FrameResult_texTarget_get(long arg0, com.a9.vs.mobile.library.impl.jni.FrameResult arg1) { return asInt(A9VSNativeStore.get(arg0, "texTarget")); }
  public static final long new_FrameResult() { return A9VSNativeStore.alloc(); }
  public static final long GLESContext_SWIGUpcast(long arg0) { return arg0; }
  public static final void delete_GLESContext(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void GLESContext_setupOpenGLExtensions(long arg0, com.a9.vs.mobile.library.impl.jni.GLESContext arg1) { }
  public static final long new_GLESContext() { return A9VSNativeStore.alloc(); }
  public static final void GLESContext_director_connect(com.a9.vs.mobile.library.impl.jni.GLESContext arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void GLESContext_change_ownership(com.a9.vs.mobile.library.impl.jni.GLESContext arg0, long arg1, boolean arg2) { }
  public static final void delete_GeometryInfo(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_GeometryInfo() { return A9VSNativeStore.alloc(); }
  public static final void delete_GestureHandler(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void GestureHandler_pan(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4, float arg5, float arg6) { }
  public static final void GestureHandler_panSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4, float arg5, float arg6) { }
  public static final void GestureHandler_tap(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_tapSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_longPress(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_longPressSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_rotate(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_rotateSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_pinch(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_pinchSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_doubleTap(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_doubleTapSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4) { }
  public static final void GestureHandler_twoFingerPan(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4, float arg5, float arg6) { }
  public static final void GestureHandler_twoFingerPanSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, float arg3, float arg4, float arg5, float arg6) { }
  public static final void GestureHandler_swipe(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2) { }
  public static final void GestureHandler_swipeSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2) { }
  public static final void GestureHandler_onKey(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, int arg3, int arg4) { }
  public static final void GestureHandler_onKeySwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, int arg3, int arg4) { }
  public static final void GestureHandler_onMouse(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, int arg3, int arg4, float arg5, float arg6, float arg7, float arg8) { }
  public static final void GestureHandler_onMouseSwigExplicitGestureHandler(long arg0, com.a9.vs.mobile.library.impl.jni.GestureHandler arg1, int arg2, int arg3, int arg4, float arg5, float arg6, float arg7, float arg8) { }
  public static final long new_GestureHandler() { return A9VSNativeStore.alloc(); }
  public static final void GestureHandler_director_connect(com.a9.vs.mobile.library.impl.jni.GestureHandler arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void GestureHandler_change_ownership(com.a9.vs.mobile.library.impl.jni.GestureHandler arg0, long arg1, boolean arg2) { }
  public static final void delete_GiftCardImageMetadata(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void GiftCardImageMetadata_claimCodeLevel_set(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardImageMetadata arg1, int arg2) { A9VSNativeStore.put(arg0, "claimCodeLevel", arg2); }
  public static final int GiftCardImageMetadata_claimCodeLevel_get(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardImageMetadata arg1) { return asInt(A9VSNativeStore.get(arg0, "claimCodeLevel"), enumDefault(ClaimCodeLevel.class)); }
  public static final long new_GiftCardImageMetadata() { return A9VSNativeStore.alloc(); }
  public static final void delete_GiftCardInfo(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void GiftCardInfo_claimCode_set(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardInfo arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "claimCode", arg2); }
  public static final String GiftCardInfo_claimCode_get(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardInfo arg1) { return asString(A9VSNativeStore.get(arg0, "claimCode")); }
  public static final void GiftCardInfo_recognitionType_set(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardInfo arg1, int arg2) { A9VSNativeStore.put(arg0, "recognitionType", arg2); }
  public static final int GiftCardInfo_recognitionType_get(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardInfo arg1) { return asInt(A9VSNativeStore.get(arg0, "recognitionType"), enumDefault(GiftCardRecognitionType.class)); }
  public static final long new_GiftCardInfo() { return A9VSNativeStore.alloc(); }
  public static final void delete_GiftCardReaderDelegateBase(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void GiftCardReaderDelegateBase_change_ownership(com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg0, long arg1, boolean arg2) { }
  public static final long new_GiftCardReaderDelegateBase() { return A9VSNativeStore.alloc(); }
  public static final void GiftCardReaderDelegateBase_director_connect(com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void GiftCardReaderDelegateBase_decodeGiftCardSuccess(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, long arg2, com.a9.vs.mobile.library.impl.jni.GiftCardInfo arg3) { }
  public static final void GiftCardReaderDelegateBase_decodeGiftCardSuccessSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, long arg2, com.a9.vs.mobile.library.impl.jni.GiftCardInfo arg3) { }
  public static final void GiftCardReaderDelegateBase_isPromisingGiftCard(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_isPromisingGiftCardSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_receivedNewHighestClaimCodeLevel(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, int arg2) { }
  public static final void GiftCardReaderDelegateBase_receivedNewHighestClaimCodeLevelSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, int arg2) { }
  public static final void GiftCardReaderDelegateBase_sendBestGiftCardImage(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.GiftCardImageMetadata arg5) { }
  public static final void GiftCardReaderDelegateBase_sendBestGiftCardImageSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.GiftCardImageMetadata arg5) { }
  public static final void GiftCardReaderDelegateBase_signalBlackScreen(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_signalBlackScreenSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_signalDarkScreen(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_signalDarkScreenSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_signalNoClaimCodeDetected(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, int arg2) { }
  public static final void GiftCardReaderDelegateBase_signalNoClaimCodeDetectedSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1, int arg2) { }
  public static final void GiftCardReaderDelegateBase_signalShouldTimeout(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void GiftCardReaderDelegateBase_signalShouldTimeoutSwigExplicitGiftCardReaderDelegateBase(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg1) { }
  public static final void delete_GiftCardReaderFacade(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_GiftCardReaderFacade(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return A9VSNativeStore.alloc(); }
  public static final void GiftCardReaderFacade_generateReportAndClear(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1, long arg2, com.a9.vs.mobile.library.impl.jni.MapOfStringToUInt arg3, long arg4, com.a9.vs.mobile.library.impl.jni.MapOfStringToDouble arg5) { }
  public static final boolean GiftCardReaderFacade_loadModel(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1, java.lang.String arg2) { return asBool(null); }
  public static final void GiftCardReaderFacade_pause(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1) { }
  public static final void GiftCardReaderFacade_process(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1, byte[] arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8, boolean arg9) { }
  public static final void GiftCardReaderFacade_resume(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1) { }
  public static final void GiftCardReaderFacade_setDelegate(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1, long arg2, com.a9.vs.mobile.library.impl.jni.GiftCardReaderDelegateBase arg3) { A9VSNativeStore.put(arg0, "delegate", arg2); }
  public static final void GiftCardReaderFacade_setGiftCardProcessWindow(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, boolean arg8) { A9VSNativeStore.put(arg0, "giftCardProcessWindow", arg2); }
  public static final void GiftCardReaderFacade_setOrientation(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1, int arg2) { A9VSNativeStore.put(arg0, "orientation", arg2); }
  public static final void GiftCardReaderFacade_start(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1) { }
  public static final void GiftCardReaderFacade_stop(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1) { }
  public static final void GiftCardReaderFacade_triggerBestGiftCardImageDelegateCallback(long arg0, com.a9.vs.mobile.library.impl.jni.GiftCardReaderFacade arg1) { }
  public static final void delete_HitTestResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_HitTestResult() { return A9VSNativeStore.alloc(); }
  public static final void HitTestResult_nodeHit_set(long arg0, com.a9.vs.mobile.library.impl.jni.HitTestResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { A9VSNativeStore.put(arg0, "nodeHit", arg2); }
  public static final long HitTestResult_nodeHit_get(long arg0, com.a9.vs.mobile.library.impl.jni.HitTestResult arg1) { return A9VSNativeStore.child(arg0, "nodeHit"); }
  public static final void HitTestResult_hitPointNodeSpace_set(long arg0, com.a9.vs.mobile.library.impl.jni.HitTestResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "hitPointNodeSpace", arg2); }
  public static final long HitTestResult_hitPointNodeSpace_get(long arg0, com.a9.vs.mobile.library.impl.jni.HitTestResult arg1) { return A9VSNativeStore.child(arg0, "hitPointNodeSpace"); }
  public static final void delete_ImageBufferCallback(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_ImageBufferCallback() { return A9VSNativeStore.alloc(); }
  public static final void ImageBufferCallback_director_connect(com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void ImageBufferCallback_buffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { A9VSNativeStore.put(arg0, "buffer", arg2); }
  public static final long ImageBufferCallback_buffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg1) { return A9VSNativeStore.child(arg0, "buffer"); }
  public static final void ImageBufferCallback_complete(long arg0, com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg1) { }
  public static final void ImageBufferCallback_completeSwigExplicitImageBufferCallback(long arg0, com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg1) { }
  public static final void ImageBufferCallback_change_ownership(com.a9.vs.mobile.library.impl.jni.ImageBufferCallback arg0, long arg1, boolean arg2) { }
  public static final long ImagePixelBuffer_SWIGUpcast(long arg0) { return arg0; }
  public static final long new_ImagePixelBuffer__SWIG_0(java.lang.String arg0, int arg1, int arg2, long arg3, long arg4, long arg5, long arg6, long arg7, com.a9.vs.mobile.library.impl.jni.ByteArray arg8) { return A9VSNativeStore.alloc(); }
  public static final long new_ImagePixelBuffer__SWIG_1() { return A9VSNativeStore.alloc(); }
  public static final void delete_ImagePixelBuffer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final java.nio.ByteBuffer ImagePixelBuffer_getBaseAddress(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1) { return (java.nio.ByteBuffer) orDefault(A9VSNativeStore.get(arg0, "baseAddress"), java.nio.ByteBuffer.allocateDirect(0)); }
  public static final long ImagePixelBuffer_getBytesPerRow(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1) { return asLong(A9VSNativeStore.get(arg0, "bytesPerRow")); }
  public static final int ImagePixelBuffer_getFormat(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1) { return asInt(A9VSNativeStore.get(arg0, "format"), enumDefault(ImageFormat.class)); }
  public static final long ImagePixelBuffer_getHeight(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1) { return asLong(A9VSNativeStore.get(arg0, "height")); }
  public static final long ImagePixelBuffer_getWidth(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1) { return asLong(A9VSNativeStore.get(arg0, "width")); }
  public static final boolean ImagePixelBuffer_lockBaseAddress(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1, int arg2) { return asBool(null); }
  public static final boolean ImagePixelBuffer_unlockBaseAddress(long arg0, com.a9.vs.mobile.library.impl.jni.ImagePixelBuffer arg1, int arg2) { return asBool(null); }
  public static final void delete_ImuCalibration(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void ImuCalibration_sigma_a_set(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "sigma_a", arg2); }
  public static final double ImuCalibration_sigma_a_get(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "sigma_a")); }
  public static final void ImuCalibration_sigma_g_set(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "sigma_g", arg2); }
  public static final double ImuCalibration_sigma_g_get(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "sigma_g")); }
  public static final void ImuCalibration_sigma_wa_set(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "sigma_wa", arg2); }
  public static final double ImuCalibration_sigma_wa_get(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "sigma_wa")); }
  public static final void ImuCalibration_sigma_wg_set(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1, double arg2) { A9VSNativeStore.put(arg0, "sigma_wg", arg2); }
  public static final double ImuCalibration_sigma_wg_get(long arg0, com.a9.vs.mobile.library.impl.jni.ImuCalibration arg1) { return asDouble(A9VSNativeStore.get(arg0, "sigma_wg")); }
  public static final long new_ImuCalibration() { return A9VSNativeStore.alloc(); }
  public static final int IntArray_copyIntoBuffer__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1, java.lang.String arg2) { return 0; }
  public static final int IntArray_copyIntoBuffer__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1, int[] arg2, int arg3, int arg4) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, arg3, arg4); }
  public static final int IntArray_copyIntoBuffer__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1, int[] arg2, int arg3) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, 0, arg3); }
  public static final long new_IntArray() { return A9VSNativeStore.alloc(); }
  public static final int IntArray_allocateNewBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1, int arg2) { A9VSNativeStore.put(arg0, "data", new int[arg2]); return arg2; }
  public static final int IntArray_copyIntoBufferWithNioBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1, java.nio.IntBuffer arg2) { return asInt(null); }
  public static final long IntArray_deepCopy(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { long c = A9VSNativeStore.alloc(); Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(c, "data", d == null ? null : cloneArray(d)); return c; }
  public static final void IntArray_deepCopyTo(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.IntArray arg3) { Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(arg2, "data", d == null ? null : cloneArray(d)); }
  public static final void delete_IntArray(long arg0) { A9VSNativeStore.free(arg0); }
  public static final int IntArray_getByteSize(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d) * 4; }
  public static final int[] IntArray_getData(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { return (int[]) orDefault(A9VSNativeStore.get(arg0, "data"), new int[0]); }
  public static final int IntArray_getLength(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d); }
  public static final boolean IntArray_isUnallocated(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { return A9VSNativeStore.get(arg0, "data") == null; }
  public static final boolean IntArray_isUnique(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { return true; }
  public static final void IntArray_releaseBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.IntArray arg1) { A9VSNativeStore.put(arg0, "data", null); }
  public static final long new_LandmarkTracking(float arg0, float arg1, float arg2, float arg3) { return A9VSNativeStore.alloc(); }
  public static final void delete_LandmarkTracking(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean LandmarkTracking_getTrackedLandmarks(long arg0, com.a9.vs.mobile.library.impl.jni.LandmarkTracking arg1, long arg2, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg3) { return asBool(null); }
  public static final void LandmarkTracking_setCurrentImage(long arg0, com.a9.vs.mobile.library.impl.jni.LandmarkTracking arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { A9VSNativeStore.put(arg0, "currentImage", arg2); }
  public static final void LandmarkTracking_setDetectedResult(long arg0, com.a9.vs.mobile.library.impl.jni.LandmarkTracking arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg5) { A9VSNativeStore.put(arg0, "detectedResult", arg2); }
  public static final long new_LightOptions() { return A9VSNativeStore.alloc(); }
  public static final void delete_LightOptions(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean LightOptions_castLight_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asBool(A9VSNativeStore.get(arg0, "castLight")); }
  public static final boolean LightOptions_castShadows_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asBool(A9VSNativeStore.get(arg0, "castShadows")); }
  public static final float[] LightOptions_color_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "color"), new float[0]); }
  public static final float[] LightOptions_direction_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "direction"), new float[0]); }
  public static final float LightOptions_falloff_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asFloat(A9VSNativeStore.get(arg0, "falloff")); }
  public static final float LightOptions_innerAngle_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asFloat(A9VSNativeStore.get(arg0, "innerAngle")); }
  public static final float LightOptions_intensity_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asFloat(A9VSNativeStore.get(arg0, "intensity")); }
  public static final float LightOptions_outerAngle_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asFloat(A9VSNativeStore.get(arg0, "outerAngle")); }
  public static final float[] LightOptions_position_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "position"), new float[0]); }
  public static final int LightOptions_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(LightOptions.LightType.class)); }
  public static final void LightOptions_castLight_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, boolean arg2) { A9VSNativeStore.put(arg0, "castLight", arg2); }
  public static final void LightOptions_castShadows_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, boolean arg2) { A9VSNativeStore.put(arg0, "castShadows", arg2); }
  public static final void LightOptions_color_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float[] arg2) { A9VSNativeStore.put(arg0, "color", arg2); }
  public static final void LightOptions_direction_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float[] arg2) { A9VSNativeStore.put(arg0, "direction", arg2); }
  public static final void LightOptions_falloff_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float arg2) { A9VSNativeStore.put(arg0, "falloff", arg2); }
  public static final void LightOptions_innerAngle_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float arg2) { A9VSNativeStore.put(arg0, "innerAngle", arg2); }
  public static final void LightOptions_intensity_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float arg2) { A9VSNativeStore.put(arg0, "intensity", arg2); }
  public static final void LightOptions_outerAngle_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float arg2) { A9VSNativeStore.put(arg0, "outerAngle", arg2); }
  public static final void LightOptions_position_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, float[] arg2) { A9VSNativeStore.put(arg0, "position", arg2); }
  public static final void LightOptions_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.LightOptions arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final long LineAnchor_SWIGUpcast(long arg0) { return arg0; }
  public static final long new_LineAnchor(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg7, long arg8, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg9, long arg10, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg11) { return A9VSNativeStore.alloc(); }
  public static final long LineAnchor_calculatePlacementTransform(long arg0, com.a9.vs.mobile.library.impl.jni.LineAnchor arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_LineAnchor(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long LineAnchor_getAnchorTranslation(long arg0, com.a9.vs.mobile.library.impl.jni.LineAnchor arg1) { return A9VSNativeStore.child(arg0, "anchorTranslation"); }
  public static final void LineAnchor_setAnchorTranslation(long arg0, com.a9.vs.mobile.library.impl.jni.LineAnchor arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "anchorTranslation", arg2); }
  public static final void LineAnchor_setHittestRay(long arg0, com.a9.vs.mobile.library.impl.jni.LineAnchor arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5) { A9VSNativeStore.put(arg0, "hittestRay", arg2); }
  public static final void LineAnchor_setMovementNormal(long arg0, com.a9.vs.mobile.library.impl.jni.LineAnchor arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "movementNormal", arg2); }
  public static final void LineAnchor_setPlacementPointLocalSpace(long arg0, com.a9.vs.mobile.library.impl.jni.LineAnchor arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "placementPointLocalSpace", arg2); }
  public static final long new_LineProcessingParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_LineProcessingParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float LineProcessingParameters_angleVerticalLineThresholdInDegrees_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "angleVerticalLineThresholdInDegrees")); }
  public static final float LineProcessingParameters_confidenceMapThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "confidenceMapThreshold")); }
  public static final int LineProcessingParameters_extendLength_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "extendLength")); }
  public static final int LineProcessingParameters_lineMaskWidth_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "lineMaskWidth")); }
  public static final int LineProcessingParameters_minLineLength_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "minLineLength")); }
  public static final float LineProcessingParameters_overlapRatioThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "overlapRatioThreshold")); }
  public static final float LineProcessingParameters_validDirThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "validDirThreshold")); }
  public static final float LineProcessingParameters_validHeatMapBandRatio_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "validHeatMapBandRatio")); }
  public static final int LineProcessingParameters_wfBoundaryOverlapThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "wfBoundaryOverlapThreshold")); }
  public static final void LineProcessingParameters_angleVerticalLineThresholdInDegrees_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "angleVerticalLineThresholdInDegrees", arg2); }
  public static final void LineProcessingParameters_confidenceMapThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "confidenceMapThreshold", arg2); }
  public static final void LineProcessingParameters_extendLength_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "extendLength", arg2); }
  public static final void LineProcessingParameters_lineMaskWidth_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "lineMaskWidth", arg2); }
  public static final void LineProcessingParameters_minLineLength_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "minLineLength", arg2); }
  public static final void LineProcessingParameters_overlapRatioThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "overlapRatioThreshold", arg2); }
  public static final void LineProcessingParameters_validDirThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "validDirThreshold", arg2); }
  public static final void LineProcessingParameters_validHeatMapBandRatio_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "validHeatMapBandRatio", arg2); }
  public static final void LineProcessingParameters_wfBoundaryOverlapThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "wfBoundaryOverlapThreshold", arg2); }
  public static final long new_LipLandmarks() { return A9VSNativeStore.alloc(); }
  public static final void delete_LipLandmarks(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long LipLandmarks_innerLips_get(long arg0, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg1) { return A9VSNativeStore.child(arg0, "innerLips"); }
  public static final long LipLandmarks_outerLips_get(long arg0, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg1) { return A9VSNativeStore.child(arg0, "outerLips"); }
  public static final void LipLandmarks_innerLips_set(long arg0, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfPoint2f arg3) { A9VSNativeStore.put(arg0, "innerLips", arg2); }
  public static final void LipLandmarks_outerLips_set(long arg0, com.a9.vs.mobile.library.impl.jni.LipLandmarks arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfPoint2f arg3) { A9VSNativeStore.put(arg0, "outerLips", arg2); }
  public static final long new_MLModelDelegate() { return A9VSNativeStore.alloc(); }
  public static final void MLModelDelegate_director_connect(com.a9.vs.mobile.library.impl.jni.MLModelDelegate arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final void delete_MLModelDelegate(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void MLModelDelegate_predict(long arg0, com.a9.vs.mobile.library.impl.jni.MLModelDelegate arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg5) { }
  public static final void MLModelDelegate_change_ownership(com.a9.vs.mobile.library.impl.jni.MLModelDelegate arg0, long arg1, boolean arg2) { }
  public static final long new_MapOfIntToString__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_MapOfIntToString__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1) { return A9VSNativeStore.alloc(); }
  public static final long MapOfIntToString_getKeysForInt(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1) { long k = A9VSNativeStore.alloc(); A9VSNativeStore.list(k).addAll(A9VSNativeStore.keys(arg0)); return k; }
  public static final void MapOfIntToString_clear(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1) { }
  public static final void MapOfIntToString_del(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1, long arg2) { A9VSNativeStore.put(arg0, String.valueOf(arg2), null); }
  public static final void delete_MapOfIntToString(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean MapOfIntToString_empty(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1) { return A9VSNativeStore.keys(arg0).isEmpty(); }
  public static final String MapOfIntToString_get(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1, long arg2) { return asString(A9VSNativeStore.get(arg0, String.valueOf(arg2))); }
  public static final boolean MapOfIntToString_has_key(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1, long arg2) { return A9VSNativeStore.get(arg0, String.valueOf(arg2)) != null; }
  public static final void MapOfIntToString_set(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1, long arg2, java.lang.String arg3) { A9VSNativeStore.put(arg0, String.valueOf(arg2), arg3); }
  public static final long MapOfIntToString_size(long arg0, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg1) { return (long) A9VSNativeStore.keys(arg0).size(); }
  public static final long new_MaterialParameterSetting() { return A9VSNativeStore.alloc(); }
  public static final void delete_MaterialParameterSetting(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String MaterialParameterSetting_name_get(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg1) { return asString(A9VSNativeStore.get(arg0, "name")); }
  public static final int MaterialParameterSetting_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(MaterialParameterSetting.Type.class)); }
  public static final long MaterialParameterSetting_value_get(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg1) { return A9VSNativeStore.child(arg0, "value"); }
  public static final void MaterialParameterSetting_name_set(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "name", arg2); }
  public static final void MaterialParameterSetting_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final void MaterialParameterSetting_value_set(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg3) { A9VSNativeStore.put(arg0, "value", arg2); }
  public static final long new_MaterialTextureSetting() { return A9VSNativeStore.alloc(); }
  public static final void delete_MaterialTextureSetting(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String MaterialTextureSetting_parameterName_get(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg1) { return asString(A9VSNativeStore.get(arg0, "parameterName")); }
  public static final String MaterialTextureSetting_textureName_get(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg1) { return asString(A9VSNativeStore.get(arg0, "textureName")); }
  public static final int MaterialTextureSetting_uvwWrapMode_get(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg1) { return asInt(A9VSNativeStore.get(arg0, "uvwWrapMode"), enumDefault(MaterialTextureSetting.WrapMode.class)); }
  public static final void MaterialTextureSetting_parameterName_set(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "parameterName", arg2); }
  public static final void MaterialTextureSetting_textureName_set(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "textureName", arg2); }
  public static final void MaterialTextureSetting_uvwWrapMode_set(long arg0, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg1, int arg2) { A9VSNativeStore.put(arg0, "uvwWrapMode", arg2); }
  public static final long new_Matrix3f() { return A9VSNativeStore.alloc(); }
  public static final long Matrix3f_cols(long arg0, com.a9.vs.mobile.library.impl.jni.Matrix3f arg1) { return asLong(null); }
  public static final void delete_Matrix3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float Matrix3f_get(long arg0, com.a9.vs.mobile.library.impl.jni.Matrix3f arg1, long arg2, long arg3) { return asFloat(null); }
  public static final float[] Matrix3f_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.Matrix3f arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "data"), new float[0]); }
  public static final long Matrix3f_rows(long arg0, com.a9.vs.mobile.library.impl.jni.Matrix3f arg1) { return asLong(null); }
  public static final void Matrix3f_set(long arg0, com.a9.vs.mobile.library.impl.jni.Matrix3f arg1, long arg2, long arg3, float arg4) { }
  public static final void Matrix3f_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.Matrix3f arg1, float[] arg2) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final long MeshGeometry_SWIGUpcast(long arg0) { return arg0; }
  public static final long new_MeshGeometry(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg3) { return A9VSNativeStore.alloc(); }
  public static final void delete_MeshGeometry(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long MeshGeometry_indexBuffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.MeshGeometry arg1) { return A9VSNativeStore.child(arg0, "indexBuffer"); }
  public static final long MeshGeometry_vertexBuffer_get(long arg0, com.a9.vs.mobile.library.impl.jni.MeshGeometry arg1) { return A9VSNativeStore.child(arg0, "vertexBuffer"); }
  public static final void MeshGeometry_indexBuffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.MeshGeometry arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSIndexBuffer arg3) { A9VSNativeStore.put(arg0, "indexBuffer", arg2); }
  public static final void MeshGeometry_vertexBuffer_set(long arg0, com.a9.vs.mobile.library.impl.jni.MeshGeometry arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSVertexBuffer arg3) { A9VSNativeStore.put(arg0, "vertexBuffer", arg2); }
  public static final long new_ModelLoadingResult() { return A9VSNativeStore.alloc(); }
  public static final void delete_ModelLoadingResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long ModelLoadingResult_axisAlignedBoundingBox_get(long arg0, com.a9.vs.mobile.library.impl.jni.ModelLoadingResult arg1) { return A9VSNativeStore.child(arg0, "axisAlignedBoundingBox"); }
  public static final int ModelLoadingResult_modelID_get(long arg0, com.a9.vs.mobile.library.impl.jni.ModelLoadingResult arg1) { return asInt(A9VSNativeStore.get(arg0, "modelID")); }
  public static final boolean ModelLoadingResult_succeed_get(long arg0, com.a9.vs.mobile.library.impl.jni.ModelLoadingResult arg1) { return asBool(A9VSNativeStore.get(arg0, "succeed")); }
  public static final void ModelLoadingResult_axisAlignedBoundingBox_set(long arg0, com.a9.vs.mobile.library.impl.jni.ModelLoadingResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg3) { A9VSNativeStore.put(arg0, "axisAlignedBoundingBox", arg2); }
  public static final void ModelLoadingResult_modelID_set(long arg0, com.a9.vs.mobile.library.impl.jni.ModelLoadingResult arg1, int arg2) { A9VSNativeStore.put(arg0, "modelID", arg2); }
  public static final void ModelLoadingResult_succeed_set(long arg0, com.a9.vs.mobile.library.impl.jni.ModelLoadingResult arg1, boolean arg2) { A9VSNativeStore.put(arg0, "succeed", arg2); }
  public static final long new_ModelMetadata() { return A9VSNativeStore.alloc(); }
  public static final void delete_ModelMetadata(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long ModelMetadata_bboxDimensions_get(long arg0, com.a9.vs.mobile.library.impl.jni.ModelMetadata arg1) { return A9VSNativeStore.child(arg0, "bboxDimensions"); }
  public static final long ModelMetadata_modelToWorldTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.ModelMetadata arg1) { return A9VSNativeStore.child(arg0, "modelToWorldTransform"); }
  public static final void ModelMetadata_bboxDimensions_set(long arg0, com.a9.vs.mobile.library.impl.jni.ModelMetadata arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "bboxDimensions", arg2); }
  public static final void ModelMetadata_modelToWorldTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.ModelMetadata arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "modelToWorldTransform", arg2); }
  public static final long new_MotionModelParams() { return A9VSNativeStore.alloc(); }
  public static final void delete_MotionModelParams(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long MotionModelParams_stillnessDetectorParams_get(long arg0, com.a9.vs.mobile.library.impl.jni.MotionModelParams arg1) { return A9VSNativeStore.child(arg0, "stillnessDetectorParams"); }
  public static final boolean MotionModelParams_useDeviceMotionInitializer_get(long arg0, com.a9.vs.mobile.library.impl.jni.MotionModelParams arg1) { return asBool(A9VSNativeStore.get(arg0, "useDeviceMotionInitializer")); }
  public static final boolean MotionModelParams_useStillnessDetector_get(long arg0, com.a9.vs.mobile.library.impl.jni.MotionModelParams arg1) { return asBool(A9VSNativeStore.get(arg0, "useStillnessDetector")); }
  public static final void MotionModelParams_stillnessDetectorParams_set(long arg0, com.a9.vs.mobile.library.impl.jni.MotionModelParams arg1, long arg2, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg3) { A9VSNativeStore.put(arg0, "stillnessDetectorParams", arg2); }
  public static final void MotionModelParams_useDeviceMotionInitializer_set(long arg0, com.a9.vs.mobile.library.impl.jni.MotionModelParams arg1, boolean arg2) { A9VSNativeStore.put(arg0, "useDeviceMotionInitializer", arg2); }
  public static final void MotionModelParams_useStillnessDetector_set(long arg0, com.a9.vs.mobile.library.impl.jni.MotionModelParams arg1, boolean arg2) { A9VSNativeStore.put(arg0, "useStillnessDetector", arg2); }
  public static final long new_NodePair__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_NodePair__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.A9VSNode arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { return A9VSNativeStore.alloc(); }
  public static final long new_NodePair__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.NodePair arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_NodePair(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long NodePair_first_get(long arg0, com.a9.vs.mobile.library.impl.jni.NodePair arg1) { return A9VSNativeStore.child(arg0, "first"); }
  public static final long NodePair_second_get(long arg0, com.a9.vs.mobile.library.impl.jni.NodePair arg1) { return A9VSNativeStore.child(arg0, "second"); }
  public static final void NodePair_first_set(long arg0, com.a9.vs.mobile.library.impl.jni.NodePair arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { A9VSNativeStore.put(arg0, "first", arg2); }
  public static final void NodePair_second_set(long arg0, com.a9.vs.mobile.library.impl.jni.NodePair arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { A9VSNativeStore.put(arg0, "second", arg2); }
  public static final long new_ObjectInfo__SWIG_0(int arg0) { return A9VSNativeStore.alloc(); }
  public static final long new_ObjectInfo__SWIG_1() { return A9VSNativeStore.alloc(); }
  public static final void delete_ObjectInfo(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String ObjectInfo_content_get(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1) { return asString(A9VSNativeStore.get(arg0, "content")); }
  public static final int ObjectInfo_contentType_get(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1) { return asInt(A9VSNativeStore.get(arg0, "contentType"), enumDefault(ContentType.class)); }
  public static final long ObjectInfo_location_get(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1) { return A9VSNativeStore.child(arg0, "location"); }
  public static final String ObjectInfo_properties_get(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1) { return asString(A9VSNativeStore.get(arg0, "properties")); }
  public static final int ObjectInfo_srcObjectModule_get(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1) { return asInt(A9VSNativeStore.get(arg0, "srcObjectModule"), enumDefault(ObjectModuleID.class)); }
  public static final long ObjectInfo_subContents_get(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1) { return A9VSNativeStore.child(arg0, "subContents"); }
  public static final void ObjectInfo_content_set(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "content", arg2); }
  public static final void ObjectInfo_contentType_set(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1, int arg2) { A9VSNativeStore.put(arg0, "contentType", arg2); }
  public static final void ObjectInfo_location_set(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfPoint2f arg3) { A9VSNativeStore.put(arg0, "location", arg2); }
  public static final void ObjectInfo_properties_set(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "properties", arg2); }
  public static final void ObjectInfo_srcObjectModule_set(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1, int arg2) { A9VSNativeStore.put(arg0, "srcObjectModule", arg2); }
  public static final void ObjectInfo_subContents_set(long arg0, com.a9.vs.mobile.library.impl.jni.ObjectInfo arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfObjectInfo arg3) { A9VSNativeStore.put(arg0, "subContents", arg2); }
  public static final long new_OccupancyGrid(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1, float arg2) { return A9VSNativeStore.alloc(); }
  public static final int OccupancyGrid_addPointsToOccupancyGrid(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.IntArray arg5) { return asInt(null); }
  public static final void delete_OccupancyGrid(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long OccupancyGrid_getCenter(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1) { return A9VSNativeStore.child(arg0, "center"); }
  public static final int OccupancyGrid_getDepth(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1) { return asInt(A9VSNativeStore.get(arg0, "depth")); }
  public static final int OccupancyGrid_getHeight(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1) { return asInt(A9VSNativeStore.get(arg0, "height")); }
  public static final int OccupancyGrid_getRowStride(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1) { return asInt(A9VSNativeStore.get(arg0, "rowStride")); }
  public static final int OccupancyGrid_getTableStride(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1) { return asInt(A9VSNativeStore.get(arg0, "tableStride")); }
  public static final long OccupancyGrid_getVolumeOccupiedByOBB(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1, long arg2, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.Point3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg7) { return A9VSNativeStore.alloc(); }
  public static final int OccupancyGrid_getWidth(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1) { return asInt(A9VSNativeStore.get(arg0, "width")); }
  public static final int OccupancyGrid_removePointsFromOccupancyGrid(long arg0, com.a9.vs.mobile.library.impl.jni.OccupancyGrid arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.IntArray arg5) { return asInt(null); }
  public static final boolean OmniPlanesDetector_detectTableTopPlanes__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.OmniPlanesDetector arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg3, long arg4, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg5, long arg6, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg7, long arg8, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg9, long arg10, com.a9.vs.mobile.library.impl.jni.ARGeometries arg11) { return asBool(null); }
  public static final boolean OmniPlanesDetector_detectTableTopPlanes__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.OmniPlanesDetector arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg3, long arg4, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg5, long arg6, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg7, long arg8, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg9, long arg10, com.a9.vs.mobile.library.impl.jni.ARGeometries arg11, long arg12, com.a9.vs.mobile.library.impl.jni.ARGeometries arg13) { return asBool(null); }
  public static final long new_OmniPlanesDetector(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, double arg2) { return A9VSNativeStore.alloc(); }
  public static final void delete_OmniPlanesDetector(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long OmniPlanesDetector_retrieveMetrics(long arg0, com.a9.vs.mobile.library.impl.jni.OmniPlanesDetector arg1) { return A9VSNativeStore.alloc(); }
  public static final long new_PhysicsHitTestResult() { return A9VSNativeStore.alloc(); }
  public static final void delete_PhysicsHitTestResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float[] PhysicsHitTestResult_contactPointWS_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "contactPointWS"), new float[0]); }
  public static final float PhysicsHitTestResult_distance2_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg1) { return asFloat(A9VSNativeStore.get(arg0, "distance2")); }
  public static final int PhysicsHitTestResult_nodeID_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg1) { return asInt(A9VSNativeStore.get(arg0, "nodeID")); }
  public static final void PhysicsHitTestResult_contactPointWS_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg1, float[] arg2) { A9VSNativeStore.put(arg0, "contactPointWS", arg2); }
  public static final void PhysicsHitTestResult_distance2_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg1, float arg2) { A9VSNativeStore.put(arg0, "distance2", arg2); }
  public static final void PhysicsHitTestResult_nodeID_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg1, int arg2) { A9VSNativeStore.put(arg0, "nodeID", arg2); }
  public static final long new_PhysicsIdPair__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_PhysicsIdPair__SWIG_1(int arg0, int arg1) { return A9VSNativeStore.alloc(); }
  public static final long new_PhysicsIdPair__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_PhysicsIdPair(long arg0) { A9VSNativeStore.free(arg0); }
  public static final int PhysicsIdPair_first_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg1) { return asInt(A9VSNativeStore.get(arg0, "first")); }
  public static final int PhysicsIdPair_second_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg1) { return asInt(A9VSNativeStore.get(arg0, "second")); }
  public static final void PhysicsIdPair_first_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg1, int arg2) { A9VSNativeStore.put(arg0, "first", arg2); }
  public static final void PhysicsIdPair_second_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg1, int arg2) { A9VSNativeStore.put(arg0, "second", arg2); }
  public static final long new_PhysicsInfo() { return A9VSNativeStore.alloc(); }
  public static final void delete_PhysicsInfo(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long PhysicsInfo_geomInfo_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1) { return A9VSNativeStore.child(arg0, "geomInfo"); }
  public static final long PhysicsInfo_group_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1) { return asLong(A9VSNativeStore.get(arg0, "group")); }
  public static final long PhysicsInfo_mask_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1) { return asLong(A9VSNativeStore.get(arg0, "mask")); }
  public static final int PhysicsInfo_physType_get(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1) { return asInt(A9VSNativeStore.get(arg0, "physType"), enumDefault(PhysicsType.class)); }
  public static final void PhysicsInfo_geomInfo_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1, long arg2, com.a9.vs.mobile.library.impl.jni.GeometryInfo arg3) { A9VSNativeStore.put(arg0, "geomInfo", arg2); }
  public static final void PhysicsInfo_group_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1, long arg2) { A9VSNativeStore.put(arg0, "group", arg2); }
  public static final void PhysicsInfo_mask_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1, long arg2) { A9VSNativeStore.put(arg0, "mask", arg2); }
  public static final void PhysicsInfo_physType_set(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg1, int arg2) { A9VSNativeStore.put(arg0, "physType", arg2); }
  public static final long PhysicsWorld_getCollisions__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2) { return A9VSNativeStore.alloc(); }
  public static final float PhysicsWorld_getDynamicCollision__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5, float arg6, float arg7) { return asFloat(null); }
  public static final long PhysicsWorld_rayTest__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, float[] arg2, float[] arg3, long arg4) { return A9VSNativeStore.alloc(); }
  public static final void PhysicsWorld_getCollisions__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg3) { }
  public static final float PhysicsWorld_getDynamicCollision__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5, float arg6) { return asFloat(null); }
  public static final long PhysicsWorld_rayTest__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, float[] arg2, float[] arg3) { return A9VSNativeStore.alloc(); }
  public static final float PhysicsWorld_getDynamicCollision__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5) { return asFloat(null); }
  public static final long new_PhysicsWorld() { return A9VSNativeStore.alloc(); }
  public static final long PhysicsWorld_createPhysicsWorld() { return 0L; }
  public static final boolean PhysicsWorld_addObject(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PhysicsInfo arg3, int arg4) { return asBool(null); }
  public static final void delete_PhysicsWorld(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void PhysicsWorld_drawWorld(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1) { }
  public static final long PhysicsWorld_getAABB(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2) { return A9VSNativeStore.alloc(); }
  public static final long PhysicsWorld_getPhysicsObjects(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1) { return A9VSNativeStore.child(arg0, "physicsObjects"); }
  public static final long PhysicsWorld_getTransform(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2) { return A9VSNativeStore.alloc(); }
  public static final boolean PhysicsWorld_hasObject(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2) { return asBool(null); }
  public static final boolean PhysicsWorld_removeObject(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2) { return asBool(null); }
  public static final void PhysicsWorld_setTransform(long arg0, com.a9.vs.mobile.library.impl.jni.PhysicsWorld arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg4) { A9VSNativeStore.put(arg0, "transform", arg2); }
  public static final void delete_PixelBuffer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final java.nio.ByteBuffer PixelBuffer_getBaseAddress(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1) { return (java.nio.ByteBuffer) orDefault(A9VSNativeStore.get(arg0, "baseAddress"), java.nio.ByteBuffer.allocateDirect(0)); }
  public static final long PixelBuffer_getBytesPerRow(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1) { return asLong(A9VSNativeStore.get(arg0, "bytesPerRow")); }
  public static final int PixelBuffer_getFormat(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1) { return asInt(A9VSNativeStore.get(arg0, "format"), enumDefault(ImageFormat.class)); }
  public static final long PixelBuffer_getHeight(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1) { return asLong(A9VSNativeStore.get(arg0, "height")); }
  public static final long PixelBuffer_getWidth(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1) { return asLong(A9VSNativeStore.get(arg0, "width")); }
  public static final boolean PixelBuffer_lockBaseAddress(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1, int arg2) { return asBool(null); }
  public static final boolean PixelBuffer_unlockBaseAddress(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1, int arg2) { return asBool(null); }
  public static final long PlacementAnchorBase_calculatePlacementTransform(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAnchorBase arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_PlacementAnchorBase(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long PlacementAnchorBase_getAnchorTranslation(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAnchorBase arg1) { return A9VSNativeStore.child(arg0, "anchorTranslation"); }
  public static final boolean PlacementAnchorBase_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAnchorBase arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final void PlacementAnchorBase_setAnchorTranslation(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAnchorBase arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "anchorTranslation", arg2); }
  public static final void PlacementAnchorBase_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAnchorBase arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final long new_PlacementAreaParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_PlacementAreaParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final int PlacementAreaParameters_distanceConvention_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "distanceConvention"), enumDefault(DistanceConvention.class)); }
  public static final float PlacementAreaParameters_maxMaximumDistance_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "maxMaximumDistance")); }
  public static final float PlacementAreaParameters_maxMinimumDistance_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "maxMinimumDistance")); }
  public static final float PlacementAreaParameters_minMaximumDistance_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "minMaximumDistance")); }
  public static final int PlacementAreaParameters_modelBBMinSizePixels_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "modelBBMinSizePixels")); }
  public static final long PlacementAreaParameters_modelBBox_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return A9VSNativeStore.child(arg0, "modelBBox"); }
  public static final boolean PlacementAreaParameters_placementArea_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "placementArea")); }
  public static final int PlacementAreaParameters_screenPaddingPixels_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "screenPaddingPixels")); }
  public static final void PlacementAreaParameters_distanceConvention_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "distanceConvention", arg2); }
  public static final void PlacementAreaParameters_maxMaximumDistance_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "maxMaximumDistance", arg2); }
  public static final void PlacementAreaParameters_maxMinimumDistance_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "maxMinimumDistance", arg2); }
  public static final void PlacementAreaParameters_minMaximumDistance_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "minMaximumDistance", arg2); }
  public static final void PlacementAreaParameters_modelBBMinSizePixels_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "modelBBMinSizePixels", arg2); }
  public static final void PlacementAreaParameters_modelBBox_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "modelBBox", arg2); }
  public static final void PlacementAreaParameters_placementArea_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "placementArea", arg2); }
  public static final void PlacementAreaParameters_screenPaddingPixels_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlacementAreaParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "screenPaddingPixels", arg2); }
  public static final void delete_PlaneClassificationModelWrapper(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlaneClassificationModelWrapper__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_PlaneClassificationModelWrapper__SWIG_1(int arg0, java.lang.String arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_PlaneClippingExtent(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlaneClippingExtent() { return A9VSNativeStore.alloc(); }
  public static final float PlaneClippingExtent_height_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneClippingExtent arg1) { return asFloat(A9VSNativeStore.get(arg0, "height")); }
  public static final float PlaneClippingExtent_width_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneClippingExtent arg1) { return asFloat(A9VSNativeStore.get(arg0, "width")); }
  public static final void PlaneClippingExtent_height_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneClippingExtent arg1, float arg2) { A9VSNativeStore.put(arg0, "height", arg2); }
  public static final void PlaneClippingExtent_width_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneClippingExtent arg1, float arg2) { A9VSNativeStore.put(arg0, "width", arg2); }
  public static final long PlaneFilterRule_SWIGUpcast(long arg0) { return arg0; }
  public static final void delete_PlaneFilterRule(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlaneFilterRule(boolean arg0, float arg1) { return A9VSNativeStore.alloc(); }
  public static final long PlaneFilterRule_planes_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneFilterRule arg1) { return A9VSNativeStore.child(arg0, "planes"); }
  public static final boolean PlaneFilterRule_process(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneFilterRule arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloatArray arg3) { return asBool(null); }
  public static final void PlaneFilterRule_planes_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneFilterRule arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg3) { A9VSNativeStore.put(arg0, "planes", arg2); }
  public static final long new_PlaneHitTestParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_PlaneHitTestParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean PlaneHitTestParameters_collider_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "collider")); }
  public static final boolean PlaneHitTestParameters_estimated_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "estimated")); }
  public static final boolean PlaneHitTestParameters_horizontal_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "horizontal")); }
  public static final boolean PlaneHitTestParameters_infinite_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "infinite")); }
  public static final boolean PlaneHitTestParameters_vertical_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "vertical")); }
  public static final void PlaneHitTestParameters_collider_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "collider", arg2); }
  public static final void PlaneHitTestParameters_estimated_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "estimated", arg2); }
  public static final void PlaneHitTestParameters_horizontal_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "horizontal", arg2); }
  public static final void PlaneHitTestParameters_infinite_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "infinite", arg2); }
  public static final void PlaneHitTestParameters_vertical_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "vertical", arg2); }
  public static final void delete_PlaneHitTestResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlaneHitTestResult() { return A9VSNativeStore.alloc(); }
  public static final int PlaneHitTestResult_areaType_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResult arg1) { return asInt(A9VSNativeStore.get(arg0, "areaType"), enumDefault(PlacementAreaType.class)); }
  public static final long PlaneHitTestResult_location_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResult arg1) { return A9VSNativeStore.child(arg0, "location"); }
  public static final void PlaneHitTestResult_areaType_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResult arg1, int arg2) { A9VSNativeStore.put(arg0, "areaType", arg2); }
  public static final void PlaneHitTestResult_location_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg3) { A9VSNativeStore.put(arg0, "location", arg2); }
  public static final void delete_PlaneHitTestResultInfo(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlaneHitTestResultInfo() { return A9VSNativeStore.alloc(); }
  public static final String PlaneHitTestResultInfo_planeID_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResultInfo arg1) { return asString(A9VSNativeStore.get(arg0, "planeID")); }
  public static final long PlaneHitTestResultInfo_transformToWorld_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResultInfo arg1) { return A9VSNativeStore.child(arg0, "transformToWorld"); }
  public static final void PlaneHitTestResultInfo_planeID_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResultInfo arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "planeID", arg2); }
  public static final void PlaneHitTestResultInfo_transformToWorld_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneHitTestResultInfo arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "transformToWorld", arg2); }
  public static final long new_PlaneLocation() { return A9VSNativeStore.alloc(); }
  public static final void delete_PlaneLocation(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String PlaneLocation_planeID_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg1) { return asString(A9VSNativeStore.get(arg0, "planeID")); }
  public static final long PlaneLocation_transformToPlane_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg1) { return A9VSNativeStore.child(arg0, "transformToPlane"); }
  public static final long PlaneLocation_transformToWorld_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg1) { return A9VSNativeStore.child(arg0, "transformToWorld"); }
  public static final void PlaneLocation_planeID_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "planeID", arg2); }
  public static final void PlaneLocation_transformToPlane_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { A9VSNativeStore.put(arg0, "transformToPlane", arg2); }
  public static final void PlaneLocation_transformToWorld_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneLocation arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { A9VSNativeStore.put(arg0, "transformToWorld", arg2); }
  public static final long new_PlaneManagerParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_PlaneManagerParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long PlaneManagerParameters_floorPlaneParameters_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg1) { return A9VSNativeStore.child(arg0, "floorPlaneParameters"); }
  public static final long PlaneManagerParameters_validPlaneOrientations_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg1) { return A9VSNativeStore.child(arg0, "validPlaneOrientations"); }
  public static final long PlaneManagerParameters_validPlaneTypes_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg1) { return A9VSNativeStore.child(arg0, "validPlaneTypes"); }
  public static final void PlaneManagerParameters_floorPlaneParameters_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FloorPlaneParameters arg3) { A9VSNativeStore.put(arg0, "floorPlaneParameters", arg2); }
  public static final void PlaneManagerParameters_validPlaneOrientations_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg3) { A9VSNativeStore.put(arg0, "validPlaneOrientations", arg2); }
  public static final void PlaneManagerParameters_validPlaneTypes_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlaneManagerParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg3) { A9VSNativeStore.put(arg0, "validPlaneTypes", arg2); }
  public static final void delete_PlanesDetector(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlanesDetector(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return A9VSNativeStore.alloc(); }
  public static final boolean PlanesDetector_detectFloorPlane(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetector arg1, long arg2, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg3, long arg4, com.a9.vs.mobile.library.impl.jni.PlaneClassificationModelWrapper arg5, long arg6, com.a9.vs.mobile.library.impl.jni.ARGeometries arg7, float arg8, int arg9, long arg10, com.a9.vs.mobile.library.impl.jni.ARGeometries arg11) { return asBool(null); }
  public static final boolean PlanesDetector_detectPlanes(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetector arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ARPlane arg5, long arg6, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg7, long arg8, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg9, long arg10, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg11, long arg12, com.a9.vs.mobile.library.impl.jni.ARGeometries arg13) { return asBool(null); }
  public static final boolean PlanesDetector_savePlaneArtifacts__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetector arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4) { return asBool(null); }
  public static final boolean PlanesDetector_savePlaneArtifacts__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetector arg1, java.lang.String arg2, java.lang.String arg3) { return asBool(null); }
  public static final boolean PlanesDetector_savePlaneArtifacts__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetector arg1, java.lang.String arg2) { return asBool(null); }
  public static final void delete_PlanesDetectorParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_PlanesDetectorParameters() { return A9VSNativeStore.alloc(); }
  public static final long PlanesDetectorParameters_clippingExtent_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return A9VSNativeStore.child(arg0, "clippingExtent"); }
  public static final float PlanesDetectorParameters_confidenceMapThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "confidenceMapThreshold")); }
  public static final int PlanesDetectorParameters_labelDataset_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "labelDataset"), enumDefault(SemanticLabelDataset.class)); }
  public static final long PlanesDetectorParameters_lineProcessingParams_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return A9VSNativeStore.child(arg0, "lineProcessingParams"); }
  public static final int PlanesDetectorParameters_operatingResolution_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "operatingResolution")); }
  public static final float PlanesDetectorParameters_secondaryHeatmapScaleFactor_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "secondaryHeatmapScaleFactor")); }
  public static final float PlanesDetectorParameters_trimLayoutHeatmapThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "trimLayoutHeatmapThreshold")); }
  public static final int PlanesDetectorParameters_wallDetectionMode_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "wallDetectionMode"), enumDefault(WallDetectionMode.class)); }
  public static final long PlanesDetectorParameters_wallMergeParameters_get(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1) { return A9VSNativeStore.child(arg0, "wallMergeParameters"); }
  public static final void PlanesDetectorParameters_clippingExtent_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneClippingExtent arg3) { A9VSNativeStore.put(arg0, "clippingExtent", arg2); }
  public static final void PlanesDetectorParameters_confidenceMapThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "confidenceMapThreshold", arg2); }
  public static final void PlanesDetectorParameters_labelDataset_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "labelDataset", arg2); }
  public static final void PlanesDetectorParameters_lineProcessingParams_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.LineProcessingParameters arg3) { A9VSNativeStore.put(arg0, "lineProcessingParams", arg2); }
  public static final void PlanesDetectorParameters_operatingResolution_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "operatingResolution", arg2); }
  public static final void PlanesDetectorParameters_secondaryHeatmapScaleFactor_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "secondaryHeatmapScaleFactor", arg2); }
  public static final void PlanesDetectorParameters_trimLayoutHeatmapThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "trimLayoutHeatmapThreshold", arg2); }
  public static final void PlanesDetectorParameters_wallDetectionMode_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "wallDetectionMode", arg2); }
  public static final void PlanesDetectorParameters_wallMergeParameters_set(long arg0, com.a9.vs.mobile.library.impl.jni.PlanesDetectorParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg3) { A9VSNativeStore.put(arg0, "wallMergeParameters", arg2); }
  public static final void delete_Point2i(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_Point2i__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_Point2i__SWIG_1(int arg0, int arg1) { return A9VSNativeStore.alloc(); }
  public static final int Point2i_x_get(long arg0, com.a9.vs.mobile.library.impl.jni.Point2i arg1) { return asInt(A9VSNativeStore.get(arg0, "x")); }
  public static final int Point2i_y_get(long arg0, com.a9.vs.mobile.library.impl.jni.Point2i arg1) { return asInt(A9VSNativeStore.get(arg0, "y")); }
  public static final void Point2i_x_set(long arg0, com.a9.vs.mobile.library.impl.jni.Point2i arg1, int arg2) { A9VSNativeStore.put(arg0, "x", arg2); }
  public static final void Point2i_y_set(long arg0, com.a9.vs.mobile.library.impl.jni.Point2i arg1, int arg2) { A9VSNativeStore.put(arg0, "y", arg2); }
  public static final long new_Point3f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_Point3f__SWIG_1(float arg0, float arg1, float arg2) { return A9VSNativeStore.alloc(); }
  public static final void delete_Point3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float Point3f_x_get(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1) { return asFloat(A9VSNativeStore.get(arg0, "x")); }
  public static final float Point3f_y_get(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1) { return asFloat(A9VSNativeStore.get(arg0, "y")); }
  public static final float Point3f_z_get(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1) { return asFloat(A9VSNativeStore.get(arg0, "z")); }
  public static final void Point3f_x_set(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1, float arg2) { A9VSNativeStore.put(arg0, "x", arg2); }
  public static final void Point3f_y_set(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1, float arg2) { A9VSNativeStore.put(arg0, "y", arg2); }
  public static final void Point3f_z_set(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1, float arg2) { A9VSNativeStore.put(arg0, "z", arg2); }
  public static final long PointAnchor_SWIGUpcast(long arg0) { return arg0; }
  public static final long PointAnchor_calculatePlacementTransform(long arg0, com.a9.vs.mobile.library.impl.jni.PointAnchor arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_PointAnchor(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long PointAnchor_getAnchorTranslation(long arg0, com.a9.vs.mobile.library.impl.jni.PointAnchor arg1) { return A9VSNativeStore.child(arg0, "anchorTranslation"); }
  public static final long new_PointAnchor(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { return A9VSNativeStore.alloc(); }
  public static final void PointAnchor_setAnchorTranslation(long arg0, com.a9.vs.mobile.library.impl.jni.PointAnchor arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "anchorTranslation", arg2); }
  public static final void delete_Pose(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_Pose__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_Pose__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.Point3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Quaternion arg3) { return A9VSNativeStore.alloc(); }
  public static final void Pose_translation_set(long arg0, com.a9.vs.mobile.library.impl.jni.Pose arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "translation", arg2); }
  public static final long Pose_translation_get(long arg0, com.a9.vs.mobile.library.impl.jni.Pose arg1) { return A9VSNativeStore.child(arg0, "translation"); }
  public static final void Pose_rotation_set(long arg0, com.a9.vs.mobile.library.impl.jni.Pose arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Quaternion arg3) { A9VSNativeStore.put(arg0, "rotation", arg2); }
  public static final long Pose_rotation_get(long arg0, com.a9.vs.mobile.library.impl.jni.Pose arg1) { return A9VSNativeStore.child(arg0, "rotation"); }
  public static final long new_ProcessProperty() { return A9VSNativeStore.alloc(); }
  public static final void delete_ProcessProperty(long arg0) { A9VSNativeStore.free(arg0); }
  public static final int ProcessProperty_cameraMode_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asInt(A9VSNativeStore.get(arg0, "cameraMode"), enumDefault(CameraMode.class)); }
  public static final boolean ProcessProperty_multiThread_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asBool(A9VSNativeStore.get(arg0, "multiThread")); }
  public static final int ProcessProperty_numFrameToRunLargeFrame_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asInt(A9VSNativeStore.get(arg0, "numFrameToRunLargeFrame")); }
  public static final int ProcessProperty_numFrameToRunQR_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asInt(A9VSNativeStore.get(arg0, "numFrameToRunQR")); }
  public static final int ProcessProperty_orient_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asInt(A9VSNativeStore.get(arg0, "orient"), enumDefault(Orientation.class)); }
  public static final int ProcessProperty_scanMode_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asInt(A9VSNativeStore.get(arg0, "scanMode"), enumDefault(ScanMode.class)); }
  public static final double ProcessProperty_screenExtensionMultiplier_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1) { return asDouble(A9VSNativeStore.get(arg0, "screenExtensionMultiplier")); }
  public static final void ProcessProperty_cameraMode_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, int arg2) { A9VSNativeStore.put(arg0, "cameraMode", arg2); }
  public static final void ProcessProperty_multiThread_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, boolean arg2) { A9VSNativeStore.put(arg0, "multiThread", arg2); }
  public static final void ProcessProperty_numFrameToRunLargeFrame_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, int arg2) { A9VSNativeStore.put(arg0, "numFrameToRunLargeFrame", arg2); }
  public static final void ProcessProperty_numFrameToRunQR_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, int arg2) { A9VSNativeStore.put(arg0, "numFrameToRunQR", arg2); }
  public static final void ProcessProperty_orient_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, int arg2) { A9VSNativeStore.put(arg0, "orient", arg2); }
  public static final void ProcessProperty_scanMode_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, int arg2) { A9VSNativeStore.put(arg0, "scanMode", arg2); }
  public static final void ProcessProperty_screenExtensionMultiplier_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProcessProperty arg1, double arg2) { A9VSNativeStore.put(arg0, "screenExtensionMultiplier", arg2); }
  public static final long new_ProgressEvent__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_ProgressEvent__SWIG_1(int arg0, double arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_ProgressEvent(long arg0) { A9VSNativeStore.free(arg0); }
  public static final double ProgressEvent_percentDone_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProgressEvent arg1) { return asDouble(A9VSNativeStore.get(arg0, "percentDone")); }
  public static final int ProgressEvent_state_get(long arg0, com.a9.vs.mobile.library.impl.jni.ProgressEvent arg1) { return asInt(A9VSNativeStore.get(arg0, "state"), enumDefault(ProgressEventState.class)); }
  public static final void ProgressEvent_percentDone_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProgressEvent arg1, double arg2) { A9VSNativeStore.put(arg0, "percentDone", arg2); }
  public static final void ProgressEvent_state_set(long arg0, com.a9.vs.mobile.library.impl.jni.ProgressEvent arg1, int arg2) { A9VSNativeStore.put(arg0, "state", arg2); }
  public static final long new_ProjectedDistanceConstraint() { return A9VSNativeStore.alloc(); }
  public static final long ProjectedDistanceConstraint_executeConstraint(int arg0, float arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg7, long arg8, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg9) { return A9VSNativeStore.alloc(); }
  public static final boolean ProjectedDistanceConstraint_isCompatible(int arg0, float arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg7) { return asBool(null); }
  public static final void delete_ProjectedDistanceConstraint(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_QRCodeWeChatWrapper() { return A9VSNativeStore.alloc(); }
  public static final long QRCodeWeChatWrapper_WeChatQRCodeDetectAndDecode(long arg0, com.a9.vs.mobile.library.impl.jni.QRCodeWeChatWrapper arg1, byte[] arg2, int arg3, int arg4) { return A9VSNativeStore.alloc(); }
  public static final void delete_QRCodeWeChatWrapper(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void QRCodeWeChatWrapper_initWeChatQRCodeDetector(long arg0, com.a9.vs.mobile.library.impl.jni.QRCodeWeChatWrapper arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) { }
  public static final void delete_Quaternion(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_Quaternion__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_Quaternion__SWIG_1(double arg0, double arg1, double arg2, double arg3) { return A9VSNativeStore.alloc(); }
  public static final void Quaternion_w_set(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1, double arg2) { A9VSNativeStore.put(arg0, "w", arg2); }
  public static final double Quaternion_w_get(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1) { return asDouble(A9VSNativeStore.get(arg0, "w")); }
  public static final void Quaternion_x_set(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1, double arg2) { A9VSNativeStore.put(arg0, "x", arg2); }
  public static final double Quaternion_x_get(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1) { return asDouble(A9VSNativeStore.get(arg0, "x")); }
  public static final void Quaternion_y_set(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1, double arg2) { A9VSNativeStore.put(arg0, "y", arg2); }
  public static final double Quaternion_y_get(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1) { return asDouble(A9VSNativeStore.get(arg0, "y")); }
  public static final void Quaternion_z_set(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1, double arg2) { A9VSNativeStore.put(arg0, "z", arg2); }
  public static final double Quaternion_z_get(long arg0, com.a9.vs.mobile.library.impl.jni.Quaternion arg1) { return asDouble(A9VSNativeStore.get(arg0, "z")); }
  public static final long new_RenderableSettings() { return A9VSNativeStore.alloc(); }
  public static final void delete_RenderableSettings(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean RenderableSettings_castShadows_get(long arg0, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg1) { return asBool(A9VSNativeStore.get(arg0, "castShadows")); }
  public static final boolean RenderableSettings_receiveShadows_get(long arg0, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg1) { return asBool(A9VSNativeStore.get(arg0, "receiveShadows")); }
  public static final void RenderableSettings_castShadows_set(long arg0, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg1, boolean arg2) { A9VSNativeStore.put(arg0, "castShadows", arg2); }
  public static final void RenderableSettings_receiveShadows_set(long arg0, com.a9.vs.mobile.library.impl.jni.RenderableSettings arg1, boolean arg2) { A9VSNativeStore.put(arg0, "receiveShadows", arg2); }
  public static final long new_RoomSerializer() { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_createLightOptions(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingParameters arg1) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_deserializeModelLayout(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_deserializeShell(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_deserializeShellSupplement(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_deserializeView(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_deserializeViewSupplement(long arg0, com.a9.vs.mobile.library.impl.jni.ByteArray arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_RoomSerializer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String RoomSerializer_protobufSchemaVersion() { return asString(null); }
  public static final long RoomSerializer_serializeModelLayout(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_serializeShell(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometries arg1) { return A9VSNativeStore.alloc(); }
  public static final long RoomSerializer_serializeShellSupplement(long arg0, com.a9.vs.mobile.library.impl.jni.ARGeometriesSupplement arg1) { return A9VSNativeStore.alloc(); }
  public static final void RoomSerializer_serializeView(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ByteArray arg5) { }
  public static final long new_SceneDetectionProcessingParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_SceneDetectionProcessingParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float SceneDetectionProcessingParameters_planeHeightThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "planeHeightThreshold")); }
  public static final float SceneDetectionProcessingParameters_normCosThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "normCosThreshold")); }
  public static final float SceneDetectionProcessingParameters_areaRatioThresh_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "areaRatioThresh")); }
  public static final float SceneDetectionProcessingParameters_planeOverlapThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "planeOverlapThreshold")); }
  public static final float SceneDetectionProcessingParameters_minDepthPointDist_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "minDepthPointDist")); }
  public static final float SceneDetectionProcessingParameters_newPlaneMarginDist_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "newPlaneMarginDist")); }
  public static final float SceneDetectionProcessingParameters_planeMergingDist_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "planeMergingDist")); }
  public static final float SceneDetectionProcessingParameters_maxOffsetDist_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "maxOffsetDist")); }
  public static final float SceneDetectionProcessingParameters_minHeightForUncorrected_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "minHeightForUncorrected")); }
  public static final float SceneDetectionProcessingParameters_minFtPointDist_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "minFtPointDist")); }
  public static final float SceneDetectionProcessingParameters_binIntervalHeight_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "binIntervalHeight")); }
  public static final float SceneDetectionProcessingParameters_binMaxHeight_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "binMaxHeight")); }
  public static final float SceneDetectionProcessingParameters_binMinHeight_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "binMinHeight")); }
  public static final float SceneDetectionProcessingParameters_maxDepthDiff_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "maxDepthDiff")); }
  public static final float SceneDetectionProcessingParameters_depthAccuracyThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "depthAccuracyThreshold")); }
  public static final boolean SceneDetectionProcessingParameters_useSecondaryDetection_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "useSecondaryDetection")); }
  public static final float SceneDetectionProcessingParameters_secondaryDetectionTimeSwitch_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "secondaryDetectionTimeSwitch")); }
  public static final long SceneDetectionProcessingParameters_maxTimeStampsSize_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asLong(A9VSNativeStore.get(arg0, "maxTimeStampsSize")); }
  public static final float SceneDetectionProcessingParameters_planeHeightInWorldThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "planeHeightInWorldThreshold")); }
  public static final boolean SceneDetectionProcessingParameters_enableLogMetrics_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "enableLogMetrics")); }
  public static final boolean SceneDetectionProcessingParameters_useARPlanes_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "useARPlanes")); }
  public static final boolean SceneDetectionProcessingParameters_hideMergedPlanes_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asBool(A9VSNativeStore.get(arg0, "hideMergedPlanes")); }
  public static final int SceneDetectionProcessingParameters_scaleCorrMinNumSamples_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "scaleCorrMinNumSamples")); }
  public static final float SceneDetectionProcessingParameters_scaleCorrMinRatio_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "scaleCorrMinRatio")); }
  public static final float SceneDetectionProcessingParameters_scaleCorrMaxRatio_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "scaleCorrMaxRatio")); }
  public static final float SceneDetectionProcessingParameters_scaleCorrSpreadThresh_get(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "scaleCorrSpreadThresh")); }
  public static final void SceneDetectionProcessingParameters_planeHeightThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "planeHeightThreshold", arg2); }
  public static final void SceneDetectionProcessingParameters_normCosThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "normCosThreshold", arg2); }
  public static final void SceneDetectionProcessingParameters_areaRatioThresh_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "areaRatioThresh", arg2); }
  public static final void SceneDetectionProcessingParameters_planeOverlapThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "planeOverlapThreshold", arg2); }
  public static final void SceneDetectionProcessingParameters_minDepthPointDist_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "minDepthPointDist", arg2); }
  public static final void SceneDetectionProcessingParameters_newPlaneMarginDist_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "newPlaneMarginDist", arg2); }
  public static final void SceneDetectionProcessingParameters_planeMergingDist_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "planeMergingDist", arg2); }
  public static final void SceneDetectionProcessingParameters_maxOffsetDist_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "maxOffsetDist", arg2); }
  public static final void SceneDetectionProcessingParameters_minHeightForUncorrected_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "minHeightForUncorrected", arg2); }
  public static final void SceneDetectionProcessingParameters_minFtPointDist_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "minFtPointDist", arg2); }
  public static final void SceneDetectionProcessingParameters_binIntervalHeight_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "binIntervalHeight", arg2); }
  public static final void SceneDetectionProcessingParameters_binMaxHeight_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "binMaxHeight", arg2); }
  public static final void SceneDetectionProcessingParameters_binMinHeight_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "binMinHeight", arg2); }
  public static final void SceneDetectionProcessingParameters_maxDepthDiff_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "maxDepthDiff", arg2); }
  public static final void SceneDetectionProcessingParameters_depthAccuracyThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "depthAccuracyThreshold", arg2); }
  public static final void SceneDetectionProcessingParameters_useSecondaryDetection_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "useSecondaryDetection", arg2); }
  public static final void SceneDetectionProcessingParameters_secondaryDetectionTimeSwitch_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "secondaryDetectionTimeSwitch", arg2); }
  public static final void SceneDetectionProcessingParameters_maxTimeStampsSize_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, long arg2) { A9VSNativeStore.put(arg0, "maxTimeStampsSize", arg2); }
  public static final void SceneDetectionProcessingParameters_planeHeightInWorldThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "planeHeightInWorldThreshold", arg2); }
  public static final void SceneDetectionProcessingParameters_enableLogMetrics_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "enableLogMetrics", arg2); }
  public static final void SceneDetectionProcessingParameters_useARPlanes_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "useARPlanes", arg2); }
  public static final void SceneDetectionProcessingParameters_hideMergedPlanes_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, boolean arg2) { A9VSNativeStore.put(arg0, "hideMergedPlanes", arg2); }
  public static final void SceneDetectionProcessingParameters_scaleCorrMinNumSamples_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "scaleCorrMinNumSamples", arg2); }
  public static final void SceneDetectionProcessingParameters_scaleCorrMinRatio_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "scaleCorrMinRatio", arg2); }
  public static final void SceneDetectionProcessingParameters_scaleCorrMaxRatio_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "scaleCorrMaxRatio", arg2); }
  public static final void SceneDetectionProcessingParameters_scaleCorrSpreadThresh_set(long arg0, com.a9.vs.mobile.library.impl.jni.SceneDetectionProcessingParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "scaleCorrSpreadThresh", arg2); }
  public static final long new_ScreenSpaceBoundingBoxScreenBorderConstraint() { return A9VSNativeStore.alloc(); }
  public static final void delete_ScreenSpaceBoundingBoxScreenBorderConstraint(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean ScreenSpaceBoundingBoxScreenBorderConstraint_isCompatible(long arg0, com.a9.vs.mobile.library.impl.jni.Point2f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3, long arg4, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg7, long arg8, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg9, long arg10, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg11) { return asBool(null); }
  public static final long new_ScreenSpaceBoundingBoxSizeConstraint() { return A9VSNativeStore.alloc(); }
  public static final void delete_ScreenSpaceBoundingBoxSizeConstraint(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean ScreenSpaceBoundingBoxSizeConstraint_isCompatible(int arg0, long arg1, com.a9.vs.mobile.library.impl.jni.Point2f arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg4, long arg5, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg6, long arg7, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg8, long arg9, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg10, long arg11, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg12) { return asBool(null); }
  public static final long new_SegmentationResult() { return A9VSNativeStore.alloc(); }
  public static final void delete_SegmentationResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long SegmentationResult_segMap_get(long arg0, com.a9.vs.mobile.library.impl.jni.SegmentationResult arg1) { return A9VSNativeStore.child(arg0, "segMap"); }
  public static final long SegmentationResult_targetLabels_get(long arg0, com.a9.vs.mobile.library.impl.jni.SegmentationResult arg1) { return A9VSNativeStore.child(arg0, "targetLabels"); }
  public static final void SegmentationResult_segMap_set(long arg0, com.a9.vs.mobile.library.impl.jni.SegmentationResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { A9VSNativeStore.put(arg0, "segMap", arg2); }
  public static final void SegmentationResult_targetLabels_set(long arg0, com.a9.vs.mobile.library.impl.jni.SegmentationResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg3) { A9VSNativeStore.put(arg0, "targetLabels", arg2); }
  public static final int ShortArray_copyIntoBuffer__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1, java.lang.String arg2) { return 0; }
  public static final int ShortArray_copyIntoBuffer__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1, short[] arg2, int arg3, int arg4) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, arg3, arg4); }
  public static final int ShortArray_copyIntoBuffer__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1, short[] arg2, int arg3) { return copyInto(A9VSNativeStore.get(arg0, "data"), arg2, 0, arg3); }
  public static final long new_ShortArray() { return A9VSNativeStore.alloc(); }
  public static final int ShortArray_allocateNewBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1, int arg2) { A9VSNativeStore.put(arg0, "data", new short[arg2]); return arg2; }
  public static final int ShortArray_copyIntoBufferWithNioBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1, java.nio.ShortBuffer arg2) { return asInt(null); }
  public static final long ShortArray_deepCopy(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { long c = A9VSNativeStore.alloc(); Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(c, "data", d == null ? null : cloneArray(d)); return c; }
  public static final void ShortArray_deepCopyTo(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ShortArray arg3) { Object d = A9VSNativeStore.get(arg0, "data"); A9VSNativeStore.put(arg2, "data", d == null ? null : cloneArray(d)); }
  public static final void delete_ShortArray(long arg0) { A9VSNativeStore.free(arg0); }
  public static final int ShortArray_getByteSize(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d) * 2; }
  public static final short[] ShortArray_getData(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { return (short[]) orDefault(A9VSNativeStore.get(arg0, "data"), new short[0]); }
  public static final int ShortArray_getLength(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { Object d = A9VSNativeStore.get(arg0, "data"); return d == null ? 0 : java.lang.reflect.Array.getLength(d); }
  public static final boolean ShortArray_isUnallocated(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { return A9VSNativeStore.get(arg0, "data") == null; }
  public static final boolean ShortArray_isUnique(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { return true; }
  public static final void ShortArray_releaseBuffer(long arg0, com.a9.vs.mobile.library.impl.jni.ShortArray arg1) { A9VSNativeStore.put(arg0, "data", null); }
  public static final long new_StillnessDetectorParams() { return A9VSNativeStore.alloc(); }
  public static final void delete_StillnessDetectorParams(long arg0) { A9VSNativeStore.free(arg0); }
  public static final double StillnessDetectorParams_maxHistory_get(long arg0, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "maxHistory")); }
  public static final double StillnessDetectorParams_stillnessThreshold_get(long arg0, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "stillnessThreshold")); }
  public static final double StillnessDetectorParams_stillnessWindow_get(long arg0, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg1) { return asDouble(A9VSNativeStore.get(arg0, "stillnessWindow")); }
  public static final void StillnessDetectorParams_maxHistory_set(long arg0, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg1, double arg2) { A9VSNativeStore.put(arg0, "maxHistory", arg2); }
  public static final void StillnessDetectorParams_stillnessThreshold_set(long arg0, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg1, double arg2) { A9VSNativeStore.put(arg0, "stillnessThreshold", arg2); }
  public static final void StillnessDetectorParams_stillnessWindow_set(long arg0, com.a9.vs.mobile.library.impl.jni.StillnessDetectorParams arg1, double arg2) { A9VSNativeStore.put(arg0, "stillnessWindow", arg2); }
  public static final long new_StringToMatrix4fPair__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_StringToMatrix4fPair__SWIG_1(java.lang.String arg0, long arg1, com.a9.vs.mobile.library.impl.jni.Matrix4f arg2) { return A9VSNativeStore.alloc(); }
  public static final long new_StringToMatrix4fPair__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_StringToMatrix4fPair(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String StringToMatrix4fPair_first_get(long arg0, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg1) { return asString(A9VSNativeStore.get(arg0, "first")); }
  public static final long StringToMatrix4fPair_second_get(long arg0, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg1) { return A9VSNativeStore.child(arg0, "second"); }
  public static final void StringToMatrix4fPair_first_set(long arg0, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "first", arg2); }
  public static final void StringToMatrix4fPair_second_set(long arg0, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { A9VSNativeStore.put(arg0, "second", arg2); }
  public static final void TelemetrySerializer_serializeTelemetryData__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.TelemetrySerializer arg1, java.math.BigInteger arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg4) { }
  public static final void TelemetrySerializer_serializeTelemetryData__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.TelemetrySerializer arg1, java.math.BigInteger arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusScienceTelemetryData arg4) { }
  public static final long new_TelemetrySerializer() { return A9VSNativeStore.alloc(); }
  public static final void delete_TelemetrySerializer(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TelemetrySerializer_finishAndGetData(long arg0, com.a9.vs.mobile.library.impl.jni.TelemetrySerializer arg1) { return A9VSNativeStore.alloc(); }
  public static final String TelemetrySerializer_protobufSchemaVersion(long arg0, com.a9.vs.mobile.library.impl.jni.TelemetrySerializer arg1) { return asString(null); }
  public static final long new_TextRenderingDelegate__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.Context arg1) { return A9VSNativeStore.alloc(); }
  public static final void TextRenderingDelegate_director_connect(com.a9.vs.mobile.library.impl.jni.TextRenderingDelegate arg0, long arg1, boolean arg2, boolean arg3) { }
  public static final long new_TextRenderingDelegate__SWIG_1() { return A9VSNativeStore.alloc(); }
  public static final void delete_TextRenderingDelegate(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TextRenderingDelegate_renderLengthToImage(long arg0, com.a9.vs.mobile.library.impl.jni.TextRenderingDelegate arg1, float arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg5) { }
  public static final void TextRenderingDelegate_renderLengthToImageSwigExplicitTextRenderingDelegate(long arg0, com.a9.vs.mobile.library.impl.jni.TextRenderingDelegate arg1, float arg2, int arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg5) { }
  public static final void TextRenderingDelegate_setContext(long arg0, com.a9.vs.mobile.library.impl.jni.TextRenderingDelegate arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Context arg3) { A9VSNativeStore.put(arg0, "context", arg2); }
  public static final long TextRenderingDelegate_windowInfo(long arg0, com.a9.vs.mobile.library.impl.jni.TextRenderingDelegate arg1) { return A9VSNativeStore.alloc(); }
  public static final void TextRenderingDelegate_change_ownership(com.a9.vs.mobile.library.impl.jni.TextRenderingDelegate arg0, long arg1, boolean arg2) { }
  public static final long new_TextureKeyFrame() { return A9VSNativeStore.alloc(); }
  public static final void delete_TextureKeyFrame(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TextureKeyFrame_frame_get(long arg0, com.a9.vs.mobile.library.impl.jni.TextureKeyFrame arg1) { return A9VSNativeStore.child(arg0, "frame"); }
  public static final int TextureKeyFrame_frameType_get(long arg0, com.a9.vs.mobile.library.impl.jni.TextureKeyFrame arg1) { return asInt(A9VSNativeStore.get(arg0, "frameType"), enumDefault(TextureKeyFrame.TextureKeyFrameType.class)); }
  public static final void TextureKeyFrame_frame_set(long arg0, com.a9.vs.mobile.library.impl.jni.TextureKeyFrame arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg3) { A9VSNativeStore.put(arg0, "frame", arg2); }
  public static final void TextureKeyFrame_frameType_set(long arg0, com.a9.vs.mobile.library.impl.jni.TextureKeyFrame arg1, int arg2) { A9VSNativeStore.put(arg0, "frameType", arg2); }
  public static final long new_TextureParameterSetting() { return A9VSNativeStore.alloc(); }
  public static final void delete_TextureParameterSetting(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean TextureParameterSetting_generateMipMaps_get(long arg0, com.a9.vs.mobile.library.impl.jni.TextureParameterSetting arg1) { return asBool(A9VSNativeStore.get(arg0, "generateMipMaps")); }
  public static final int TextureParameterSetting_usage_get(long arg0, com.a9.vs.mobile.library.impl.jni.TextureParameterSetting arg1) { return asInt(A9VSNativeStore.get(arg0, "usage"), enumDefault(TextureParameterSetting.TextureUsage.class)); }
  public static final void TextureParameterSetting_generateMipMaps_set(long arg0, com.a9.vs.mobile.library.impl.jni.TextureParameterSetting arg1, boolean arg2) { A9VSNativeStore.put(arg0, "generateMipMaps", arg2); }
  public static final void TextureParameterSetting_usage_set(long arg0, com.a9.vs.mobile.library.impl.jni.TextureParameterSetting arg1, int arg2) { A9VSNativeStore.put(arg0, "usage", arg2); }
  public static final long new_TheseusARTelemetryData(int arg0, int arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ARGeometries arg5, long arg6, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg7, long arg8, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg9, long arg10, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg11) { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusARTelemetryData(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TheseusARTelemetryData_getConfidenceData(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return A9VSNativeStore.child(arg0, "confidenceData"); }
  public static final long TheseusARTelemetryData_getDepthData(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return A9VSNativeStore.child(arg0, "depthData"); }
  public static final long TheseusARTelemetryData_getGeometries(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return A9VSNativeStore.child(arg0, "geometries"); }
  public static final int TheseusARTelemetryData_getTrackingState(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return asInt(A9VSNativeStore.get(arg0, "trackingState"), enumDefault(TheseusTrackingState.class)); }
  public static final int TheseusARTelemetryData_getTrackingStateReason(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return asInt(A9VSNativeStore.get(arg0, "trackingStateReason"), enumDefault(TheseusTrackingStateReason.class)); }
  public static final long TheseusARTelemetryData_getViewData(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return A9VSNativeStore.child(arg0, "viewData"); }
  public static final long TheseusARTelemetryData_getVirtualObjects(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARTelemetryData arg1) { return A9VSNativeStore.child(arg0, "virtualObjects"); }
  public static final long new_TheseusARViewData() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusARViewData(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TheseusARViewData_cameraToWorldTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return A9VSNativeStore.child(arg0, "cameraToWorldTransform"); }
  public static final long TheseusARViewData_displayROI_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return A9VSNativeStore.child(arg0, "displayROI"); }
  public static final long TheseusARViewData_image_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return A9VSNativeStore.child(arg0, "image"); }
  public static final long TheseusARViewData_intrinsics_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return A9VSNativeStore.child(arg0, "intrinsics"); }
  public static final long TheseusARViewData_lightingParameters_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return A9VSNativeStore.child(arg0, "lightingParameters"); }
  public static final long TheseusARViewData_projectionTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return A9VSNativeStore.child(arg0, "projectionTransform"); }
  public static final int TheseusARViewData_screenOrientation_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1) { return asInt(A9VSNativeStore.get(arg0, "screenOrientation"), enumDefault(Orientation.class)); }
  public static final void TheseusARViewData_cameraToWorldTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "cameraToWorldTransform", arg2); }
  public static final void TheseusARViewData_displayROI_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FrameROI arg3) { A9VSNativeStore.put(arg0, "displayROI", arg2); }
  public static final void TheseusARViewData_image_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { A9VSNativeStore.put(arg0, "image", arg2); }
  public static final void TheseusARViewData_intrinsics_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg3) { A9VSNativeStore.put(arg0, "intrinsics", arg2); }
  public static final void TheseusARViewData_lightingParameters_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusLightingParameters arg3) { A9VSNativeStore.put(arg0, "lightingParameters", arg2); }
  public static final void TheseusARViewData_projectionTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "projectionTransform", arg2); }
  public static final void TheseusARViewData_screenOrientation_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewData arg1, int arg2) { A9VSNativeStore.put(arg0, "screenOrientation", arg2); }
  public static final long new_TheseusARViewDataSupplement() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusARViewDataSupplement(long arg0) { A9VSNativeStore.free(arg0); }
  public static final String TheseusARViewDataSupplement_algorithmID_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewDataSupplement arg1) { return asString(A9VSNativeStore.get(arg0, "algorithmID")); }
  public static final long TheseusARViewDataSupplement_floorMask_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewDataSupplement arg1) { return A9VSNativeStore.child(arg0, "floorMask"); }
  public static final void TheseusARViewDataSupplement_algorithmID_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewDataSupplement arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "algorithmID", arg2); }
  public static final void TheseusARViewDataSupplement_floorMask_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusARViewDataSupplement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { A9VSNativeStore.put(arg0, "floorMask", arg2); }
  public static final long new_TheseusAlignedBox3fReturnValue() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusAlignedBox3fReturnValue(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TheseusAlignedBox3fReturnValue_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusAlignedBox3fReturnValue arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final boolean TheseusAlignedBox3fReturnValue_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusAlignedBox3fReturnValue arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final void TheseusAlignedBox3fReturnValue_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusAlignedBox3fReturnValue arg1, long arg2, com.a9.vs.mobile.library.impl.jni.AlignedBox3f arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final void TheseusAlignedBox3fReturnValue_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusAlignedBox3fReturnValue arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final long new_TheseusCamera() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusCamera(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TheseusCamera_cameraIntrinsics_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg1) { return A9VSNativeStore.child(arg0, "cameraIntrinsics"); }
  public static final long TheseusCamera_worldTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg1) { return A9VSNativeStore.child(arg0, "worldTransform"); }
  public static final void TheseusCamera_cameraIntrinsics_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg1, long arg2, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg3) { A9VSNativeStore.put(arg0, "cameraIntrinsics", arg2); }
  public static final void TheseusCamera_worldTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusCamera arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "worldTransform", arg2); }
  public static final long new_TheseusFloorPlanWall() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusFloorPlanWall(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusFloorPlanWall_features_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg3) { A9VSNativeStore.put(arg0, "features", arg2); }
  public static final long TheseusFloorPlanWall_features_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1) { return A9VSNativeStore.child(arg0, "features"); }
  public static final void TheseusFloorPlanWall_leftEnd_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point2f arg3) { A9VSNativeStore.put(arg0, "leftEnd", arg2); }
  public static final long TheseusFloorPlanWall_leftEnd_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1) { return A9VSNativeStore.child(arg0, "leftEnd"); }
  public static final void TheseusFloorPlanWall_rightEnd_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point2f arg3) { A9VSNativeStore.put(arg0, "rightEnd", arg2); }
  public static final long TheseusFloorPlanWall_rightEnd_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1) { return A9VSNativeStore.child(arg0, "rightEnd"); }
  public static final void TheseusFloorPlanWall_textureId_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "textureId", arg2); }
  public static final String TheseusFloorPlanWall_textureId_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1) { return asString(A9VSNativeStore.get(arg0, "textureId")); }
  public static final void TheseusFloorPlanWall_wallType_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1, int arg2) { A9VSNativeStore.put(arg0, "wallType", arg2); }
  public static final int TheseusFloorPlanWall_wallType_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg1) { return asInt(A9VSNativeStore.get(arg0, "wallType"), enumDefault(TheseusFloorPlanWall.WallType.class)); }
  public static final long new_TheseusFloorPlanWallFeature() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusFloorPlanWallFeature(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusFloorPlanWallFeature_featureType_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1, int arg2) { A9VSNativeStore.put(arg0, "featureType", arg2); }
  public static final int TheseusFloorPlanWallFeature_featureType_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1) { return asInt(A9VSNativeStore.get(arg0, "featureType"), enumDefault(TheseusFloorPlanWallFeature.FeatureType.class)); }
  public static final void TheseusFloorPlanWallFeature_featureVariant_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1, int arg2) { A9VSNativeStore.put(arg0, "featureVariant", arg2); }
  public static final int TheseusFloorPlanWallFeature_featureVariant_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1) { return asInt(A9VSNativeStore.get(arg0, "featureVariant"), enumDefault(TheseusFloorPlanWallFeature.FeatureVariant.class)); }
  public static final void TheseusFloorPlanWallFeature_centroid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point2f arg3) { A9VSNativeStore.put(arg0, "centroid", arg2); }
  public static final long TheseusFloorPlanWallFeature_centroid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1) { return A9VSNativeStore.child(arg0, "centroid"); }
  public static final void TheseusFloorPlanWallFeature_width_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1, float arg2) { A9VSNativeStore.put(arg0, "width", arg2); }
  public static final float TheseusFloorPlanWallFeature_width_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1) { return asFloat(A9VSNativeStore.get(arg0, "width")); }
  public static final void TheseusFloorPlanWallFeature_height_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1, float arg2) { A9VSNativeStore.put(arg0, "height", arg2); }
  public static final float TheseusFloorPlanWallFeature_height_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg1) { return asFloat(A9VSNativeStore.get(arg0, "height")); }
  public static final long new_TheseusLightingIntensity() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusLightingIntensity(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusLightingIntensity_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingIntensity arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final int TheseusLightingIntensity_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingIntensity arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(TheseusLightingIntensity.Type.class)); }
  public static final void TheseusLightingIntensity_value_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingIntensity arg1, float arg2) { A9VSNativeStore.put(arg0, "value", arg2); }
  public static final float TheseusLightingIntensity_value_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingIntensity arg1) { return asFloat(A9VSNativeStore.get(arg0, "value")); }
  public static final long new_TheseusLightingParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusLightingParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusLightingParameters_intensity_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusLightingIntensity arg3) { A9VSNativeStore.put(arg0, "intensity", arg2); }
  public static final long TheseusLightingParameters_intensity_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingParameters arg1) { return A9VSNativeStore.child(arg0, "intensity"); }
  public static final void TheseusLightingParameters_temperature_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusLightingTemperature arg3) { A9VSNativeStore.put(arg0, "temperature", arg2); }
  public static final long TheseusLightingParameters_temperature_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingParameters arg1) { return A9VSNativeStore.child(arg0, "temperature"); }
  public static final long new_TheseusLightingTemperature() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusLightingTemperature(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusLightingTemperature_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingTemperature arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final int TheseusLightingTemperature_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingTemperature arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(TheseusLightingTemperature.Type.class)); }
  public static final void TheseusLightingTemperature_value_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingTemperature arg1, float arg2) { A9VSNativeStore.put(arg0, "value", arg2); }
  public static final float TheseusLightingTemperature_value_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusLightingTemperature arg1) { return asFloat(A9VSNativeStore.get(arg0, "value")); }
  public static final long new_TheseusMatrix3f() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusMatrix3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusMatrix3f_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg1, float[] arg2) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final float[] TheseusMatrix3f_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "data"), new float[0]); }
  public static final long TheseusMatrix3f_cols(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg1) { return asLong(null); }
  public static final long TheseusMatrix3f_rows(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg1) { return asLong(null); }
  public static final float TheseusMatrix3f_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg1, long arg2, long arg3) { return asFloat(null); }
  public static final void TheseusMatrix3f_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg1, long arg2, long arg3, float arg4) { }
  public static final long new_TheseusMatrix4f() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusMatrix4f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusMatrix4f_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1, float[] arg2) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final float[] TheseusMatrix4f_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "data"), new float[0]); }
  public static final long TheseusMatrix4f_cols(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1) { return asLong(null); }
  public static final long TheseusMatrix4f_rows(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1) { return asLong(null); }
  public static final float TheseusMatrix4f_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1, long arg2, long arg3) { return asFloat(null); }
  public static final void TheseusMatrix4f_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg1, long arg2, long arg3, float arg4) { }
  public static final long new_TheseusMatrix4fReturnValue() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusMatrix4fReturnValue(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusMatrix4fReturnValue_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4fReturnValue arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final boolean TheseusMatrix4fReturnValue_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4fReturnValue arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final void TheseusMatrix4fReturnValue_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4fReturnValue arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final long TheseusMatrix4fReturnValue_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4fReturnValue arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final long new_TheseusModelLayout() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusModelLayout(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusModelLayout_id_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "id", arg2); }
  public static final String TheseusModelLayout_id_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1) { return asString(A9VSNativeStore.get(arg0, "id")); }
  public static final void TheseusModelLayout_layoutElements_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg3) { A9VSNativeStore.put(arg0, "layoutElements", arg2); }
  public static final long TheseusModelLayout_layoutElements_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1) { return A9VSNativeStore.child(arg0, "layoutElements"); }
  public static final void TheseusModelLayout_modelMapping_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1, long arg2, com.a9.vs.mobile.library.impl.jni.MapOfIntToString arg3) { A9VSNativeStore.put(arg0, "modelMapping", arg2); }
  public static final long TheseusModelLayout_modelMapping_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusModelLayout arg1) { return A9VSNativeStore.child(arg0, "modelMapping"); }
  public static final long new_TheseusPoint2iReturnValue() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusPoint2iReturnValue(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusPoint2iReturnValue_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint2iReturnValue arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point2i arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final long TheseusPoint2iReturnValue_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint2iReturnValue arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final void TheseusPoint2iReturnValue_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint2iReturnValue arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final boolean TheseusPoint2iReturnValue_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint2iReturnValue arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final long new_TheseusPoint3fReturnValue() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusPoint3fReturnValue(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusPoint3fReturnValue_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint3fReturnValue arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final long TheseusPoint3fReturnValue_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint3fReturnValue arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final void TheseusPoint3fReturnValue_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint3fReturnValue arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final boolean TheseusPoint3fReturnValue_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusPoint3fReturnValue arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final long new_TheseusRay() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusRay(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusRay_origin_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusRay arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "origin", arg2); }
  public static final long TheseusRay_origin_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusRay arg1) { return A9VSNativeStore.child(arg0, "origin"); }
  public static final void TheseusRay_direction_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusRay arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "direction", arg2); }
  public static final long TheseusRay_direction_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusRay arg1) { return A9VSNativeStore.child(arg0, "direction"); }
  public static final long new_TheseusSceneLayoutElement__SWIG_1(int arg0, long arg1, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg2) { return A9VSNativeStore.alloc(); }
  public static final long new_TheseusSceneLayoutElement__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusSceneLayoutElement(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusSceneLayoutElement__id_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg1, int arg2) { A9VSNativeStore.put(arg0, "_id", arg2); }
  public static final int TheseusSceneLayoutElement__id_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg1) { return asInt(A9VSNativeStore.get(arg0, "_id")); }
  public static final void TheseusSceneLayoutElement__poseModel2Parent_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "_poseModel2Parent", arg2); }
  public static final long TheseusSceneLayoutElement__poseModel2Parent_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg1) { return A9VSNativeStore.child(arg0, "_poseModel2Parent"); }
  public static final void TheseusSceneLayoutElement__children_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg3) { A9VSNativeStore.put(arg0, "_children", arg2); }
  public static final long TheseusSceneLayoutElement__children_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg1) { return A9VSNativeStore.child(arg0, "_children"); }
  public static final long new_TheseusScienceTelemetryData(long arg0, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PixelBuffer arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ARGeometries arg5) { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusScienceTelemetryData(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long TheseusScienceTelemetryData_getConfidenceMap(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusScienceTelemetryData arg1) { return A9VSNativeStore.child(arg0, "confidenceMap"); }
  public static final long TheseusScienceTelemetryData_getSegmentationMap(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusScienceTelemetryData arg1) { return A9VSNativeStore.child(arg0, "segmentationMap"); }
  public static final long TheseusScienceTelemetryData_getGeometries(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusScienceTelemetryData arg1) { return A9VSNativeStore.child(arg0, "geometries"); }
  public static final long new_TheseusSegmentationResult() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusSegmentationResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusSegmentationResult_segMap_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSegmentationResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg3) { A9VSNativeStore.put(arg0, "segMap", arg2); }
  public static final long TheseusSegmentationResult_segMap_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSegmentationResult arg1) { return A9VSNativeStore.child(arg0, "segMap"); }
  public static final void TheseusSegmentationResult_targetLabels_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSegmentationResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg3) { A9VSNativeStore.put(arg0, "targetLabels", arg2); }
  public static final long TheseusSegmentationResult_targetLabels_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSegmentationResult arg1) { return A9VSNativeStore.child(arg0, "targetLabels"); }
  public static final long new_TheseusVector3f() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusVector3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float TheseusVector3f_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1, long arg2, long arg3) { return asFloat(null); }
  public static final void TheseusVector3f_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1, long arg2, long arg3, float arg4) { }
  public static final long TheseusVector3f_cols(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1) { return asLong(null); }
  public static final long TheseusVector3f_rows(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1) { return asLong(null); }
  public static final void TheseusVector3f_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1, float[] arg2) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final float[] TheseusVector3f_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "data"), new float[0]); }
  public static final long new_TheseusVector3fReturnValue() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusVector3fReturnValue(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusVector3fReturnValue_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3fReturnValue arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final long TheseusVector3fReturnValue_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3fReturnValue arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final void TheseusVector3fReturnValue_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3fReturnValue arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final boolean TheseusVector3fReturnValue_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector3fReturnValue arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final long new_TheseusVector4f() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusVector4f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float TheseusVector4f_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg1, long arg2, long arg3) { return asFloat(null); }
  public static final void TheseusVector4f_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg1, long arg2, long arg3, float arg4) { }
  public static final long TheseusVector4f_cols(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg1) { return asLong(null); }
  public static final long TheseusVector4f_rows(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg1) { return asLong(null); }
  public static final void TheseusVector4f_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg1, float[] arg2) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final float[] TheseusVector4f_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg1) { return (float[]) orDefault(A9VSNativeStore.get(arg0, "data"), new float[0]); }
  public static final long new_TheseusVector4fReturnValue() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusVector4fReturnValue(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusVector4fReturnValue_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4fReturnValue arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector4f arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final long TheseusVector4fReturnValue_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4fReturnValue arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final void TheseusVector4fReturnValue_valid_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4fReturnValue arg1, boolean arg2) { A9VSNativeStore.put(arg0, "valid", arg2); }
  public static final boolean TheseusVector4fReturnValue_valid_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusVector4fReturnValue arg1) { return asBool(A9VSNativeStore.get(arg0, "valid")); }
  public static final long new_TheseusXmpJsonLd__SWIG_0(int arg0, java.lang.String arg1, java.lang.String arg2) { return A9VSNativeStore.alloc(); }
  public static final long new_TheseusXmpJsonLd__SWIG_1() { return A9VSNativeStore.alloc(); }
  public static final void delete_TheseusXmpJsonLd(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void TheseusXmpJsonLd_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final int TheseusXmpJsonLd_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(TheseusXmpJsonLd.SourceType.class)); }
  public static final void TheseusXmpJsonLd_id_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "id", arg2); }
  public static final String TheseusXmpJsonLd_id_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg1) { return asString(A9VSNativeStore.get(arg0, "id")); }
  public static final void TheseusXmpJsonLd_content_set(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg1, java.lang.String arg2) { A9VSNativeStore.put(arg0, "content", arg2); }
  public static final String TheseusXmpJsonLd_content_get(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg1) { return asString(A9VSNativeStore.get(arg0, "content")); }
  public static final long new_UintPair__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_UintPair__SWIG_1(long arg0, long arg1) { return A9VSNativeStore.alloc(); }
  public static final long new_UintPair__SWIG_2(long arg0, com.a9.vs.mobile.library.impl.jni.UintPair arg1) { return A9VSNativeStore.alloc(); }
  public static final void delete_UintPair(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void UintPair_first_set(long arg0, com.a9.vs.mobile.library.impl.jni.UintPair arg1, long arg2) { A9VSNativeStore.put(arg0, "first", arg2); }
  public static final long UintPair_first_get(long arg0, com.a9.vs.mobile.library.impl.jni.UintPair arg1) { return asLong(A9VSNativeStore.get(arg0, "first")); }
  public static final void UintPair_second_set(long arg0, com.a9.vs.mobile.library.impl.jni.UintPair arg1, long arg2) { A9VSNativeStore.put(arg0, "second", arg2); }
  public static final long UintPair_second_get(long arg0, com.a9.vs.mobile.library.impl.jni.UintPair arg1) { return asLong(A9VSNativeStore.get(arg0, "second")); }
  public static final long new_UploadImage() { return A9VSNativeStore.alloc(); }
  public static final void delete_UploadImage(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long UploadImage_data_get(long arg0, com.a9.vs.mobile.library.impl.jni.UploadImage arg1) { return A9VSNativeStore.child(arg0, "data"); }
  public static final int UploadImage_format_get(long arg0, com.a9.vs.mobile.library.impl.jni.UploadImage arg1) { return asInt(A9VSNativeStore.get(arg0, "format"), enumDefault(UploadImageFormat.class)); }
  public static final int UploadImage_type_get(long arg0, com.a9.vs.mobile.library.impl.jni.UploadImage arg1) { return asInt(A9VSNativeStore.get(arg0, "type"), enumDefault(UploadImageType.class)); }
  public static final void UploadImage_data_set(long arg0, com.a9.vs.mobile.library.impl.jni.UploadImage arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ByteArray arg3) { A9VSNativeStore.put(arg0, "data", arg2); }
  public static final void UploadImage_format_set(long arg0, com.a9.vs.mobile.library.impl.jni.UploadImage arg1, int arg2) { A9VSNativeStore.put(arg0, "format", arg2); }
  public static final void UploadImage_type_set(long arg0, com.a9.vs.mobile.library.impl.jni.UploadImage arg1, int arg2) { A9VSNativeStore.put(arg0, "type", arg2); }
  public static final long new_ValidPlaneHitOrientations() { return A9VSNativeStore.alloc(); }
  public static final void delete_ValidPlaneHitOrientations(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void ValidPlaneHitOrientations_unknown_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "unknown", arg2); }
  public static final boolean ValidPlaneHitOrientations_unknown_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "unknown")); }
  public static final void ValidPlaneHitOrientations_vertical_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "vertical", arg2); }
  public static final boolean ValidPlaneHitOrientations_vertical_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "vertical")); }
  public static final void ValidPlaneHitOrientations_horizontal_up_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "horizontal_up", arg2); }
  public static final boolean ValidPlaneHitOrientations_horizontal_up_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "horizontal_up")); }
  public static final void ValidPlaneHitOrientations_horizontal_down_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "horizontal_down", arg2); }
  public static final boolean ValidPlaneHitOrientations_horizontal_down_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "horizontal_down")); }
  public static final void ValidPlaneHitOrientations_allowHitOnBackOfPlanes_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "allowHitOnBackOfPlanes", arg2); }
  public static final boolean ValidPlaneHitOrientations_allowHitOnBackOfPlanes_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "allowHitOnBackOfPlanes")); }
  public static final long new_ValidPlaneHitTypes() { return A9VSNativeStore.alloc(); }
  public static final void delete_ValidPlaneHitTypes(long arg0) { A9VSNativeStore.free(arg0); }
  public static final void ValidPlaneHitTypes_unknown_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "unknown", arg2); }
  public static final boolean ValidPlaneHitTypes_unknown_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "unknown")); }
  public static final void ValidPlaneHitTypes_estimated_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "estimated", arg2); }
  public static final boolean ValidPlaneHitTypes_estimated_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "estimated")); }
  public static final void ValidPlaneHitTypes_real_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "real", arg2); }
  public static final boolean ValidPlaneHitTypes_real_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "real")); }
  public static final void ValidPlaneHitTypes_predicted_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "predicted", arg2); }
  public static final boolean ValidPlaneHitTypes_predicted_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "predicted")); }
  public static final void ValidPlaneHitTypes_predicted_2nd_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "predicted_2nd", arg2); }
  public static final boolean ValidPlaneHitTypes_predicted_2nd_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "predicted_2nd")); }
  public static final void ValidPlaneHitTypes_infinite_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "infinite", arg2); }
  public static final boolean ValidPlaneHitTypes_infinite_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "infinite")); }
  public static final void ValidPlaneHitTypes_manual_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "manual", arg2); }
  public static final boolean ValidPlaneHitTypes_manual_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "manual")); }
  public static final void ValidPlaneHitTypes_predicted_ar_depth_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "predicted_ar_depth", arg2); }
  public static final boolean ValidPlaneHitTypes_predicted_ar_depth_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneHitTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "predicted_ar_depth")); }
  public static final long new_ValidPlaneOrientations() { return A9VSNativeStore.alloc(); }
  public static final void delete_ValidPlaneOrientations(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean ValidPlaneOrientations_horizontal_down_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "horizontal_down")); }
  public static final boolean ValidPlaneOrientations_horizontal_up_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "horizontal_up")); }
  public static final boolean ValidPlaneOrientations_unknown_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "unknown")); }
  public static final boolean ValidPlaneOrientations_vertical_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1) { return asBool(A9VSNativeStore.get(arg0, "vertical")); }
  public static final void ValidPlaneOrientations_horizontal_down_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "horizontal_down", arg2); }
  public static final void ValidPlaneOrientations_horizontal_up_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "horizontal_up", arg2); }
  public static final void ValidPlaneOrientations_unknown_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "unknown", arg2); }
  public static final void ValidPlaneOrientations_vertical_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneOrientations arg1, boolean arg2) { A9VSNativeStore.put(arg0, "vertical", arg2); }
  public static final long new_ValidPlaneTypes() { return A9VSNativeStore.alloc(); }
  public static final void delete_ValidPlaneTypes(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean ValidPlaneTypes_estimated_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "estimated")); }
  public static final boolean ValidPlaneTypes_infinite_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "infinite")); }
  public static final boolean ValidPlaneTypes_manual_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "manual")); }
  public static final boolean ValidPlaneTypes_real_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "real")); }
  public static final boolean ValidPlaneTypes_unknown_get(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "unknown")); }
  public static final void ValidPlaneTypes_estimated_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "estimated", arg2); }
  public static final void ValidPlaneTypes_infinite_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "infinite", arg2); }
  public static final void ValidPlaneTypes_manual_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "manual", arg2); }
  public static final void ValidPlaneTypes_real_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "real", arg2); }
  public static final void ValidPlaneTypes_unknown_set(long arg0, com.a9.vs.mobile.library.impl.jni.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "unknown", arg2); }
  public static final long new_VectorOfARModelMetaData__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfARModelMetaData__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void delete_VectorOfARModelMetaData(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfARModelMetaData_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final boolean VectorOfARModelMetaData_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final long VectorOfARModelMetaData_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfARModelMetaData_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1, long arg2) { }
  public static final long VectorOfARModelMetaData_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfARModelMetaData_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ARModelMetaData arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final void VectorOfARModelMetaData_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfARModelMetaData_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARModelMetaData arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ARModelMetaData arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long new_VectorOfARPlane__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfARPlane__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void delete_VectorOfARPlane(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfARPlane_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final boolean VectorOfARPlane_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final long VectorOfARPlane_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfARPlane_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, long arg2) { }
  public static final long VectorOfARPlane_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfARPlane_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ARPlane arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final void VectorOfARPlane_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfARPlane_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlane arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ARPlane arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long new_VectorOfARPlanePolygon__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfARPlanePolygon__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfARPlanePolygon_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ARPlanePolygon arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfARPlanePolygon_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfARPlanePolygon_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfARPlanePolygon(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfARPlanePolygon_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfARPlanePolygon_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfARPlanePolygon_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1, long arg2) { }
  public static final void VectorOfARPlanePolygon_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ARPlanePolygon arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfARPlanePolygon_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfARPlanePolygon arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void delete_VectorOfBusinessCardEntities(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_VectorOfBusinessCardEntities__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfBusinessCardEntities__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final long VectorOfBusinessCardEntities_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long VectorOfBusinessCardEntities_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfBusinessCardEntities_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1, long arg2) { }
  public static final boolean VectorOfBusinessCardEntities_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfBusinessCardEntities_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfBusinessCardEntities_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1, long arg2, com.a9.vs.mobile.library.impl.jni.BusinessCardEntity arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfBusinessCardEntities_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfBusinessCardEntities_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfBusinessCardEntities arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.BusinessCardEntity arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long new_VectorOfCreditCardUploadImage__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfCreditCardUploadImage__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfCreditCardUploadImage_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1, long arg2, com.a9.vs.mobile.library.impl.jni.UploadImage arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfCreditCardUploadImage_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfCreditCardUploadImage_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfCreditCardUploadImage(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfCreditCardUploadImage_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfCreditCardUploadImage_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfCreditCardUploadImage_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1, long arg2) { }
  public static final void VectorOfCreditCardUploadImage_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.UploadImage arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfCreditCardUploadImage_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfCreditCardUploadImage arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfFloat__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfFloat__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void delete_VectorOfFloat(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfFloat_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final boolean VectorOfFloat_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final long VectorOfFloat_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfFloat_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1, long arg2) { }
  public static final float VectorOfFloat_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1, int arg2) { return asFloat(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfFloat_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1, int arg2, float arg3) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final void VectorOfFloat_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfFloat_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg1, float arg2) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long new_VectorOfFloorPlanWall__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfFloorPlanWall__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void delete_VectorOfFloorPlanWall(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfFloorPlanWall_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final boolean VectorOfFloorPlanWall_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final long VectorOfFloorPlanWall_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfFloorPlanWall_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1, long arg2) { }
  public static final long VectorOfFloorPlanWall_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfFloorPlanWall_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final void VectorOfFloorPlanWall_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfFloorPlanWall_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWall arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWall arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long new_VectorOfFloorPlanWallFeature__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfFloorPlanWallFeature__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfFloorPlanWallFeature_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfFloorPlanWallFeature_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfFloorPlanWallFeature_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfFloorPlanWallFeature(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfFloorPlanWallFeature_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfFloorPlanWallFeature_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfFloorPlanWallFeature_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1, long arg2) { }
  public static final void VectorOfFloorPlanWallFeature_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusFloorPlanWallFeature arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfFloorPlanWallFeature_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFloorPlanWallFeature arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void delete_VectorOfFlowCameraAccelerometerMeasurement(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_VectorOfFlowCameraAccelerometerMeasurement__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfFlowCameraAccelerometerMeasurement__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final long VectorOfFlowCameraAccelerometerMeasurement_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long VectorOfFlowCameraAccelerometerMeasurement_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfFlowCameraAccelerometerMeasurement_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1, long arg2) { }
  public static final boolean VectorOfFlowCameraAccelerometerMeasurement_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfFlowCameraAccelerometerMeasurement_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfFlowCameraAccelerometerMeasurement_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.CameraAccelerometerMeasurement arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfFlowCameraAccelerometerMeasurement_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfFlowCameraAccelerometerMeasurement_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraAccelerometerMeasurement arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.CameraAccelerometerMeasurement arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final void delete_VectorOfFlowCameraMemsMeasurement(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_VectorOfFlowCameraMemsMeasurement__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfFlowCameraMemsMeasurement__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final long VectorOfFlowCameraMemsMeasurement_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long VectorOfFlowCameraMemsMeasurement_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfFlowCameraMemsMeasurement_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1, long arg2) { }
  public static final boolean VectorOfFlowCameraMemsMeasurement_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfFlowCameraMemsMeasurement_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfFlowCameraMemsMeasurement_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.CameraMemsMeasurement arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfFlowCameraMemsMeasurement_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfFlowCameraMemsMeasurement_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFlowCameraMemsMeasurement arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.CameraMemsMeasurement arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long new_VectorOfFrameRange__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfFrameRange__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfFrameRange_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1, long arg2, com.a9.vs.mobile.library.impl.jni.FrameRange arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfFrameRange_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfFrameRange_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfFrameRange(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfFrameRange_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfFrameRange_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfFrameRange_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1, long arg2) { }
  public static final void VectorOfFrameRange_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.FrameRange arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfFrameRange_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfFrameRange arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfHitTestResults__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfHitTestResults__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfHitTestResults_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1, long arg2, com.a9.vs.mobile.library.impl.jni.HitTestResult arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfHitTestResults_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfHitTestResults_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfHitTestResults(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfHitTestResults_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfHitTestResults_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfHitTestResults_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1, long arg2) { }
  public static final void VectorOfHitTestResults_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.HitTestResult arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfHitTestResults_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfHitTestResults arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void delete_VectorOfImageDef(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_VectorOfImageDef__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfImageDef__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final long VectorOfImageDef_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long VectorOfImageDef_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfImageDef_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1, long arg2) { }
  public static final boolean VectorOfImageDef_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfImageDef_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfImageDef_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1, int arg2) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final int VectorOfImageDef_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1, int arg2) { return asInt(A9VSNativeStore.list(arg0).get(arg2), enumDefault(ImageDef.class)); }
  public static final void VectorOfImageDef_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfImageDef arg1, int arg2, int arg3) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long new_VectorOfMaterialParameterSettings__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfMaterialParameterSettings__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfMaterialParameterSettings_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1, long arg2, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfMaterialParameterSettings_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfMaterialParameterSettings_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfMaterialParameterSettings(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfMaterialParameterSettings_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfMaterialParameterSettings_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfMaterialParameterSettings_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1, long arg2) { }
  public static final void VectorOfMaterialParameterSettings_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.MaterialParameterSetting arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfMaterialParameterSettings_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialParameterSettings arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfMaterialTextureSettings__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfMaterialTextureSettings__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfMaterialTextureSettings_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1, long arg2, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfMaterialTextureSettings_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfMaterialTextureSettings_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfMaterialTextureSettings(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfMaterialTextureSettings_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfMaterialTextureSettings_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfMaterialTextureSettings_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1, long arg2) { }
  public static final void VectorOfMaterialTextureSettings_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.MaterialTextureSetting arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfMaterialTextureSettings_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMaterialTextureSettings arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfMatrix3f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfMatrix3f__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfMatrix3f_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix3f arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfMatrix3f_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfMatrix3f_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfMatrix3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfMatrix3f_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfMatrix3f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfMatrix3f_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1, long arg2) { }
  public static final void VectorOfMatrix3f_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.Matrix3f arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfMatrix3f_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix3f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfMatrix4f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfMatrix4f__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfMatrix4f_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Matrix4f arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfMatrix4f_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfMatrix4f_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfMatrix4f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfMatrix4f_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfMatrix4f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfMatrix4f_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1, long arg2) { }
  public static final void VectorOfMatrix4f_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.Matrix4f arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfMatrix4f_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfMatrix4f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfModelMatadata__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfModelMatadata__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfModelMatadata_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1, long arg2, com.a9.vs.mobile.library.impl.jni.ModelMetadata arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfModelMatadata_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfModelMatadata_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfModelMatadata(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfModelMatadata_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfModelMatadata_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfModelMatadata_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1, long arg2) { }
  public static final void VectorOfModelMatadata_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.ModelMetadata arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfModelMatadata_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfModelMatadata arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfNodePairs__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfNodePairs__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfNodePairs_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1, long arg2, com.a9.vs.mobile.library.impl.jni.NodePair arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfNodePairs_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfNodePairs_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfNodePairs(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfNodePairs_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfNodePairs_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfNodePairs_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1, long arg2) { }
  public static final void VectorOfNodePairs_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.NodePair arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfNodePairs_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodePairs arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfNodes__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfNodes__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfNodes_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1, long arg2, com.a9.vs.mobile.library.impl.jni.A9VSNode arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfNodes_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfNodes_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfNodes(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfNodes_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfNodes_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfNodes_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1, long arg2) { }
  public static final void VectorOfNodes_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.A9VSNode arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfNodes_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfNodes arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfPhysicsHittestResult__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfPhysicsHittestResult__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfPhysicsHittestResult_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfPhysicsHittestResult_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfPhysicsHittestResult_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfPhysicsHittestResult(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfPhysicsHittestResult_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfPhysicsHittestResult_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfPhysicsHittestResult_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1, long arg2) { }
  public static final void VectorOfPhysicsHittestResult_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.PhysicsHitTestResult arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfPhysicsHittestResult_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsHittestResult arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfPhysicsIdPair__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfPhysicsIdPair__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfPhysicsIdPair_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfPhysicsIdPair_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfPhysicsIdPair_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfPhysicsIdPair(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfPhysicsIdPair_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfPhysicsIdPair_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfPhysicsIdPair_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1, long arg2) { }
  public static final void VectorOfPhysicsIdPair_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.PhysicsIdPair arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfPhysicsIdPair_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfPhysicsIdPair arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfSceneLayoutElement__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfSceneLayoutElement__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfSceneLayoutElement_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfSceneLayoutElement_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfSceneLayoutElement_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfSceneLayoutElement(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfSceneLayoutElement_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfSceneLayoutElement_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfSceneLayoutElement_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1, long arg2) { }
  public static final void VectorOfSceneLayoutElement_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusSceneLayoutElement arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfSceneLayoutElement_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfSceneLayoutElement arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfStringToMatrix4f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfStringToMatrix4f__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfStringToMatrix4f_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfStringToMatrix4f_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfStringToMatrix4f_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfStringToMatrix4f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfStringToMatrix4f_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfStringToMatrix4f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfStringToMatrix4f_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1, long arg2) { }
  public static final void VectorOfStringToMatrix4f_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.StringToMatrix4fPair arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfStringToMatrix4f_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfStringToMatrix4f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfTheseusMatrix3f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfTheseusMatrix3f__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfTheseusMatrix3f_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfTheseusMatrix3f_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfTheseusMatrix3f_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfTheseusMatrix3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfTheseusMatrix3f_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfTheseusMatrix3f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfTheseusMatrix3f_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1, long arg2) { }
  public static final void VectorOfTheseusMatrix3f_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusMatrix3f arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfTheseusMatrix3f_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfTheseusMatrix4f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfTheseusMatrix4f__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfTheseusMatrix4f_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfTheseusMatrix4f_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfTheseusMatrix4f_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfTheseusMatrix4f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfTheseusMatrix4f_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfTheseusMatrix4f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfTheseusMatrix4f_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1, long arg2) { }
  public static final void VectorOfTheseusMatrix4f_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfTheseusMatrix4f_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfTheseusPoint3f__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfTheseusPoint3f__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfTheseusPoint3f_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfTheseusPoint3f_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfTheseusPoint3f_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfTheseusPoint3f(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfTheseusPoint3f_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfTheseusPoint3f_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfTheseusPoint3f_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1, long arg2) { }
  public static final void VectorOfTheseusPoint3f_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusVector3f arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfTheseusPoint3f_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusPoint3f arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfUChar__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfUChar__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfUChar_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1, short arg2) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfUChar_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfUChar_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfUChar(long arg0) { A9VSNativeStore.free(arg0); }
  public static final short VectorOfUChar_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1, int arg2) { return asShort(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfUChar_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfUChar_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1, long arg2) { }
  public static final void VectorOfUChar_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1, int arg2, short arg3) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfUChar_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUChar arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_VectorOfUInt32__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfUInt32__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfUInt32_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1, long arg2) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfUInt32_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfUInt32_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfUInt32(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfUInt32_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfUInt32_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfUInt32_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1, long arg2) { }
  public static final void VectorOfUInt32_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1, int arg2, long arg3) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfUInt32_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfUInt32 arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void delete_VectorOfVectorOfInt(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_VectorOfVectorOfInt__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfVectorOfInt__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final long VectorOfVectorOfInt_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long VectorOfVectorOfInt_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfVectorOfInt_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1, long arg2) { }
  public static final boolean VectorOfVectorOfInt_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfVectorOfInt_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void VectorOfVectorOfInt_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfInt arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfVectorOfInt_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final void VectorOfVectorOfInt_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfVectorOfInt arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.VectorOfInt arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long new_VectorOfXmpJsonLd__SWIG_0() { return A9VSNativeStore.alloc(); }
  public static final long new_VectorOfXmpJsonLd__SWIG_1(long arg0) { return A9VSNativeStore.alloc(); }
  public static final void VectorOfXmpJsonLd_add(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg3) { A9VSNativeStore.list(arg0).add(arg2); }
  public static final long VectorOfXmpJsonLd_capacity(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final void VectorOfXmpJsonLd_clear(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1) { A9VSNativeStore.list(arg0).clear(); }
  public static final void delete_VectorOfXmpJsonLd(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long VectorOfXmpJsonLd_get(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1, int arg2) { return asLong(A9VSNativeStore.list(arg0).get(arg2)); }
  public static final boolean VectorOfXmpJsonLd_isEmpty(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1) { return A9VSNativeStore.list(arg0).isEmpty(); }
  public static final void VectorOfXmpJsonLd_reserve(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1, long arg2) { }
  public static final void VectorOfXmpJsonLd_set(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1, int arg2, long arg3, com.a9.vs.mobile.library.impl.jni.TheseusXmpJsonLd arg4) { A9VSNativeStore.list(arg0).set(arg2, arg3); }
  public static final long VectorOfXmpJsonLd_size(long arg0, com.a9.vs.mobile.library.impl.jni.VectorOfXmpJsonLd arg1) { return (long) A9VSNativeStore.list(arg0).size(); }
  public static final long new_ViewSetting() { return A9VSNativeStore.alloc(); }
  public static final void delete_ViewSetting(long arg0) { A9VSNativeStore.free(arg0); }
  public static final short ViewSetting_categoryBitMask_get(long arg0, com.a9.vs.mobile.library.impl.jni.ViewSetting arg1) { return asShort(A9VSNativeStore.get(arg0, "categoryBitMask")); }
  public static final boolean ViewSetting_useMainScene_get(long arg0, com.a9.vs.mobile.library.impl.jni.ViewSetting arg1) { return asBool(A9VSNativeStore.get(arg0, "useMainScene")); }
  public static final void ViewSetting_categoryBitMask_set(long arg0, com.a9.vs.mobile.library.impl.jni.ViewSetting arg1, short arg2) { A9VSNativeStore.put(arg0, "categoryBitMask", arg2); }
  public static final void ViewSetting_useMainScene_set(long arg0, com.a9.vs.mobile.library.impl.jni.ViewSetting arg1, boolean arg2) { A9VSNativeStore.put(arg0, "useMainScene", arg2); }
  public static final long new_WallMergeParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_WallMergeParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float WallMergeParameters_beta_get(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "beta")); }
  public static final float WallMergeParameters_maxPlaneDistFromOrigin_get(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "maxPlaneDistFromOrigin")); }
  public static final int WallMergeParameters_maxWallUpdates_get(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "maxWallUpdates")); }
  public static final int WallMergeParameters_minWallUpdates_get(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "minWallUpdates")); }
  public static final float WallMergeParameters_planeNormalMaxAngleDiffInDegrees_get(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "planeNormalMaxAngleDiffInDegrees")); }
  public static final int WallMergeParameters_temporalLength_get(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1) { return asInt(A9VSNativeStore.get(arg0, "temporalLength")); }
  public static final void WallMergeParameters_beta_set(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "beta", arg2); }
  public static final void WallMergeParameters_maxPlaneDistFromOrigin_set(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "maxPlaneDistFromOrigin", arg2); }
  public static final void WallMergeParameters_maxWallUpdates_set(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "maxWallUpdates", arg2); }
  public static final void WallMergeParameters_minWallUpdates_set(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "minWallUpdates", arg2); }
  public static final void WallMergeParameters_planeNormalMaxAngleDiffInDegrees_set(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "planeNormalMaxAngleDiffInDegrees", arg2); }
  public static final void WallMergeParameters_temporalLength_set(long arg0, com.a9.vs.mobile.library.impl.jni.WallMergeParameters arg1, int arg2) { A9VSNativeStore.put(arg0, "temporalLength", arg2); }
  public static final long WorldAnnotator_getAnnotatedWorldGeometries__SWIG_0(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneClassificationModelWrapper arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ARGeometries arg5, float arg6) { return A9VSNativeStore.alloc(); }
  public static final long WorldAnnotator_getAnnotatedWorldGeometries__SWIG_1(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.PlaneClassificationModelWrapper arg3, long arg4, com.a9.vs.mobile.library.impl.jni.ARGeometries arg5) { return A9VSNativeStore.alloc(); }
  public static final long new_WorldAnnotator() { return A9VSNativeStore.alloc(); }
  public static final boolean WorldAnnotator_unprojectDepthToPointCloud(long arg0, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg1, long arg2, com.a9.vs.mobile.library.impl.jni.CameraIntrinsics arg3, long arg4, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg5, int arg6, long arg7, com.a9.vs.mobile.library.impl.jni.FloatArray arg8) { return asBool(null); }
  public static final long WorldAnnotator_updateFloorMask(long arg0, com.a9.vs.mobile.library.impl.jni.TheseusSegmentationResult arg1, long arg2, com.a9.vs.mobile.library.impl.jni.VectorOfFloat arg3, long arg4, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix4f arg5, long arg6, com.a9.vs.mobile.library.impl.jni.VectorOfTheseusMatrix3f arg7, long arg8, com.a9.vs.mobile.library.impl.jni.Point2i arg9, float arg10, float arg11, float arg12, long arg13, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg14, long arg15, com.a9.vs.mobile.library.impl.jni.ImageBuffer arg16) { return asLong(null); }
  public static final void delete_WorldAnnotator(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long new_WorldAnnotator_ClassificationParameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_WorldAnnotator_ClassificationParameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final float WorldAnnotator_ClassificationParameters_areaRatio_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "ClassificationParameters_areaRatio")); }
  public static final float WorldAnnotator_ClassificationParameters_margin_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "ClassificationParameters_margin")); }
  public static final float WorldAnnotator_ClassificationParameters_minCameraHeightAboveFloorPlaneM_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1) { return asFloat(A9VSNativeStore.get(arg0, "ClassificationParameters_minCameraHeightAboveFloorPlaneM")); }
  public static final long WorldAnnotator_ClassificationParameters_validPlaneTypes_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1) { return asLong(A9VSNativeStore.get(arg0, "ClassificationParameters_validPlaneTypes")); }
  public static final void WorldAnnotator_ClassificationParameters_areaRatio_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "ClassificationParameters_areaRatio", arg2); }
  public static final void WorldAnnotator_ClassificationParameters_margin_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "ClassificationParameters_margin", arg2); }
  public static final void WorldAnnotator_ClassificationParameters_minCameraHeightAboveFloorPlaneM_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1, float arg2) { A9VSNativeStore.put(arg0, "ClassificationParameters_minCameraHeightAboveFloorPlaneM", arg2); }
  public static final void WorldAnnotator_ClassificationParameters_validPlaneTypes_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg3) { A9VSNativeStore.put(arg0, "ClassificationParameters_validPlaneTypes", arg2); }
  public static final long new_WorldAnnotator_Parameters() { return A9VSNativeStore.alloc(); }
  public static final void delete_WorldAnnotator_Parameters(long arg0) { A9VSNativeStore.free(arg0); }
  public static final long WorldAnnotator_Parameters_cameraToWorldTransform_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1) { return asLong(A9VSNativeStore.get(arg0, "Parameters_cameraToWorldTransform")); }
  public static final long WorldAnnotator_Parameters_classificationParameters_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1) { return asLong(A9VSNativeStore.get(arg0, "Parameters_classificationParameters")); }
  public static final long WorldAnnotator_Parameters_gravityUp_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1) { return asLong(A9VSNativeStore.get(arg0, "Parameters_gravityUp")); }
  public static final void WorldAnnotator_Parameters_cameraToWorldTransform_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.TheseusMatrix4f arg3) { A9VSNativeStore.put(arg0, "Parameters_cameraToWorldTransform", arg2); }
  public static final void WorldAnnotator_Parameters_classificationParameters_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ClassificationParameters arg3) { A9VSNativeStore.put(arg0, "Parameters_classificationParameters", arg2); }
  public static final void WorldAnnotator_Parameters_gravityUp_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.Parameters arg1, long arg2, com.a9.vs.mobile.library.impl.jni.Point3f arg3) { A9VSNativeStore.put(arg0, "Parameters_gravityUp", arg2); }
  public static final long new_WorldAnnotator_ValidPlaneTypes() { return A9VSNativeStore.alloc(); }
  public static final void delete_WorldAnnotator_ValidPlaneTypes(long arg0) { A9VSNativeStore.free(arg0); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_ESTIMATED_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_ESTIMATED")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_MANUAL_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_MANUAL")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_PREDICTED_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_PREDICTED")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_PREDICTED_AR_DEPTH_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_PREDICTED_AR_DEPTH")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_PREDICTED_COPY_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_PREDICTED_COPY")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_PREDICTED_SECONDARY_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_PREDICTED_SECONDARY")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_REAL_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_REAL")); }
  public static final boolean WorldAnnotator_ValidPlaneTypes_UNKNOWN_get(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1) { return asBool(A9VSNativeStore.get(arg0, "ValidPlaneTypes_UNKNOWN")); }
  public static final void WorldAnnotator_ValidPlaneTypes_ESTIMATED_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_ESTIMATED", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_MANUAL_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_MANUAL", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_PREDICTED_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_PREDICTED", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_PREDICTED_AR_DEPTH_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_PREDICTED_AR_DEPTH", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_PREDICTED_COPY_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_PREDICTED_COPY", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_PREDICTED_SECONDARY_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_PREDICTED_SECONDARY", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_REAL_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_REAL", arg2); }
  public static final void WorldAnnotator_ValidPlaneTypes_UNKNOWN_set(long arg0, com.a9.vs.mobile.library.impl.jni.WorldAnnotator.ValidPlaneTypes arg1, boolean arg2) { A9VSNativeStore.put(arg0, "ValidPlaneTypes_UNKNOWN", arg2); }

  private static long asLong(Object o) { return o instanceof Number ? ((Number) o).longValue() : 0L; }
  private static int asInt(Object o) { return o instanceof Number ? ((Number) o).intValue() : 0; }
  private static int asInt(Object o, int dflt) { return o instanceof Number ? ((Number) o).intValue() : dflt; }
  private static float asFloat(Object o) { return o instanceof Number ? ((Number) o).floatValue() : 0f; }
  private static double asDouble(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : 0d; }
  private static short asShort(Object o) { return o instanceof Number ? ((Number) o).shortValue() : (short) 0; }
  private static boolean asBool(Object o) { return o instanceof Boolean && (Boolean) o; }
  private static String asString(Object o) { return o instanceof String ? (String) o : ""; }
  private static Object orDefault(Object o, Object dflt) { return o != null ? o : dflt; }

  /** The value of an enum's first constant: what an unset native enum member reads as here. */
  private static int enumDefault(Class<?> c) {
    Object[] constants = c.getEnumConstants();
    if (constants == null || constants.length == 0) return 0;
    try {
      return (Integer) c.getMethod("swigValue").invoke(constants[0]);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  private static Object cloneArray(Object a) {
    int n = java.lang.reflect.Array.getLength(a);
    Object c = java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), n);
    System.arraycopy(a, 0, c, 0, n);
    return c;
  }

  /** Copies count elements of the Java array, from offset, into the native buffer; answers how many were copied. */
  private static int copyInto(Object nativeBuffer, Object source, int offset, int count) {
    if (nativeBuffer == null) return 0;
    int n = Math.min(count, Math.min(java.lang.reflect.Array.getLength(nativeBuffer), java.lang.reflect.Array.getLength(source) - offset));
    if (n <= 0) return 0;
    System.arraycopy(source, offset, nativeBuffer, 0, n);
    return n;
  }
}
