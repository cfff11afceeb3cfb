package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

/**
 * Parent class for all TextObjectInfo types that requires advanced text processing on the server
 *
 */
public abstract class FlowAdvancedTextObjectInfo extends FlowObjectInfo {

    /**
     * @param objectInfo
     * The JNI ObjectInfo used to initialize the class
     */
	public FlowAdvancedTextObjectInfo(ObjectInfo objectInfo) {
		// Only forwards to FlowObjectInfo; each subclass reads its own fields from the same
		// ObjectInfo.
		super(objectInfo);
	}

	
}
