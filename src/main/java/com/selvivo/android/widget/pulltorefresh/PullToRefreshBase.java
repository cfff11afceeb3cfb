package com.selvivo.android.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A view the user pulls down to refresh: it holds the refreshable view T, tells the listener when
 * a refresh is asked for, and shows progress until onRefreshComplete. The loading layout shows
 * when the content was last updated.
 */
public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    /** Told when the user pulls to refresh. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The texts of the pull indicator. */
    public static class LoadingLayoutProxy {
        private final PullToRefreshBase<?> owner;
        private CharSequence lastUpdatedLabel;

        LoadingLayoutProxy(PullToRefreshBase<?> owner) {
            this.owner = owner;
        }

        /** Shown with the pull indicator; null shows none. */
        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
            owner.setContentDescription(label);
        }

        public CharSequence getLastUpdatedLabel() {
            return lastUpdatedLabel;
        }
    }

    private final T refreshableView;
    private final LoadingLayoutProxy loadingLayoutProxy = new LoadingLayoutProxy(this);

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(PullToRefreshBase.this);
            }
        });
    }

    /** Hides the progress once the refresh is done. */
    public void onRefreshComplete() {
        setRefreshing(false);
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return loadingLayoutProxy;
    }
}
