/*
 * Wraps a native GLES context whose type derives from Context: the base class holds the upcast
 * address and this class keeps the derived one. The no-argument constructor links the native
 * object back to this Java object, and the ownership methods switch which side frees it.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GLESContext extends Context {
   private transient long swigCPtr;

   public GLESContext(long cPtr, boolean cMemoryOwn) {
      super(A9VSMobileJNI.GLESContext_SWIGUpcast(cPtr), cMemoryOwn);
      // Kept separately because the base receives only the upcast address, while
      // GLESContext-specific calls need the original one.
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(GLESContext obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Frees through the derived native delete first, clearing the inherited ownership flag, then
    * calls super.delete() to reset the base wrapper's state.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_GLESContext(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public void setupOpenGLExtensions() {
      A9VSMobileJNI.GLESContext_setupOpenGLExtensions(this.swigCPtr, this);
   }

   public GLESContext() {
      this(A9VSMobileJNI.new_GLESContext(), true);
      A9VSMobileJNI.GLESContext_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
   }

   protected void swigDirectorDisconnect() {
      // With ownership dropped first, delete() only zeroes the address and leaves the native
      // object alive.
      this.swigCMemOwn = false;
      this.delete();
   }

   public void swigReleaseOwnership() {
      this.swigCMemOwn = false;
      A9VSMobileJNI.GLESContext_change_ownership(this, this.swigCPtr, false);
   }

   public void swigTakeOwnership() {
      this.swigCMemOwn = true;
      A9VSMobileJNI.GLESContext_change_ownership(this, this.swigCPtr, true);
   }
}
