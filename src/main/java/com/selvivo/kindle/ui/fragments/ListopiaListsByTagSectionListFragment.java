/*
 * Shows the Listopia lists for one tag through a single ListopiaListsByTagSection, built from the
 * tag that newInstance stores. getListTag reads that tag null-safely, and it also becomes the
 * analytics page type id under the LISTOPIA page and TAG sub-page.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.ListopiaListsByTagSection;

/**
 * The Listopia page of one tag (a tag name or a tag category id): the lists filed under it, in one
 * ListopiaListsByTagSection.
 */
public class ListopiaListsByTagSectionListFragment extends SectionListFragment {
    private static final String KEY_LIST_TAG = "list_tag";

    public static ListopiaListsByTagSectionListFragment newInstance(String listTag) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_LIST_TAG, listTag);
        ListopiaListsByTagSectionListFragment fragment = new ListopiaListsByTagSectionListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private String getListTag() {
        // Null when the arguments or the tag are absent; in that case both the section and the
        // metric receive null.
        return getArguments() != null ? getArguments().getString(KEY_LIST_TAG) : null;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        // Companion.newInstance is how Java calls a factory declared in a Kotlin companion object.
        addSection(ListopiaListsByTagSection.Companion.newInstance(getListTag()), true);
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.LISTOPIA).setSubPage(AnalyticsSubPage.TAG)
                .setPageTypeId(getListTag()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.LISTOPIA.getPageName();
    }
}
