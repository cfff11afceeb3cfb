/*
 * Replaces a text range with blank space of a fixed pixel width. Layout takes the width from
 * getSize, and draw paints nothing there.
 */
package com.selvivo.kindle.ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class InvisibleWidthSpan(
    private val width: Int
) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Draws nothing; the span only reserves width.
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Reports the same width whatever the text or range, and leaves fm unchanged.
        return width
    }
}
