/*
 * Fills the Following page with one FollowingTabSection, built from the profile URI and display
 * name that newInstance stores through PeopleTabbedFragment.getPeoplePageArgs. The page reports
 * itself to analytics as Following.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.FollowingTabSection;

/**
 * The Following page of PeopleTabbedFragment, for the profile in the arguments
 * (PeopleTabbedFragment.getPeoplePageArgs).
 */
public class FollowingTabFragment extends SectionListFragment {

    public static FollowingTabFragment newInstance(String profileUri, String displayName) {
        FollowingTabFragment fragment = new FollowingTabFragment();
        fragment.setArguments(PeopleTabbedFragment.getPeoplePageArgs(profileUri, displayName));
        return fragment;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        // Relies on newInstance having set the arguments; both keys are read from that one Bundle.
        Bundle args = getArguments();
        addSection(FollowingTabSection.newInstance(args.getString(PeopleTabbedFragment.KEY_PROFILE_URI),
                args.getString(PeopleTabbedFragment.KEY_DISPLAY_NAME)), true);
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The metric is built from getAnalyticsPageName, so the metric and the page name both
        // report Following.
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return "Following";
    }
}
