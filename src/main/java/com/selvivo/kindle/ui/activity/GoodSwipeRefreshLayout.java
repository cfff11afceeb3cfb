package com.selvivo.kindle.ui.activity;

import logging.Logger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivo.kindle.ui.HorizontalScrollDetector;

/**
 * Standard view used for refreshing the page when swiped down.
 * <p>
 * This is slightly modified to also consider touch events received by a view it contains and also
 * ignore horizontal scrolls in its children.
 */
public class GoodSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    implements LifecycleObserver {
  /**
   * Tag used for this class's log output.
   */
  private static final Logger LOG = new Logger("GR.GoodSwipeRefreshLayout");

  /** The view to consider for calculating scroll position. */
  @Nullable private View viewToRefresh;

  private HorizontalScrollDetector horizontalScrollDetector;

  /**
   * The colour scheme, the horizontal scroll detector and the large spinner size are all set here,
   * so every instance inflated from layout gets them.
   */
  public GoodSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Colour taken from a compiled resource id; it must name a colour resource in this app.
    setColorSchemeResources(2131099973);
    horizontalScrollDetector = new HorizontalScrollDetector(context);
    setSize(SwipeRefreshLayout.LARGE);
  }

  /**
   * With no view set this returns false, so a pull-down may start a refresh whatever the scroll
   * position of the content.
   */
  @Override
  public boolean canChildScrollUp() {
    // A direction of -1 asks whether the view can still scroll towards its top; a refresh is
    // allowed only once it cannot.
    return this.viewToRefresh != null && this.viewToRefresh.canScrollVertically(-1);
  }

  /**
   * Called by the lifecycle when the owner is destroyed, dropping the reference so a destroyed
   * screen's view is not held; the method looks unused because it is reached only through that
   * annotation.
   */
  @SuppressWarnings("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void clearViewToRefresh() {
    this.viewToRefresh = null;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // A gesture judged horizontal is never intercepted, so a child that scrolls sideways keeps the
    // touch and no refresh starts.
    if (horizontalScrollDetector.isScrollingHorizontally(event)) {
      return false;
    } else {
      return super.onInterceptTouchEvent(event);
    }
  }

  /**
   * Refresh only when it can't scroll vertically.
   *
   * @param viewToRefresh that is used for checking if the refresh view is on the top
   * @param lifecycleOwner owner whose destruction clears the view to refresh
   */
  public void setViewToRefresh(View viewToRefresh, @NonNull LifecycleOwner lifecycleOwner) {
    // The observer is registered before the view is stored. Each call adds this layout to the
    // given owner's lifecycle, and a later call replaces the view but not earlier registrations.
    lifecycleOwner.getLifecycle().addObserver(this);
    this.viewToRefresh = viewToRefresh;
  }
}
