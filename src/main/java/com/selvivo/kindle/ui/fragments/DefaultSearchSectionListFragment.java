package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;

/**
 * Section list page that the app graph injects (SectionListFragment's fields). Nothing in the app
 * opens it or names its sections, so it finishes adding sections with none of its own.
 */
public class DefaultSearchSectionListFragment extends SectionListFragment {
    static final String ANALYTICS_PAGE_NAME = "DefaultSearch";

    public static DefaultSearchSectionListFragment newInstance() {
        return new DefaultSearchSectionListFragment();
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return ANALYTICS_PAGE_NAME;
    }
}
