/*
 * Wraps a native vector of NodePair values, keeping only its address and an ownership flag. Every
 * operation is a native call with that address, and an owned vector is freed once by delete or
 * finalize.
 */
package com.a9.vs.mobile.library.impl.jni;

public class VectorOfNodePairs {
   protected transient boolean swigCMemOwn;
   /**
    * Native address used by every method; 0 means the wrapper was deleted or never had a vector.
    */
   private transient long swigCPtr;
   
   public VectorOfNodePairs(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }
   
   public VectorOfNodePairs() {
      this(A9VSMobileJNI.new_VectorOfNodePairs__SWIG_0(), true);
   }
   
   public VectorOfNodePairs(long size) {
      this(A9VSMobileJNI.new_VectorOfNodePairs__SWIG_1(size), true);
   }
   
   /**
    * Gives 0 for null, so native code receives a zero address instead of a Java exception being
    * thrown here.
    */
   public static long getCPtr(VectorOfNodePairs o) {
      return o == null?0L:o.swigCPtr;
   }
   
   public void add(NodePair value) {
      A9VSMobileJNI.VectorOfNodePairs_add(this.swigCPtr, this, NodePair.getCPtr(value), value);
   }
   
   public long capacity() {
      return A9VSMobileJNI.VectorOfNodePairs_capacity(this.swigCPtr, this);
   }
   
   public void clear() {
      A9VSMobileJNI.VectorOfNodePairs_clear(this.swigCPtr, this);
   }
   
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_VectorOfNodePairs(this.swigCPtr);
         }
         
         this.swigCPtr = 0L;
      }
      
   }
   
   protected void finalize() {
      this.delete();
   }
   
   /**
    * Uses an int index although size is a long; the NodePair returned does not own the element it
    * wraps.
    */
   public NodePair get(int index) {
      return new NodePair(A9VSMobileJNI.VectorOfNodePairs_get(this.swigCPtr, this, index), false);
   }
   
   public boolean isEmpty() {
      return A9VSMobileJNI.VectorOfNodePairs_isEmpty(this.swigCPtr, this);
   }
   
   public void reserve(long n) {
      A9VSMobileJNI.VectorOfNodePairs_reserve(this.swigCPtr, this, n);
   }
   
   public void set(int index, NodePair val) {
      A9VSMobileJNI.VectorOfNodePairs_set(this.swigCPtr, this, index, NodePair.getCPtr(val), val);
   }
   
   public long size() {
      return A9VSMobileJNI.VectorOfNodePairs_size(this.swigCPtr, this);
   }
}
