package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

/**
 * Provides object information about datamatrix codes.
 *
 */
public class FlowDataMatrixObjectInfo extends FlowObjectInfo {
	
	private String dataMatrixCode;
	
	/**
	 * @param objectinfo
	 */
	public FlowDataMatrixObjectInfo(ObjectInfo objectinfo) {
		super(objectinfo);
		// Holds the primary match's content only; alternatives of the ObjectInfo are ignored.
		dataMatrixCode = objectinfo.getContent();
	}

	/**
	 * Returns the datamatrix string
	 */
	public String getDataMatrixCode() {
		return dataMatrixCode;
	}
}
