package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

/**
 * The FlowBrandObjectInfo can be used to identify any logos recognized in an image.
 * For example, in the image of a book, it can identify that "Nike" is a logo on the book cover.
 *
 */
public class FlowBrandObjectInfo extends FlowAdvancedTextObjectInfo {
	private String brandName;
	
	/**
	 * @param objectinfo
	 */
	public FlowBrandObjectInfo(ObjectInfo objectinfo) {
		super(objectinfo);
		// Only the primary match's content is kept as the brand name; alternatives are not read.
		brandName = objectinfo.getContent();
	}
	
	/**
	 * Returns the brand name
	 */
	public String getBrandName() {
		return brandName;
	}
}
