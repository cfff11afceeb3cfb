/*
 * Draws a single bitmap, a checkmark by default, centred on a chosen point, and removes it on hide
 * or after a delay. Showing or hiding only stores the centre point and calls invalidate; onDraw
 * does the drawing and draws nothing while the point is null. The timed show posts the hide to a
 * Handler created in the constructor, which is bound to the Looper of the thread that built the
 * view.
 */
package com.amazon.mShop.vision.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.mShop.vision.R;

/**
 * Simple view that shows a checkmark at a point, optionally hiding it after a delay
 */

public class CheckmarkOverlayView extends View {
    private Bitmap mCheckmark;
    private PointF mCenterPoint;
    private Handler mHandler;

    public CheckmarkOverlayView(Context context) {
        this(context, null);
    }

    public CheckmarkOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckmarkOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Makes sure the framework calls onDraw for this view, since all drawing happens there.
        setWillNotDraw(false);

        setGraphic(context, R.drawable.checkmark);
        mHandler = new Handler();
    }

    public void setGraphic(Context context, int bitmapResourceId) {
        // The bitmap is decoded as soon as this is called, and a resource that cannot be decoded
        // throws, so even the constructor fails if the default drawable is unusable.
        mCheckmark = BitmapFactory.decodeResource(context.getResources(), bitmapResourceId);
        if (mCheckmark == null) {
            throw new RuntimeException("CheckmarkOverlayView: Cannot decode resource in setGraphic");
        }
    }

    /**
     * Each call replaces any pending hide from an earlier timed show with its own.
     */
    public void show(PointF centerPoint, long showTimeMs) {
        setCenterPoint(centerPoint);
        // A null token removes every callback and message queued on this handler, which is how the
        // earlier hide is dropped before the new one is posted.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, showTimeMs);
    }

    /**
     * Posts no hide and clears none, so a hide already queued by a timed show still removes the
     * checkmark when its delay ends.
     */
    public void show(PointF centerPoint) {
        setCenterPoint(centerPoint);
    }

    public void hide() {
        setCenterPoint(null);
    }

    private void setCenterPoint(PointF centerPoint) {
        mCenterPoint = centerPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCenterPoint == null) {
            return;
        }
        // Subtracting half the width and half the height centres the bitmap on the point: a 40x40
        // bitmap at (100, 60) is drawn from (80, 40); integer division drops the half pixel for
        // odd sizes.
        canvas.drawBitmap(mCheckmark, mCenterPoint.x - mCheckmark.getWidth()/2, mCenterPoint.y - mCheckmark.getHeight()/2, null);
    }
}
