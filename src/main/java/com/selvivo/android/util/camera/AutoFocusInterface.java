/*
 * Contract for a camera autofocus controller that also receives autofocus results; it is set up
 * with a context and camera, then started and stopped.
 */
package com.selvivo.android.util.camera;

import android.content.Context;
import android.hardware.Camera;

public interface AutoFocusInterface extends Camera.AutoFocusCallback {
    void initialize(Context context, Camera camera);
    void start();
    void stop();
}
