/*
 * Builds an explore screen from three sections and labels the host toolbar while its view exists.
 * doAddSections adds the sections in display order and then signals completion; onViewCreated sets
 * the toolbar title and onDestroyView clears it. Both the analytics name and the metric come from
 * the explore page constant.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.explore.ExploreGenresSection;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeaturedListEntrypointSection;
import com.selvivo.react.ReactViewModule;

public class ExploreSectionListFragment extends SectionListFragment {

    public static ExploreSectionListFragment newInstance() {
        return new ExploreSectionListFragment();
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        addSection(FeaturedContentSection.newInstance(), true);
        addSection(FeaturedListEntrypointSection.newInstance(ReactViewModule.FeaturedListEntryPoint.moduleName(), null), false);
        addSection(ExploreGenresSection.newInstance(), true);

        // Called once, after all three sections have been added.
        onSectionAddingFinished();
    }

    /**
     * The cast to ToolbarController throws ClassCastException if the host activity does not
     * implement it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ToolbarController) getActivity()).setToolbarTitle(R.string.goodreads_explore);
    }

    /**
     * The title is cleared before the superclass tears the view down, undoing what onViewCreated
     * set.
     */
    @Override
    public void onDestroyView() {
        ((ToolbarController) getActivity()).clearToolbarTitle();

        super.onDestroyView();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.EXPLORE.pageName();
    }

    @Override
    public com.selvivo.kindle.analytics.PageMetric getAnalyticsPageMetric() {
        // The builder gets only the page name, so the metric holds nothing beyond that name.
        return new com.selvivo.kindle.analytics.PageMetricBuilder(getAnalyticsPageName()).build();
    }
}
