/*
 * Shows the folders of one group as a single section list. newInstance packs the group URI and a
 * folder name into the arguments, and doAddSections builds one auto-paginating folder section from
 * them. The toolbar title comes from that name when the view is created and is cleared when the
 * view is destroyed.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.GroupFolderAutoPaginatingSection;

/**
 * Fragment that lists the folders of a group.
 */
public class GroupFolderListFragment extends SectionListFragment {

    /**
     * The folder name is stored under the key group_name. Both doAddSections and onCreateView read
     * it back under that key, so the keys must stay in step.
     */
    public static GroupFolderListFragment newInstance(@NonNull String groupUri,
            @NonNull String folderName) {
        GroupFolderListFragment fragment = new GroupFolderListFragment();
        Bundle args = new Bundle();
        args.putString("group_uri", groupUri);
        args.putString("group_name", folderName);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        // The only section gets true as its second argument, and the list is finished straight
        // after, without any request made by this fragment.
        addSection(GroupFolderAutoPaginatingSection.newInstance(getArguments().getString("group_uri"), getArguments().getString("group_name")), true);
        
        onSectionAddingFinished();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.GROUP_FOLDERS.getPageName();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity does not implement
        // ToolbarController. The title is set before the superclass builds the view.
        ToolbarController toolbarController = (ToolbarController) getActivity();
        toolbarController.setToolbarTitle(getArguments().getString("group_name"));

        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The title is cleared after the superclass has torn down the view, using the same
        // activity cast as onCreateView.
        ToolbarController toolbarController = (ToolbarController) getActivity();
        toolbarController.clearToolbarTitle();
    }
}
