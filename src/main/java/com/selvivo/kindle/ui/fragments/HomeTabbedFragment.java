/*
 * Shows a two-tab home screen: the updates feed at position 0 and My Books at position 1, whose
 * child fragments are created by the nested TabPagerAdapter. The index of the selected tab lives
 * in cachedTab. It is seeded from the "home_tab_position" argument, restored when the view is
 * built, and updated on every page selection, which also reports the tab's page metric and sets a
 * combined instrumentation page id. The adapter finishes the start-up timers on each page
 * instantiation, and it starts a tab-click latency timer that onPageSelected finishes. Refresh is
 * passed on to the child on the current page.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.ColdStartMainActivityMetric;
import com.selvivo.kindle.analytics.ColdStartMetric;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.TabClickLatencyMetric;
import com.selvivo.kindle.analytics.WarmStartMetric;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.ui.DropShadowController;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.mybooks.BookshelfSectionListFragment;
import com.selvivo.kindle.ui.listeners.TabLayoutContainer;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * This is the main fragment that contains the feed and my books tab.
 */
public class HomeTabbedFragment extends GoodFragment implements TabLayoutContainer {

    /**
     * These must match the order of TABS in TabPagerAdapter, which decides which fragment sits at
     * each position.
     */
    public static final int FEED_POS = 0;
    public static final int MY_BOOKS_POS = 1;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private GoodFragmentPagerAdapter tabPagerAdapter;
    /**
     * The selection survives onDestroyView because this field is not cleared there, so a rebuilt
     * view returns to the same tab.
     */
    private int cachedTab;
    /**
     * Stays null unless My Books was created while another tab was the starting tab, hence the
     * null check before finishing it.
     */
    private TabClickLatencyMetric tabLatencyMetric;

