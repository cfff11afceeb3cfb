package com.selvivo.android.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.HorizontalScrollView;

/*
 * Scrolls a HorizontalScrollView from the start towards the end of its content as the
 * animation progresses.
 */
public class HorizontalScrollViewAnimation extends Animation {
	private HorizontalScrollView scrollView;
	private final int contentWidth;

	public HorizontalScrollViewAnimation(HorizontalScrollView scrollView, int contentWidth) {
		this.scrollView = scrollView;
		this.contentWidth = contentWidth;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Scrolls by the content width minus the visible width, reaching 0 at time 0 and the far
		// end at time 1; example: content 1000, view 400, halfway scrolls to 300.
		int scrollToPosition = (int) ((contentWidth - scrollView.getWidth()) * interpolatedTime);

		// Keeps the current vertical scroll.
		scrollView.scrollTo(scrollToPosition, scrollView.getScrollY());
	}

}
