/*
 * Draws a closed outline through an ordered list of points onto a Canvas, using one Paint.
 */
package com.selvivo.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.List;

public class ImageMatchGraphic {

    protected List<PointF> m_points;
    protected Paint m_paint;
    protected int m_id;

    public ImageMatchGraphic(List<PointF> points, int id) {
        m_paint = new Paint();
        m_points = points;
        m_id = id;
    }

    public void setPoints(List<PointF> points) {
        m_points = points;
    }

    public void draw(Canvas canvas) {
        if (m_points != null && !m_points.isEmpty()) {
            for (int i = 0; i < m_points.size(); i++) {
                PointF start = m_points.get(i);
                // The modulo wraps the last point back to the first; for example, 3 points draw
                // 0→1, 1→2 and 2→0, and a single point draws one zero-length line.
                PointF end = m_points.get((i + 1) % m_points.size());
                canvas.drawLine(start.x, start.y, end.x, end.y, m_paint);
            }
        }
    }
}
