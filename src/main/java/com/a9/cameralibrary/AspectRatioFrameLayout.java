/*
 * Frame layout that resizes itself to a requested aspect ratio. setAspectRatio stores the ratio
 * and rotation and requests layout; onMeasure then turns the ratio to match the orientation of the
 * available space, computes exact width and height, reports them to the listener and passes them
 * on to FrameLayout. With no ratio set it measures like a plain FrameLayout.
 */
package com.a9.cameralibrary;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Any value of 0 or less means no ratio, and onMeasure keeps the parent's specs.
     */
    private double aspectRatio = -1;
    /**
     * Rotation in degrees; only values where rotation % 180 is 90 change the sizing.
     */
    private double rotation = 0;
    private SizeChangeListener listener;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setAspectRatio(double aspectRatio, int rotation) {
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // See if specified.
        if (aspectRatio > 0) {
            // Current param sizes of the window's (us) parent
            int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Spec sizes include padding, so padding is taken off here and added back after
            // sizing.
            int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

            int paddingH = getPaddingLeft() + getPaddingRight();
            int paddingV = getPaddingTop() + getPaddingBottom();
            int innerWidthSize = specWidthSize - paddingH;
            int innerHeightSize = specHeightSize - paddingV;
            // An inner height of 0 makes this double division give Infinity or NaN rather than
            // throw.
            double innerWindowAspectRatio = (double) innerWidthSize / (double) innerHeightSize;

            // Turn the ratio to the same orientation as the available space
            if (((innerWindowAspectRatio < 1) && (aspectRatio > 1))
                    || ((innerWindowAspectRatio > 1) && (aspectRatio < 1))) {
                // The stored field itself is inverted, so the flip persists: inner space 1080 x
                // 1920 (ratio 0.5625) with aspectRatio 4/3 turns it into 0.75.
                aspectRatio = 1 / aspectRatio;
            }

            // Work out what size the window our new drawn content (camera preview)
            // needs to be to stay aspect correct
            int newWidthSize = innerWidthSize;
            int newHeightSize = innerHeightSize;

            // In Java, -90 % 180 is -90, so negative rotations take the else branch.
            if (rotation % 180 == 90) {
                int widthFromHeight = (int) ((double) innerHeightSize * aspectRatio);
                if (innerWidthSize <= widthFromHeight) {
                    // Inner 1080 x 1920 with ratio 0.75 gives widthFromHeight 1440, which is at
                    // least 1080, so width becomes 1440 and height stays 1920; the result can be
                    // larger than the space.
                    newWidthSize = widthFromHeight;
                } else {
                    newHeightSize = (int) ((double) innerWidthSize / aspectRatio);
                }
            } else {
                // Height always follows width here: inner width 1080 with ratio 0.75 gives height
                // 1440.
                newHeightSize = (int) ((double) innerWidthSize / aspectRatio);
            }

            newWidthSize += paddingH;
            newHeightSize += paddingV;

            // EXACTLY forces FrameLayout and its children to these sizes.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidthSize,
                    MeasureSpec.EXACTLY);

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightSize,
                    MeasureSpec.EXACTLY);

            // Called on every measure pass while a ratio is set, even when the size is unchanged;
            // the sizes include padding.
            SizeChangeListener listener = this.listener;
            if (listener != null) {
                listener.onSizeChanged(newWidthSize, newHeightSize);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFrameLayoutUpdatedListener(SizeChangeListener listener) {
        this.listener = listener;
    }

    public interface SizeChangeListener {
        void onSizeChanged(int newWidth, int newHeight);
    }
}
