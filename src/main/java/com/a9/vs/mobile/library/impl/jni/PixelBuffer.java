/*
 * Wraps a native image buffer that Java code never allocates itself: the only constructor adopts
 * an existing address. Its getters report width, height, bytes per row, format and a ByteBuffer
 * for the base address. lockBaseAddress and unlockBaseAddress pass a LockFlag's numeric value to
 * native code and return its boolean result.
 */
package com.a9.vs.mobile.library.impl.jni;

import java.nio.ByteBuffer;

public class PixelBuffer {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	public PixelBuffer(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(PixelBuffer obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				A9VSMobileJNI.delete_PixelBuffer(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void finalize() {
		delete();
	}

	public ByteBuffer getBaseAddress() {
		return A9VSMobileJNI.PixelBuffer_getBaseAddress(swigCPtr, this);
	}

	public long getBytesPerRow() {
		return A9VSMobileJNI.PixelBuffer_getBytesPerRow(swigCPtr, this);
	}

	public ImageFormat getFormat() {
		return ImageFormat.swigToEnum(A9VSMobileJNI.PixelBuffer_getFormat(swigCPtr, this));
	}

	public long getHeight() {
		return A9VSMobileJNI.PixelBuffer_getHeight(swigCPtr, this);
	}

	public long getWidth() {
		return A9VSMobileJNI.PixelBuffer_getWidth(swigCPtr, this);
	}

	/**
	 * A null flags argument throws NullPointerException before any native call is made.
	 */
	public boolean lockBaseAddress(LockFlag flags) {
		return A9VSMobileJNI.PixelBuffer_lockBaseAddress(swigCPtr, this, flags.swigValue());
	}

	public boolean unlockBaseAddress(LockFlag flags) {
		return A9VSMobileJNI.PixelBuffer_unlockBaseAddress(swigCPtr, this, flags.swigValue());
	}

	/**
	 * READ_ONLY is 1 and the counter gives READ_WRITE 2, so each constant's value differs from its
	 * ordinal.
	 */
	public static enum LockFlag {
		READ_ONLY(1),
		READ_WRITE;

		public final int swigValue() {
			return swigValue;
		}

		/**
		 * The index lookup never matches here, because values 1 and 2 sit at indexes 0 and 1. The
		 * value 1 is found by the scan, 2 is out of bounds and is also found by the scan, and 0
		 * throws.
		 */
		public static LockFlag swigToEnum(int swigValue) {
			LockFlag[] swigValues = LockFlag.class.getEnumConstants();
			if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
				return swigValues[swigValue];
			for (LockFlag swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + LockFlag.class + " with value " + swigValue);
		}

		@SuppressWarnings("unused")
		private LockFlag() {
			this.swigValue = SwigValueCounter.getNextValue();
			SwigValueCounter.setNextValue(this.swigValue+1);
		}

		@SuppressWarnings("unused")
		private LockFlag(int swigValue) {
			this.swigValue = swigValue;
			SwigValueCounter.setNextValue(swigValue+1);
		}

		@SuppressWarnings("unused")
		private LockFlag(LockFlag swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigValueCounter.setNextValue(this.swigValue+1);
		}

		private final int swigValue;

		/**
		 * Each constructor stores its value plus one here, so an unnumbered constant that follows
		 * gets the next int.
		 */
		private static class SwigValueCounter {
			private static int nextValue = 0;
			static int getNextValue() {
				return nextValue;
			}
			static void setNextValue(int nextValue) {
				SwigValueCounter.nextValue = nextValue;
			}
		}
	}

}
