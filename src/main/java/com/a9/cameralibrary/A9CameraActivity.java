package com.a9.cameralibrary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.a9.cameralibrary.util.A9CameraUtils;
import com.a9.cameralibrary.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Extend this class to create a {@link Activity} which manages the front or back facing
 * camera without having to worry about the details of it.
 * <p>
 * The camera preview is created through {@link A9CameraActivity#newCameraPreview}, which delegates to
 * {@link A9CameraActivity#getNewCameraPreview()}. Call <code>initCamera</code> to add the camera container
 * to the main layout, <code>resumeCamera</code> to get camera frames and <code>pauseCamera</code>
 * to stop requesting them.
 */
public abstract class A9CameraActivity extends Activity implements NewCameraPreview {
    private static final int MSG_CONTINUOUS_FOCUS_CHECK = 1;

    private A9CameraPreview mCameraPreview;

    private Handler mHandler;

    private CameraOpenMode mCameraOpenMode;
    private CameraBgHelper mCameraBgHelper;

    private int mPeriodicFocusTimeStepMs = 3000;
    private int mPeriodicFocusFirstDelayMs = 500;
    private boolean mIsPeriodicFocusOn = true;
    private boolean mIsFlashOn = false;


    public A9CameraActivity() {
        // The handler is bound to the main looper, so focus messages run on the UI thread
        // whichever thread builds the activity.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_CONTINUOUS_FOCUS_CHECK) {
                    doPeriodicFocus();
                    // Each handled message schedules the next one, so focus repeats every
                    // mPeriodicFocusTimeStepMs until onPause clears the queue.
                    scheduleNextFocusMessage(mPeriodicFocusTimeStepMs);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the focus loop each time the activity returns to the foreground.
        sendInitialFocusMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops every pending focus message so the loop stops while paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected final void setPeriodicFocus(boolean isPeriodicFocusOn) {
        mIsPeriodicFocusOn = isPeriodicFocusOn;
        // Reschedules even when turning periodic focus off; doPeriodicFocus then checks the flag
        // and skips the focus call, but the loop keeps ticking.
        sendInitialFocusMessage();
    }

    protected void doPeriodicFocus() {
        if (isPeriodicFocusOn()) {
            triggerFocus();
        }
    }

    private void sendInitialFocusMessage() {
        // Removing pending messages first keeps a single focus loop running; without it each call
        // would add another chain of messages.
        mHandler.removeMessages(MSG_CONTINUOUS_FOCUS_CHECK);
        scheduleNextFocusMessage(mPeriodicFocusFirstDelayMs);
    }

    private void scheduleNextFocusMessage(int delayMs) {
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_CONTINUOUS_FOCUS_CHECK), delayMs);
    }

    /**
     * Handles touching on the preview screen.
     * By default it triggers the focus, but can be overridden.
     */
    protected void handleClickOnCameraPreview() {
        triggerFocus();
    }

    protected final void triggerFocus() {
        if (mCameraPreview != null) {
            mCameraPreview.callFocus();
        }
    }

    /**
     * Turns the torch on if there is a camera preview and the device supports flash.
     */
    protected void handleTorchOn() {
        // The flash state only changes when a preview exists and the device has flash, so
        // isFlashOn stays unchanged otherwise.
        if (mCameraPreview != null && A9CameraUtils.supportsFlash(this)) {
            mIsFlashOn = true;
            mCameraPreview.torchOn();
        }
    }

    /**
     * Turns the torch off if there is a camera preview and the device supports flash.
     */
    protected void handleTorchOff() {
        if (mCameraPreview != null && A9CameraUtils.supportsFlash(this)) {
            mIsFlashOn = false;
            mCameraPreview.torchOff();
        }
    }

    /**
     * Returns new instance of {@link A9CameraPreview} and keeps it as the current camera preview.
     *
     * @return new instance of {@link A9CameraPreview}.
     * @see #getCameraPreview() gets the current camera preview.
     */
    @Override
    public final A9CameraPreview newCameraPreview() {
        // Keeps the created preview so triggerFocus and the torch methods act on it; before this
        // runs, those calls do nothing.
        mCameraPreview = getNewCameraPreview();
        return mCameraPreview;
    }


    /**
     * Create the camera container and its helper, and pick the camera to open.
     */
    protected final void initCamera() throws Exception {
        ViewGroup mainLayout = getMainLayout();
        final FrameLayout cameraView = createCameraView();
        // Index 0 places the camera container beneath the existing children of the main layout.
        mainLayout.addView(cameraView, 0);
        mCameraBgHelper = new CameraBgHelper(this, this, cameraView);
        // The back camera is preferred; the front camera is used only when no back camera exists.
        if (A9CameraUtils.hasBackFacingCamera()) {
            mCameraOpenMode = CameraOpenMode.FIRST_BACK_FACING;
        } else if (A9CameraUtils.hasFrontFacingCamera()) {
            mCameraOpenMode = CameraOpenMode.FIRST_FRONT_FACING;
        } else {
            throw new Exception("Cannot find a back nor front camera");
        }
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickOnCameraPreview();
            }
        });
    }

    protected final void resumeCamera() {
        if (mCameraBgHelper != null) {
            mCameraBgHelper.resume(getCameraFrameMinHeight(), getCameraFrameMaxHeight(), getCameraViewWidth(), getCameraViewHeight(), mCameraOpenMode);
        }
    }

    /**
     * 1. Set orientation (landscape or portrait)
     * 2. Make full screen + no title + stays on + no status bar
     */
    protected void initScreen() {
        setRequestedOrientation(getScreenOrientation());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Called after the window flags are set; the platform only accepts requestFeature before
        // the content view is set, so call this early in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Should be called if you just want to
     * a) pause requesting new frames from the camera (activity will not be paused)
     * b) pause camera on app pause
     */
    protected final void pauseCamera() {
        if (mCameraBgHelper != null) {
            mCameraBgHelper.pause();
        }
    }

    protected abstract int getCameraViewWidth();

    protected abstract int getCameraViewHeight();

    protected abstract int getCameraFrameMinHeight();

    protected abstract int getCameraFrameMaxHeight();

    protected ViewGroup getMainLayout() {
        return (ViewGroup) getWindow().getDecorView();
    }

    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    protected abstract A9CameraPreview getNewCameraPreview();

    protected final A9CameraPreview getCameraPreview() {
        return mCameraPreview;
    }

    protected final CameraOpenMode getCameraOpenMode() {
        return mCameraOpenMode;
    }

    public boolean isFlashOn() {
        return mIsFlashOn;
    }

    /**
     * Creates a {@link FrameLayout} container for the camera preview.
     *
     * @return {@link FrameLayout} container for the camera preview.
     */
    private FrameLayout createCameraView() {
        final FrameLayout placeHolder = new FrameLayout(this);
        placeHolder.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return placeHolder;
    }

    protected final boolean isPeriodicFocusOn() {
        return mIsPeriodicFocusOn;
    }

    /**
     * New delays apply from the next scheduled message; the pending one keeps its old delay.
     */
    protected final void setPeriodicFocusTimeSteps(int firstDoFocusDelayMs, int periodicDoFocusTimeStepMs) {
        mPeriodicFocusFirstDelayMs = firstDoFocusDelayMs;
        mPeriodicFocusTimeStepMs = periodicDoFocusTimeStepMs;
    }

    @Deprecated
    protected final String writeRawResourceToPrivateStorage(int id, File outDir, String fileName) throws IOException {
        final File outFile = FileUtils.writeRawResourceToPrivateStorage(this, id, fileName, outDir);
        // An empty path is returned when no file was written.
        return outFile != null ? outFile.getAbsolutePath() : "";
    }
}
