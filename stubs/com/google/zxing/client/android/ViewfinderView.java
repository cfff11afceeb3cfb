// Stand-in for the ZXing Barcode Scanner app's ViewfinderView (client-android, not served): a view over the camera preview that dims the screen and outlines the centre framing rectangle.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /** Redraws the viewfinder. */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame comes from the view's size, not from CameraManager.getFramingRect as in ZXing:
        // a 1080×1920 view gives an 810×960 frame at 135,480, and no laser line is drawn.
        int frameWidth = width * 3 / 4;
        int frameHeight = height / 2;
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + frameHeight, paint);
        canvas.drawRect(left + frameWidth, top, width, top + frameHeight, paint);
        canvas.drawRect(0, top + frameHeight, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(left, top, left + frameWidth, top + frameHeight, paint);
    }
}
