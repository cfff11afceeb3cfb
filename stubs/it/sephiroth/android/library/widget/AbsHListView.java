// Stand-in for HListView's (it.sephiroth horizontal list widget, not served) AbsHListView: an adapter view that lays its items out in one row and scrolls sideways (all items are made at once; no view recycling).
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsHListView extends AdapterView<ListAdapter> {
    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private ListAdapter adapter;
    private OnScrollListener scrollListener;
    protected final List<View> footers = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocity;
    private float lastX;
    private boolean dragging;
    private int offset;
    private int pendingIndex = -1;
    private int pendingLeft;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public AbsHListView(Context context) {
        this(context, null);
    }

    public AbsHListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter a) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = a;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offset = 0;
        rebuild();
    }

    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public View getSelectedView() {
        // There is no selection in this stub, so this is always null; the real list returns the
        // selected child when one is set.
        return null;
    }

    @Override
    public void setSelection(int position) {
        setSelectionFromLeft(position, 0);
    }

    /** Scrolls so that the item at position starts left pixels from the left edge. */
    public void setSelectionFromLeft(int position, int left) {
        pendingIndex = position;
        pendingLeft = left;
        requestLayout();
    }

    /** Scrolls by distance pixels (duration is not animated). */
    public void smoothScrollBy(int distance, int duration) {
        scroller.forceFinished(true);
        scrollByPixels(distance);
    }

    private void rebuild() {
        removeAllViewsInLayout();
        items.clear();
        int n = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < n; i++) {
            View v = adapter.getView(i, null, this);
            items.add(v);
            addViewInLayout(v, -1, v.getLayoutParams() != null ? v.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        for (View f : footers) {
            items.add(f);
            addViewInLayout(f, -1, f.getLayoutParams() != null ? f.getLayoutParams() : generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = 0;
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        for (View v : items) {
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            h = Math.max(h, v.getMeasuredHeight());
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : h + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (pendingIndex >= 0) {
            int x = 0;
            for (int i = 0; i < Math.min(pendingIndex, items.size()); i++) {
                x += items.get(i).getMeasuredWidth();
            }
            offset = x - pendingLeft;
            pendingIndex = -1;
        }
        // The offset stays between 0 and maxOffset, so unlike the real list there is no overscroll
        // or edge glow; with 500 px of items in a 300 px wide inner area it runs from 0 to 200.
        offset = Math.max(0, Math.min(offset, maxOffset()));
        int x = getPaddingLeft() - offset;
        for (View v : items) {
            int w = v.getMeasuredWidth();
            v.layout(x, getPaddingTop(), x + w, getPaddingTop() + v.getMeasuredHeight());
            x += w;
        }
        reportScroll();
    }

    private int contentWidth() {
        int w = 0;
        for (View v : items) {
            w += v.getMeasuredWidth();
        }
        return w;
    }

    private int maxOffset() {
        return Math.max(0, contentWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollByPixels(int dx) {
        int old = offset;
        offset = Math.max(0, Math.min(offset + dx, maxOffset()));
        if (offset != old) {
            for (View v : items) {
                v.offsetLeftAndRight(old - offset);
            }
            invalidate();
            reportScroll();
        }
    }

    @Override
    public int getFirstVisiblePosition() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getRight() > getPaddingLeft()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getLastVisiblePosition() {
        int last = getFirstVisiblePosition();
        for (int i = last; i < items.size(); i++) {
            if (items.get(i).getLeft() < getWidth() - getPaddingRight()) {
                last = i;
            }
        }
        return last;
    }

    private void reportScroll() {
        if (scrollListener != null) {
            int first = getFirstVisiblePosition();
            // Footers are not counted in the total here, whereas the real list counts them,
            // because its adapter wraps the footers.
            int total = adapter == null ? 0 : adapter.getCount();
            scrollListener.onScroll(this, first, items.isEmpty() ? 0 : getLastVisiblePosition() - first + 1, total);
        }
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            dragging = !scroller.isFinished();
            scroller.forceFinished(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
            dragging = true;
            lastX = ev.getX();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(ev);
        // No tap is turned into performItemClick here, so an OnItemClickListener on this list is
        // never called; the real list reports taps on items that way.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                scrollByPixels((int) (lastX - ev.getX()));
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No upper limit is applied to the measured speed, unlike the real list, which
                // caps flings at the platform's maximum fling velocity.
                velocity.computeCurrentVelocity(1000);
                int vx = (int) velocity.getXVelocity();
                velocity.recycle();
                velocity = null;
                dragging = false;
                if (Math.abs(vx) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                    scroller.fling(offset, 0, -vx, 0, 0, maxOffset(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollByPixels(scroller.getCurrX() - offset);
            postInvalidateOnAnimation();
        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        }
    }
}
