/*
 * Shows the Listopia lists that include one book. newInstance stores the book URI, and
 * doAddSections copies it into a new argument Bundle for a ListopiaListsByBookSection under the
 * same key. The analytics metric uses the URI as the page type id under the LISTOPIA page and BOOK
 * sub-page.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.ListopiaListsByBookSection;

/**
 * The Listopia page of one book: the lists the book is on, in one ListopiaListsByBookSection
 * (which reads the book URI from its "book_uri" argument).
 */
public class ListopiaListsByBookSectionListFragment extends SectionListFragment {
    /**
     * The same key is used in this fragment's arguments and in the section's arguments.
     */
    private static final String KEY_BOOK_URI = "book_uri";

    public static ListopiaListsByBookSectionListFragment newInstance(String bookUri) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_BOOK_URI, bookUri);
        ListopiaListsByBookSectionListFragment fragment = new ListopiaListsByBookSectionListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private String getBookUri() {
        // Returns null, without throwing, when the fragment has no arguments or no book URI.
        return getArguments() != null ? getArguments().getString(KEY_BOOK_URI) : null;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        ListopiaListsByBookSection section = new ListopiaListsByBookSection();
        // The section gets a Bundle of its own, not this fragment's, and it holds only the book
        // URI.
        Bundle sectionArguments = new Bundle();
        sectionArguments.putString(KEY_BOOK_URI, getBookUri());
        section.setArguments(sectionArguments);
        addSection(section, true);
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.LISTOPIA).setSubPage(AnalyticsSubPage.BOOK)
                .setPageTypeId(getBookUri()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.LISTOPIA.getPageName();
    }
}
