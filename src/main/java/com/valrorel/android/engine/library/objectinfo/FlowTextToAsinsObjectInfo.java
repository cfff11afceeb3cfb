/*
 * Adds to the advanced text info a list of ASINs built from the ObjectInfo's alternatives.
 */
package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

import java.util.List;

public class FlowTextToAsinsObjectInfo extends FlowAdvancedTextObjectInfo {

	private List<String> asins = null;

	public FlowTextToAsinsObjectInfo(ObjectInfo objectInfo) {
		super(objectInfo);
		// getAsins hands back this same list reference, without copying.
		asins = getListOfAlternatives(objectInfo.getAlternatives());
	}

	public List<String> getAsins() {
		return asins;
	}
}
