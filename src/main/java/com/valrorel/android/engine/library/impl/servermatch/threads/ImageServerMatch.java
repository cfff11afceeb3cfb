/*
 * Runs one image-match request on a pool thread and hands the reply to the HTTP manager. run tells
 * the pool manager it started and sends the request under a class-wide lock while timing it.
 * Unless the request was cancelled or no manager is set, it then stores the reply text and time on
 * the response object before the callback, and finally reports finish.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

import com.a9.vs.mobile.library.impl.jni.ServerResponse;
import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.HttpManagerInterface;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class ImageServerMatch extends FlowServerRequestThread {
	/**
	 * Static, so all instances share it and only one request from this class is sent at a time.
	 */
	protected static Object sLockObject = new Object();

	public ImageServerMatch(
			HttpManagerInterface httpManagerInterface,
			ThreadPoolManagerInterface threadPoolManagerInterface,
			ClientDeviceInfo clientDeviceInfo,
			String applicationUrl,
			ServerResponse.Type responseType,
			ByteArrayInputStream inputStream,
			Map<String, String> headers,
			Map<String, String> extremeSenseHeaders,
			String placementId) {
		super(httpManagerInterface,
				threadPoolManagerInterface,
				clientDeviceInfo,
				applicationUrl,
				responseType,
				inputStream,
				headers,
				extremeSenseHeaders,
				placementId);
	}

	public void run() {
	    mThreadPoolManagerInterface.onRun(mId, this);
		String serverResponse;
		// Timing starts before the lock is taken, so the round trip includes time spent waiting on
		// other requests.
		long startTime = System.currentTimeMillis();
		synchronized (sLockObject) {
			serverResponse = sendImageToServer();
		}
		// Converts milliseconds to seconds, e.g. 1500 ms becomes 1.5.
		double roundTripTimeInSeconds = (double) (System.currentTimeMillis() - startTime) / 1000.0;
		if (mHttpManagerInterface != null) {
	        // A cancelled request is dropped without a callback, but the pool is still told it
	        // finished.
	        if(!mIsCancelled) {
				mResponse.setResponse(serverResponse);
				mResponse.setRoundTripTimeInSeconds(roundTripTimeInSeconds);
				mHttpManagerInterface.didReceiveImageMatchResponse(mResponse);
	        }
		}
        // Runs whether or not a response was delivered.
        mThreadPoolManagerInterface.onFinish(mId);
	}

	private String sendImageToServer() {
		return getResponseFromServer("GET", false);
	}

}
