package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.NewsfeedAdPlacement;
import com.selvivo.android.fragment.NewsfeedListFragment;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.PageTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ad.NewsfeedAdMetricsUtils;
import com.selvivo.android.util.ad.NewsfeedAdPlacer;
import com.selvivo.android.view.NewsfeedAdViewBuilder;
import com.selvivo.android.widget.quickaction.QuickAction;
import com.selvivo.android.widget.quickaction.QuickActionList;
import com.selvivo.android.widget.quickaction.QuickActionWidget;

/**
 * A caret image on a newsfeed ad that opens a two-item menu: dismiss the ad, or see why it is
 * shown. update() stores the placement and the container view holding the ad, and hides the caret
 * when either is missing. Otherwise it sets a click listener that dims the activity foreground,
 * shows the menu and records a caret click. The menu is built once on first use and reused; its
 * click listener acts on whatever placement and container update() stored last. Its dismiss
 * listener restores the normal foreground alpha. The widget is its own tracking component and is
 * passed to the dismiss call.
 */
public class NewsfeedAdQuickActionWidget extends ImageView implements ComponentTracker.TrackableComponent {
    private GoodActivity mActivity;
    private NewsfeedAdPlacement mNewsfeedAdPlacement;
    private QuickActionList mQuickActionList;
    private ViewGroup mViewContainer;

    /**
     * Positions follow the order of items added in getQuickActionList: 0 is dismiss and 1 is why.
     * Any other position does nothing.
     */
    private final QuickActionWidget.OnQuickActionClickListener mQuickActionClickListener =
            new QuickActionWidget.OnQuickActionClickListener() {
        @Override
        public void onQuickActionClicked(QuickActionWidget widget, int position) {
            switch(position) {
                case 0:
                    // Marks the ad dismissed and refreshes the visible feed items. It then has the
                    // view builder update the stored container for this placement, and finally
                    // records the click.
                    NewsfeedAdPlacer.getInstance().markDismissedAd(mActivity,
                                                                   mNewsfeedAdPlacement
                                                                           .getNewsfeedAd(),
                                                                   mTracker);
                    NewsfeedListFragment.invalidateVisibleItems();
                    NewsfeedAdViewBuilder.getInstance().update(mActivity,
                                                               mViewContainer,
                                                               mNewsfeedAdPlacement);
                    NewsfeedAdMetricsUtils.recordClick(mActivity,
                                                       mNewsfeedAdPlacement.getDfpAd(),
                                                       NewsfeedAdMetricsUtils.ClickType.NOT_INTERESTED);
                    break;

                case 1:
                    NewsfeedAdMetricsUtils.recordClick(mActivity,
                                                       mNewsfeedAdPlacement.getDfpAd(),
                                                       NewsfeedAdMetricsUtils.ClickType.WHY);
                    // Opens the sponsored-book URL kept in string resources.
                    GR.launchUrl(mActivity,
                                 mActivity.getString(R.string.sponsored_book_url),
                                 "",
                                 "launch_url");
                    break;
            }
        }
    };

    /**
     * Undoes the dimming set in the caret click whenever the menu closes, whichever item or
     * outside tap closed it.
     */
    private final PopupWindow.OnDismissListener mOnDismissListener =
            new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mActivity.setForegroundAlpha(mActivity.getResources()
                    .getInteger(R.integer.clean_foreground_alpha));
        }
    };

    /**
     * Built from this widget, so events it tracks carry this component's name and page.
     */
    private SurfaceTracker mTracker = new ComponentTracker(this);

    public NewsfeedAdQuickActionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoodActivity(GoodActivity activity) {
        mActivity = activity;
    }

    private GoodActivity getGoodActivity() {
        return mActivity;
    }

    /**
     * Both values are stored even when one is null. In that case the caret is hidden, so the menu
     * cannot be opened for them.
     */
    public void update(NewsfeedAdPlacement newsfeedAdPlacement, ViewGroup viewGroup) {
        mNewsfeedAdPlacement = newsfeedAdPlacement;
        mViewContainer = viewGroup;

        if (mNewsfeedAdPlacement == null || viewGroup == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The foreground is dimmed before the menu shows, and mOnDismissListener restores
                // it.
                mActivity.setForegroundAlpha(
                        mActivity.getResources().getInteger(R.integer.dim_foreground_alpha));

                getQuickActionList().show(view);

                NewsfeedAdMetricsUtils.recordClick(getGoodActivity(),
                                                   mNewsfeedAdPlacement.getDfpAd(),
                                                   NewsfeedAdMetricsUtils.ClickType.CARET);
            }
        });
    }

    /**
     * Built on first use and kept for later taps. It reads string resources through mActivity, so
     * setGoodActivity must have been called.
     */
    private QuickActionList getQuickActionList() {
        if (mQuickActionList != null) {
            return mQuickActionList;
        }

        // The menu spans the parent's width and wraps its content's height.
        mQuickActionList = new QuickActionList(getGoodActivity(),
                                               ViewGroup.LayoutParams.MATCH_PARENT,
                                               ViewGroup.LayoutParams.WRAP_CONTENT);

        mQuickActionList.addQuickAction(
                new NewsfeedAdQuickAction(mActivity.getString(R.string.dismissing_feed_ad)));
        mQuickActionList.addQuickAction(
                new NewsfeedAdQuickAction(mActivity.getString(R.string.why_feed_ad)));

        mQuickActionList.setOnQuickActionClickListener(mQuickActionClickListener);
        mQuickActionList.setOnDismissListener(mOnDismissListener);

        return mQuickActionList;
    }

    @Override
    public String getComponentName() {
        return "not_interested";
    }

    @Override
    public PageTracker.TrackablePage getTrackablePage() {
        return mActivity.getPageTracker().getTrackablePage();
    }

    private static class NewsfeedAdQuickAction extends QuickAction {
        public NewsfeedAdQuickAction(CharSequence title) {
            // Menu item carrying only a title; null is passed as the first superclass argument.
            super(null, title);
        }
    }
}
