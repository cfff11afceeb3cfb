/*
 * Keeps a tab strip floating over a list or scroll view and slides it off the top as content
 * scrolls toward its end, bringing it back as content scrolls the other way. Each init overload
 * finds or receives the scrolling view, measures the strip, inserts a blank spacer of the strip's
 * height at the top of the content, and hooks a scroll listener. Every scroll delivers a signed
 * delta to onScrollUpDownChanged. That method keeps mHeaderTop between minus the strip height and
 * 0, moves the strip with a zero-length translate animation, and hides its container when the
 * strip is fully off screen.
 */
package com.selvivo.android.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.selvivo.R;
import com.selvivo.android.fragment.GrandListFragment;
import com.selvivo.android.util.UiUtils;

public class GoodListTabView extends FrameLayout {
    private FrameLayout mAnimContainer;
    private GoodTabLayout mTabLayout;
    /**
     * Current vertical offset of the strip: -mHeaderHeight when fully hidden, 0 when fully shown.
     */
    private int mHeaderTop;
    private int mHeaderHeight;
    private View mDummyHeader;
    private View mTargetView;

    public GoodListTabView(Context context) {
        this(context, null);
    }

    public GoodListTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams flayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(flayout);
    }

    private void initBase() {
        mAnimContainer = (FrameLayout) UiUtils.findViewById(this, R.id.good_tabs_anim_container);
        mTabLayout = (GoodTabLayout) findViewById(R.id.good_tabs);
        // Unspecified specs measure the strip at its natural size, since it may not have been laid
        // out yet when init runs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTabLayout.measure(widthSpec, heightSpec);
        mHeaderHeight = mTabLayout.getMeasuredHeight();
    }

    /**
     * Looks in content_frame first for a ListView under Android's list id, then for a
     * NotifyingScrollView under scroll_view. With neither, only the strip is measured and no
     * scrolling is tracked.
     */
    public void init() {
        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        mTargetView = contentFrame.findViewById(android.R.id.list);
        if (mTargetView instanceof ListView) {
            init((ListView) mTargetView);
        } else {
            mTargetView = contentFrame.findViewById(R.id.scroll_view);
            if (mTargetView instanceof NotifyingScrollView) {
                init((NotifyingScrollView) mTargetView);
            } else {
                initBase();
            }
        }
    }

    /**
     * Here the observer is handed to the fragment rather than set on the list, and the fragment is
     * told the strip height.
     */
    public void init(GrandListFragment fragment, ListView listView) {
        mTargetView = listView;
        initBase();
        // The spacer reserves the strip's height as the list's first header row.
        listView.addHeaderView(createDummyHeader());

        ListViewScrollObserver observer = createListViewScrollObserver();
        fragment.addScrollListener(observer);
        fragment.adjustForTabHeight(mHeaderHeight);
    }

    public void init(ListView listView) {
        mTargetView = listView;
        initBase();
        listView.addHeaderView(createDummyHeader());
        ListViewScrollObserver observer = createListViewScrollObserver();
        listView.setOnScrollListener(observer);
    }

    public void init(NotifyingScrollView scrollView) {
        mTargetView = scrollView;
        initBase();
        // The scroll view's content must provide a FrameLayout under dummy_placeholder to hold the
        // spacer.
        final FrameLayout dummyPlaceholder = (FrameLayout) scrollView.findViewById(R.id.dummy_placeholder);
        dummyPlaceholder.addView(createDummyHeader());

        scrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // oldt - t is negative when content scrolls toward its end, which hides the strip,
                // and positive on the way back.
                onScrollUpDownChanged(oldt - t);
            }
        });
    }

    public int getVisibleTabHeight() {
        // Height of the strip still on screen. Example: height 120 at top -50 gives 70; it is 0
        // when fully hidden.
        return mHeaderTop + mHeaderHeight;
    }

    private View createDummyHeader() {
        // Overwrites the measured height with the laid-out height, which is 0 if the strip has not
        // been laid out yet; verifyHeaderHeight retries in that case.
        mHeaderHeight = mTabLayout.getHeight();
        mDummyHeader = new View(getContext());
        mDummyHeader.setLayoutParams(getDummyHeaderLayoutParams());
        return mDummyHeader;
    }

    private ListViewScrollObserver createListViewScrollObserver() {
        ListViewScrollObserver listViewScrollObserver = new ListViewScrollObserver();
        listViewScrollObserver.setOnScrollUpAndDownListener(new ListViewScrollObserver.OnListViewScrollListener() {
            @Override
            public void onScrollUpDownChanged(int delta) {
                GoodListTabView.this.onScrollUpDownChanged(delta);
            }
        });
        return listViewScrollObserver;
    }

    public void updateHeader() {
        verifyHeaderHeight();
    }

    private void verifyHeaderHeight() {
        // Only refills a height that is still 0, and only once both the strip and the spacer
        // exist; the spacer is resized to match.
        if (mHeaderHeight == 0 && mTabLayout != null && mDummyHeader != null) {
            // try to fetch the laid-out height if possible
            mHeaderHeight = mTabLayout.getHeight();
            mDummyHeader.setLayoutParams(getDummyHeaderLayoutParams());
        }
    }

    private ViewGroup.LayoutParams getDummyHeaderLayoutParams() {
        // Existing params are updated in place. Otherwise the params class suits the spacer's
        // parent: AbsListView params for a list header, FrameLayout params for the scroll view
        // placeholder.
        ViewGroup.LayoutParams params = mDummyHeader.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = mHeaderHeight;
        } else if (mTargetView instanceof AbsListView) {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        } else if (mTargetView instanceof ScrollView) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        }
        return params;
    }

    private void onScrollUpDownChanged(int delta) {
        // Example with height 120: at top -30, a delta of +50 is cut to +30 so top stops at 0. At
        // top -100, a delta of -50 is cut to -20 so top stops at -120. A zero delta returns with
        // nothing changed.
        if (delta > 0) {
            if (mHeaderTop + delta > 0) {
                delta = -mHeaderTop;
            }
        } else if (delta < 0) {
            // The height is checked before hiding because, with a height of 0, the clamp below
            // would cancel every upward move.
            verifyHeaderHeight();

            if (mHeaderTop + delta < -mHeaderHeight) {
                delta = -(mHeaderHeight + mHeaderTop);
            }
        } else {
            return;
        }

        mHeaderTop += delta;

        // The zero-duration animation with fillAfter leaves the strip drawn at the new offset. It
        // starts from the previous offset, mHeaderTop - delta.
        TranslateAnimation anim = new TranslateAnimation(0, 0, mHeaderTop - delta, mHeaderTop);
        anim.setDuration(0);
        anim.setFillAfter(true);
        mTabLayout.startAnimation(anim);

        // The container is set to GONE only when the strip is entirely scrolled off, and is made
        // visible again otherwise.
        if (mHeaderTop + mHeaderHeight == 0) {
            mAnimContainer.setVisibility(View.GONE);
        } else {
            mAnimContainer.setVisibility(View.VISIBLE);
        }
    }
}
