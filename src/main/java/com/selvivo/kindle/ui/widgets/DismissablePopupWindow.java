/*
 * Dismisses the popup on any touch outside it, while still letting a caller supply its own touch
 * interceptor.
 */
package com.selvivo.kindle.ui.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/** This is a subclass PopupWindow that allows dismissal when clicking outside of the popup */
public class DismissablePopupWindow extends PopupWindow {

  private View.OnTouchListener touchListener;

  public DismissablePopupWindow(View contentView, int width, int height) {
    super(contentView, width, height);

    super.setTouchInterceptor(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            // Returns false after dismissing, leaving the outside touch unconsumed.
            if (isShowing() && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
              dismiss();
              return false;
            }
            if (touchListener != null) {
              return touchListener.onTouch(v, event);
            }
            return false;
          }
        });

    setTouchable(true);
    setOutsideTouchable(true);
  }

  /**
   * Stores the caller's listener instead of replacing the built-in interceptor, which forwards
   * every other event to it.
   */
  @Override
  public void setTouchInterceptor(View.OnTouchListener touchListener) {
    this.touchListener = touchListener;
  }
}
