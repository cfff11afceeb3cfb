/*
 * Shows one list as a screen built from sections. newInstance stores the list id and an optional
 * ad config in the arguments bundle, onAttach reads the id back into a field, and doAddSections
 * uses it to add an info section followed by a book section. The same id tags the analytics page
 * metric. The host activity must implement ToolbarController, because its toolbar title is set on
 * resume and cleared when the view is destroyed.
 */
package com.selvivo.kindle.ui.fragments.booklist;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.utils.ad.AdConfig;

/**
 * Fragment which displays the books belonging to one list.
 *
 */
public class BookListFragment extends SectionListFragment {
    /**
     * Set only in onAttach from the arguments; it stays null if the fragment has no arguments or
     * no list_id entry.
     */
    private String listId;

    /**
     * Static factory method to make a list fragment with persisted arguments
     *
     * @param listId - The id of the list you wish to display
     * @return new instance of fragment
     */
    public static BookListFragment newInstance(@NonNull String listId, @Nullable AdConfig adConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("list_id", listId);

        // adConfig may be null; it is stored as is and read back as null in doAddSections.
        bundle.putParcelable("ad", adConfig);

        BookListFragment fragment = new BookListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doAddSections(LoadingTaskService sectionTaskService) {

        AdConfig adConfig = null;

        if (getArguments() != null) {
            adConfig = getArguments().getParcelable("ad");
        }

        // With no list id no sections are added, but onSectionAddingFinished still runs, so the
        // base fragment is told that adding is done.
        if (listId != null) {
            Section listInfoSection = ListInfoSection.newInstance(listId);
            addSection(listInfoSection, true);
            Section bookListSection = BookListSection.newInstance(listId, adConfig);
            addSection(bookListSection, true);
        }
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.LISTOPIA).setSubPage(AnalyticsSubPage.SHOW)
                .setPageTypeId(listId).build();
    }
    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.LISTOPIA.getPageName();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Methods that read listId before the fragment is attached see null.
        listId = (getArguments() != null) ? getArguments().getString("list_id") :
                null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear the toolbar title when this view is destroyed
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarController) getActivity()).setToolbarTitle(2132083438, new String[0]);
    }
}
