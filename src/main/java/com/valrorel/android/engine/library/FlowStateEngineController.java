package com.valrorel.android.engine.library;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.valrorel.android.engine.library.errorreporting.ErrorReportingCallback;
import com.valrorel.android.engine.library.errorreporting.FSEErrorReport;
import com.valrorel.android.engine.library.events.FlowErrorEvent;
import com.valrorel.android.engine.library.fragments.FlowStateEngineParameters;
import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.sensors.FSESensorManager;
import com.valrorel.android.engine.library.userdata.FlowUserDataManager;
import com.valrorel.android.engine.models.FlowStateEngineIO;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Set;
import java.util.UUID;

/**
 * This class is used to deal with FSE control calls.
 */
public class FlowStateEngineController implements FlowStateEngineEventInterceptor.DecodeCompleteListener {

	/**
	 * Events go through the interceptor so that listener callbacks run on the main thread. A
	 * missing credential or a failed native load leaves mEngine null, so every public call below
	 * checks it first.
	 */
	private final static String TAG = FlowStateEngineController.class.getSimpleName();

	private WeakReference<Context> mContext;
	private FlowStateEngine mEngine;
	/**
	 * This is static, so the last controller built sets the value that getInitializedDeviceId
	 * returns for the whole process.
	 */
	private static String mDeviceId;
	private String mSessionId;
	private String mPlatformVersionString;
	/**
	 * The flag starts true, so process() drops frames until startEngine runs with a ready camera
	 * or resumeEngine is called.
	 */
	private boolean mIsEnginePaused = true;
	private boolean mIsLoggingEnabled;
	private boolean mIsLogToFileEnabled;
	private FlowStateEngineIO mFseIO;
	private FlowStateEngineEventInterceptor mFseInterceptor;
	private FlowStateEngineProvider mFseProvider;
	private boolean mProcessSingleImageResponseReceived = false;

	public FlowStateEngineController(Activity activity, FlowStateEngineProvider fseProvider) {
		// Only the application context is kept, so the weak reference never holds on to the
		// Activity.
		mContext = new WeakReference<Context>(activity.getApplicationContext());
		mDeviceId = FlowUserDataManager.getInstance().getDeviceId(activity);
		initEngine(fseProvider);
	}

	public FlowStateEngineController(Context context, FlowStateEngineProvider fseProvider) {
		mContext = new WeakReference<Context>(context);
		mDeviceId = FlowUserDataManager.getInstance().getDeviceIdFromApplicationContext(context);
		initEngine(fseProvider);
	}

	public boolean isEngineReady() {
		return mEngine != null && mEngine.didLibrariesLoad();
	}

	/**
	 * The interceptor is built before validation so that a validation error can still reach the
	 * provider's message listener.
	 */
	private void initEngine(FlowStateEngineProvider fseProvider) {

		mFseProvider = fseProvider;
		mFseInterceptor = new FlowStateEngineEventInterceptor(mFseProvider, this);
		FlowStateEngineParameters fseParameters = mFseProvider.getFlowStateEngineParameters();

		FlowErrorEvent validationError = validateParameters(fseParameters);
		if (validationError != null) {
			// first send error if error exist and return so as not to initialize flow engine.
			mFseInterceptor.onError(validationError);
			// Returning here leaves mFseIO and mEngine null, so the controller stays inert and
			// isEngineReady() returns false.
			return;
		}

		mFseIO = new FlowStateEngineIO();

		if (fseParameters != null) {
			mFseIO.setImgServer(fseParameters.getImageServerUrl());
			mFseIO.setTextServer(fseParameters.getTextServerUrl());
			mFseIO.setErrorReportingServer(fseParameters.getErrorReportingUrl());
			mFseIO.setAmazonSessionId(fseParameters.getAmazonSessionId());
			mFseIO.setLocale(fseParameters.getLocale());
			if (fseParameters.getCredentials() != null) {
				mFseIO.setSecret(fseParameters.getCredentials().getSecret());
				mFseIO.setApplication(fseParameters.getCredentials().getApplication());
				mFseIO.setUsername(fseParameters.getCredentials().getUsername());
			}
		}
		//initialize device id, session id and client version string
		mDeviceId = getDeviceId();
		mFseIO.setClientDeviceID(mDeviceId);
		mFseIO.setClientVersion(getClientVersionString());
		mFseIO.setClientSessionID(getSessionId());

		//initial logging configuration
		mFseIO.setPrintToScreen(mIsLoggingEnabled);
		mFseIO.setUseLogFile(mIsLogToFileEnabled);

		// Validation has already rejected null parameters, so the dereference here can't throw.
		mFseIO.setCurrentMode(fseParameters.getCurrMode());
		mFseIO.setCardsVersion(fseParameters.getCardsVersion());
		mFseIO.setClientMessageVersion(fseParameters.getClientMessageVersion());

		try {
			// If the context has already been collected, mEngine stays null and no error is
			// reported.
			if (mContext.get() != null) {
				mEngine = new FlowStateEngine(mFseInterceptor, mContext.get(), mFseIO);
			}
		} catch (UnsatisfiedLinkError e) {
			mFseInterceptor.onError(FlowErrorEvent.ENGINE_ERROR);
		}
	}

