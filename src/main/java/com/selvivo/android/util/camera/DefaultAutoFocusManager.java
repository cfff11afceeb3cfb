package com.selvivo.android.util.camera;

import android.content.Context;
import android.hardware.Camera;

/**
 * The autofocus used when no platform class is available: asks the bound camera to focus once on
 * start and cancels on stop.
 */
public class DefaultAutoFocusManager implements AutoFocusInterface {

    private Camera camera;
    private boolean active;

    @Override
    public void initialize(Context context, Camera camera) {
        this.camera = camera;
    }

    @Override
    public synchronized void start() {
        if (camera != null) {
            active = true;
            try {
                camera.autoFocus(this);
            } catch (RuntimeException e) {
                active = false;
            }
        }
    }

    @Override
    public synchronized void stop() {
        if (camera != null && active) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // the camera may already be released
            }
        }
        active = false;
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        active = false;
    }
}
