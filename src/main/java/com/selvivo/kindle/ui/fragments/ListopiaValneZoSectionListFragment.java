/*
 * Shows a single ListopiaValneZoSection and reports the page as LISTOPIA, with no sub-page and no
 * type id.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.ListopiaValneZoSection;

/**
 * The Listopia page of popular lists, in one ListopiaValneZoSection.
 */
public class ListopiaValneZoSectionListFragment extends SectionListFragment {

    public static ListopiaValneZoSectionListFragment newInstance() {
        ListopiaValneZoSectionListFragment fragment = new ListopiaValneZoSectionListFragment();
        // The empty Bundle gives the fragment non-null arguments even though nothing is stored in
        // it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        // The section is built without any value from this fragment's arguments.
        addSection(ListopiaValneZoSection.Companion.newInstance(), true);
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.LISTOPIA).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.LISTOPIA.getPageName();
    }
}
