/*
 * Wraps a native scene node: each method passes the stored address and this wrapper to a matching
 * A9VSMobileJNI entry, and other wrapper types travel as address plus object. Nodes link into a
 * tree through the parent and child accessors, carry render state such as transforms, materials,
 * depth and stencil settings, and can be bound to a physics object. Freeing follows the shared
 * pattern, where delete or finalize releases the native node only when this wrapper owns it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class A9VSNode {
  /**
   * Native address of the node; delete sets it to 0.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native node; the two-argument constructor takes it from the
   * caller.
   */
  protected transient boolean swigCMemOwn;

  public A9VSNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(A9VSNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized and idempotent: ownership is dropped before the native free, and the address is
   * zeroed whether or not this wrapper owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        A9VSMobileJNI.delete_A9VSNode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Lets collection free an owned native node that was never deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  public boolean attachPhysicsObject(int physicsNodeId) {
    return A9VSMobileJNI.A9VSNode_attachPhysicsObject(swigCPtr, this, physicsNodeId);
  }

  public int detachPhysicsObject() {
    return A9VSMobileJNI.A9VSNode_detachPhysicsObject(swigCPtr, this);
  }

  public boolean setupPhysics(long categoryMask, long collisionMask, PhysicsType type) {
    // type.swigValue() is read before the native call, so a null type throws NullPointerException
    // in Java.
    return A9VSMobileJNI.A9VSNode_setupPhysics__SWIG_0(swigCPtr, this, categoryMask, collisionMask, type.swigValue());
  }

  /**
   * Each shorter overload calls its own native entry, so the omitted arguments are settled there,
   * not in Java.
   */
  public boolean setupPhysics(long categoryMask, long collisionMask) {
    return A9VSMobileJNI.A9VSNode_setupPhysics__SWIG_1(swigCPtr, this, categoryMask, collisionMask);
  }

  public boolean setupPhysics(long categoryMask) {
    return A9VSMobileJNI.A9VSNode_setupPhysics__SWIG_2(swigCPtr, this, categoryMask);
  }

  public boolean setupPhysics() {
    return A9VSMobileJNI.A9VSNode_setupPhysics__SWIG_3(swigCPtr, this);
  }

  public boolean updateRenderableMesh(A9VSVertexBuffer vertexBuffer, A9VSIndexBuffer indexBuffer) {
    return A9VSMobileJNI.A9VSNode_updateRenderableMesh(swigCPtr, this, A9VSVertexBuffer.getCPtr(vertexBuffer), vertexBuffer, A9VSIndexBuffer.getCPtr(indexBuffer), indexBuffer);
  }

  public boolean updateRenderableVertex(A9VSVertexBuffer vertexBuffer) {
    return A9VSMobileJNI.A9VSNode_updateRenderableVertex(swigCPtr, this, A9VSVertexBuffer.getCPtr(vertexBuffer), vertexBuffer);
  }

  public boolean getMesh(int primitiveIndex, A9VSVertexBuffer output, A9VSIndexBuffer indices, short categoryBitMask) {
    // output and indices are passed by native address, so the native call can write the mesh into
    // them; the boolean comes from the native call.
    return A9VSMobileJNI.A9VSNode_getMesh__SWIG_0(swigCPtr, this, primitiveIndex, A9VSVertexBuffer.getCPtr(output), output, A9VSIndexBuffer.getCPtr(indices), indices, categoryBitMask);
  }

  public boolean getMesh(int primitiveIndex, A9VSVertexBuffer output, A9VSIndexBuffer indices) {
    return A9VSMobileJNI.A9VSNode_getMesh__SWIG_1(swigCPtr, this, primitiveIndex, A9VSVertexBuffer.getCPtr(output), output, A9VSIndexBuffer.getCPtr(indices), indices);
  }

  public boolean setMaterial(int primitiveIndex, String material) {
    return A9VSMobileJNI.A9VSNode_setMaterial__SWIG_0(swigCPtr, this, primitiveIndex, material);
  }

  public boolean setMaterial(int primitiveIndex, String material, VectorOfMaterialParameterSettings parameters, VectorOfMaterialTextureSettings textures) {
    return A9VSMobileJNI.A9VSNode_setMaterial__SWIG_1(swigCPtr, this, primitiveIndex, material, VectorOfMaterialParameterSettings.getCPtr(parameters), parameters, VectorOfMaterialTextureSettings.getCPtr(textures), textures);
  }

  /**
   * The masks come in collision-then-category order here, the reverse of
   * setupPhysics(categoryMask, collisionMask); swapping them at a call site compiles without
   * complaint because both are long.
   */
  public boolean setupPhysicsMesh(A9VSVertexBuffer output, A9VSIndexBuffer indices, long collisionMask, long categoryMask) {
    return A9VSMobileJNI.A9VSNode_setupPhysicsMesh__SWIG_0(swigCPtr, this, A9VSVertexBuffer.getCPtr(output), output, A9VSIndexBuffer.getCPtr(indices), indices, collisionMask, categoryMask);
  }

  public boolean setupPhysicsMesh(A9VSVertexBuffer output, A9VSIndexBuffer indices, long collisionMask) {
    return A9VSMobileJNI.A9VSNode_setupPhysicsMesh__SWIG_1(swigCPtr, this, A9VSVertexBuffer.getCPtr(output), output, A9VSIndexBuffer.getCPtr(indices), indices, collisionMask);
  }

  public boolean setupPhysicsMesh(A9VSVertexBuffer output, A9VSIndexBuffer indices) {
    return A9VSMobileJNI.A9VSNode_setupPhysicsMesh__SWIG_2(swigCPtr, this, A9VSVertexBuffer.getCPtr(output), output, A9VSIndexBuffer.getCPtr(indices), indices);
  }

  public A9VSNode() {
    // Creates a native node that this wrapper owns.
    this(A9VSMobileJNI.new_A9VSNode__SWIG_0(), true);
  }

  public A9VSNode(A9VSNode other) {
    // Builds a new owned native node from other's address; getCPtr gives 0 for a null other.
    this(A9VSMobileJNI.new_A9VSNode__SWIG_1(A9VSNode.getCPtr(other), other), true);
  }

  public A9VSNode getParentNode() {
    // The result is a fresh owning wrapper with no null check, so isValid is how to test it;
    // deleting it frees only that wrapper's native object.
    return new A9VSNode(A9VSMobileJNI.A9VSNode_getParentNode(swigCPtr, this), true);
  }

  public void setParentNode(A9VSNode other) {
    A9VSMobileJNI.A9VSNode_setParentNode(swigCPtr, this, A9VSNode.getCPtr(other), other);
  }

  public VectorOfNodes getChildNodes() {
    // The returned vector wrapper owns its native object and is freed by its own delete or
    // finalize.
    return new VectorOfNodes(A9VSMobileJNI.A9VSNode_getChildNodes(swigCPtr, this), true);
  }

  public float getOpacity() {
    return A9VSMobileJNI.A9VSNode_getOpacity(swigCPtr, this);
  }

  public void setOpacity(float opacity) {
    A9VSMobileJNI.A9VSNode_setOpacity(swigCPtr, this, opacity);
  }

  public void setCategoryBitMask(short mask) {
    A9VSMobileJNI.A9VSNode_setCategoryBitMask(swigCPtr, this, mask);
  }

  public short getCategoryBitMask() {
    return A9VSMobileJNI.A9VSNode_getCategoryBitMask(swigCPtr, this);
  }

  public void setLocalTransform(float[] transform) {
    // The array goes to the native call unchanged, and its length is not checked in Java.
    A9VSMobileJNI.A9VSNode_setLocalTransform(swigCPtr, this, transform);
  }

  public boolean getLocalTransform(Matrix4f dst) {
    // dst is filled through its native address; the boolean is the native result.
    return A9VSMobileJNI.A9VSNode_getLocalTransform(swigCPtr, this, Matrix4f.getCPtr(dst), dst);
  }

  public void setWorldTransform(float[] transform) {
    A9VSMobileJNI.A9VSNode_setWorldTransform(swigCPtr, this, transform);
  }

  public boolean getWorldTransform(Matrix4f dst) {
    return A9VSMobileJNI.A9VSNode_getWorldTransform(swigCPtr, this, Matrix4f.getCPtr(dst), dst);
  }

  public int getNumMaterials() {
    return A9VSMobileJNI.A9VSNode_getNumMaterials(swigCPtr, this);
  }

  public void setLookAt(float[] eyePosition, float[] target, float[] upwardsVec) {
    A9VSMobileJNI.A9VSNode_setLookAt(swigCPtr, this, eyePosition, target, upwardsVec);
  }

  public void setDepthCulling(boolean enable) {
    A9VSMobileJNI.A9VSNode_setDepthCulling(swigCPtr, this, enable);
  }

  public void setDrawInFront(boolean enable) {
    A9VSMobileJNI.A9VSNode_setDrawInFront(swigCPtr, this, enable);
  }

  public void setDepthWrite(boolean enable) {
    A9VSMobileJNI.A9VSNode_setDepthWrite(swigCPtr, this, enable);
  }

  public Pose approximateWorldPose() {
    // Returns an owning Pose wrapper, which must be released separately from this node.
    return new Pose(A9VSMobileJNI.A9VSNode_approximateWorldPose(swigCPtr, this), true);
  }

  public boolean setGeometryFromPolygon(VectorOfFloat points) {
    return A9VSMobileJNI.A9VSNode_setGeometryFromPolygon(swigCPtr, this, VectorOfFloat.getCPtr(points), points);
  }

  public void setMaterialParameters(int primitiveIndex, VectorOfMaterialParameterSettings parameters) {
    A9VSMobileJNI.A9VSNode_setMaterialParameters(swigCPtr, this, primitiveIndex, VectorOfMaterialParameterSettings.getCPtr(parameters), parameters);
  }

  public boolean setStencilBufferWrite(boolean enable) {
    return A9VSMobileJNI.A9VSNode_setStencilBufferWrite(swigCPtr, this, enable);
  }

  public boolean setStencilOpDepthStencilPass(StencilOperation opDepthStencilPass) {
    // As with every enum parameter here, swigValue is read first, so a null op throws before any
    // native call.
    return A9VSMobileJNI.A9VSNode_setStencilOpDepthStencilPass(swigCPtr, this, opDepthStencilPass.swigValue());
  }

  public boolean setStencilCompareFunction(SamplerCompareFunc func) {
    return A9VSMobileJNI.A9VSNode_setStencilCompareFunction(swigCPtr, this, func.swigValue());
  }

  public void setPriority(long priority) {
    A9VSMobileJNI.A9VSNode_setPriority(swigCPtr, this, priority);
  }

  public long getPriority() {
    return A9VSMobileJNI.A9VSNode_getPriority(swigCPtr, this);
  }

  public void queryRotationBy(float angle, float[] axis, Matrix4f transform) {
    // transform is passed by native address for the native call to fill.
    A9VSMobileJNI.A9VSNode_queryRotationBy(swigCPtr, this, angle, axis, Matrix4f.getCPtr(transform), transform);
  }

  public boolean getLocalAxisAlignedBoundingBox(Point3f min, Point3f max) {
    // min and max receive the box through their native addresses; the boolean is the native
    // result.
    return A9VSMobileJNI.A9VSNode_getLocalAxisAlignedBoundingBox(swigCPtr, this, Point3f.getCPtr(min), min, Point3f.getCPtr(max), max);
  }

  public String getName() {
    return A9VSMobileJNI.A9VSNode_getName(swigCPtr, this);
  }

  public int getPhysicsNodeId() {
    return A9VSMobileJNI.A9VSNode_getPhysicsNodeId(swigCPtr, this);
  }

  public boolean setRenderableSettings(RenderableSettings settings) {
    return A9VSMobileJNI.A9VSNode_setRenderableSettings(swigCPtr, this, RenderableSettings.getCPtr(settings), settings);
  }

  @Override
  public int hashCode() {
    // The hash is computed natively from the node, not from Java object identity.
    return A9VSMobileJNI.A9VSNode_hashCode(swigCPtr, this);
  }

  public boolean isValid() {
    return A9VSMobileJNI.A9VSNode_isValid(swigCPtr, this);
  }

  public boolean isSame(A9VSNode other) {
    // Compares through the native side, not by Java reference.
    return A9VSMobileJNI.A9VSNode_isSame(swigCPtr, this, A9VSNode.getCPtr(other), other);
  }

  /**
   * Delegates to isSame for any A9VSNode, so separate wrappers can compare equal; null and other
   * types give false.
   */
  public boolean equals(Object me) {
    if (me instanceof A9VSNode) {
      return isSame((A9VSNode) me);
    } else {
      return false;
    }
  }

}
