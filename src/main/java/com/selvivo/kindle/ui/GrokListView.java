/*
 * ListView that sends item clicks to an ItemClickDelegate and turns off fading edges. It stops
 * intercepting touches once a gesture turns horizontal, leaving that gesture to the touched child.
 */
package com.selvivo.kindle.ui;

import app.common.ItemClickDelegate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class GrokListView extends ListView {

    private HorizontalScrollDetector horizontalScrollDetector;

    public GrokListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public GrokListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GrokListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnItemClickListener(new ItemClickDelegate());
        setVerticalFadingEdgeEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        horizontalScrollDetector = new HorizontalScrollDetector(getContext());
    }

    // Horizontal swipes are left to the children instead of being intercepted by the list.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The detector is asked first on every event so it sees DOWN, UP and CANCEL and keeps its
        // gesture state. When it reports horizontal, super is skipped and false is returned.
        return !horizontalScrollDetector.isScrollingHorizontally(event)
                && super.onInterceptTouchEvent(event);
    }
}
