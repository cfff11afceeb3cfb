/*
 * Camera fragment that feeds preview frames into a FlowStateEngineController. The host activity
 * must implement FlowStateEngineProvider and may also implement FSEROIProvider for a scan window
 * and FSECameraZoomProvider for zoom. onActivityCreated sets up the frame rate, controller,
 * sensors, a one-shot layout listener and the overlays. The engine and camera start only once the
 * first layout has given the view its size. Each frame passes the frame-rate check, has its scan
 * window mapped to camera coordinates, goes to the controller with current sensor data, and then
 * clears that data.
 */
package com.valrorel.android.engine.library.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.a9.cameralibrary.A9CameraFragment;
import com.a9.cameralibrary.CameraErrorReason;
import com.a9.cameralibrary.CameraPreviewHolder;
import com.a9.cameralibrary.FragmentCameraFrameListener;
import com.a9.cameralibrary.PointTranslatorService;
import com.valrorel.android.engine.library.FSECameraZoomProvider;
import com.valrorel.android.engine.library.FSEROIProvider;
import com.valrorel.android.engine.library.FlowStateEngineController;
import com.valrorel.android.engine.library.FlowStateEngineProvider;
import com.valrorel.android.engine.library.events.FlowErrorEvent;
import com.valrorel.android.engine.library.sensors.FSESensorManager;

import java.util.List;