    // Remembers the selected tab and reports the page view to analytics as you change tabs.
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int i) {
            // ignored
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // ignored
        }

        @Override
        public void onPageSelected(int position) {
            // If we've switched, save the current tab position.
            cachedTab = position;
            // This reads viewPager.getCurrentItem(), which already equals the new position here,
            // so the newly selected tab is reported.
            recordCurrentTabPageView();
            if (position == MY_BOOKS_POS && tabLatencyMetric != null) {
                tabLatencyMetric.finishTimer(analyticsReporter);
            }
        }
    };

    public HomeTabbedFragment() {
        super(false, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setRetainInstance(false);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setHasOptionsMenu(true);
        // The adapter is made once per fragment instance, not per view, so it outlives
        // onDestroyView, where it is only detached from the pager.
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this, analyticsReporter);
        Bundle args = getArguments();
        // With no argument bundle the feed tab is used; a bundle without the key also gives
        // FEED_POS, because getInt returns 0.
        cachedTab = args != null ? args.getInt("home_tab_position") : FEED_POS;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstance) {
        View v = layoutInflater.inflate(R.layout.fragment_home, container, false);
        viewPager = UiUtils.findViewById(v, R.id.view_pager);
        tabLayout = UiUtils.findViewById(v, R.id.tab_container);
        viewPager.setAdapter(tabPagerAdapter);

        // With cachedTab 1 and a fresh pager at 0, the pager moves to My Books before the listener
        // is added, so onPageSelected does not report this restore.
        int curr = viewPager.getCurrentItem();
        if (cachedTab != curr) {
            viewPager.setCurrentItem(cachedTab);
        }

        viewPager.addOnPageChangeListener(pageChangeListener);
        // The tabs are built from the adapter already set on the pager, so setAdapter must come
        // first.
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // This runs after onCreateView, so tabLayout is set here.
        tabPagerAdapter.enableSwipeToRefreshUpdates(tabLayout, swipeToRefreshListener);
        ToolbarController controller = ((ToolbarController) getActivity());
        // Clear any title that previous fragments on this activity may have set.
        controller.clearToolbarTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the setup done in onActivityCreated and onCreateView so the view tree can be
        // released, while the adapter and cachedTab stay for the next view.
        tabPagerAdapter.clearSwipeToRefreshUpdates();
        viewPager.setAdapter(null);
        viewPager = null;
        tabLayout = null;
    }

    @Override
    public void onResume() {
        ((DropShadowController) getActivity()).hideDropShadow();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((DropShadowController)getActivity()).showDropShadow();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.HOME.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    protected boolean shouldReportPageView() {
        // Page views are reported per tab by recordCurrentTabPageView rather than once for the
        // home page.
        return false;
    }

    @Override
    protected void startDataLoad(com.selvivo.kindle.platform.LoadingGktService kcaService) {
        // Do nothing.  The child section lists will load the data.
    }

    @Override
    protected void doDisplayData(Object o) {
        // Do nothing.  The child section lists will display the data.
    }

    @Override
    public void onRefresh() {
        // This needs the view to exist, because viewPager is null after onDestroyView.
        int index = viewPager.getCurrentItem();
        ((GoodFragment) tabPagerAdapter.getFragment(index)).onRefresh();
    }

    @Override
    public void switchToTab(int index) {
        // Switch only if it's a different tab than we're currently viewing.
        if (index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index);
        }
    }

    private void recordCurrentTabPageView(){
        // Returns early when the page's fragment is not available yet, so nothing is reported or
        // set.
        GoodFragment currentFragment = (GoodFragment) tabPagerAdapter.getFragment(viewPager.getCurrentItem());
        if (currentFragment == null) {
                return;
        }

        analyticsReporter.reportPageChange(currentFragment.getAnalyticsPageMetric());

        // The page id combines the home page name with the current tab's page name.
        super.setInstrumentationPageId(getAnalyticsPageName() + currentFragment.getAnalyticsPageName());
    }

    /**
     * Ignores outside page id updates; the page id is set per tab in recordCurrentTabPageView.
     */
    @Override
    public void setInstrumentationPageId(String pageId) {}

    @Override
    public String getTopic() {
        return "shelves";
    }

    public static class TabPagerAdapter extends GoodFragmentPagerAdapter {

        /**
         * The array order fixes the positions: feed at 0 and My Books at 1. Titles are read once,
         * when the class is initialized.
         */
        private static final PagerItem[] TABS = new PagerItem[] {
                new PagerItem(ResUtils.getStringByResId(R.string.updates_tab_title), FeedSectionedFragment.class),
                new PagerItem(ResUtils.getStringByResId(R.string.my_books_tab_title), BookshelfSectionListFragment.class),
        };

        private HomeTabbedFragment homeTabbedFragment;
        private AnalyticsReporter analyticsReporter;

        public TabPagerAdapter(FragmentManager fm, HomeTabbedFragment homeTabbedFragment, AnalyticsReporter analyticsReporter) {
            super(fm, TABS);
            this.homeTabbedFragment = homeTabbedFragment;
            this.analyticsReporter = analyticsReporter;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
            // This runs on every page instantiation, not only the first, so these timers are
            // finished and the broadcast is sent each time.
            ColdStartMetric.INSTANCE.finishTimer(analyticsReporter);
            WarmStartMetric.INSTANCE.finishTimer(analyticsReporter);
            ColdStartMainActivityMetric.INSTANCE.finishTimer(analyticsReporter);
            BroadcastUtils.sendBroadcast(container.getContext(), "cold_start_finished");
            Object item = super.instantiateItem(container, pos);

            // Record the page view once the cached, selected tab's page has been instantiated.
            if (homeTabbedFragment.cachedTab == pos && tabLayout.getSelectedTabPosition() == pos) {
                homeTabbedFragment.recordCurrentTabPageView();
            }

            return item;
        }

        @Override
        protected Fragment getItemAt(int i) {
            // The choice goes by the class stored in TABS[i], so any position not holding the feed
            // gets a BookshelfSectionListFragment.
            if (FeedSectionedFragment.class.equals(TABS[i].getFragmentKlass())) {
                // For Updates, we use the normal instantiation.
                return FeedSectionedFragment.newInstance();
            } else {
                BookshelfSectionListFragment sectionListFragment = new BookshelfSectionListFragment();

                // Only time the tab click when My Books isn't the starting tab.
                if (homeTabbedFragment.cachedTab != MY_BOOKS_POS) {
                    // The metric is named after the My Books page, and it ends when onPageSelected
                    // sees MY_BOOKS_POS.
                    homeTabbedFragment.tabLatencyMetric = new TabClickLatencyMetric(sectionListFragment.getAnalyticsPageName());
                    homeTabbedFragment.tabLatencyMetric.startTimer(analyticsReporter);
                }
                return sectionListFragment;
            }
        }
    }
}
