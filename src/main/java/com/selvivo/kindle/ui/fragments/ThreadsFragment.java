/*
 * Shows a message-thread list as a single section inside a SectionListFragment, laid out without
 * the width constraint. Callers create it through newInstance, which stores a has-new-updates flag
 * in the arguments. When sections are built, that flag and the current profile URI go to the
 * thread section. One analytics metric per instance backs both page-reporting methods.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import ads.BundleUtils;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.MessagesThreadSection;

public class ThreadsFragment extends SectionListFragment {

    private static final String KEY_NEW_UPDATES = "key_new_updates";
    /**
     * Built once per fragment instance, so getAnalyticsPageName and getAnalyticsPageMetric always
     * describe the same message list page.
     */
    final PageMetric pageMetric =
            new PageMetricBuilder(AnalyticsPage.MESSAGE).setSubPage(AnalyticsSubPage.LIST).build();


    public static Bundle getArgumentsBundle(boolean hasNewUpdates) {
        return BundleUtils.createBundle(KEY_NEW_UPDATES, hasNewUpdates);
    }

    public static ThreadsFragment newInstance(boolean hasNewUpdates) {
        final ThreadsFragment fragment = new ThreadsFragment();
        fragment.setArguments(getArgumentsBundle(hasNewUpdates));
        return fragment;
    }

    public ThreadsFragment() {
        super(new Builder()
                .constrainWidth(false));
    }

    @Override
    protected void doAddSections(LoadingTaskService taskService) {
        // getArguments must be non-null here, which newInstance ensures. A bundle without the key
        // yields false, which hides the new indicator.
        final boolean showNewIndicator =
                getArguments().getBoolean(KEY_NEW_UPDATES, false);
        final MessagesThreadSection section =
                MessagesThreadSection.newInstance(currentProfileProvider.getProfileUri(), showNewIndicator);
        // Only one section is added, so the adding phase is closed right after it.
        addSection(section, true);
        onSectionAddingFinished();
    }

    @Override
    protected boolean shouldReportPageView() {
        return true;
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return pageMetric;
    }

    @Override
    public String getAnalyticsPageName() {
        return pageMetric.getFullPageName();
    }
}
