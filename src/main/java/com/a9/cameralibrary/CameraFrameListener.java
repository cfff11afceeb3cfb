/*
 * Callback contract for a camera source: one method reports failures with a reason and message,
 * the other delivers each frame's bytes with its geometry, format and timestamp.
 */
package com.a9.cameralibrary;

public interface CameraFrameListener {
    void cameraError(CameraErrorReason reason, String message);
    void didReceiveFrame(
                        byte[] data,
                        int width, int height, int bytesPerRow,
                        int orientation,
                        int translateBy,
                        int previewWidth, int previewHeight,
                        int format,
                        long timestamp
    );
}