public final class FlowStateEngineFragment extends A9CameraFragment
        implements CameraPreviewHolder, FragmentCameraFrameListener {

    private FlowStateEngineController mFseController;
    private FlowStateEngineProvider mFseProvider;
    private FSEROIProvider mFseRoiProvider = null;
    private FSESensorManager mSensorManager;
    /**
     * Stays -1 until the first global layout, and onResume uses -1 to tell that the view was never
     * measured.
     */
    private int mCameraViewWidth = -1;
    private int mCameraViewHeight = -1;
    private boolean mLastIsPeriodicFocusOn;
    /**
     * Timestamp in nanoseconds before which frames are dropped. Zero means the next frame starts a
     * new schedule.
     */
    private double mNextTimeAllowed;
    private float mDeltaFPS;
    /**
     * Static, so the value from the last setMaxFPS call is shared by every instance of this
     * fragment.
     */
    private static float mMaxFPS;
    private static final float MAX_FPS_ALLOWED = 30f;
    private static final float THROTTLED_FPS = 25f;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Throws ClassCastException with a clearer message when the activity does not
            // implement the provider. The region provider is optional and stays null when the
            // activity does not implement it.
            mFseProvider = (FlowStateEngineProvider) activity;
            if (activity instanceof FSEROIProvider) {
                mFseRoiProvider = (FSEROIProvider)activity;
            }
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString() + " must implement " +
                    FlowStateEngineProvider.class.getSimpleName());
        }
    }

    /**
     * The second argument is true unless the provider disables auto-resume. The throttle schedule
     * is reset, and the camera resumes only when the controller reports the engine ready.
     */
    private void resumeEngineAndCamera() {
        mFseController.startEngine(false, !mFseProvider.isAutoResumeScanningDisabled());
        mNextTimeAllowed = 0;
        if(mFseController.isEngineReady()) {
            resumeCamera();
        }
    }

    /**
     * Waits for the first layout so the view size is known before the engine starts. The listener
     * removes itself afterwards, so later layouts do not restart the engine.
     */
    private void initViewObserverTree() {
        final View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onGlobalLayout() {
                            mCameraViewWidth = view.getWidth();
                            mCameraViewHeight = view.getHeight();
                            if(mFseRoiProvider != null) {
                                mFseRoiProvider.onFragmentViewRendered(mCameraViewWidth, mCameraViewHeight);
                            }

                            resumeEngineAndCamera();

                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Order matters: the controller must exist before the layout listener can start it, and
        // initOverlayView throws if the view is missing.
        initFPS();
        initFSEController();
        initSensorManager();
        initViewObserverTree();
        initOverlayView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its controller and throttle state, across activity recreation.
        setRetainInstance(true);
    }

    private void initFSEController() {
        mFseController = new FlowStateEngineController(getActivity(), mFseProvider);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSensorManager != null) {
            mSensorManager.resume();
        }
        // Restarts only an engine that paused and only after the first layout. Before layout, the
        // layout listener does the first start instead.
        if(mFseController.isEnginePaused() && mCameraViewWidth != -1 && mCameraViewHeight != -1) {
            resumeEngineAndCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.pause();
        }
        // Camera frames stop before metrics are sent and the engine stops.
        pauseCamera();
        mFseController.sendEngineMetrics();
        mFseController.stopEngine();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFseController.clearEngine();
        pauseCamera();
    }

    /**
     * Overlays are added in list order on top of the camera view. They are made non-focusable and
     * non-clickable, so they do not take focus or consume clicks.
     */
    private void initOverlayView() {
        if (getView() == null) {
            throw new RuntimeException("No fragment view to add overlays to");
        }

        List<View> overlays = mFseProvider.getCameraOverlayViews();
        if (overlays != null) {
            ViewGroup fragmentViewGroup = ((ViewGroup) getView());
            for (View currOverlay : overlays) {
                currOverlay.setFocusable(false);
                currOverlay.setFocusableInTouchMode(false);
                currOverlay.setClickable(false);
                fragmentViewGroup.addView(currOverlay);
            }
        }
    }

    /**
     * With more than one processor the rate is 30, which shouldProcess treats as unthrottled. A
     * single-core device gets 25.
     */
    public void initFPS() {
        // if it's single core processor, throttle FPS
        float autoFps = Runtime.getRuntime().availableProcessors() > 1 ? MAX_FPS_ALLOWED : THROTTLED_FPS;
        setMaxFPS(autoFps);
    }

    public void initSensorManager(){
        mSensorManager = new FSESensorManager(this);
    }
    /**
     * False when the activity does not implement FSECameraZoomProvider. The zoom callbacks below
     * do nothing in that case.
     */
    public boolean isZoomEnabled() {
        if (getActivity() instanceof FSECameraZoomProvider) {
            return ((FSECameraZoomProvider) getActivity()).isZoomEnabled();
        }
        else {
            return false;
        }
    }

    protected void onZoomBegin() {
        if (getActivity() instanceof FSECameraZoomProvider) {
            ((FSECameraZoomProvider) getActivity()).onZoomBegin();
        }
    }

    protected void onZoomEnd() {
        if (getActivity() instanceof FSECameraZoomProvider) {
            ((FSECameraZoomProvider) getActivity()).onZoomEnd();
        }
    }

    // interface FragmentCameraFrameListener.
    @Override
    public void onReceiveFrame(byte[] frameData,
                               int width,
                               int height,
                               int previewWidth,
                               int previewHeight,
                               int previewLeft,
                               int previewTop,
                               int previewRight,
                               int previewBottom,
                               long timestampNano) {

        if(!shouldProcess(timestampNano)) {
            return; // just drop the frame if it's not allowed
        }
        // Convert rectangle in layout coordinates to rectangle in camera coordinates.
        Rect scanWindowRect = null;
        Rect originalWindowRect;
        if(mFseRoiProvider != null) {
            originalWindowRect = mFseRoiProvider.getFSEScanningWindow();
            scanWindowRect = originalWindowRect;
        }
        if (scanWindowRect != null && !scanWindowRect.isEmpty()) {
            PointF leftTopPoint = new PointF(scanWindowRect.left, scanWindowRect.top);
            PointF rightBottomPoint = new PointF(scanWindowRect.right, scanWindowRect.bottom);

            // Both corners are translated in place, then cut to int when passed on.
            PointTranslatorService.getInstance().fromLayoutToCamera(leftTopPoint);
            PointTranslatorService.getInstance().fromLayoutToCamera(rightBottomPoint);


            mFseController.process(frameData, width, height, previewWidth, previewHeight,
                    (int) leftTopPoint.x,
                    (int) leftTopPoint.y,
                    (int) rightBottomPoint.x,
                    (int) rightBottomPoint.y,
                    timestampNano,
                    mSensorManager);
        } else {
            mFseController.process(frameData, width, height, previewWidth, previewHeight,
                    previewLeft, previewTop, previewRight, previewBottom,
                    timestampNano, mSensorManager);
        }

        if(mSensorManager != null){
            // Clearing after each frame means the next frame carries only readings gathered since
            // this one.
            mSensorManager.clearSensorData();
        }

        mFseController.getFseInterceptor().onReceiveFrame();
    }

    /**
     * Remembers whether periodic focus was on and turns it off while paused. unpauseEngine
     * restores it, so calling unpause without a prior pause sets focus to the field default of
     * false.
     */
    public void pauseEngine() {
        mFseController.pauseEngine();
        mLastIsPeriodicFocusOn = isPeriodicFocusOn();
        setPeriodicFocus(false);
    }

    public void unpauseEngine() {
        mFseController.resumeEngine();
        setPeriodicFocus(mLastIsPeriodicFocusOn);
        // Resets the throttle so frames timed before the pause do not decide the next drop.
        mNextTimeAllowed = 0;
    }

    @Override
    public int getCameraFrameMinHeight() {
        return mFseController.getCameraFrameMinHeight();
    }

    @Override
    public int getCameraFrameMaxHeight() {
        return mFseController.getCameraFrameMaxHeight();
    }

    public boolean isEnginePaused() {
        return mFseController.isEnginePaused();
    }

    public String getSessionId() {
        return mFseController.getSessionId();
    }

    public void resetSessionId() {
        mFseController.resetSessionId();
    }

    public String getDeviceId() {
        return mFseController.getDeviceId();
    }

    @Override
    public void onCameraError(CameraErrorReason aReason, String aMessage) {
        mFseController.getFseInterceptor().onError(FlowErrorEvent.CAMERA_ERROR);
    }

    public void enableEventLogging() {
        mFseController.enableEventLogging();
    }

    public void saveEventLog(String aUri) {
        mFseController.saveEventLog(aUri);
    }

    public boolean useLogFile() {
        return false;
    }

    @Override
    public FragmentCameraFrameListener getCameraFrameListener() {
        return this;
    }

    @Override
    protected int getCameraViewHeight() {
        return mCameraViewHeight;
    }

    @Override
    protected int getCameraViewWidth() {
        return mCameraViewWidth;
    }

    public FlowStateEngineController getFseController() {
        return mFseController;
    }

    public final void setMaxFPS(float maxFPS) {
        mMaxFPS = maxFPS;
        mDeltaFPS = 1 / mMaxFPS;
    }

    /**
     * With 25 fps the step is 0.04 s, or 4e7 ns. A first frame at 1.000e9 sets the next allowed
     * time to 1.040e9 and is processed. A frame at 1.033e9 is dropped. One at 1.066e9 passes, and
     * the next allowed time becomes 1.080e9. The schedule steps from the previous deadline, not
     * from the frame time.
     */
    public boolean shouldProcess(double timestampNano) {
        if (mMaxFPS == MAX_FPS_ALLOWED) {
            // speed is not throttled
            return true;
        }
        if (mNextTimeAllowed == 0) {
            mNextTimeAllowed = timestampNano + mDeltaFPS * 1e9;
        } else if (timestampNano > mNextTimeAllowed) {
            mNextTimeAllowed += mDeltaFPS * 1e9;
        } else {
            // there is no time to process, just drop the frame and re-try next one
            return false;
        }
        return true;
    }
}
