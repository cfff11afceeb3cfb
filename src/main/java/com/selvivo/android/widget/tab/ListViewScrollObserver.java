/*
 * Turns AbsListView scroll callbacks into the pixel distance scrolled since the previous callback
 * and passes it to a single listener. It works from the first visible child's index, top and
 * height. Rows skipped between callbacks are assumed to have the current first child's height.
 */
package com.selvivo.android.widget.tab;

import android.view.View;
import android.widget.AbsListView;

public class ListViewScrollObserver implements AbsListView.OnScrollListener {
    // 上次第一个可视Item
    private int mLastFirstVisibleItem;
    private OnListViewScrollListener mListener;
    // 上次可视的顶部
    private int mLastTop;
    // 上次可视的Item高度
    private int mLastHeight;
    // 用户是否滑动
    private boolean mUserScrolled;

    /**
     * 设置该监听器
     * 
     * @param listener
     */
    public void setOnScrollUpAndDownListener(OnListViewScrollListener listener) {
        mListener = listener;
    }

    /**
     * 滑动距离变化的回调
     */
    public interface OnListViewScrollListener {

        void onScrollUpDownChanged(int delta);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstVisibleChild = view.getChildAt(0);
        if (firstVisibleChild != null) {
            int top = firstVisibleChild.getTop();
            int height = firstVisibleChild.getHeight();
            int delta = 0;

            // Example with the same first item: last top -10 and now -40 give delta 30, meaning
            // content moved up 30 px. If the first item goes from 2 to 4 with last top -50, last
            // height 100, height 80 and top -20, one row was skipped: delta = 100 + 80 - 50 + 20 =
            // 150.
            if (mLastFirstVisibleItem == firstVisibleItem) {
                delta = mLastTop - top;
            } else if (firstVisibleItem > mLastFirstVisibleItem) {
                int scrollItemCount = firstVisibleItem - mLastFirstVisibleItem - 1;
                delta = mLastHeight + scrollItemCount * height + mLastTop - top;
            } else {
                int scrollItemCount = mLastFirstVisibleItem - firstVisibleItem - 1;
                delta = mLastTop - (height + top) - scrollItemCount * height;
            }

            // Negative deltas (content moving toward the list start) are always reported; positive
            // ones only while the scroll state is not idle. The listener receives -delta, so
            // scrolling toward the end arrives as a negative value.
            if (mListener != null && (delta < 0 || mUserScrolled)) {
                mListener.onScrollUpDownChanged(-delta);
            }

            mLastFirstVisibleItem = firstVisibleItem;
            mLastTop = top;
            mLastHeight = firstVisibleChild.getHeight();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A touch scroll and a fling both count as user scrolling; only the idle state clears the
        // flag.
        mUserScrolled = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

}
