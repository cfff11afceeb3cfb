/*
 * Sends an image request as a GET through the inherited getResponseFromServer, with run starting
 * the inherited executeImageServerRequest flow and the doSendRequest hook doing the send under a
 * static lock, so instances send one at a time.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

import com.valrorel.android.engine.library.impl.FlowServerCallback;
import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.HttpManagerInterface;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class BarcodeServerRequest extends FlowServerRequestThread {
	
	/**
	 * Static, so it is shared by all barcode requests in the process; a second thread entering
	 * doSendRequest waits until the first one's getResponseFromServer call returns.
	 */
	protected static Object sBarcodeLockObject = new Object();
	
	public BarcodeServerRequest(HttpManagerInterface httpManager, ThreadPoolManagerInterface threadPoolManager,
    		ClientDeviceInfo deviceInfo, String applicationURL, ByteArrayInputStream imageInputStream, 
    		Map<String, String> defaultParams, Map<String, String> defaultHeaders, String contentType, 
    		FlowServerCallback flowServerCallback )
    {
    	super(httpManager, threadPoolManager, deviceInfo, applicationURL, imageInputStream, defaultParams, defaultHeaders, contentType, flowServerCallback);
    }
    
	public void run() 
	{
		executeImageServerRequest();
	}
	
	private String sendImageToServer() {
		return this.getResponseFromServer("GET", false);
	}
	
	@Override
	protected String doSendRequest() {
		synchronized( sBarcodeLockObject ) {
			return sendImageToServer();
		}
	}
}
