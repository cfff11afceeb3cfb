package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * By default, FlowEngine will identify objects and text in a given image and provide information based on them.
 * FlowQueryKeywordsObjectInfo will return any plain text found in an image.
 *
 */
public class FlowQueryKeywordsObjectInfo extends FlowAdvancedTextObjectInfo {
	private List<String> queryKeywords = new ArrayList<String>();
	
	/**
	 * @param objectinfo The JNI ObjectInfo used to initialize the class
	 */
	public FlowQueryKeywordsObjectInfo(ObjectInfo objectinfo) {
		super(objectinfo);		
		// The list starts with exactly one entry, the primary content; alternatives are not added,
		// and the getter returns this same list.
		queryKeywords.add(objectinfo.getContent());
	}
	
	/**
	 * Returns the query keywords recognized in the image.
	 */
	public List<String> getQueryKeywords() {
		return queryKeywords;
	}
}
