/*
 * Fetches a logo image with an HTTPS form POST on a worker thread and hands the bytes and the
 * elapsed time to a callback. The constructor fills mParams with the directory, the image name and
 * a size bucket. getImageFromServer then appends the credential and client id fields, posts the
 * form, and keeps the body only for a JPEG reply. One static lock serializes downloads across all
 * instances, and run() brackets the work with onRun and onFinish.
 */
package com.valrorel.android.engine.library.impl.servermatch.threads;

import android.util.Log;

import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.HttpManagerInterface;
import com.valrorel.android.engine.models.GLAMLogoImageRequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class LogoImageDownloadThread extends FlowServerRequestThread {

	private static final String TAG = LogoImageDownloadThread.class.getSimpleName();
	private static final String FIELD_DIR_NAME = "p_txt_1";
	private static final String FIELD_IMAGE_NAME = "p_txt_2";
	private static final String FIELD_SIZE = "p_txt_3";
	private static final String FIELD_GLAM_CLIENT_ID = "clientID";
	/**
	 * Only bounds establishing the connection, since it is set with setConnectionTimeout.
	 */
	private static final int LOGO_DOWNLOAD_CONNECTION_TIMEOUT_MS = 3000;
	/**
	 * Static, so one download at a time across every instance of this class; TextServerMatcher
	 * declares its own separate lock.
	 */
	protected static Object sLockObject = new Object();
	protected List<NameValuePair> mParams = new ArrayList<NameValuePair>();
	protected LogoImageDownloadCallback mCallback;
	/**
	 * The two size buckets getSizeString chooses between.
	 */
	private static final int IMAGE_SIZE_LARGEST = 171;
	private static final int IMAGE_SIZE_SMALLEST = 112;
	/**
	 * Compared with equals, so the header value must match this string exactly.
	 */
	private static final String RESPONSE_TYPE = "image/jpeg";

	public interface LogoImageDownloadCallback
	{
		/**
		 * Runs on the worker thread; imageBytes is null when the request failed or the reply was
		 * not a JPEG.
		 */
		public void onLogoImageResponse(byte[] imageBytes, double roundTripTimeInSeconds);
	}

	public LogoImageDownloadThread(HttpManagerInterface httpManagerInterface,
								   ThreadPoolManagerInterface threadPoolManagerInterface,
								   ClientDeviceInfo clientDeviceInfo, GLAMLogoImageRequestParams glamLogoImageRequestParams, LogoImageDownloadCallback callback)
	{
		// The superclass gets this URL and null for every other request detail, because this
		// thread builds its own POST.
		super(
				httpManagerInterface, 
				threadPoolManagerInterface, 
				clientDeviceInfo, 
				"https://match.example/glamservices/GLAMLogoAndImageMatch/logoIMDatabase/getImage",
				null,
				null,
				null, 
				null, 
				null);
		mParams.add(new BasicNameValuePair(FIELD_DIR_NAME, glamLogoImageRequestParams.getDirectoryName()));
		mParams.add(new BasicNameValuePair(FIELD_IMAGE_NAME, glamLogoImageRequestParams.getImageName()));
		mParams.add(new BasicNameValuePair(FIELD_SIZE, getSizeString(glamLogoImageRequestParams.getDimen())));
		mCallback = callback;

	}

	/**
	 * Maps any dimension to one of two square sizes: 100 or 112 gives "112x112", and 113 or more
	 * gives "171x171".
	 */
	private static String getSizeString(int dimen)
	{
		int size = (dimen <= IMAGE_SIZE_SMALLEST) ? IMAGE_SIZE_SMALLEST : IMAGE_SIZE_LARGEST;
		return size + "x" + size;
	}

	@Override
	public void run()
	{
		mThreadPoolManagerInterface.onRun(mId, this);

		long before = System.currentTimeMillis();
		byte[] imageBytes;
		// The lock is held for the whole request, so a stalled connection delays other downloads
		// for up to the timeout.
		synchronized (sLockObject) {
			imageBytes = getImageFromServer();
		}
		// Includes time spent waiting for the lock; for example, 1500 ms gives 1.5 seconds.
		double delta = System.currentTimeMillis() - before;
		double inSeconds = delta/1000.0d;

		// A cancelled thread skips the callback but still reports onFinish below.
		if (mCallback != null && !mIsCancelled)
		{
			mCallback.onLogoImageResponse(imageBytes, inSeconds);
		}

		mThreadPoolManagerInterface.onFinish(mId);
	}

	/**
	 * Returns null on any exception or when the content type is not JPEG.
	 */
	private byte[] getImageFromServer()
	{
		byte[] response = null;
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, LOGO_DOWNLOAD_CONNECTION_TIMEOUT_MS);
		HttpClient httpClient = new DefaultHttpClient(params);

		HttpPost httpPost = new HttpPost("https://match.example/glamservices/GLAMLogoAndImageMatch/logoIMDatabase/getImage");
		httpPost.setParams(params);
		try
		{
			// Attach credentials
			mParams.add(new BasicNameValuePair("username", mDeviceInfo.getKey()));
			// One timestamp feeds both the token and the ts field so that the two agree.
			String timestampInEpochSeconds = mDeviceInfo.getTimestampInEpochSeconds();
			mParams.add(new BasicNameValuePair("authtoken", mDeviceInfo.getAuthtoken(timestampInEpochSeconds)));
			mParams.add(new BasicNameValuePair("ts", timestampInEpochSeconds));
			mParams.add(new BasicNameValuePair("application", mDeviceInfo.getApplication()));

			//Attach request params
			mParams.add(new BasicNameValuePair(FIELD_GLAM_CLIENT_ID, mDeviceInfo.getClientId()));
			httpPost.setEntity(new UrlEncodedFormEntity(mParams, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// A reply with no entity or content type throws here; the catch below logs it, and
			// null is returned.
			String responseType = httpResponse.getEntity().getContentType().getValue();
			if (RESPONSE_TYPE.equals(responseType))
			{
				response = EntityUtils.toByteArray(httpResponse.getEntity());
			}
			else
			{
				Log.e(TAG, "Unexpected response: " + EntityUtils.toString(httpResponse.getEntity()));
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "error", e);
			e.printStackTrace();
		}
		finally
		{
			// Runs on every path, releasing the client's connections even after an exception.
			httpClient.getConnectionManager().shutdown();
		}
		return response;
	}

}
