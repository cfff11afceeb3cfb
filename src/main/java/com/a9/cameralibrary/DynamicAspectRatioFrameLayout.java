/*
 * Sizes a frame layout so its content keeps a chosen aspect ratio. setAspectRatio stores the ratio
 * and the preview rotation and requests a layout, then onMeasure turns the space left inside
 * padding into exact width and height specs. Until a positive ratio is set, measuring falls
 * through to plain FrameLayout behaviour. Each computed size, padding included, goes to an
 * optional listener before the parent measures its children.
 */
package com.a9.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DynamicAspectRatioFrameLayout extends FrameLayout {

    public interface OnFrameLayoutUpdateListener {
        void onFrameLayoutUpdated(int width, int height);
    }
    private OnFrameLayoutUpdateListener mOnFrameLayoutUpdateListener;
    /**
     * Width over height; the initial -1 counts as unset, so onMeasure leaves the incoming specs
     * untouched.
     */
    private double mTargetAspect = -1.0;
    /**
     * Preview rotation in degrees; onMeasure only checks whether it is 90 or 270 (mod 180).
     */
    private double mOrientation = 0.0;

    public DynamicAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public DynamicAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double aspectRatio, int previewSurfaceRotation) {

        if (mTargetAspect != aspectRatio) {
            mTargetAspect = aspectRatio;
        }
        mOrientation = previewSurfaceRotation;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mTargetAspect > 0) {

            int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
            int specSizeH = MeasureSpec.getSize(heightMeasureSpec);
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            specSizeW -= horizontalPadding;
            specSizeH -= verticalPadding;

            double mImageAspect = (double)specSizeW / (double)specSizeH;

            // Match the target aspect's orientation to that of the available space
            if (((mImageAspect < 1.0) && (mTargetAspect > 1.0)) || ((mImageAspect > 1.0) && (mTargetAspect < 1.0))) {
                // This overwrites the stored ratio, so later measures start from the flipped
                // value. Example: 1080x1920 free space gives 0.5625, and a 4/3 target then becomes
                // 0.75.
                mTargetAspect = (double)1.0/mTargetAspect;
            }

            // True for 90 and 270. With 1080x1920 and 0.75, calcWidth is 1440, so the width grows
            // past the available 1080 to 1440; in the upright branch the height becomes 1080 /
            // 0.75 = 1440.
            if (mOrientation % 180.0 == 90.0) {
                // Rotated preview: grow the width to fit the height, or else derive the height from the width
                int calcWidth = (int)((double)specSizeH * mTargetAspect);
                if (specSizeW <= calcWidth) {
                    specSizeW = calcWidth;
                } else {
                    specSizeH = (int)((double)specSizeW / mTargetAspect);
                }
            } else {
                specSizeH = (int)((double)specSizeW / mTargetAspect);
            }

            // Padding is added back so the EXACTLY specs, and the listener, cover the whole view
            // rather than just its content area.
            specSizeH += verticalPadding;
            specSizeW += horizontalPadding;

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(specSizeW,
                    MeasureSpec.EXACTLY
            );
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(specSizeH,
                    MeasureSpec.EXACTLY
            );
            if (mOnFrameLayoutUpdateListener != null) {
                mOnFrameLayoutUpdateListener.onFrameLayoutUpdated(specSizeW, specSizeH);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFrameLayoutUpdatedListener(OnFrameLayoutUpdateListener listener) {
        mOnFrameLayoutUpdateListener = listener;
    }
}
