/*
 * Opens a legacy android.hardware.Camera on the thread that runs it and lets another thread wait
 * for the result. run picks the first camera with the requested facing, records its id in
 * CameraState, opens it and stores either the Camera or the thrown error in volatile fields; the
 * latch is released in every case.
 */
package com.a9.cameralibrary;

import android.hardware.Camera;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import camerautil.CameraState;

class CameraOpener implements Runnable {

    private final CameraFacing facing;
    /**
     * Volatile because run writes it on one thread and getters read it on another after await.
     */
    private volatile Camera camera = null;
    private volatile Throwable error = null;
    private final CountDownLatch latch = new CountDownLatch(1);

    public CameraOpener(CameraFacing facing)
    {
        this.facing = facing;
    }

    public void await(long timeout, TimeUnit unit) throws InterruptedException {
        // The timeout result is not checked: if run has not finished, both getCamera and getError
        // can still return null.
        latch.await(timeout, unit);
    }

    /**
     * Null until the camera has been opened, or when opening it failed
     */
    public Camera getCamera() {
        return camera;
    }

    /**
     * Non-null only when some error occurred while attempting to open camera
     */
    public Throwable getError() {
        return error;
    }

    @Override
    public void run() {
        try {
            // find the first camera with the requested facing, else use camera 0
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Default for UNKOWN, which the switch does not list.
            int facingToFind = Camera.CameraInfo.CAMERA_FACING_BACK;

            switch (facing) {
                case FIRST_BACK_FACING:
                    facingToFind = Camera.CameraInfo.CAMERA_FACING_BACK;
                    break;
                case FIRST_FRONT_FACING:
                    facingToFind = Camera.CameraInfo.CAMERA_FACING_FRONT;
                    break;
            }

            // Stays 0 when no camera has the requested facing or none is found.
            int cameraNumberToOpen = 0;
            for (int i = 0, count = Camera.getNumberOfCameras(); i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facingToFind) {
                    cameraNumberToOpen = i;
                    break;
                }
            }
            // The id is recorded before open, so it is set even when opening fails.
            CameraState.cameraId = cameraNumberToOpen;
            camera = Camera.open(cameraNumberToOpen);
        } catch (Throwable thr) {
            // Camera.open throws a RuntimeException when the camera cannot be opened, for example
            // while another client holds it.
            error = thr;
        } finally {
            // Counting down in finally releases waiters on both success and failure.
            latch.countDown();
        }
    }
}
