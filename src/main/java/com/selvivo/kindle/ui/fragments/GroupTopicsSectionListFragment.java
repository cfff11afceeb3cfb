/*
 * Shows the topics of one group folder as a single TopicListSection, built from the group URI,
 * folder URI and folder name that newInstance stores. Once the view exists, the folder name
 * becomes the page title. Analytics report GroupTopics, with the folder URI as the page type id.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.TopicListSection;

/**
 * The topics of one folder of a group, opened from a group's folder lists (GroupFolderAdapter,
 * TopicFolderAdapter, TopicFoldersAdapter). It holds one TopicListSection and shows the folder
 * name as the page title.
 */
public class GroupTopicsSectionListFragment extends SectionListFragment {
    /**
     * Package-private; both the page name and the metric below use it.
     */
    static final String ANALYTICS_PAGE_NAME = "GroupTopics";
    private static final String KEY_GROUP_NAME = "group_name";
    private static final String KEY_GROUP_URI = "group_uri";
    private static final String KEY_FOLDER_URI = "folder_uri";
    private static final String KEY_FOLDER_NAME = "folder_name";

    /**
     * Any argument may be null: putString stores null, and the matching getString later returns
     * null.
     */
    public static GroupTopicsSectionListFragment newInstance(String groupName, String groupUri,
                                                             String folderUri, String folderName) {
        GroupTopicsSectionListFragment fragment = new GroupTopicsSectionListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GROUP_NAME, groupName);
        args.putString(KEY_GROUP_URI, groupUri);
        args.putString(KEY_FOLDER_URI, folderUri);
        args.putString(KEY_FOLDER_NAME, folderName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingService) {
        Bundle args = getArguments();
        // TopicListSection keeps its first argument as the group uri and its second as the folder.
        addSection(TopicListSection.newInstance(args.getString(KEY_GROUP_URI),
                args.getString(KEY_FOLDER_URI), args.getString(KEY_FOLDER_NAME)), true);
        onSectionAddingFinished();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String folderName = getArguments().getString(KEY_FOLDER_NAME);
        // A null folder name skips setPageTitle and leaves the title unchanged.
        if (folderName != null) {
            setPageTitle(folderName);
        }
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The page type id is the folder URI, not the group URI, so each folder gets its own type
        // id under the same page name.
        return new PageMetricBuilder(ANALYTICS_PAGE_NAME).setPageTypeId(getArguments().getString(KEY_FOLDER_URI)).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return ANALYTICS_PAGE_NAME;
    }
}
