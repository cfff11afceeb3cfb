package com.selvivo.kindle.ui.fragments;

import androidx.fragment.app.Fragment;

import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.ScannedHistorySection;

/**
 * The list of scanned books as a section list (one ScannedHistorySection). When the list is empty
 * the section offers to scan books, which shows the camera page of the scanner screen.
 */
public class ScannedHistorySectionListFragment extends SectionListFragment {
    static final String ANALYTICS_PAGE_NAME = "ScannedHistory";

    public static ScannedHistorySectionListFragment newInstance() {
        return new ScannedHistorySectionListFragment();
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        addSection(new ScannedHistorySection(), true);
        onSectionAddingFinished();
    }

    /**
     * Called by ScannedHistorySection's empty state: shows the scanner's camera page.
     */
    public void onScanBooksClick() {
        Fragment parent = getParentFragment();
        if (parent instanceof ScannerMainFragment) {
            ((ScannerMainFragment) parent).setPage(ScannerMainFragment.SCANNER_POS);
        }
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(ANALYTICS_PAGE_NAME).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return ANALYTICS_PAGE_NAME;
    }
}
