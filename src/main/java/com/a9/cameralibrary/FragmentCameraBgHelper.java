/*
 * Attaches a live camera preview to a frame layout on resume and detaches it on pause. On resume
 * it builds a preview through the holder, opens the camera on its own background thread and waits
 * for it, then hooks up error and surface callbacks before adding the preview to the layout. Pause
 * releases the camera, shuts down that thread and removes the view, and it does nothing if no
 * preview is attached. The preview, camera and thread fields are shared by these steps.
 */
package com.a9.cameralibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;

import java.util.concurrent.TimeUnit;

public class FragmentCameraBgHelper {

    private Activity mActivity;

    private FragmentA9CameraPreview mPreview;
    private DynamicAspectRatioFrameLayout mCameraPreviewLayout;
    private CameraPreviewHolder mCameraPreviewHolder;
    private Camera mCamera;
    private DataSourceThread mCameraThread;

    public FragmentCameraBgHelper(Activity activity, CameraPreviewHolder cameraPreviewHolder, DynamicAspectRatioFrameLayout cameraPreviewLayout) {
        this.mActivity = activity;
        this.mCameraPreviewHolder = cameraPreviewHolder;
        this.mCameraPreviewLayout = cameraPreviewLayout;
    }

    public void resume(int minPreviewHeight, int maxPreviewHeight, int screenWidth, int screenHeight) {
        resume(minPreviewHeight, maxPreviewHeight, screenWidth, screenHeight, CameraOpenMode.FIRST_BACK_FACING);
    }

    public void resume(int minPreviewHeight, int maxPreviewHeight, int screenWidth, int screenHeight, CameraOpenMode cameraOpenMode) {
        // The preview is created before the camera is opened so that connection errors found while
        // opening can be reported to it.
        mPreview = mCameraPreviewHolder.newCameraPreview();
        mPreview.setScreenSize(screenWidth, screenHeight);
        // Can be null if opening fails or the wait times out; the preview still receives that null
        // through setCamera.
        mCamera = getCameraInstance(cameraOpenMode);
        if(mCamera != null){
            mCamera.setErrorCallback(new Camera.ErrorCallback() {
                @Override
                public void onError(int error, Camera camera) {
                    if(mPreview != null){
                        mPreview.triggerCameraError(CameraErrorReason.CAMERA_CONNECTION_ERROR, "Error Connecting camera. Error = " + error);
                    }
                }
            });
        }
        mPreview.setCameraOpenMode(cameraOpenMode);
        mPreview.setMinHeight(minPreviewHeight);
        mPreview.setMaxHeight(maxPreviewHeight);
        mPreview.setCamera(mCamera);
        mPreview.setIsCameraReleased(false);
        mPreview.setOnSurfaceCreatedListener(new OnSurfaceCreatedListener() {
            @Override
            public Point adjustSurfaceSize(double cameraAspectRatio, int displayOrientation) {
                // The layout resizes itself to the camera aspect ratio rather than the preview
                // returning a size.
                mCameraPreviewLayout.setAspectRatio(cameraAspectRatio, displayOrientation);
                return null;
            }
        });
        mCameraPreviewLayout.setFrameLayoutUpdatedListener(mPreview);
        // Index 0 puts the preview behind any other children of the layout.
        mCameraPreviewLayout.addView(mPreview, 0);
    }

    public void pause() {
        if (mPreview != null) {
            mPreview.setIsCameraReleased(true);
            releaseCamera();
            mCameraPreviewLayout.removeView(mPreview);
            mPreview = null;
        }
    }

    private void releaseCamera(){
        if (mCamera != null){
            // Clearing the frame callback before release stops preview frames from being delivered
            // during teardown.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        if(mCameraThread != null){
            mCameraThread.shutdown();
            mCameraThread = null;
        }
    }

    @SuppressLint("InlinedApi")
    private Camera getCameraInstance(CameraOpenMode cameraOpenMode) {
        mCameraThread = new DataSourceThread("CameraThread");
        mCameraThread.start();
        CameraConnectionRunnable runnable = new CameraConnectionRunnable(cameraOpenMode);
        mCameraThread.runRunnable(runnable);
        try {
            // Waits at most 15 seconds; after a timeout or an interrupt the result is read as it
            // stands.
            runnable.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        Camera camera = runnable.getCamera();

        Throwable error = runnable.getError();
        if(error != null && mPreview != null){
            mPreview.triggerCameraError(CameraErrorReason.CAMERA_CONNECTION_ERROR, "Error Connecting camera. Error = " + error);
        }
        return camera;
    }

}
