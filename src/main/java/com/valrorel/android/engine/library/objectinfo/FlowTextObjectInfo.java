/*
 * Holds the query string, entity type and content text read from an ObjectInfo, each exposed
 * through a getter with no setter.
 */
package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

public class FlowTextObjectInfo extends FlowObjectInfo {

	private String queryString;

	private String entityType;

	private String textString;

	public FlowTextObjectInfo(ObjectInfo objectInfo) {
		super(objectInfo);
		queryString = objectInfo.getQueryStr();
		entityType = objectInfo.getEntityType();
		// The content is stored as textString; fields are set only here, so getters return the
		// values read at construction.
		textString = objectInfo.getContent();
	}

	public String getQueryString() {
		return queryString;
	}

	public String getEntityType() {
		return entityType;
	}

	public String getTextString() {
		return textString;
	}
}
