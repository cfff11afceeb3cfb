// Stand-in for the ZXing Barcode Scanner app's CaptureActivityHandler (client-android, not served): runs the camera preview for the capture screen and decodes its frames one at a time with zxing core on a decode thread; a found barcode goes to the screen's handleDecode on the main thread with a greyscale bitmap of the frame, and any message from the screen resumes scanning.
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.selvivo.android.activity.CaptureActivity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public final class CaptureActivityHandler extends Handler {

    private static final int DECODE = 1;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /** True from a frame request until a barcode is found; a message from the screen sets it again. */
    private boolean scanning;
    private boolean quit;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
            String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
                return true;
            }
        });
        cameraManager.startPreview();
        scanning = true;
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    /** Any message from the screen (R.id.restart_preview) resumes scanning after a found barcode. */
    @Override
    public void handleMessage(Message message) {
        if (!scanning) {
            scanning = true;
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /** On the decode thread: decodes one frame, then asks for the next frame or reports the result. */
    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result found = null;
        try {
            found = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no barcode in this frame
        } finally {
            reader.reset();
        }
        final Result result = found;
        final Bitmap bitmap = result == null ? null : greyscale(source, width, height);
        post(new Runnable() {
            @Override
            public void run() {
                if (quit) {
                    return;
                }
                if (result == null) {
                    cameraManager.requestPreviewFrame(decodeHandler, DECODE);
                } else {
                    scanning = false;
                    activity.handleDecode(result, bitmap);
                }
            }
        });
    }

    /** The frame's luminance as a mutable bitmap, so the screen can draw the result points on it. */
    private static Bitmap greyscale(PlanarYUVLuminanceSource source, int width, int height) {
        byte[] luminance = source.getMatrix();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | (luminance[i] & 0xFF) * 0x010101;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Stops the preview and the decode thread and drops pending messages. */
    public void quitSynchronously() {
        quit = true;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeCallbacksAndMessages(null);
    }
}
