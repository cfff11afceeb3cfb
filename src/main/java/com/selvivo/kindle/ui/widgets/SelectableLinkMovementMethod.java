/*
 * Movement method that keeps text selectable while still responding to taps on clickable spans.
 * When a finger lifts, it maps the touch point to a character offset and runs the first
 * ClickableSpan at that offset. Every other event goes to ArrowKeyMovementMethod, which handles
 * selection and cursor movement.
 */
package com.selvivo.kindle.ui.widgets;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Keeps text selectable while still dispatching taps on clickable spans.
 */
public class SelectableLinkMovementMethod extends ArrowKeyMovementMethod {

  /**
   * One shared instance; it holds no per-widget state.
   */
  private static MovementMethod sMovementMethod = new SelectableLinkMovementMethod();

  public static MovementMethod getInstance() {
    return sMovementMethod;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // get coordinates
      int x = (int) event.getX();
      int y = (int) event.getY();

      // Converts view coordinates to text-layout coordinates by removing padding and adding
      // scroll. For example, a touch at x=50 with padding 10 and scrollX 30 maps to layout x 70.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      // inspect clicked area for clickable spans
      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);
      // A zero-length range returns the spans that cover that offset; only the first one is used.
      ClickableSpan[] clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);

      if (clickableSpans.length != 0) {
        clickableSpans[0].onClick(widget);
        // Returning true consumes the touch-up, so the superclass does not also act on it.
        return true;
      }
    }
    return super.onTouchEvent(widget, spannable, event);
  }
}
