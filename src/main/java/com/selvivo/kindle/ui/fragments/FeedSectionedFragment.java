/*
 * Builds the feed page as a section list with one FeedSection, created from a fixed referrer and
 * this page's analytics name. Every view of the page is reported under the NEWSFEED analytics
 * page.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.FeedSection;

import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The Updates tab of the home screen (HomeTabbedFragment) and the page of the bare web home URL
 * (KcaUrlRoute.HOME): the signed-in reader's feed.
 */
public class FeedSectionedFragment extends SectionListFragment {
    /**
     * Passed as the first argument of FeedSection.newInstance on every section build.
     */
    private static final String BOOK_PURCHASE_REFERRER = "Newsfeed";

    PreferenceManager preferenceManager;
    WeblabManager injectedWeblabManager;

    public static FeedSectionedFragment newInstance() {
        return new FeedSectionedFragment();
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        addSection(FeedSection.newInstance(BOOK_PURCHASE_REFERRER, getAnalyticsPageName()), true);
        // Called after addSection, so the only section is already in place when adding is marked
        // finished.
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.NEWSFEED).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.NEWSFEED.pageName();
    }
}