	/**
	 * Starts the Flow Engine
	 */
	public void startEngine(boolean singleImageScanMode, boolean isCameraReady) {
		if (mEngine != null) {
			Set<FSEModule> modules = mFseInterceptor.getFseModules();
			mEngine.setFSEModules(modules);
			mEngine.setPerformTracking(mFseInterceptor.shouldPerformTracking());
			// With the camera not ready, the engine stays paused, but onEngineReady is still sent
			// so the caller can set up.
			if(isCameraReady) {
				if (!singleImageScanMode) {
					mEngine.start();
				} else {
					mEngine.startSingleImageScanMode();
				}
				mIsEnginePaused = false;
			}
			mFseInterceptor.onEngineReady();
		}
	}

	/**
	 * Stops the Flow Engine
	 */
	public void stopEngine() {
		if (mEngine != null) {
			mEngine.stop();
			mIsEnginePaused = true;
		}
	}

	/**
	 * Single image mode has its own stop call, so this overload must match the mode that was
	 * passed to startEngine.
	 */
	public void stopEngine(boolean singleImageScanMode) {
		if (!singleImageScanMode) {
			stopEngine();
		} else {
			if (mEngine != null) {
				mEngine.stopSingleImageScanMode();
				mIsEnginePaused = true;
			}
		}
	}

	/**
	 * Get the minimum internal camera frame height for Flow
	 */
	public int getCameraFrameMinHeight() {
		if (mEngine != null) {
			return mEngine.getMinImageHeight();
		}
		// 0 means there is no engine, not a real frame height.
		return 0;
	}

	/**
	 * Get the maximum internal camera frame height for Flow
	 */
	public int getCameraFrameMaxHeight() {
		if (mEngine != null) {
			return mEngine.getMaxImageHeight();
		}
		return 0;
	}

	public final String getLogFilePath() {
		if (mEngine != null && mEngine.getLogFile() != null) {
			return mEngine.getLogFile().getAbsolutePath();
		}
		return null;
	}

	public final FlowStateEngineMetrics getEngineMetrics() {
		// The true argument clears the engine's metrics, so each call returns only what has
		// happened since the last call.
		return mEngine != null ? mEngine.getAndClearMetrics(true) : null;
	}

	public final void sendEngineMetrics() {
		if (mEngine != null) mEngine.sendFSEMetrics();
	}

	/**
	 * Used to process data from a given frame
	 *
	 * @param img_data      - image data of the frame to process
	 * @param y_stride      - y stride
	 * @param uv_stride     - uv stride
	 * @param img_width     - width of the frame to process
	 * @param img_height    - height of the frame to process
	 * @param crop_offset_x - x start for the crop region
	 * @param crop_offset_y - y start for the crop region
	 * @param crop_width    - width of the crop region
	 * @param crop_height   - height of the crop region
	 * @param timestamp     - timestamp of the frame
	 * @param sensorManager - provides the orientation of the current frame.
	 */
	public void process(byte[] img_data, int y_stride, int uv_stride,
											int img_width, int img_height, int crop_offset_x, int crop_offset_y,
											int crop_width, int crop_height, long timestamp, FSESensorManager sensorManager) {
		// Frames that arrive while paused or before the engine exists are dropped without any
		// notice.
		if (mEngine != null && !mIsEnginePaused) {
			mEngine.process(img_data, y_stride, uv_stride, img_width, img_height, crop_offset_x, crop_offset_y, crop_width, crop_height,
							sensorManager.getClockwiseRotation(), sensorManager.isDeviceOrientationUnknown(), timestamp);
		}
	}

	/**
	 * Returns session id
	 *
	 * @return String session id
	 */
	public String getSessionId() {
		if (mSessionId == null) {
			// initDeviceParams also refreshes the version string. It never sets the device id.
			initDeviceParams();
		}
		return mSessionId;
	}

	/**
	 * Resets session id
	 */
	public void resetSessionId() {
		// The new id is also pushed into the shared ClientDeviceInfo, so later requests carry it.
		initSessionId();
	}

	/**
	 * Returns device id
	 *
	 * @return String device id
	 */
	public String getDeviceId() {
		if (mDeviceId == null) {
			initDeviceParams();
		}
		return mDeviceId;
	}

