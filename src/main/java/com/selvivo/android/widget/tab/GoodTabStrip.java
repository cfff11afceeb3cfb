/*
 * The owning layout feeds it the selected position and the color source. Each setter invalidates,
 * so onDraw repaints the underline beneath the selected child at the strip's bottom edge. Setting
 * indicator colors drops any colorizer, while setting a colorizer keeps the color array, which is
 * used again if the colorizer is set to null.
 */
package com.selvivo.android.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside GoodTabLayout; it underlines the selected tab in the indicator
 * color (from the colorizer when one is set, else from the selected-indicator colors by position).
 */
class GoodTabStrip extends LinearLayout {

    private static final int INDICATOR_THICKNESS_DIPS = 3;
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF382110;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorThickness;
    private GoodTabLayout.TabColorizer customTabColorizer;
    private int[] indicatorColors = {DEFAULT_INDICATOR_COLOR};
    private int selectedPosition;

    GoodTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw by default, so without this the indicator would never be
        // drawn.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        // At density 2.0 this gives 6 pixels. The cast truncates, so density 1.5 gives 4.
        indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
    }

    void setCustomTabColorizer(GoodTabLayout.TabColorizer tabColorizer) {
        customTabColorizer = tabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        customTabColorizer = null;
        // An empty array falls back to the default color, so the modulo in onDraw never divides by
        // zero.
        indicatorColors = colors.length == 0 ? new int[] {DEFAULT_INDICATOR_COLOR} : colors;
        invalidate();
    }

    void setPosition(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This covers a position set before tabs exist or after they shrink.
        if (selectedPosition < 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(selectedPosition);
        int color = customTabColorizer != null ? customTabColorizer.getIndicatorColor(selectedPosition)
                : indicatorColors[selectedPosition % indicatorColors.length];
        indicatorPaint.setColor(color);
        int height = getHeight();
        canvas.drawRect(selected.getLeft(), height - indicatorThickness, selected.getRight(), height, indicatorPaint);
    }
}
