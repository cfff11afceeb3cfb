/*
 * An abstract fragment that shows a camera preview in a full-size container and refocuses it on a
 * timer. onCreate picks the camera open mode, and onCreateView builds the container, a background
 * helper and the preview. Subclasses then call resumeCamera and pauseCamera to start and stop
 * frames. A main-looper handler drives the focus timer: resuming schedules a first message, and
 * each handled message focuses when enabled and reschedules itself. Pausing clears the queue, and
 * taps on the container also focus by default.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.a9.cameralibrary.util.A9CameraActivityUtils;
import com.a9.cameralibrary.util.A9CameraUtils;
import com.a9.cameralibrary.util.FileUtils;

public abstract class A9CameraFragment extends Fragment implements CameraPreviewHolder {
    private static final int MSG_CONTINUOUS_FOCUS_CHECK = 1;

    /**
     * Assigned in onCreateView, so takePicture and getFlashController, which use it without a null
     * check, must only run once the view exists.
     */
    private FragmentA9CameraPreview mCameraPreview;
    private FragmentCameraBgHelper mCameraBgHelper;

    /**
     * Stays null if the lookup in onCreate throws; resumeCamera still passes it to the helper.
     */
    private CameraOpenMode mCameraOpenMode;
    /**
     * With the defaults, focus fires 500 ms after resume and then every 3000 ms: at 0.5 s, 3.5 s,
     * 6.5 s and so on.
     */
    private int mPeriodicFocusTimeStepMs = 3000;
    private int mPeriodicFocusFirstDelayMs = 500;
    private boolean mIsPeriodicFocusOn = true;

    /**
     * Each handled message schedules the next one, so the loop only stops through removeMessages
     * or removeCallbacksAndMessages. Turning periodic focus off leaves the loop ticking while
     * doPeriodicFocus skips the focus call.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CONTINUOUS_FOCUS_CHECK) {
                doPeriodicFocus();
                scheduleNextFocusMessage(mPeriodicFocusTimeStepMs);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            mCameraOpenMode = A9CameraUtils.getPreferredCameraOpenMode();
        } catch (Exception e) {
            // The failure is reported to the subclass instead of being thrown, and onCreate
            // carries on.
            onCameraError(CameraErrorReason.CAMERA_EXCEPTION_ERROR, e.toString());
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final DynamicAspectRatioFrameLayout cameraParentView = new DynamicAspectRatioFrameLayout(getActivity());
        cameraParentView.setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));


        // The helper receives this fragment as its CameraPreviewHolder, which hands back
        // mCameraPreview through newCameraPreview.
        mCameraBgHelper = new FragmentCameraBgHelper(getActivity(), this, cameraParentView);
        mCameraPreview = new FragmentA9CameraPreview(getActivity(), getCameraFrameListener());

        cameraParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickOnCameraPreview();
            }
        });

        return cameraParentView;
    }

    /**
     * Uses A9CameraFragment's own simple name rather than the subclass's, so every subclass gets
     * the same tag.
     */
    public static String getFragmentTag() {
        return A9CameraFragment.class.getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();

        sendInitialFocusMessage();
    }

    @Override
    public void onPause() {
        super.onPause();

        // A null token removes every pending message and callback, which halts the focus loop
        // until the next onResume.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected final void setPeriodicFocus(boolean isPeriodicFocusOn) {
        mIsPeriodicFocusOn = isPeriodicFocusOn;
        // The timer restarts even when focus is being disabled, so the next tick comes after the
        // first delay.
        sendInitialFocusMessage();
    }

    protected void doPeriodicFocus() {
        if (isPeriodicFocusOn()) {
            triggerFocus();
        }
    }

    private void sendInitialFocusMessage() {
        // Clearing any queued message first keeps a single chain running instead of two
        // interleaved ones.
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

    public final void takePicture(FileUtils.WriteImageTask.WriteImageTaskListener imageListener, boolean shallMirror) {
        mCameraPreview.takePicture(imageListener, shallMirror);
    }

    protected final void resumeCamera() {
        if (mCameraBgHelper != null) {
            // Sizes are read when this is called, and the default width and height come from
            // getView, so the fragment's view must exist by then.
            mCameraBgHelper.resume(getCameraFrameMinHeight(), getCameraFrameMaxHeight(), getCameraViewWidth(), getCameraViewHeight(), mCameraOpenMode);
        }
    }

    protected final void pauseCamera() {
        if (mCameraBgHelper != null) {
            mCameraBgHelper.pause();
        }
    }

    public final FragmentA9CameraPreview.CameraFlashController getFlashController() {
        return mCameraPreview.getFlashController();
    }

    protected final int getActivityOrientation() {
        return A9CameraActivityUtils.getCurrentScreenOrientation(getActivity());
    }

    protected int getCameraViewWidth() {
        // Reads the laid-out container, which reports 0 until layout has run.
        return getView().getWidth();
    }

    protected int getCameraViewHeight() {
        return getView().getHeight();
    }

    /**
     * Expected camera frame min height.
     */
    protected abstract int getCameraFrameMinHeight();

    protected abstract int getCameraFrameMaxHeight();

    /**
     * Invoked from onCreate when the preferred open mode cannot be determined.
     */
    protected abstract void onCameraError(CameraErrorReason reason, String message);

    @Override
    public final FragmentA9CameraPreview newCameraPreview() {
        // Returns the single preview built in onCreateView rather than creating a new one.
        return mCameraPreview;
    }

    protected abstract FragmentCameraFrameListener getCameraFrameListener();

    protected final CameraOpenMode getCameraOpenMode() {
        return mCameraOpenMode;
    }

    protected final boolean isPeriodicFocusOn() {
        return mIsPeriodicFocusOn;
    }

    protected final void setPeriodicFocusTimeSteps(int firstDoFocusDelayMs, int periodicDoFocusTimeStepMs) {
        // The period applies from the next reschedule, and the first delay only when the timer is
        // next restarted.
        mPeriodicFocusFirstDelayMs = firstDoFocusDelayMs;
        mPeriodicFocusTimeStepMs = periodicDoFocusTimeStepMs;
    }
}
