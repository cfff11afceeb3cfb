/*
 * Hosts a two-tab pager for reading challenges: the user's own challenge and friends' challenges.
 * The first tab is built with the current profile URI, and the second is built by the base pager
 * adapter from its registered class. The page view metric is reported from onCreate only on a
 * fresh creation. While this fragment's view exists, the hosting activity's drop shadow is hidden,
 * and it is shown again in onDestroyView. A refresh is passed on to whichever tab is showing.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import resources.ResourceStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.ui.DropShadowController;
import com.selvivo.kindle.ui.fragments.GoodFragment;
import com.selvivo.kindle.ui.fragments.GoodFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import ads.ViewFinder;

public class ReadingChallengeTabbedFragment extends GoodFragment {
    /**
     * Tab titles are resolved once, when the class is first loaded. Array order sets tab
     * positions, and index 0 is built separately in getItemAt.
     */
    private static GoodFragmentPagerAdapter.PagerItem[] pages = {
        new GoodFragmentPagerAdapter.PagerItem(ResourceStrings.getString(R.string.challenge_my_reading_challenge_title), MyChallengeSectionedFragment.class),
        new GoodFragmentPagerAdapter.PagerItem(ResourceStrings.getString(R.string.challenge_friends_title), FriendsChallengeSectionedFragment.class)
    };
    private TabPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public ReadingChallengeTabbedFragment() {
        super(false);
    }

    /**
     * Non-static so that getItemAt can read the enclosing fragment's currentProfileProvider.
     */
    private class TabPagerAdapter extends GoodFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager, pages);
        }

        @Override
        protected Fragment getItemAt(int position) throws IllegalAccessException, java.lang.InstantiationException {
            // The first tab shows the current user's own challenge
            if (position == 0) {
                // Position 0 is built with the current profile URI rather than through the base
                // adapter.
                return MyChallengeSectionedFragment.newInstance(currentProfileProvider.getCurrentProfileUri(), false);
            } else {
                // Other positions fall back to the base adapter, which is given the class
                // registered in pages.
                return super.getItemAt(position);
            }
        }
    }

    public interface ReadingChallengeListener {
        void onEditChallenge(String challengeId, int goal);
    }

    public static ReadingChallengeTabbedFragment newInstance() {
        return new ReadingChallengeTabbedFragment();
    }

    @Override
    protected void doDisplayData(Object data) {
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.READING_CHALLENGE).setSubPage(AnalyticsSubPage.HOME).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.READING_CHALLENGE.getPageName();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment is being restored, so the metric is not reported a
        // second time.
        if (bundle == null) {
            this.analyticsReporter.report(getAnalyticsPageMetric());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.reading_challenge_tabbed, viewGroup, false);
        this.tabLayout = (TabLayout) ViewFinder.findView(view, R.id.tabs);
        this.viewPager = (ViewPager) ViewFinder.findView(view, R.id.viewpager);
        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        this.adapter = new TabPagerAdapter(getChildFragmentManager());
        this.viewPager.setAdapter(this.adapter);
        // Runs after setAdapter, so the tabs are built from the adapter's pages.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GoodFragment fragment = (GoodFragment) ReadingChallengeTabbedFragment.this.adapter.getFragment(position);
            }
        });
        ((DropShadowController) getActivity()).hideDropShadow();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((DropShadowController) getActivity()).showDropShadow();
    }

    @Override
    public void onRefresh() {
        // Forwards the refresh to the visible tab. The fragment at the current position must be a
        // GoodFragment for the cast to succeed.
        super.onRefresh();
        ((GoodFragment) this.adapter.getFragment(this.viewPager.getCurrentItem())).onRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Belongs here rather than in onCreateView because the adapter and tabLayout are only
        // assigned there, and onViewCreated runs after it.
        this.adapter.enableSwipeToRefreshUpdates(this.tabLayout, this.swipeToRefreshListener);
    }

    @Override
    protected boolean shouldReportPageView() {
        return false;
    }

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService dataRequest) {
    }
}
