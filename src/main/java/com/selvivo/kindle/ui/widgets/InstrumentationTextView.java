/*
 * A TextView that measures itself as one pixel square and skips its own drawing, so any text it
 * holds never appears. Each of the four constructors marks it as not important for accessibility.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An invisible 1x1 text view that draws nothing and is not important for accessibility.
 */
public class InstrumentationTextView extends TextView {


  public InstrumentationTextView(Context context) {
    super(context);
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  public InstrumentationTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  public InstrumentationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  public InstrumentationTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  /**
   * Empty because super.onDraw is not called, so the text is never painted.
   */
  @Override protected void onDraw(Canvas canvas) {
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Ignores both measure specs and fixes the size at 1x1 whatever the parent allows.
    setMeasuredDimension(1, 1);
  }
}
