/*
 * Puts a tappable "new items" popup over a list data source fragment and keeps it across pauses
 * and saved state. showNewItemPopup places the popup near the top of this fragment's view. A tap
 * either resets the fragment or scrolls the content list to the top, depending on the flag given
 * when the popup was shown. While resumed, a scroll listener on a GrandListFragment content child
 * dismisses the popup once the first item is visible. On pause the popup is dismissed but
 * remembered in mShowOnStart, which is saved with its reset flag and re-shown on the next resume.
 */
package com.selvivo.android.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.notification.NotificationPopup;
import com.selvivo.android.source.ListDataSource;

/**
 * ListDataSourceFragment which announces new items with a popup
 */
public abstract class PopupListFragment<DATA_SOURCE extends ListDataSource> extends ListDataSourceFragment<DATA_SOURCE> {
    /**
     * The key is present only when a popup was showing or pending, and its boolean is that popup's
     * reset flag.
     */
    private static final String BUNDLE_KEY = "popup";
    private NotificationPopup mPopup;
    /**
     * True when a popup should be re-shown at the next onResume.
     */
    private boolean mShowOnStart;
    /**
     * Reset flag of the last popup shown, passed back to showNewItemPopup when the popup is
     * restored.
     */
    private boolean mResetOnTap;
    private boolean mSuppressPopup;

    private GrandListFragment.ScrollListener mScrollListener = new GrandListFragment.ScrollListener() {
        @Override
        public void onFirstItemVisible() {
            dismissNewItemPopup();
        }
    };

    protected PopupListFragment(DATA_SOURCE dataSource) {
        super(dataSource);
    }

    /**
     * Does nothing unless the content child is a GrandListFragment.
     */
    private void registerListeners(boolean register) {
        Fragment content = getFragment(DataSourceFragment.FragmentType.CONTENT);
        if (content instanceof GrandListFragment) {
            if (register) {
                ((GrandListFragment) content).addScrollListener(mScrollListener);
            } else {
                ((GrandListFragment) content).removeScrollListener(mScrollListener);
            }
        }
    }

    private void scrollToTop() {
        dismissNewItemPopup();
        Fragment content = getFragment(DataSourceFragment.FragmentType.CONTENT);
        if (content instanceof GrandListFragment) {
            ((GrandListFragment) content).scrollToTop();
        }
    }

    protected abstract String getNewItemPopupMessage();

    @Override
    public void reset() {
        super.reset();
        // Cleared so that a reset does not bring the popup back on the next resume.
        mShowOnStart = false;
        dismissNewItemPopup();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY)) {
            mShowOnStart = true;
            mResetOnTap = savedInstanceState.getBoolean(BUNDLE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Because the key is written only in this case, its presence alone tells onActivityCreated
        // to re-show the popup.
        if (mPopup != null || mShowOnStart) {
            outState.putBoolean(BUNDLE_KEY, mResetOnTap);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListeners(true);
        if (mShowOnStart) {
            showNewItemPopup(mResetOnTap);
        }
        // Cleared even if showNewItemPopup did nothing (fragment not visible or popups
        // suppressed), so that pending popup is dropped.
        mShowOnStart = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        registerListeners(false);
        // Must be read before dismissNewItemPopup, which sets mPopup to null.
        mShowOnStart = mPopup != null;
        dismissNewItemPopup();
    }

    @Override
    protected void showNewItemPopup(final boolean reset) {
        // Nothing is shown while the fragment is hidden or suppressNewItemPopup(true) is in
        // effect.
        if (!isVisible() || mSuppressPopup) {
            // Do nothing
        } else {
            View view = getView();
            if (view != null) {
                // getLocationInWindow fills [x, y], and only y is used below.
                int[] coordinates = new int[2];
                view.getLocationInWindow(coordinates);

                mPopup = NotificationPopup.create(getGoodActivity(), getNewItemPopupMessage());
                mPopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reset) {
                            reset();
                        } else {
                            scrollToTop();
                        }
                        // After reset(), which already dismisses the popup, this call finds mPopup
                        // null and does nothing.
                        dismissNewItemPopup();
                    }
                });

                // show the popup near the top of this fragment's view
                mPopup.showAtLocation(getView(), Gravity.TOP, 0, coordinates[1] + getResources().getDimensionPixelSize(R.dimen.popup_list_fragment_popup_y_offset));
                // Recorded so that onSaveInstanceState and onPause can restore the same tap
                // behaviour later.
                mResetOnTap = reset;
            }
        }
    }

    @Override
    public void dismissNewItemPopup() {
        if (mPopup != null) {
            mPopup.dismiss();
            mPopup = null;
        }
    }

    public void suppressNewItemPopup(boolean suppress) {
        mSuppressPopup = suppress;
    }
}
