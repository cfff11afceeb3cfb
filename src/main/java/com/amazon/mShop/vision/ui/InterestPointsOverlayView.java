package com.amazon.mShop.vision.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.amazon.mShop.vision.R;

import java.util.List;

import tracking.InterestPointsListener;

/**
 * Overlay that renders interest points on screen. It can optionally render only every second interest point.
 */
public class InterestPointsOverlayView extends View implements InterestPointsListener {

    private Bitmap graphic;
    private int graphicWidth;
    private int graphicHeight;

    /**
     * Reused for every point so drawing allocates no new rectangles.
     */
    private RectF pointRect = new RectF();

    private List<PointF> interestPoints;

    /**
     * When on, onDraw skips odd-indexed points and setInterestPoints accepts only every other
     * update.
     */
    private boolean drawLessInterestPoints = false; // Draw only every second point when set

    private boolean alternateFrame = true; // Alternate on/off cycle

    public InterestPointsOverlayView(Context context) {
        this(context, null);
    }

    public InterestPointsOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterestPointsOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Views skip onDraw by default when this flag is set; clearing it makes the overlay
        // render.
        setWillNotDraw(false);
        setGraphic(context, R.drawable.img_dot_tracking);
    }

    public void clearInterestPoints() {
        setInterestPoints(null);
    }

    @Override
    public void updateInterestPoints(List<PointF> points) {
        setInterestPoints(points);
    }

    /**
     * Set tracking graphic.
     * 
     * @param context
     * @param resource The tracking graphic
     */
    public void setGraphic(Context context, int resource) {
        // A resource that cannot be decoded as a bitmap throws at construction time.
        graphic = BitmapFactory.decodeResource(context.getResources(), resource);
        if (graphic == null) {
            throw new RuntimeException(
                "TrackingOverlayView: Cannot decode resource in setGraphic");
        }
        graphicWidth = graphic.getWidth();
        graphicHeight = graphic.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (interestPoints == null) {
            // no interest points to render
            return;
        }
        int pointIndex = -1;
        for (PointF interestPoint : interestPoints) {
            pointIndex++;
            if (drawLessInterestPoints && pointIndex % 2 != 0) {
                // Limiting points to half
                continue;
            }
            // Centers the graphic on the point; integer division drops one pixel for odd sizes,
            // e.g. width 9 gives a half-width of 4.
            pointRect.set(interestPoint.x - (graphicWidth / 2),
                interestPoint.y - (graphicHeight / 2),
                interestPoint.x + (graphicWidth / 2),
                interestPoint.y + (graphicHeight / 2));
            canvas.drawBitmap(graphic, null, pointRect, null);
        }
    }


    /**
     * The phase flips on every call, including clearInterestPoints; a clear (null) is always
     * applied.
     */
    public void setInterestPoints(List<PointF> interestPoints) {
        // When limiting points to half, interest points are only updated every other call
        if (!drawLessInterestPoints || alternateFrame || interestPoints == null) {
            this.interestPoints = interestPoints;
            invalidate();
        }
        alternateFrame = !alternateFrame;
    }

    /**
     * Changing this does not reset the alternate-frame phase.
     */
    public void setIsDrawLessInterestPoints(boolean isDrawLessInterestPoints) {
        this.drawLessInterestPoints = isDrawLessInterestPoints;
    }

}