	/**
	 * Returns client version string
	 *
	 * @return String client version string
	 */
	public String getClientVersionString() {
		if (mPlatformVersionString == null) {
			initDeviceParams();
		}
		return mPlatformVersionString;
	}

	/**
	 * initialize session id, client version string
	 */
	private void initDeviceParams() {
		initSessionId();
		try {
			if (mContext.get() != null) {
				Context context = mContext.get();
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				mPlatformVersionString = pInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// "1.0" is used when the package manager can't find this app's own package.
			mPlatformVersionString = "1.0";
		}
	}

	private void initSessionId() {
		mSessionId = UUID.randomUUID().toString();
		ClientDeviceInfo clientDeviceInfo = FlowUserDataManager.getInstance().getClientDeviceInfo();
		if (clientDeviceInfo != null) {
			clientDeviceInfo.setClientId(mSessionId);
		}
	}

	/**
	 * Pauses Flow Engine
	 */
	public void pauseEngine() {
		mIsEnginePaused = true;
		if (mEngine != null) mEngine.pause();
	}

	/**
	 * Resumes Flow Engine
	 */
	public void resumeEngine() {
		// The flag is cleared even when mEngine is null, and process() still guards against that
		// case.
		if (mEngine != null) mEngine.resume();
		mIsEnginePaused = false;
	}

	/**
	 * Sends error report to the server
	 *
	 * @return if success returns true
	 */
	public boolean sendErrorReport(final FSEErrorReport errorReport,
																 final ErrorReportingCallback callback) {
		return mEngine != null && mEngine.sendErrorReport(errorReport, callback);
	}

	public void enableEventLogging() {
		// This throws NullPointerException if the engine was never created or clearEngine has
		// already run.
		mEngine.enableEventLogging();
	}

	public void saveEventLog(String fileName) {
		try {
			mEngine.saveEventLog(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static FlowErrorEvent validateParameters(FlowStateEngineParameters fseParameters) {
		// Only the presence of credentials is checked. URLs and other fields can still be null.
		if (fseParameters == null || fseParameters.getCredentials() == null) {
			return FlowErrorEvent.MISSING_CREDENTIALS_ERROR;
		}
		return null;
	}

	public void processSingleImage(Bitmap capturedImageBitmap) {
		// The crop covers the whole bitmap.
		processSingleImage(capturedImageBitmap, 0, 0, capturedImageBitmap.getWidth(), capturedImageBitmap.getHeight());
	}

	public void processSingleImage(Bitmap capturedImageBitmap, final int crop_x, final int crop_y, int crop_width, int crop_height) {
		try {
			// The flag is reset before the call so that isProcessSingleImageResponseReceived
			// reports only this image's decode.
			mProcessSingleImageResponseReceived = false;
			// Get number of bytes to allocate
			int bufSize = capturedImageBitmap.getRowBytes() * capturedImageBitmap.getHeight();
			// Allocate pixel buffer
			ByteBuffer pixelBuffer = ByteBuffer.allocate(bufSize);

			// Copy bitmap to buffer
			capturedImageBitmap.copyPixelsToBuffer(pixelBuffer);

			ClientDeviceInfo clientDeviceInfo = FlowUserDataManager.getInstance().getClientDeviceInfo();
			if (clientDeviceInfo != null) {
				clientDeviceInfo.setSingleImageScan(true);
			}
			mEngine.processSingleImageFrame(pixelBuffer.array(), capturedImageBitmap.getWidth(), capturedImageBitmap.getHeight(), crop_x, crop_y, crop_width, crop_height);
		} catch (Exception e) {
			Log.e(TAG, "Error in processing single image mode: ", e);
		}
	}

	public static String getInitializedDeviceId() {
		return mDeviceId;
	}

	/**
	 * After this call, the controller methods that don't check for null (enableEventLogging,
	 * processSingleImage) will fail. The methods that do check become no-ops.
	 */
	public void clearEngine() {
		mEngine = null;
		mFseProvider = null;
		mFseInterceptor = null;
	}

	public FlowStateEngineEventInterceptor getFseInterceptor() {
		return mFseInterceptor;
	}

	public boolean isEnginePaused() {
		return mIsEnginePaused;
	}

	public boolean isProcessSingleImageResponseReceived() {
		return mProcessSingleImageResponseReceived;
	}

	@Override
	public void onDecodeResponseComplete() {
		// This is called on the engine's callback thread before the decode listener runs.
		mProcessSingleImageResponseReceived = true;
	}

	public void setIsDebugMode(boolean isLoggingEnabled, boolean isLogToFileEnabled){
		mIsLoggingEnabled = isLoggingEnabled;
		mIsLogToFileEnabled = isLogToFileEnabled;
		if (mFseIO != null) {
			mFseIO.setPrintToScreen(isLoggingEnabled);
			mFseIO.setUseLogFile(isLogToFileEnabled);
		}
	}
}
