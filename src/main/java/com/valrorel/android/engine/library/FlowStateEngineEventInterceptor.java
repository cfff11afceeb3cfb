/*
 * Sits between the engine and the app's provider. The constructor takes the four listeners from
 * the provider once, and each engine callback goes to the matching listener, or is dropped when
 * that listener is null. Track, orientation, interest-point, message, error and readiness
 * callbacks are sent to the main thread through runOnUiThread, while decode results are delivered
 * on the thread that called onDecode. Before a decode result is forwarded, the
 * DecodeCompleteListener is told first, which is how FlowStateEngineController sets its
 * single-image response flag. The module set and tracking choice are read from the provider on
 * every call rather than cached.
 */
package com.valrorel.android.engine.library;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.a9.vs.mobile.library.impl.jni.ObjectModuleID;
import com.a9.vs.mobile.library.impl.jni.ResultMetadata;
import com.valrorel.android.engine.library.events.FlowErrorEvent;
import com.valrorel.android.engine.library.events.FlowInterestPointListener;
import com.valrorel.android.engine.library.events.FlowMessageListener;
import com.valrorel.android.engine.library.events.FlowObjectDecodeListener;
import com.valrorel.android.engine.library.events.FlowTrackEventListener;
import com.valrorel.android.engine.library.objectinfo.FlowObjectInfo;
import com.valrorel.android.engine.library.sensors.DeviceOrientation;

import java.util.List;
import java.util.Set;

/**
 * This class forwards provider listeners events to triggers.
 */
public class FlowStateEngineEventInterceptor implements FlowMessageListener, FlowInterestPointListener, FlowTrackEventListener, FlowObjectDecodeListener {
	/**
	 * Kept so getFseModules and shouldPerformTracking ask the provider again on each call; neither
	 * checks for null, and a null provider already throws in the constructor.
	 */
	private FlowStateEngineProvider mFlowStateEngineProvider;
	private DecodeCompleteListener mDecodeCompleteListener;
	// Objects for sending messages to main thread
	private Looper mUiLooper;
	/**
	 * Bound to the main looper, so every posted callback runs on the UI thread, in the order it
	 * was posted.
	 */
	private Handler mHandler;

	/**
	 * These four are read once in initListeners; a listener the provider returns later is never
	 * picked up, and a null one means its events are silently dropped.
	 */
	private FlowObjectDecodeListener mDecodeListener;
	private FlowMessageListener mMessageListener;
	private FlowInterestPointListener mInterestPointListener;
	private FlowTrackEventListener mTrackListener;

	/**
	 * FlowStateEngineEventInterceptor to intercept FSE events.
	 *
	 * @param flowStateEngineProvider provider for fse events
	 */
	public FlowStateEngineEventInterceptor(FlowStateEngineProvider flowStateEngineProvider,
										   DecodeCompleteListener decodeCompleteListener) {
		// Captured once so runOnUiThread can tell by identity whether the caller is already on the
		// main thread.
		mUiLooper = Looper.getMainLooper();
		mHandler = new Handler(mUiLooper);
		initListeners(flowStateEngineProvider);
		// May be null; onDecode checks before using it.
		mDecodeCompleteListener = decodeCompleteListener;
	}

	private void initListeners(FlowStateEngineProvider flowStateEngineProvider) {

		mDecodeListener = flowStateEngineProvider.getDecodeListener();
		mFlowStateEngineProvider = flowStateEngineProvider;
		mMessageListener = mFlowStateEngineProvider.getMessageListener();
		mInterestPointListener = mFlowStateEngineProvider.getInterestPointListener();
		mTrackListener = mFlowStateEngineProvider.getTrackEventListener();
	}

	@Override
	public void onDecode(List<FlowObjectInfo> list, ResultMetadata resultMetadata) {
		// Signalled before the result is forwarded, so a decode listener that asks the controller
		// isProcessSingleImageResponseReceived inside onDecode already sees true.
		if(mDecodeCompleteListener != null) {
			mDecodeCompleteListener.onDecodeResponseComplete();
		}
	    onDecodeResult(list, resultMetadata);
	}

	private void onDecodeResult(List<FlowObjectInfo> list, ResultMetadata resultMetadata) {
		// Unlike the other callbacks this is not posted, so the decode listener runs on the
		// engine's calling thread and must itself switch threads before touching views.
		if (mDecodeListener != null) mDecodeListener.onDecode(list, resultMetadata);
	}

	public Set<FSEModule> getFseModules() {
		return mFlowStateEngineProvider.getFSEModules();
	}

	public boolean shouldPerformTracking() {
		return mFlowStateEngineProvider.shouldPerformTracking();
	}

	@Override
	public void onReceiveTrack(final int trackTime, final List<PointF> points, final PointF centroidPoint) {
        if (mTrackListener == null) return;
        // Parameters are final so the Runnable can capture them; the list reference itself is
        // captured, so changes the caller makes to it before the post runs would be seen by the
        // listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTrackListener.onReceiveTrack(trackTime, points, centroidPoint);
            }
        });
    }

	@Override
	public void onReceiveTrackFail(final int trackTime) {
        if (mTrackListener == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTrackListener.onReceiveTrackFail(trackTime);
            }
        });
    }

	@Override
	public void onReceiveInterestPoints(final List<PointF> points) {
		if (mInterestPointListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInterestPointListener.onReceiveInterestPoints(points);
			}
		});
	}

	@Override
	public void onReceiveScannerStuck() {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onReceiveScannerStuck();
			}
		});
	}

	@Override
	public void onReceiveScannerBoring() {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onReceiveScannerBoring();
			}
		});
	}

	@Override
	public void onProcessFrame(final ObjectModuleID objectModuleID, final long timestamp, final int info) {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onProcessFrame(objectModuleID, timestamp, info);
			}
		});
	}

	@Override
	public void onShowDebugMessage(final String message) {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onShowDebugMessage(message);
			}
		});
	}

	@Override
	public void onReceiveDarkScene() {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onReceiveDarkScene();
			}
		});
	}

	@Override
	public void onReceiveFrame() {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onReceiveFrame();
			}
		});
	}

	@Override
	public void onOrientationChange(final DeviceOrientation deviceOrientation) {
        if (mTrackListener == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTrackListener.onOrientationChange(deviceOrientation);
            }
        });
    }

	@Override
	public void onError(final FlowErrorEvent error) {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onError(error);
			}
		});
	}

	@Override
	public void onEngineReady() {
		if (mMessageListener == null) return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mMessageListener.onEngineReady();
			}
		});
	}

	// Runs specified Runnable obj in UI thread
	protected final void runOnUiThread(Runnable r) {
		// On the main thread the listener runs inline and finishes before the engine callback
		// returns; from any other thread the call is queued and returns at once, so the listener
		// runs later.
		if (Looper.myLooper() == mUiLooper) {
			// Stay on same thread
			r.run();
		} else {
			// Send message to be run on UI thread
			mHandler.post(r);
		}
	}

	/**
	 * Lets the controller learn that a decode arrived without taking the app's decode listener
	 * slot.
	 */
	public interface DecodeCompleteListener {
		void onDecodeResponseComplete();
	}
}
