/*
 * Shows the scanner screen as a two-page ViewPager with tabs, whose pages GoodFragmentPagerAdapter
 * creates in the child fragment manager from the static PAGES list. The adapter is built in
 * onCreate and outlives the view, while the pager exists only between onCreateView and
 * onDestroyView. currentPage bridges that gap: setPage writes it when there is no pager, and
 * onCreateView applies it. On each page change the previously selected page gets onVisible(false)
 * before the new one gets onVisible(true).
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.dataaccess.ScannedBooksDal;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;
import com.valrorel.android.engine.library.FlowStateEngineProvider;

/**
 * The scanner screen (drawer, search bar and search page): two pages, the camera scanner
 * (ScannerFragment, page 0) and the list of scanned books (ScannedHistoryFragment, page 1). Each page
 * is told when it becomes visible or hidden.
 */
public class ScannerMainFragment extends GoodFragment<Object> {
    /**
     * These positions follow the order of PAGES, so index 0 is the camera page and index 1 the
     * history page.
     */
    public static final int SCANNER_POS = 0;
    public static final int HISTORY_POS = 1;

    /**
     * A page of the scanner screen, told when it is shown or hidden.
     */
    public interface ScannerFragmentEventListener {
        void onVisible(boolean visible);
    }

    /**
     * Each entry pairs a tab title with the page class the adapter creates. The title is resolved
     * once, when the class is initialised.
     */
    private static final GoodFragmentPagerAdapter.PagerItem[] PAGES = new GoodFragmentPagerAdapter.PagerItem[] {
            new GoodFragmentPagerAdapter.PagerItem(ResUtils.getStringByResId(R.string.scanner_tab_title), ScannerFragment.class),
            new GoodFragmentPagerAdapter.PagerItem(ResUtils.getStringByResId(R.string.scan_history_tab_title), ScannedHistoryFragment.class),
    };

    ScannedBooksDal booksDal;

    private ViewPager viewPager;
    private GoodFragmentPagerAdapter pagerAdapter;
    /**
     * Starts on the camera page. The page listener keeps it current, and setPage updates it while
     * there is no view.
     */
    private int currentPage = SCANNER_POS;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Order matters here. currentPage still holds the old position, so that page must be
            // hidden before the field is overwritten. For a swipe from 0 to 1, page 0 gets
            // onVisible(false) and then page 1 gets onVisible(true).
            notifyVisibility(currentPage, false);
            currentPage = position;
            notifyVisibility(position, true);
        }
    };

    public ScannerMainFragment() {
        super(false, false);
    }

    public static ScannerMainFragment newInstance() {
        return new ScannerMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new GoodFragmentPagerAdapter(getChildFragmentManager(), PAGES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = UiUtils.findViewById(v, R.id.view_pager);
        TabLayout tabLayout = UiUtils.findViewById(v, R.id.tab_container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);
        // The listener is attached after the initial page is set, so restoring currentPage sends
        // no visibility calls.
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the listener and adapter detached and the field cleared, setPage stores into
        // currentPage until a new view exists.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(null);
        viewPager = null;
    }

    /**
     * Shows the given page: SCANNER_POS or HISTORY_POS.
     */
    public void setPage(int page) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        } else {
            currentPage = page;
        }
    }

    /**
     * The camera page, which gives the scanning engine its listeners and parameters.
     */
    public FlowStateEngineProvider getFSEListener() {
        // Precondition: the fragment the adapter holds at SCANNER_POS implements
        // FlowStateEngineProvider, or this cast throws.
        return (FlowStateEngineProvider) pagerAdapter.getFragment(SCANNER_POS);
    }

    private void notifyVisibility(int position, boolean visible) {
        Fragment page = pagerAdapter.getFragment(position);
        // A page that is not a ScannerFragmentEventListener is skipped. So is a missing fragment,
        // since instanceof is false for null.
        if (page instanceof ScannerFragmentEventListener) {
            ((ScannerFragmentEventListener) page).onVisible(visible);
        }
    }

    @Override
    protected void doDisplayData(Object data) {
        // The pages load their own data.
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The metric is built from getAnalyticsPageName, so the metric and the page name always
        // match.
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return "Scanner";
    }
}
