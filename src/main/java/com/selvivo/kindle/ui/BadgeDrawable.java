/*
 * Draws a count badge as a filled circle near the top-right of its bounds, with white text centred
 * in it. setCount stores the text and invalidates, so the next draw uses it. Nothing is drawn for
 * a null, empty or zero count.
 */
package com.selvivo.kindle.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.VisibleForTesting;

import com.selvivo.R;

public class BadgeDrawable extends Drawable {
    private final Paint badgeBgPaint;
    private final Paint badgeTextPaint;
    private String count;
    /**
     * Localized zero text from resources. A count equal to this string hides the badge, so the
     * check compares strings, not the number 0.
     */
    private final String zero;
    private final float textSize;

    /**
     * Scratch rect that getTextBounds overwrites on each draw.
     */
    private Rect textRect = new Rect();

    public BadgeDrawable(Context context) {
        Resources res = context.getResources();
        textSize = res.getDimension(R.dimen.badge_text_size);

        badgeBgPaint = new Paint();
        badgeBgPaint.setColor(res.getColor(R.color.badge_count_background_color));
        badgeBgPaint.setAntiAlias(true);
        badgeBgPaint.setStyle(Style.FILL);

        badgeTextPaint = new Paint();
        badgeTextPaint.setColor(0xFFFFFFFF);
        badgeTextPaint.setTextSize(textSize);
        badgeTextPaint.setAntiAlias(true);
        badgeTextPaint.setTextAlign(Align.CENTER);

        zero = res.getString(R.string.zero_count);
    }

    @Override
    public void draw(Canvas canvas) {
        if (count == null || count.isEmpty() || zero.equals(count)) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = Math.min(width, height) / 2.7f;
        float centerX = width * 0.8f;
        float centerY = height * 0.1f;
        canvas.drawCircle(centerX, centerY, radius, badgeBgPaint);
        // Draw count in the center of the badge.
        // The x is the centre, but the y is the baseline, so shift the baseline down by half the text height.
        badgeTextPaint.getTextBounds(count, 0, count.length(), textRect);
        // Half the height of the glyph bounds of this exact string. For example, a "3" that is
        // 12px tall moves the baseline 6px below centerY.
        float fudge = (textRect.bottom - textRect.top) / 2.0f;
        canvas.drawText(count, centerX, centerY + fudge, badgeTextPaint);
    }

    @VisibleForTesting
    public String getCount() {
        return count;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setCount(String count) {
        this.count = count;
        // Asks the attached callback to redraw so the new count appears; with no callback
        // attached, nothing is redrawn.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
