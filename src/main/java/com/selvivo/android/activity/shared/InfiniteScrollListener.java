package com.selvivo.android.activity.shared;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Triggers onLoadMore when the user scrolls down near the end, ignoring null placeholder items;
 * subclasses call setLoading(false) or reset() to control when the next load may fire.
 */
public abstract class InfiniteScrollListener implements AbsListView.OnScrollListener {

  private static final int INVALID_NULL_COUNT = -1;
  /**
   * Load more data when there are at most this percentage of total items remaining in the
   * invisible (below the one being rendered) part of the list.
   */
  private static final int DEFAULT_INVISIBLE_PERCENTAGE_THRESHOLD = 20;
  /**
   * Load more data when there are at most this many items remaining in the
   * invisible part of the list.
   */
  private static final int DEFAULT_INVISIBLE_AMOUNT_THRESHOLD = 40;

  private int nullCount = INVALID_NULL_COUNT;
  private ListView listView;
  private int invisiblePercentageThreshold;
  private int invisibleAmountThreshold;
  private int previousTotalItemCount;
  private int previousFirstVisibleItem;
  private boolean isLoading;
  private boolean userScrolled;

  public InfiniteScrollListener(final ListView listView, final int invisiblePercentageThreshold,
      final int invisibleAmountThreshold) {
    this.listView = listView;
    this.invisiblePercentageThreshold = invisiblePercentageThreshold;
    this.invisibleAmountThreshold = invisibleAmountThreshold;
    // Starts in the loading state, so no load fires until the first non-empty item count arrives.
    reset();
  }

  public InfiniteScrollListener(final ListView listView) {
    this(listView, DEFAULT_INVISIBLE_PERCENTAGE_THRESHOLD, DEFAULT_INVISIBLE_AMOUNT_THRESHOLD);
  }

  /**
   * Returns to the initial state; call it when the list contents are replaced so the counts start
   * from zero.
   */
  public void reset() {
    this.isLoading = true;
    this.previousTotalItemCount = 0;
    this.previousFirstVisibleItem = 0;
    this.userScrolled = false;
    this.nullCount = INVALID_NULL_COUNT;
  }

  public void setLoading(final boolean loading) {
    this.isLoading = loading;
  }

  public abstract void onLoadMore();

  public abstract void onFirstItemVisible();

  @Override
  public void onScroll(final AbsListView view, final int firstVisibleItem,
                       final int visibleItemCount, final int totalItemCount) {
    // Only scrolls made while the list is moving count; layout-driven onScroll calls are ignored
    // while idle.
    if (userScrolled) {
      if (firstVisibleItem == 0) {
        onFirstItemVisible();
      }

      // Scrolling up or holding position never loads more; it only records the new position.
      if (previousFirstVisibleItem >= firstVisibleItem) {
        previousFirstVisibleItem = firstVisibleItem;
        return;
      }

      // Null items are recounted only when the total changes, because the scan walks every list
      // position.
      if (nullCount == INVALID_NULL_COUNT || totalItemCount != previousTotalItemCount) {
        nullCount = 0;
        for (int i = 0; i < listView.getCount(); i++) {
          if (listView.getItemAtPosition(i) == null) {
            nullCount++;
          }
        }
      }

      previousFirstVisibleItem = firstVisibleItem;

      // A shrinking list lowers the baseline; an empty list waits for new items before loading
      // again.
      if (totalItemCount < previousTotalItemCount) {
        previousTotalItemCount = totalItemCount;
        if (totalItemCount == 0) {
          isLoading = true;
        }
      }

      // If it's still looking for more items then this will be true, once we get more items then false
      if (isLoading && totalItemCount > previousTotalItemCount) {
        isLoading = false;
        previousTotalItemCount = totalItemCount;
      }

      // Example: 100 items, 4 nulls, first visible 50, 10 visible gives 36 unseen real items.
      int invisibleItemCount = (totalItemCount - nullCount) - firstVisibleItem - visibleItemCount;

      // This is where we load more
      if (!isLoading && invisibleItemCount <= invisibleAmountThreshold &&
          invisibleItemCount * 100 / totalItemCount <= invisiblePercentageThreshold) {
        onLoadMore();

        // Blocks further loads until the total grows or setLoading(false) is called.
        isLoading = true;
        previousTotalItemCount = totalItemCount;
      }
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Any non-idle state, touch scroll or fling, counts as user scrolling.
    userScrolled = scrollState != SCROLL_STATE_IDLE;
  }

}
