/*
 * Wraps a native scene object behind a Java handle, so callers can set up views and cameras, build
 * nodes, textures and models, run hit tests and render. The handle is the native address in
 * swigCPtr. Every instance method except delete and finalize passes swigCPtr and this to a static
 * native method in A9VSMobileJNI. Each wrapper-typed argument goes over twice: as its address from
 * getCPtr and as the object itself. Strings, primitives and float arrays pass unchanged. Native
 * results that are addresses come back wrapped in new Java objects marked as owning. swigCMemOwn
 * decides whether delete frees the native object, and finalize calls delete as a fallback.
 */
package com.a9.vs.mobile.library.impl.jni;

public class A9VSSceneKit {
  /**
   * Native address of the wrapped object; 0 means there is none, either because delete has run or
   * because the wrapper was built with 0. After delete, every forwarding method sends 0 to native
   * code. transient keeps it out of Java serialization.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object; only then does delete
   * call the native destructor.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address. Pass cMemoryOwn true to make this wrapper free it on
   * delete, or false when another owner frees it.
   */
  public A9VSSceneKit(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Allocates a fresh native object through the bridge and takes ownership of it, so delete or
   * finalize will free it.
   */
  public A9VSSceneKit() {
    this(A9VSMobileJNI.new_A9VSSceneKit(), true);
  }

  /**
   * Maps a null wrapper to address 0, so optional wrapper arguments reach the native side as a
   * zero pointer instead of throwing.
   */
  public static long getCPtr(A9VSSceneKit obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the collector reclaims the wrapper. delete zeroes swigCPtr, so after an
   * explicit delete this call finds 0 and does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * synchronized so that two threads, or an explicit call racing the finalizer, cannot both reach
   * the native free for the same address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free. Together with zeroing swigCPtr below, this
        // makes any later delete do nothing.
        swigCMemOwn = false;
        A9VSMobileJNI.delete_A9VSSceneKit(swigCPtr);
      }
      // Cleared whether or not the object was owned, so a non-owning wrapper also stops referring
      // to the native object after delete.
      swigCPtr = 0;
    }
  }

  /**
   * win is typed as Object and handed to native code as is; the boolean is the native result.
   */
  public boolean setSwapChainFromSurface(Object win) {
    return A9VSMobileJNI.A9VSSceneKit_setSwapChainFromSurface(swigCPtr, this, win);
  }

  public void clearSwapChain() {
    A9VSMobileJNI.A9VSSceneKit_clearSwapChain(swigCPtr, this);
  }

  /**
   * All four values are long in Java and are passed unchanged.
   */
  public boolean setViewport(long width, long height, long x, long y) {
    return A9VSMobileJNI.A9VSSceneKit_setViewport(swigCPtr, this, width, height, x, y);
  }

  /**
   * Static and independent of swigCPtr, so it works before any instance exists or after delete.
   */
  public static String getVersionString() {
    return A9VSMobileJNI.A9VSSceneKit_getVersionString();
  }

  public boolean createCamera(String cameraName) {
    return A9VSMobileJNI.A9VSSceneKit_createCamera(swigCPtr, this, cameraName);
  }

  /**
   * The shorter overloads below do not call this one with filled-in values; each calls its own
   * native entry (_SWIG_1, _SWIG_2), so defaults for omitted arguments are chosen natively. A null
   * viewSetting goes over as address 0.
   */
  public boolean createOffScreenView(String viewName, String sceneName, String cameraName, ViewSetting viewSetting) {
    return A9VSMobileJNI.A9VSSceneKit_createOffScreenView__SWIG_0(swigCPtr, this, viewName, sceneName, cameraName, ViewSetting.getCPtr(viewSetting), viewSetting);
  }

  public boolean createOffScreenView(String viewName, String sceneName, String cameraName) {
    return A9VSMobileJNI.A9VSSceneKit_createOffScreenView__SWIG_1(swigCPtr, this, viewName, sceneName, cameraName);
  }

  public boolean createOffScreenView(String viewName, String sceneName) {
    return A9VSMobileJNI.A9VSSceneKit_createOffScreenView__SWIG_2(swigCPtr, this, viewName, sceneName);
  }

  /**
   * Takes only the view name given at creation; the boolean is the native result.
   */
  public boolean destroyOffScreenView(String viewName) {
    return A9VSMobileJNI.A9VSSceneKit_destroyOffScreenView(swigCPtr, this, viewName);
  }

  public boolean setCameraForView(String viewName, String cameraName) {
    return A9VSMobileJNI.A9VSSceneKit_setCameraForView(swigCPtr, this, viewName, cameraName);
  }

  /**
   * nodes crosses as its address from VectorOfNodes.getCPtr plus the wrapper; a null vector
   * becomes address 0. No value is returned.
   */
  public void addNodesToSceneWithView(String viewName, VectorOfNodes nodes) {
    A9VSMobileJNI.A9VSSceneKit_addNodesToSceneWithView(swigCPtr, this, viewName, VectorOfNodes.getCPtr(nodes), nodes);
  }

  public void removeNodesFromSceneWithView(String viewName, VectorOfNodes nodes) {
    A9VSMobileJNI.A9VSSceneKit_removeNodesFromSceneWithView(swigCPtr, this, viewName, VectorOfNodes.getCPtr(nodes), nodes);
  }

  /**
   * Material picked by name; the overload below takes the material as raw bytes in a ByteArray
   * instead. Parameter and texture vectors go by address in both.
   */
  public boolean createScreenSpaceRenderable(String renderableName, String materialName, VectorOfMaterialParameterSettings params, VectorOfMaterialTextureSettings textureSettings) {
    return A9VSMobileJNI.A9VSSceneKit_createScreenSpaceRenderable__SWIG_0(swigCPtr, this, renderableName, materialName, VectorOfMaterialParameterSettings.getCPtr(params), params, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings);
  }

  public boolean createScreenSpaceRenderable(String renderableName, ByteArray materialBuffer, VectorOfMaterialParameterSettings params, VectorOfMaterialTextureSettings textureSettings) {
    return A9VSMobileJNI.A9VSSceneKit_createScreenSpaceRenderable__SWIG_1(swigCPtr, this, renderableName, ByteArray.getCPtr(materialBuffer), materialBuffer, VectorOfMaterialParameterSettings.getCPtr(params), params, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings);
  }

  public boolean destroyScreenSpaceRenderable(String renderableName) {
    return A9VSMobileJNI.A9VSSceneKit_destroyScreenSpaceRenderable(swigCPtr, this, renderableName);
  }

  /**
   * param is an int passed unchanged alongside the settings vector, which goes by address.
   */
  public boolean setScreenSpaceRenderableMaterialParameters(String renderableName, int param, VectorOfMaterialParameterSettings settings) {
    return A9VSMobileJNI.A9VSSceneKit_setScreenSpaceRenderableMaterialParameters(swigCPtr, this, renderableName, param, VectorOfMaterialParameterSettings.getCPtr(settings), settings);
  }

  public boolean setScreenSpaceRenderableTextureParameters(String renderableName, int texture, VectorOfMaterialTextureSettings settings) {
    return A9VSMobileJNI.A9VSSceneKit_setScreenSpaceRenderableTextureParameters(swigCPtr, this, renderableName, texture, VectorOfMaterialTextureSettings.getCPtr(settings), settings);
  }

  /**
   * The returned address is wrapped with ownership true, so the A9VSNode's own delete or finalize
   * frees it. The no-name overload below uses a separate native entry.
   */
  public A9VSNode createNode(String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNode__SWIG_0(swigCPtr, this, name), true);
  }

  public A9VSNode createNode() {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNode__SWIG_1(swigCPtr, this), true);
  }

  /**
   * Each shorter overload drops trailing dimensions, from depth back to name, and calls its own
   * native entry (_SWIG_1 to _SWIG_4); the omitted values are supplied natively.
   */
  public A9VSNode createNodeWithBoundingBox(String name, float width, float height, float depth) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNodeWithBoundingBox__SWIG_0(swigCPtr, this, name, width, height, depth), true);
  }

  public A9VSNode createNodeWithBoundingBox(String name, float width, float height) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNodeWithBoundingBox__SWIG_1(swigCPtr, this, name, width, height), true);
  }

  public A9VSNode createNodeWithBoundingBox(String name, float width) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNodeWithBoundingBox__SWIG_2(swigCPtr, this, name, width), true);
  }

  public A9VSNode createNodeWithBoundingBox(String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNodeWithBoundingBox__SWIG_3(swigCPtr, this, name), true);
  }

  public A9VSNode createNodeWithBoundingBox() {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNodeWithBoundingBox__SWIG_4(swigCPtr, this), true);
  }

  /**
   * Forwards the node's address. This call leaves the Java A9VSNode's swigCPtr and ownership flag
   * as they were.
   */
  public void removeNode(A9VSNode node) {
    A9VSMobileJNI.A9VSSceneKit_removeNode(swigCPtr, this, A9VSNode.getCPtr(node), node);
  }

  /**
   * Without flipY the two-argument overload calls a separate native entry, so the flip default is
   * chosen natively.
   */
  public boolean updateTextureImage(String name, ImageBuffer image, boolean flipY) {
    return A9VSMobileJNI.A9VSSceneKit_updateTextureImage__SWIG_0(swigCPtr, this, name, ImageBuffer.getCPtr(image), image, flipY);
  }

  public boolean updateTextureImage(String name, ImageBuffer image) {
    return A9VSMobileJNI.A9VSSceneKit_updateTextureImage__SWIG_1(swigCPtr, this, name, ImageBuffer.getCPtr(image), image);
  }

  /**
   * Texture from an ImageBuffer, with or without a TextureParameterSetting. The ByteArray overload
   * takes raw bytes instead; all report success as a boolean.
   */
  public boolean createTexture(String name, ImageBuffer image, TextureParameterSetting param) {
    return A9VSMobileJNI.A9VSSceneKit_createTexture__SWIG_0(swigCPtr, this, name, ImageBuffer.getCPtr(image), image, TextureParameterSetting.getCPtr(param), param);
  }

  public boolean createTexture(String name, ImageBuffer image) {
    return A9VSMobileJNI.A9VSSceneKit_createTexture__SWIG_1(swigCPtr, this, name, ImageBuffer.getCPtr(image), image);
  }

  public boolean createTexture(String name, ByteArray buffer) {
    return A9VSMobileJNI.A9VSSceneKit_createTexture__SWIG_2(swigCPtr, this, name, ByteArray.getCPtr(buffer), buffer);
  }

  public boolean destroyTexture(String name) {
    return A9VSMobileJNI.A9VSSceneKit_destroyTexture(swigCPtr, this, name);
  }

  /**
   * Both buffers go by address; the resulting node wrapper owns its native object.
   */
  public A9VSNode createNodeWithMesh(String name, A9VSVertexBuffer vertexBuffer, A9VSIndexBuffer indexBuffer) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createNodeWithMesh(swigCPtr, this, name, A9VSVertexBuffer.getCPtr(vertexBuffer), vertexBuffer, A9VSIndexBuffer.getCPtr(indexBuffer), indexBuffer), true);
  }

  /**
   * In the String-based createQuad overloads the material name comes first and the node name
   * second. In the ByteArray-based ones the name comes last, so swapping these Strings compiles
   * but names the wrong thing.
   */
  public A9VSNode createQuad(String materialName, String name, VectorOfMaterialTextureSettings textureSettings, RenderableSettings renderableSettings) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_0(swigCPtr, this, materialName, name, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings, RenderableSettings.getCPtr(renderableSettings), renderableSettings), true);
  }

  public A9VSNode createQuad(String materialName, String name, VectorOfMaterialTextureSettings textureSettings) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_1(swigCPtr, this, materialName, name, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings), true);
  }

  public A9VSNode createQuad(String materialName, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_2(swigCPtr, this, materialName, name), true);
  }

  /**
   * Material and texture both given as raw byte buffers; the next overloads replace the texture
   * buffer with an ImageBuffer or a texture-settings vector.
   */
  public A9VSNode createQuad(ByteArray materialBuffer, ByteArray textureBuffer, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_3(swigCPtr, this, ByteArray.getCPtr(materialBuffer), materialBuffer, ByteArray.getCPtr(textureBuffer), textureBuffer, name), true);
  }

  public A9VSNode createQuad(ByteArray materialBuffer, ImageBuffer image, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_4(swigCPtr, this, ByteArray.getCPtr(materialBuffer), materialBuffer, ImageBuffer.getCPtr(image), image, name), true);
  }

  public A9VSNode createQuad(ByteArray materialBuffer, VectorOfMaterialTextureSettings textureSettings, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_5(swigCPtr, this, ByteArray.getCPtr(materialBuffer), materialBuffer, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings, name), true);
  }

  public A9VSNode createQuad(ByteArray materialBuffer, VectorOfMaterialTextureSettings textureSettings, RenderableSettings renderableSettings, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createQuad__SWIG_6(swigCPtr, this, ByteArray.getCPtr(materialBuffer), materialBuffer, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings, RenderableSettings.getCPtr(renderableSettings), renderableSettings, name), true);
  }

  /**
   * In these two overloads the node name is the third argument and vertices is a float vector.
   */
  public A9VSNode createPolygon(String materialName, VectorOfFloat vertices, String name, VectorOfMaterialTextureSettings textureSettings) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createPolygon__SWIG_0(swigCPtr, this, materialName, VectorOfFloat.getCPtr(vertices), vertices, name, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings), true);
  }

  public A9VSNode createPolygon(String materialName, VectorOfFloat vertices, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createPolygon__SWIG_1(swigCPtr, this, materialName, VectorOfFloat.getCPtr(vertices), vertices, name), true);
  }

  /**
   * Unlike the first two createPolygon overloads, the trailing String here is materialName, and no
   * node name is passed.
   */
  public A9VSNode createPolygon(ByteArray uvs, ByteArray indices, VectorOfFloat colors, String materialName) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createPolygon__SWIG_2(swigCPtr, this, ByteArray.getCPtr(uvs), uvs, ByteArray.getCPtr(indices), indices, VectorOfFloat.getCPtr(colors), colors, materialName), true);
  }

  public A9VSNode createPolygon(ByteArray uvs, VectorOfMaterialTextureSettings textureSettings, VectorOfFloat colors, String materialName) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createPolygon__SWIG_3(swigCPtr, this, ByteArray.getCPtr(uvs), uvs, VectorOfMaterialTextureSettings.getCPtr(textureSettings), textureSettings, VectorOfFloat.getCPtr(colors), colors, materialName), true);
  }

  /**
   * center and extents are Point3f wrappers sent by address; the node wrapper returned owns its
   * native object.
   */
  public A9VSNode createWiredBoxNode(Point3f center, Point3f extents, String name) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createWiredBoxNode(swigCPtr, this, Point3f.getCPtr(center), center, Point3f.getCPtr(extents), extents, name), true);
  }

  /**
   * The params vector is optional; the three-point overload uses its own native entry.
   */
  public A9VSNode createLineSegment(String materialName, Point3f from, Point3f to, VectorOfMaterialParameterSettings params) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createLineSegment__SWIG_0(swigCPtr, this, materialName, Point3f.getCPtr(from), from, Point3f.getCPtr(to), to, VectorOfMaterialParameterSettings.getCPtr(params), params), true);
  }

  public A9VSNode createLineSegment(String materialName, Point3f from, Point3f to) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_createLineSegment__SWIG_1(swigCPtr, this, materialName, Point3f.getCPtr(from), from, Point3f.getCPtr(to), to), true);
  }

  /**
   * Returns nothing; any result can reach the caller only through the passed collisions vector.
   * The second overload restricts the query to one node and takes a vector of nodes instead of
   * node pairs.
   */
  public void getCollisions(VectorOfNodePairs collisions) {
    A9VSMobileJNI.A9VSSceneKit_getCollisions__SWIG_0(swigCPtr, this, VectorOfNodePairs.getCPtr(collisions), collisions);
  }

  public void getCollisions(A9VSNode node, VectorOfNodes collisions) {
    A9VSMobileJNI.A9VSSceneKit_getCollisions__SWIG_1(swigCPtr, this, A9VSNode.getCPtr(node), node, VectorOfNodes.getCPtr(collisions), collisions);
  }

  /**
   * Four overloads: a 2D screen point or a 3D from/to segment, each with or without sceneFlags.
   * Omitting sceneFlags selects a separate native entry. Hits go into the passed vector.
   */
  public boolean hitTest(Point2f pt, VectorOfHitTestResults hits, long sceneFlags) {
    return A9VSMobileJNI.A9VSSceneKit_hitTest__SWIG_0(swigCPtr, this, Point2f.getCPtr(pt), pt, VectorOfHitTestResults.getCPtr(hits), hits, sceneFlags);
  }

  public boolean hitTest(Point2f pt, VectorOfHitTestResults hits) {
    return A9VSMobileJNI.A9VSSceneKit_hitTest__SWIG_1(swigCPtr, this, Point2f.getCPtr(pt), pt, VectorOfHitTestResults.getCPtr(hits), hits);
  }

  public boolean hitTest(Point3f from, Point3f to, VectorOfHitTestResults hits, long sceneFlags) {
    return A9VSMobileJNI.A9VSSceneKit_hitTest__SWIG_2(swigCPtr, this, Point3f.getCPtr(from), from, Point3f.getCPtr(to), to, VectorOfHitTestResults.getCPtr(hits), hits, sceneFlags);
  }

  public boolean hitTest(Point3f from, Point3f to, VectorOfHitTestResults hits) {
    return A9VSMobileJNI.A9VSSceneKit_hitTest__SWIG_3(swigCPtr, this, Point3f.getCPtr(from), from, Point3f.getCPtr(to), to, VectorOfHitTestResults.getCPtr(hits), hits);
  }

  /**
   * Returns a long of the same kind removeModel and createInstance take as modelId. The eight
   * overloads split on whether effectName is given, then drop options, asyncMeshLoad and
   * instanceRoot from the end. Each calls its own native entry (_SWIG_0 to _SWIG_7).
   */
  public long loadModel(ByteArray buffer, String effectName, int options, boolean asyncMeshLoad, boolean instanceRoot) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_0(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, effectName, options, asyncMeshLoad, instanceRoot);
  }

  public long loadModel(ByteArray buffer, String effectName, int options, boolean asyncMeshLoad) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_1(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, effectName, options, asyncMeshLoad);
  }

  public long loadModel(ByteArray buffer, String effectName, int options) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_2(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, effectName, options);
  }

  public long loadModel(ByteArray buffer, String effectName) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_3(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, effectName);
  }

  public long loadModel(ByteArray buffer, int options, boolean asyncMeshLoad, boolean instanceRoot) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_4(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, options, asyncMeshLoad, instanceRoot);
  }

  public long loadModel(ByteArray buffer, int options, boolean asyncMeshLoad) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_5(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, options, asyncMeshLoad);
  }

  public long loadModel(ByteArray buffer, int options) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_6(swigCPtr, this, ByteArray.getCPtr(buffer), buffer, options);
  }

  public long loadModel(ByteArray buffer) {
    return A9VSMobileJNI.A9VSSceneKit_loadModel__SWIG_7(swigCPtr, this, ByteArray.getCPtr(buffer), buffer);
  }

  /**
   * modelId is a value returned by one of the loadModel overloads.
   */
  public boolean removeModel(long modelId) {
    return A9VSMobileJNI.A9VSSceneKit_removeModel(swigCPtr, this, modelId);
  }

  /**
   * Wraps the returned address in an owning A9VSNodeGroup; the settings argument is optional in
   * the overload below.
   */
  public A9VSNodeGroup createInstance(long modelId, RenderableSettings settings) {
    return new A9VSNodeGroup(A9VSMobileJNI.A9VSSceneKit_createInstance__SWIG_0(swigCPtr, this, modelId, RenderableSettings.getCPtr(settings), settings), true);
  }

  public A9VSNodeGroup createInstance(long modelId) {
    return new A9VSNodeGroup(A9VSMobileJNI.A9VSSceneKit_createInstance__SWIG_1(swigCPtr, this, modelId), true);
  }

  /**
   * Passes the group's address; the Java A9VSNodeGroup's fields are not changed here.
   */
  public void removeInstance(A9VSNodeGroup nodeGroup) {
    A9VSMobileJNI.A9VSSceneKit_removeInstance(swigCPtr, this, A9VSNodeGroup.getCPtr(nodeGroup), nodeGroup);
  }

  /**
   * poseMode is converted to its swigValue() int before crossing, so a null poseMode throws
   * NullPointerException before native code runs.
   */
  public boolean setModelPoseMode(A9VSNodeGroup nodeGroup, long nodeUID, PoseMode poseMode) {
    return A9VSMobileJNI.A9VSSceneKit_setModelPoseMode(swigCPtr, this, A9VSNodeGroup.getCPtr(nodeGroup), nodeGroup, nodeUID, poseMode.swigValue());
  }

  /**
   * physicsObject is an int handle passed unchanged; the result is wrapped as an owning A9VSNode.
   */
  public A9VSNode getNodeWithPhysicsObject(int physicsObject) {
    return new A9VSNode(A9VSMobileJNI.A9VSSceneKit_getNodeWithPhysicsObject(swigCPtr, this, physicsObject), true);
  }

  /**
   * window is passed as Object; the second variant also sends eglContext as a long.
   */
  public boolean initFromSurface(Object window) {
    return A9VSMobileJNI.A9VSSceneKit_initFromSurface(swigCPtr, this, window);
  }

  public boolean initFromSurfaceAndContext(Object window, long eglContext) {
    return A9VSMobileJNI.A9VSSceneKit_initFromSurfaceAndContext(swigCPtr, this, window, eglContext);
  }

  /**
   * Returns the native int result unchanged; the Java wrapper stays valid, since swigCPtr is not
   * cleared here.
   */
  public int shutdown() {
    return A9VSMobileJNI.A9VSSceneKit_shutdown(swigCPtr, this);
  }

  public void setGeometries(ARGeometries frameMatrix) {
    A9VSMobileJNI.A9VSSceneKit_setGeometries(swigCPtr, this, ARGeometries.getCPtr(frameMatrix), frameMatrix);
  }

  /**
   * Each call wraps a new native address in a new owning ARGeometries.
   */
  public ARGeometries getGeometries() {
    return new ARGeometries(A9VSMobileJNI.A9VSSceneKit_getGeometries(swigCPtr, this), true);
  }

  public void clearGeometries() {
    A9VSMobileJNI.A9VSSceneKit_clearGeometries(swigCPtr, this);
  }

  public boolean releaseCameraStream() {
    return A9VSMobileJNI.A9VSSceneKit_releaseCameraStream(swigCPtr, this);
  }

  /**
   * Four overloads: given texture ids or given width, height and component count, each with or
   * without horizontalFlip. Omitting the flag selects a separate native entry.
   */
  public boolean setupCameraStream(VectorOfInt textureIds, int width, int height, VectorOfFloat translateUv, boolean horizontalFlip) {
    return A9VSMobileJNI.A9VSSceneKit_setupCameraStream__SWIG_0(swigCPtr, this, VectorOfInt.getCPtr(textureIds), textureIds, width, height, VectorOfFloat.getCPtr(translateUv), translateUv, horizontalFlip);
  }

  public boolean setupCameraStream(VectorOfInt textureIds, int width, int height, VectorOfFloat translateUv) {
    return A9VSMobileJNI.A9VSSceneKit_setupCameraStream__SWIG_1(swigCPtr, this, VectorOfInt.getCPtr(textureIds), textureIds, width, height, VectorOfFloat.getCPtr(translateUv), translateUv);
  }

  public boolean setupCameraStream(int width, int height, int numOfComp, VectorOfFloat translateUv, boolean horizontalFlip) {
    return A9VSMobileJNI.A9VSSceneKit_setupCameraStream__SWIG_2(swigCPtr, this, width, height, numOfComp, VectorOfFloat.getCPtr(translateUv), translateUv, horizontalFlip);
  }

  public boolean setupCameraStream(int width, int height, int numOfComp, VectorOfFloat translateUv) {
    return A9VSMobileJNI.A9VSSceneKit_setupCameraStream__SWIG_3(swigCPtr, this, width, height, numOfComp, VectorOfFloat.getCPtr(translateUv), translateUv);
  }

  public boolean updateCameraStreamTextureID(int textureId) {
    return A9VSMobileJNI.A9VSSceneKit_updateCameraStreamTextureID(swigCPtr, this, textureId);
  }

  /**
   * Three forms: explicit render and skip lists of view names, a single list, or no arguments.
   */
  public boolean render(VectorOfString viewNamesToRender, VectorOfString viewNamesToSkip) {
    return A9VSMobileJNI.A9VSSceneKit_render__SWIG_0(swigCPtr, this, VectorOfString.getCPtr(viewNamesToRender), viewNamesToRender, VectorOfString.getCPtr(viewNamesToSkip), viewNamesToSkip);
  }

  public boolean render(VectorOfString viewName) {
    return A9VSMobileJNI.A9VSSceneKit_render__SWIG_1(swigCPtr, this, VectorOfString.getCPtr(viewName), viewName);
  }

  public boolean render() {
    return A9VSMobileJNI.A9VSSceneKit_render__SWIG_2(swigCPtr, this);
  }

  /**
   * cb goes both as its native address and as the wrapper object.
   */
  public boolean snapshot(String viewName, ImageBufferCallback cb) {
    return A9VSMobileJNI.A9VSSceneKit_snapshot(swigCPtr, this, viewName, ImageBufferCallback.getCPtr(cb), cb);
  }

  /**
   * In this group the argument-numbering of native entries is reversed: the overload with
   * cameraName calls _SWIG_1 and the one without calls _SWIG_0. The float array crosses as a Java
   * array.
   */
  public void setCameraPoseMatrix(float[] matrix, String cameraName) {
    A9VSMobileJNI.A9VSSceneKit_setCameraPoseMatrix__SWIG_1(swigCPtr, this, matrix, cameraName);
  }

  public void setCameraPoseMatrix(float[] matrix) {
    A9VSMobileJNI.A9VSSceneKit_setCameraPoseMatrix__SWIG_0(swigCPtr, this, matrix);
  }

  /**
   * Same numbering as the pose setter: _SWIG_1 takes cameraName, _SWIG_0 does not. The near and
   * far planes are plain floats.
   */
  public void setCameraProjectionMatrix(float[] theseusMatrix4F, float nearPlane, float farPlane, String cameraName) {
    A9VSMobileJNI.A9VSSceneKit_setCameraProjectionMatrix__SWIG_1(swigCPtr, this, theseusMatrix4F, nearPlane, farPlane, cameraName);
  }

  public void setCameraProjectionMatrix(float[] theseusMatrix4F, float nearPlane, float farPlane) {
    A9VSMobileJNI.A9VSSceneKit_setCameraProjectionMatrix__SWIG_0(swigCPtr, this, theseusMatrix4F, nearPlane, farPlane);
  }

  /**
   * Returns an int of the kind the light setters and removeLight take as lightIndex.
   */
  public int addLight(LightOptions lightOptions) {
    return A9VSMobileJNI.A9VSSceneKit_addLight(swigCPtr, this, LightOptions.getCPtr(lightOptions), lightOptions);
  }

  public boolean removeLight(int lightIndex) {
    return A9VSMobileJNI.A9VSSceneKit_removeLight(swigCPtr, this, lightIndex);
  }

  /**
   * Position, colour and direction go as float arrays; intensity, falloff and the inner/outer cone
   * values as floats.
   */
  public boolean setLightPosition(int lightIndex, float[] lightPosition) {
    return A9VSMobileJNI.A9VSSceneKit_setLightPosition(swigCPtr, this, lightIndex, lightPosition);
  }

  public boolean setLightIntensity(int lightIndex, float intensity) {
    return A9VSMobileJNI.A9VSSceneKit_setLightIntensity(swigCPtr, this, lightIndex, intensity);
  }

  public boolean setLightColor(int lightIndex, float[] lightColor) {
    return A9VSMobileJNI.A9VSSceneKit_setLightColor(swigCPtr, this, lightIndex, lightColor);
  }

  public boolean setLightFalloff(int lightIndex, float falloff) {
    return A9VSMobileJNI.A9VSSceneKit_setLightFalloff(swigCPtr, this, lightIndex, falloff);
  }

  public boolean setLightDirection(int lightIndex, float[] direction) {
    return A9VSMobileJNI.A9VSSceneKit_setLightDirection(swigCPtr, this, lightIndex, direction);
  }

  public boolean setLightcone(int lightIndex, float inner, float outer) {
    return A9VSMobileJNI.A9VSSceneKit_setLightcone(swigCPtr, this, lightIndex, inner, outer);
  }

  public void detachPhysicsWorld() {
    A9VSMobileJNI.A9VSSceneKit_detachPhysicsWorld(swigCPtr, this);
  }

  /**
   * The physics world goes by address; detachPhysicsWorld takes no argument.
   */
  public boolean attachPhysicsWorld(PhysicsWorld physicsWorld) {
    return A9VSMobileJNI.A9VSSceneKit_attachPhysicsWorld(swigCPtr, this, PhysicsWorld.getCPtr(physicsWorld), physicsWorld);
  }

  /**
   * The only accessor here that checks for a zero address: 0 gives null, any other address gives a
   * new owning PhysicsWorld each call.
   */
  public PhysicsWorld getPhysicsWorld() {
    long cPtr = A9VSMobileJNI.A9VSSceneKit_getPhysicsWorld(swigCPtr, this);
    return (cPtr == 0) ? null : new PhysicsWorld(cPtr, true);
  }

  public boolean syncPhysicsTransform() {
    return A9VSMobileJNI.A9VSSceneKit_syncPhysicsTransform(swigCPtr, this);
  }

  public boolean isNodeInsideCameraFrustum(A9VSNode node) {
    return A9VSMobileJNI.A9VSSceneKit_isNodeInsideCameraFrustum(swigCPtr, this, A9VSNode.getCPtr(node), node);
  }

  public boolean loadMaterialLibrary(ByteArray buf) {
    return A9VSMobileJNI.A9VSSceneKit_loadMaterialLibrary(swigCPtr, this, ByteArray.getCPtr(buf), buf);
  }

  /**
   * isEnabled and the material parameter vector are sent together in one call.
   */
  public boolean updateDepthOcclusionParameters(String name, boolean isEnabled, VectorOfMaterialParameterSettings paramsDepthMaterial) {
    return A9VSMobileJNI.A9VSSceneKit_updateDepthOcclusionParameters(swigCPtr, this, name, isEnabled, VectorOfMaterialParameterSettings.getCPtr(paramsDepthMaterial), paramsDepthMaterial);
  }

  public boolean updateDisplayUVs(VectorOfFloat geometry) {
    return A9VSMobileJNI.A9VSSceneKit_updateDisplayUVs(swigCPtr, this, VectorOfFloat.getCPtr(geometry), geometry);
  }

  public boolean setupBackground(String materialName, VectorOfFloat geometry) {
    return A9VSMobileJNI.A9VSSceneKit_setupBackground(swigCPtr, this, materialName, VectorOfFloat.getCPtr(geometry), geometry);
  }

  /**
   * Returns nothing; any result reaches the caller only through the passed planeInformation. The
   * shorter overload omits frameInformation and calls its own native entry.
   */
  public void planeHitTestResult(PlaneHitTestParameters params, TheseusRay touchRay, PlaneHitTestResultInfo planeInformation, ARGeometries frameInformation) {
    A9VSMobileJNI.A9VSSceneKit_planeHitTestResult__SWIG_0(swigCPtr, this, PlaneHitTestParameters.getCPtr(params), params, TheseusRay.getCPtr(touchRay), touchRay, PlaneHitTestResultInfo.getCPtr(planeInformation), planeInformation, ARGeometries.getCPtr(frameInformation), frameInformation);
  }

  public void planeHitTestResult(PlaneHitTestParameters params, TheseusRay touchRay, PlaneHitTestResultInfo planeInformation) {
    A9VSMobileJNI.A9VSSceneKit_planeHitTestResult__SWIG_1(swigCPtr, this, PlaneHitTestParameters.getCPtr(params), params, TheseusRay.getCPtr(touchRay), touchRay, PlaneHitTestResultInfo.getCPtr(planeInformation), planeInformation);
  }

  /**
   * Wraps the returned address in a new owning TheseusMatrix4f.
   */
  public TheseusMatrix4f planeHitTest(PlaneHitTestParameters params, TheseusRay touchRay) {
    return new TheseusMatrix4f(A9VSMobileJNI.A9VSSceneKit_planeHitTest(swigCPtr, this, PlaneHitTestParameters.getCPtr(params), params, TheseusRay.getCPtr(touchRay), touchRay), true);
  }

  public boolean setIBLIntensity(float intensity) {
    return A9VSMobileJNI.A9VSSceneKit_setIBLIntensity(swigCPtr, this, intensity);
  }

  public boolean setStencilBuffer(boolean enable) {
    return A9VSMobileJNI.A9VSSceneKit_setStencilBuffer(swigCPtr, this, enable);
  }

  public void setShadowDirection(TheseusVector3f dir) {
    A9VSMobileJNI.A9VSSceneKit_setShadowDirection(swigCPtr, this, TheseusVector3f.getCPtr(dir), dir);
  }

  public void setShadows(boolean enable) {
    A9VSMobileJNI.A9VSSceneKit_setShadows(swigCPtr, this, enable);
  }

  /**
   * The buffer goes by address; the boolean is the native result.
   */
  public boolean loadIBL(ByteArray buf) {
    return A9VSMobileJNI.A9VSSceneKit_loadIBL(swigCPtr, this, ByteArray.getCPtr(buf), buf);
  }

  public void setDebug(boolean enable) {
    A9VSMobileJNI.A9VSSceneKit_setDebug__SWIG_0(swigCPtr, this, enable);
  }

  /**
   * The no-argument form calls a separate native entry, so the flag value it applies is chosen
   * natively.
   */
  public void setDebug() {
    A9VSMobileJNI.A9VSSceneKit_setDebug__SWIG_1(swigCPtr, this);
  }

}
