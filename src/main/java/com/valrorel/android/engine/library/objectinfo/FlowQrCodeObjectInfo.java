package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

/**
 * ObjectInfo about the QRCode. 
 *
 */
public class FlowQrCodeObjectInfo extends FlowObjectInfo {
	
	private String qrCodeString;
	
	/**
	 * @param objectinfo
	 */
	public FlowQrCodeObjectInfo(ObjectInfo objectinfo) {
		super(objectinfo);
		// Only the primary match's content is kept; alternatives are not read.
		qrCodeString = objectinfo.getContent();
	}

	/**
	 * Returns the QRCode string value
	 */
	public String getQrCode() {
		return qrCodeString;
	}
}
