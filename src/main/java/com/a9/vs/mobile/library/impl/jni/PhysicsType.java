/*
 * Maps physics kinds to the ints used by native code: INVALID is -1, and the counter then gives
 * BOX 0 and MESH 1.
 */
package com.a9.vs.mobile.library.impl.jni;

public enum PhysicsType {
	INVALID(-1),
	BOX,
	MESH;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Tries the value as an array index first, then falls back to a scan. For example, 1 indexes
	 * BOX, whose value is 0, so the scan returns MESH; 5 matches nothing and throws.
	 */
	public static PhysicsType swigToEnum(int swigValue) {
		PhysicsType[] swigValues = PhysicsType.class.getEnumConstants();
		if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
			return swigValues[swigValue];
		for (PhysicsType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + PhysicsType.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private PhysicsType() {
		this.swigValue = SwigValueCounter.getNextValue();
		SwigValueCounter.setNextValue(this.swigValue+1);
	}

	@SuppressWarnings("unused")
	private PhysicsType(int swigValue) {
		this.swigValue = swigValue;
		SwigValueCounter.setNextValue(swigValue+1);
	}

	@SuppressWarnings("unused")
	private PhysicsType(PhysicsType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigValueCounter.setNextValue(this.swigValue+1);
	}

	private final int swigValue;

	/**
	 * Kept in a nested class because an enum constructor may not read the enum's own non-constant
	 * static fields.
	 */
	private static class SwigValueCounter {
		private static int nextValue = 0;
		static int getNextValue() {
			return nextValue;
		}
		static void setNextValue(int nextValue) {
			SwigValueCounter.nextValue = nextValue;
		}
	} ;
}
