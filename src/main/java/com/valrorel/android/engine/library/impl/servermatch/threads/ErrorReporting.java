/*
 * Sends an error report to the server as a multipart POST and hands the raw reply text to an
 * ErrorReportingCallback. Unlike the inherited doSendRequest hook flow, run does the work itself:
 * it sends under a static lock, so reports go out one at a time, then calls the callback outside
 * the lock unless the thread was cancelled. The form holds the device credentials and client
 * details, the report's query, product and comment fields, and the decode frame's image as a file
 * part.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

import com.valrorel.android.engine.library.errorreporting.ErrorReportingCallback;
import com.valrorel.android.engine.library.errorreporting.FSEErrorReport;
import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.HttpManagerInterface;
import com.valrorel.android.engine.library.impl.servermatch.MultipartFormOutputStream;
import com.valrorel.android.engine.library.impl.servermatch.StreamHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ErrorReporting extends FlowServerRequestThread 
{
	private static final String FIELD_QUERY_ID = "queryId";
	private static final String FIELD_QUERY_OPERATION = "queryOperation";
	private static final String FIELD_ASIN = "asin";
	private static final String FIELD_BARCODE = "barcode";
	private static final String FIELD_CONTENT_TYPE = "contentType";
	private static final String FIELD_COMMENT = "comment";
	private static final String ERROR_REPORTING_IMAGE_TYPE = "image/png";
	private static final String ERROR_REPORTING_IMAGE_TAG = "image.png";
    /**
     * Static and separate from the barcode lock, so error reports are serialized only among
     * themselves.
     */
    static Object mErrorReportingLock = new Object();

    private FSEErrorReport mReport;
    private ErrorReportingCallback mCallback;
	public ErrorReporting(HttpManagerInterface httpManager, ThreadPoolManagerInterface threadPoolManager,
    		ClientDeviceInfo deviceInfo, String applicationURL, FSEErrorReport report, ErrorReportingCallback callback, Map<String, String> defaultParams, Map<String, String> defaultHeaders)
    {
    	// No image stream, content type or flow callback goes to the parent; the report and its
    	// own callback are kept in the fields below instead.
    	super(httpManager, threadPoolManager, deviceInfo, applicationURL, null, defaultParams, defaultHeaders, null , null );
    	mReport = report;
    	mCallback = callback;
    }
    
	@Override
	public void run() {
        String response = "";
        // The lock covers only the network exchange, so a slow callback does not hold up the next
        // report.
        synchronized( mErrorReportingLock ) {
        	response = sendErrorReportToServer();
        }
        // Cancellation is checked only after the send, so a cancelled report is still transmitted
        // and the flag only suppresses the callback; after an I/O failure the callback receives an
        // empty string.
        if (mCallback != null && !mIsCancelled) {
        	mCallback.didReceiveErrorReportingResponse(response);
        }
	}
	
    /**
     * Returns the reply body as text, or an empty string when an IOException occurs anywhere from
     * opening the connection to reading the reply. Other exceptions, such as from a null report or
     * decode frame, are not caught here and leave run before the callback.
     */
    private String sendErrorReportToServer() {
    	int ch;
        HttpURLConnection httpUrlConnection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        MultipartFormOutputStream out = null;
        String response = "";
        try {
            URL url = new URL(mApplicationURL );            
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setDefaultUseCaches(false);
            // 1500 ms connect timeout, far shorter than the deletion request's 10000 ms; no read
            // timeout is set.
            httpUrlConnection.setConnectTimeout(1500);
            
            final String boundary = MultipartFormOutputStream.createBoundary();
            
            httpUrlConnection.setRequestProperty("Accept", "*/*");
            httpUrlConnection.setRequestProperty("Content-Type", MultipartFormOutputStream.getContentType(boundary));
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setRequestProperty("Cache-Control", "no-cache");
            
            httpUrlConnection.connect();
            
            out = new MultipartFormOutputStream(httpUrlConnection.getOutputStream(), boundary);
            out.writeField("username", mDeviceInfo.getKey());
            // One timestamp feeds both the token and the ts field so the two match.
            final String timestamp = mDeviceInfo.getTimestampInEpochSeconds();
            final String auth = mDeviceInfo.getAuthtoken(timestamp);
            out.writeField("authtoken", auth);
            out.writeField("ts", timestamp);
            out.writeField("application", mDeviceInfo.getApplication());
            out.writeField("clientId", mDeviceInfo.getClientId());
            out.writeField("clientVersion", mDeviceInfo.getClientVersion());
            out.writeField("clientDevice", mDeviceInfo.getClientDevice());
            out.writeField("clientDeviceId", mDeviceInfo.getClientDeviceId());
            out.writeField("clientDeviceVersion", mDeviceInfo.getClientVersion());
            out.writeField(FIELD_QUERY_ID, mReport.getQueryId());
            // queryOperation is optional: the field is left out when null rather than calling
            // toString on it.
            if (null != mReport.getQueryOperation()) {
            	out.writeField(FIELD_QUERY_OPERATION, mReport.getQueryOperation().toString());
            }
            out.writeField(FIELD_ASIN, mReport.getAsin());
            out.writeField(FIELD_BARCODE, mReport.getBarcode());
            out.writeField(FIELD_CONTENT_TYPE, mReport.getScannedImageType());
            out.writeField(FIELD_COMMENT, mReport.getComment());
            
            // Write the DecodeFrame
            out.writeFile("file", ERROR_REPORTING_IMAGE_TYPE, ERROR_REPORTING_IMAGE_TAG, mReport.getDecodeFrame().getImage());
            
            out.flush();
            out.close();
            
            is = httpUrlConnection.getInputStream();
            baos = new ByteArrayOutputStream();
            // Reads byte by byte to end of stream; toString decodes with the platform default
            // charset.
            while ((ch = is.read()) != -1) {
                baos.write(ch);
            }
            baos.flush();
            response = baos.toString();
            
        } catch( IOException e ) {
        	// On I/O errors the response stays empty
        } finally {
            StreamHelper.closeOutputStream(baos);
            StreamHelper.closeInputStream(is);
            // The form stream was already closed after writing; this repeat close covers failures
            // before that point and ignores any error.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
        return response;
    }
    
	
	// The error reporter sends its request from run() under its own lock
	@Override
	protected String doSendRequest() {
		return null;
	}

}
