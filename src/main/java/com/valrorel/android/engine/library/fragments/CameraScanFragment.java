/*
 * Camera fragment that passes preview frames to a ScannerController and skips some of them to
 * respect a frame-rate cap. onAttach takes the host activity as a ScannerConfig. onActivityCreated
 * sets the cap and builds the controller and FrameProcessor, then waits for the first layout to
 * learn the view size before configuring the engine and starting preview; it also adds the
 * config's overlay views. onPause stops preview and scanning, and onResume restarts only once a
 * size is known. maxFPS is static, so every instance shares the last cap set.
 */
package com.valrorel.android.engine.library.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.vision.ErrorCode;
import com.a9.cameralibrary.CameraError;
import com.a9.cameralibrary.CameraFragment;
import com.a9.cameralibrary.CameraHolder;
import com.a9.cameralibrary.PreviewProcessor;
import processing.FrameProcessor;
import scanner.ScannerConfig;
import scanner.ScannerController;

import java.util.List;

public final class CameraScanFragment extends CameraFragment implements CameraHolder, PreviewProcessor {

    private ScannerController cameraController;
    private FrameProcessor frameProcessor;
    private ScannerConfig listener;
    private boolean autoResume;
    /**
     * Stays at -1 until the first layout; onResume checks both sizes before restarting.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    private static float maxFPS;
    private float frameInterval;
    private double lastFrameTime;

    /**
     * Uses 30 on a multi-core device and 25 on a single core; a cap of exactly 30 turns throttling
     * off in shouldProcessFrame.
     */
    public void configureFrameRate() {
        float fps = 25.0f;
        if (Runtime.getRuntime().availableProcessors() > 1) {
            fps = 30.0f;
        }
        setMaxFPS(fps);
    }

    private void createCameraController() {
        cameraController = new ScannerController(getActivity(), listener);
    }

    /**
     * Must run after the view exists. Overlays are made non-focusable and non-clickable so they
     * cannot take focus or clicks.
     */
    private void addOverlayViews() {
        if (getView() == null) {
            throw new RuntimeException("No fragment view to add overlays to");
        }
        List<View> overlayViews = listener.getCameraOverlayViews();
        if (overlayViews != null) {
            ViewGroup viewGroup = (ViewGroup) getView();
            for (View view : overlayViews) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setClickable(false);
                viewGroup.addView(view);
            }
        }
    }

    private void addLayoutListener() {
        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    viewWidth = view.getWidth();
                    viewHeight = view.getHeight();
                    restartCamera();
                    // The listener removes itself, so only the first layout records the size and
                    // restarts the camera.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    private void restartCamera() {
        // The second flag is true unless the config disables auto-resume of scanning.
        cameraController.configureEngine(false, !listener.isAutoResumeScanningDisabled());
        // Clearing the last frame time makes the next frame pass and restarts the throttle
        // schedule.
        lastFrameTime = 0.0;
        if (cameraController.isEngineReady()) {
            startPreview();
        }
    }

    public ScannerController getCameraController() {
        return cameraController;
    }

    public void createFrameProcessor() {
        frameProcessor = new FrameProcessor(this);
    }

    public boolean isScanning() {
        return cameraController.isReady();
    }

    public void pauseCamera() {
        cameraController.stopScanning();
        // Remembers the enabled state so resetCamera can restore the auto timer.
        autoResume = isEnabled();
        setAutoTimerEnabled(false);
    }

    public void stopCamera() {
        cameraController.renewSession();
    }

    /**
     * Works at a 25 cap, where the interval is 0.04 in frameTime units. A first frame at 1.00
     * passes and sets the next slot to 1.04. A frame at 1.02 is dropped, and one at 1.05 passes
     * and moves the slot to 1.08.
     */
    public boolean shouldProcessFrame(double frameTime) {
        if (maxFPS == 30.0f)  {
            return true;
        }
        if (lastFrameTime == 0.0)  {
            lastFrameTime = frameTime + frameInterval;
            return true;
        }
        if (frameTime > lastFrameTime) {
            // Adding the interval, rather than restarting from frameTime, keeps a fixed grid.
            // After a long gap, consecutive frames pass until the slot catches up.
            lastFrameTime += frameInterval;
            return true;
        }
        return false;
    }

    public final void setMaxFPS(float fps) {
        maxFPS = fps;
        // A cap of 0 gives an infinite interval, so only the first frame after a reset would pass.
        frameInterval = 1.0f / fps;
    }

    public void resetCamera() {
        cameraController.startScanning();
        setAutoTimerEnabled(autoResume);
        // Clearing the last frame time restarts the throttle schedule.
        lastFrameTime = 0.0;
    }

    @Override
    public void onCameraError(CameraError cameraError, String errorText) {
        cameraController.getDispatcher().onError(ErrorCode.CAMERA_ERROR);
    }

    @Override
    public void onPreviewFrame(byte[] frameData, int size1, int size2, int rotation, int frameFormat, int roiLeft, int roiTop, int roiRight, int roiBottom, long timeStamp) {
        if (!shouldProcessFrame(timeStamp)) {
            return;
        }
        // The controller receives every frame that passes the throttle, together with the
        // processor, which may still be null.
        cameraController.onPreviewFrame(frameData, size1, size2, rotation, frameFormat, roiLeft, roiTop, roiRight, roiBottom, timeStamp, frameProcessor);
        if (frameProcessor != null) {
            frameProcessor.onFrameSubmitted();
        }
        cameraController.getDispatcher().onReceiveFrame();
    }

    @Override
    public int getCameraFrameMaxHeight() {
        return cameraController.getCameraFrameMaxHeight();
    }

    @Override
    public int getCameraFrameMinHeight() {
        return cameraController.getCameraFrameMinHeight();
    }

    @Override
    protected int getCameraViewHeight() {
        return viewHeight;
    }

    @Override
    protected int getCameraViewWidth() {
        return viewWidth;
    }

    @Override
    public PreviewProcessor createPreviewProcessor() {
        return this;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        configureFrameRate();
        createCameraController();
        createFrameProcessor();
        addLayoutListener();
        addOverlayViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a message naming the required interface when the host activity does
            // not implement it.
            listener = (ScannerConfig) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement " + ScannerConfig.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this fragment instance, including its controller, across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the controller before stopping preview.
        cameraController.release();
        stopPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (frameProcessor != null) {
            frameProcessor.pause();
        }
        stopPreview();
        cameraController.flushMetrics();
        cameraController.stopScanning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when the controller is ready and the first layout has supplied both sizes.
        if (cameraController.isReady() && viewWidth != -1 && viewHeight != -1) {
            restartCamera();
        }
    }

}
