/*
 * Sends an image to a server for text matching on a worker thread and passes the string reply to
 * the HTTP manager. The constructor forwards every argument to FlowServerRequestThread. run()
 * reports onRun, posts through the inherited getResponseFromServer under a lock shared by all
 * instances of this class, times the call, then fills mResponse and calls
 * didReceiveTextMatchResponse.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

import com.a9.vs.mobile.library.impl.jni.ServerResponse;
import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.HttpManagerInterface;

import java.io.ByteArrayInputStream;
import java.util.Map;

public class TextServerMatcher extends FlowServerRequestThread {

	/**
	 * Serializes requests from this class only; separate from the lock in LogoImageDownloadThread.
	 */
	protected static Object sLockObject = new Object();

    public TextServerMatcher(HttpManagerInterface httpManagerInterface,
            ThreadPoolManagerInterface threadPoolManagerInterface,
            ClientDeviceInfo clientDeviceInfo,
            String urlString,
            ServerResponse.Type type,
            ByteArrayInputStream imageInputStream,
            Map<String, String> queryParams,
            Map<String, String> resultParams,
            String clientImageId)
    {
        super(
                httpManagerInterface, 
                threadPoolManagerInterface, 
                clientDeviceInfo, 
                urlString, 
                type, 
                imageInputStream, 
                queryParams, 
                resultParams, 
                clientImageId);
    }
    
    @Override
    public void run()
    {
        mThreadPoolManagerInterface.onRun(mId, this);
        
        long before = System.currentTimeMillis();
        String response;
        synchronized (sLockObject) {
            response = sendImageToServer();
        }
        // The measured time includes waiting for the lock.
        double delta = System.currentTimeMillis() - before;
        double inSeconds = delta/1000.0d;
        
		// A cancelled thread delivers no response, but onFinish still runs.
		if (mHttpManagerInterface != null && !mIsCancelled)
		{
			mResponse.setResponse(response);
			mResponse.setRoundTripTimeInSeconds(inSeconds);
			mHttpManagerInterface.didReceiveTextMatchResponse(mResponse);
		}
        
        mThreadPoolManagerInterface.onFinish(mId);
    }

    private String sendImageToServer()
    {
		return getResponseFromServer("POST", true);
    }
    
}
