/*
 * ViewPager that must be given a CarouselPagerAdapter and lets the user swipe only when the pages
 * are wider in total than the pager. The pager watches the adapter for data changes and works out
 * again after each one whether swiping is allowed. While swiping is off it does not consume touch
 * events, so they pass to the views around it. removePage hands removal to the adapter, moves to a
 * page next to the removed one and hides the pager once the adapter reports no valid position.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selvivo.android.adapter.CarouselPagerAdapter;

/**
 * Custom ViewPager which exposes additional methods for removing pages from the adapter
 */
public class CarouselViewPager extends ViewPager {
    private static final int INVALID_POSITION = -1;

    private CarouselPagerAdapter mAdapter;
    /**
     * True only while the pages' total width is more than one pager width.
     */
    private boolean mSwipingEnabled;
    
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        public void onChanged() {
            updateSwipeEnabled();
        }

        public void onInvalidated() {
            updateSwipeEnabled();
        }
    };

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateSwipeEnabled() {
        // Page 0's width stands in for every page: 3 pages of width 0.4 give 1.2, so swiping is
        // on; 2 pages of width 0.5 give exactly 1.0, so it is off. A null adapter turns swiping
        // off.
        mSwipingEnabled = (mAdapter != null && (mAdapter.getCount() * mAdapter.getPageWidth(0)) > 1.0f);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Detach from the old adapter so its later changes no longer update the swipe flag.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        // Any adapter that is not a CarouselPagerAdapter throws ClassCastException here.
        mAdapter = (CarouselPagerAdapter) adapter;

        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }

        updateSwipeEnabled();
        super.setAdapter(adapter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false lets the touch go to the child pages or the parent views.
        if (!mSwipingEnabled) {
            return false;
        }

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // On a press the parent is told not to take over the gesture, so the drag stays with
            // the pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSwipingEnabled) {
            return false;
        }

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(e);
    }

    /**
     * Remove specified page from the adapter
     *
     * @param page - The page being removed
     */
    public void removePage(View page) {
        // The adapter returns the removed page's position.
        int position = mAdapter.removePage(this, page);

        // When the last page was removed, step back one: removing index 2 of 3 leaves a count of
        // 2, so the position becomes 1. Emptying the adapter turns 0 into -1.
        if (position == mAdapter.getCount()) {
            position--;
        }

        // A position of -1 means nothing is left to show, so the pager is hidden.
        if (position == INVALID_POSITION) {
            removePager();
        }

        setCurrentItem(position);    	
    }

    /**
     * Hide pager
     */
    public void removePager() {
        setVisibility(GONE);
    }
}
