/*
 * Lets Java code hold and edit a native vector of A9VSNode values by address, forwarding each call
 * to A9VSMobileJNI. delete or finalize frees the vector once, if owned.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfNodes {
   /**
    * Decides whether delete frees the native vector; it is false for wrappers created over memory
    * owned elsewhere.
    */
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;
   
   public VectorOfNodes(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   /**
    * Allocates an owned native vector, so this wrapper must be deleted or collected to release it.
    */
   public VectorOfNodes() {
      this(A9VSMobileJNI.new_VectorOfNodes__SWIG_0(), true);
   }
   
   public VectorOfNodes(long size) {
      this(A9VSMobileJNI.new_VectorOfNodes__SWIG_1(size), true);
   }
   
   public static long getCPtr(VectorOfNodes o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(A9VSNode value) {
      A9VSMobileJNI.VectorOfNodes_add(this.swigCPtr, this, A9VSNode.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfNodes_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfNodes_clear(this.swigCPtr, this);
   }
   
   /**
    * Clears ownership before the free and zeroes the address after it, so repeated calls,
    * including the one from finalize, do nothing more.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfNodes(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   public A9VSNode get(int index) {
      return new A9VSNode(A9VSMobileJNI.VectorOfNodes_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfNodes_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfNodes_reserve(this.swigCPtr, this, n);
   }
   
   /**
    * Writes val's native address into position index; a null val arrives as 0.
    */
   public void set(int index, A9VSNode val) {
      A9VSMobileJNI.VectorOfNodes_set(this.swigCPtr, this, index, A9VSNode.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfNodes_size(this.swigCPtr, this);
   }
}
