/*
 * Base fragment for a camera screen with an automatic capture timer. onCreate reads the camera
 * facing, and onCreateView builds an AspectRatioFrameLayout, an ExecutorOwner that drives the
 * preview and a PhotoPickerLauncher controller; tapping the frame captures. A main-thread handler
 * repeats message 1: resetTimer posts the first tick after retryDelay, and each tick calls
 * onCycleTimeout and reschedules itself after timeout. onResume starts the cycle and onPause
 * clears it.
 */
package com.a9.cameralibrary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import camerautil.CameraSettings;
import camerautil.OrientationUtils;

abstract public class CameraFragment extends Fragment implements CameraHolder {

    /**
     * Null until onCreateView; triggerCapture checks for that.
     */
    private PhotoPickerLauncher controller;

    private ExecutorOwner executorOwner;
    /**
     * Stays null when reading the facing throws in onCreate.
     */
    private CameraFacing camera;

    protected abstract int getCameraFrameMaxHeight();

    protected abstract int getCameraFrameMinHeight();

    /**
     * getView() returns null when the fragment has no view, so these sizes need a created view.
     */
    protected int getCameraViewWidth() {
        return getView().getWidth();
    }

    protected int getCameraViewHeight() {
        return getView().getHeight();
    }

    @Override
    public final PhotoPickerLauncher getController() {
        return controller;
    }

    protected final int getActivityOrientation() {
        return OrientationUtils.getOrientation(getActivity());
    }

    /**
     * Called on every tick; capture happens only while enabled.
     */
    protected void onCycleTimeout() {
        if (this.isEnabled()) {
            this.triggerCapture();
        }
    }

    protected abstract void onCameraError(CameraError error, String message);

    protected abstract ProfileProvider createPreviewProcessor();

    protected void onPreviewTapped() {
        this.triggerCapture();
    }

    /**
     * Both in milliseconds: timeout separates repeating ticks, retryDelay delays the first tick
     * after a reset.
     */
    private int timeout = 3000;
    private int retryDelay = 500;
    private boolean enabled = true;
    /**
     * Bound to the main looper, so onCycleTimeout runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                CameraFragment.this.onCycleTimeout();
                // Rescheduling does not depend on enabled, so the cycle keeps ticking while
                // disabled until onPause or a reset clears it.
                CameraFragment.this.scheduleMessage(CameraFragment.this.timeout);
            }

        }
    };

    private void scheduleMessage(int delay) {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1), (long) delay);
    }

    private void resetTimer() {
        // Removing pending ticks first keeps a single chain alive; without it each reset would add
        // another repeating chain.
        this.handler.removeMessages(1);
        this.scheduleMessage(this.retryDelay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // On failure the error is reported with CAMERA_EXCEPTION_ERROR and camera stays null.
            this.camera = CameraSettings.getFacing();

        } catch (Exception exception) {
            this.onCameraError(CameraError.CAMERA_EXCEPTION_ERROR, exception.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AspectRatioFrameLayout frameLayout = new AspectRatioFrameLayout(getActivity());
        // -1 is MATCH_PARENT for both dimensions.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        executorOwner = new ExecutorOwner(getActivity(), this, frameLayout);

        controller = new PhotoPickerLauncher(getActivity(),createPreviewProcessor());
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraFragment.this.onPreviewTapped();
            }
        });
        return frameLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, stopping the timer.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the defaults, the first tick comes 500 ms after resume and then every 3000 ms.
        this.resetTimer();
    }

    protected final boolean isEnabled() {
        return this.enabled;
    }

    protected final void stopPreview() {
        if (executorOwner != null) {
            executorOwner.stopPreview();
        }

    }

    protected final void startPreview() {
        if (executorOwner != null) {
            // Sizes are read at call time; before layout, View.getWidth and getHeight return 0.
            executorOwner.startPreview(getCameraFrameMinHeight(), getCameraFrameMaxHeight(), getCameraViewWidth(), getCameraViewHeight(), camera);
        }
    }

    protected final void setAutoTimerEnabled(boolean enabled) {
        this.enabled = enabled;
        // The timer is re-armed whether enabling or disabling.
        this.resetTimer();
    }

    protected final void triggerCapture() {
        if (controller != null) {
            controller.capture();
        }
    }
}
