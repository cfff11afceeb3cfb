// Stand-in for the ZXing Barcode Scanner app's CaptureActivityHandler (client-android, not served): runs the camera preview for the capture screen; any message restarts the preview. It decodes no frames.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.camera.CameraManager;

import java.util.Collection;

public final class CaptureActivityHandler extends Handler {

    private final Activity activity;
    private final Collection<BarcodeFormat> decodeFormats;
    private final String characterSet;
    private final CameraManager cameraManager;

    public CaptureActivityHandler(Activity activity, Collection<BarcodeFormat> decodeFormats,
            String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.decodeFormats = decodeFormats;
        this.characterSet = characterSet;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
    }

    @Override
    public void handleMessage(Message message) {
        cameraManager.startPreview();
    }

    /** Stops the preview and drops pending messages. */
    public void quitSynchronously() {
        cameraManager.stopPreview();
        removeCallbacksAndMessages(null);
    }
}
