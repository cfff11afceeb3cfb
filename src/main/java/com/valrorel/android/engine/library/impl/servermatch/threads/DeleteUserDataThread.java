/*
 * Deletes a device's data on the server from a background thread: run posts a multipart form to
 * the server URL plus DELETE_URL_PATH, reads the whole reply and reports the outcome through the
 * callback. The form carries the device key as username, an auth token built from one timestamp,
 * that timestamp, the application and the device id. Success means the reply parses as JSON with a
 * status of ACCEPTED in any letter case; every other outcome, thrown exceptions included, counts
 * as failure.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

import android.util.Log;

import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.MultipartFormOutputStream;
import com.valrorel.android.engine.library.impl.servermatch.StreamHelper;
import com.valrorel.android.engine.library.userdata.FlowUserDataDeletionCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class DeleteUserDataThread extends Thread
{

    private static final String TAG = DeleteUserDataThread.class.getName();

    /**
     * May be null, in which case the request is still sent but its outcome is reported to no one.
     */
    private FlowUserDataDeletionCallback mCallback;
    private ClientDeviceInfo mClientDeviceInfo;
    /**
     * DELETE_URL_PATH is appended by plain string joining, so a base ending in a slash gives a
     * double slash in the path.
     */
    private String mServerUrl;

    private static final String FIELD_USERNAME = "username";
    private static final String FIELD_AUTHTOKEN = "authtoken";
    private static final String FIELD_TIMESTAMP = "ts";
    private static final String FIELD_APPLICATION = "application";
    private static final String FIELD_DEVICEID = "deviceId";
    
    public static final String DELETE_URL_PATH = "/delete/device";
    
    private final int HTTP_CONNECTION_TIMEOUT = 10;
    
    public DeleteUserDataThread(ClientDeviceInfo clientDeviceInfo, String serverUrl, 
            FlowUserDataDeletionCallback callback)
    {
        mCallback = callback;
        mServerUrl = serverUrl;
        mClientDeviceInfo = clientDeviceInfo;
    }
    
    public void run()
    {
        // The request runs synchronously here, so onSuccess or onError is called on this worker
        // thread.
        boolean responseFromServer = sendDeletionRequestAndGetResponseFromServer();
        if(mCallback != null)
        {
            if(responseFromServer)
            {
                mCallback.onSuccess();
            }
            else
            {
                mCallback.onError();
            }
        }
    }
    
    /**
     * Returns true only for an ACCEPTED status; a malformed or null base URL, null device info, a
     * network error, an empty or non-JSON body, or a missing status all end in the catch block and
     * give false.
     */
    private boolean sendDeletionRequestAndGetResponseFromServer()
    {
        int ch;
        boolean accepted = false;
        HttpURLConnection httpUrlConnection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        MultipartFormOutputStream out = null;
        
        try
        {   
            URL url = new URL(mServerUrl + DELETE_URL_PATH);            
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setDefaultUseCaches(false);
            // 10 * 1000 = 10000 ms connect timeout; no read timeout is set here.
            httpUrlConnection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT * 1000);
            
            final String boundary = MultipartFormOutputStream.createBoundary();
            
            httpUrlConnection.setRequestProperty("Accept", "*/*");
            httpUrlConnection.setRequestProperty("Content-Type", MultipartFormOutputStream.getContentType(boundary));
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setRequestProperty("Cache-Control", "no-cache");
            
            // Request properties must be set before connect, since HttpURLConnection rejects
            // changes to them once connected.
            httpUrlConnection.connect();
            
            out = new MultipartFormOutputStream(httpUrlConnection.getOutputStream(), boundary);
            out.writeField(FIELD_USERNAME, mClientDeviceInfo.getKey());
            // The timestamp is read once and fed both to getAuthtoken and to the ts field, so the
            // token and the sent time come from the same value.
            final String timestamp = mClientDeviceInfo.getTimestampInEpochSeconds();
            final String auth = mClientDeviceInfo.getAuthtoken(timestamp);
            out.writeField(FIELD_AUTHTOKEN, auth);
            out.writeField(FIELD_TIMESTAMP, timestamp);
            out.writeField(FIELD_APPLICATION, mClientDeviceInfo.getApplication());
            out.writeField(FIELD_DEVICEID, mClientDeviceInfo.getClientDeviceId());
            out.flush();
            // The form stream is closed before the response is requested; the finally block closes
            // it again and swallows any error from that repeat call.
            out.close();
            
            is = httpUrlConnection.getInputStream();
            baos = new ByteArrayOutputStream();
            // Reads the reply one byte at a time until end of stream; toString then decodes the
            // bytes with the platform default charset.
            while ((ch = is.read()) != -1) 
            {
                baos.write(ch);
            }
            baos.flush();
            String response = baos.toString(); 
            
            JSONObject jsonResponse = new JSONObject(response);
            
            // A reply such as {"status":"accepted"} counts as success, while {"status":"REJECTED"}
            // or an object with no status leaves accepted false.
            if(jsonResponse.has("status") && 
                    jsonResponse.getString("status").equalsIgnoreCase("ACCEPTED"))
            {
                accepted = true;
            }
            
        }
        catch(Exception e)
        {
            Log.e(TAG, "sendDeletionRequestAndGetResponseFromServer exception: ", e);
        }
        finally
        {
            StreamHelper.closeOutputStream(baos);
            StreamHelper.closeInputStream(is);
            // out is still null when the failure happened before the form stream was created.
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (Exception e)
                {
                    // ignore
                }
            }
            if (httpUrlConnection != null)
            {
                httpUrlConnection.disconnect();
            }
        }
        
        return accepted;
    }
    
}
