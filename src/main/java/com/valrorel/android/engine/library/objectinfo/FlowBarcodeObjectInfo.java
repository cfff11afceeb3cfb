package com.valrorel.android.engine.library.objectinfo;

import com.a9.vs.mobile.library.impl.jni.ObjectInfo;

/**
 * Provides ObjectInfo about a barcode.
 *
 */
public class FlowBarcodeObjectInfo extends FlowObjectInfo {
	
    /**
     * 
     * Possible types of barcodes that FlowSDK can recognize
     *
     */
	public enum BarcodeType {
		CODE_128("CODE_128");
		
		String mType = "";
		
		private BarcodeType(String type) {
			mType = type;
		}
		
		/**
		 * Returns the string given to the constructor, which here equals the constant name.
		 */
		public String toString() {
			return mType;
		}
	}
	
	private String barcodeType;
	private String barcode;
	private String uniqueId;


	/**
	 * @param objectInfo The JNI ObjectInfo used to initialize the class
	 */
	public FlowBarcodeObjectInfo(ObjectInfo objectInfo) {
		super(objectInfo);
		// Kept as the raw entity-type string, not mapped to BarcodeType, so unlisted types pass
		// through unchanged.
		barcodeType = objectInfo.getEntityType();
		barcode = objectInfo.getContent();
		uniqueId = objectInfo.getUniqueID();
	}

	/**
	 * @return the type (e.g. CODE_128)
	 */
	public String getBarcodeType() {
		return barcodeType;
	}

	/**
	 * @return the barcode value
	 */
	public String getBarcode() {
		return barcode;
	}
	
	/**
	 * @return the UniqueId - specific ID used for tracking
	 */
	public String getUniqueId() {
		return uniqueId;
	}
}
