/*
 * Displays a single group. The group URI arrives in the arguments and onAttach copies it into a
 * field. doAddSections then asks the loading task service to fetch the group and fills five
 * sections from the response, in a fixed order, before declaring the list complete. Analytics
 * report the GROUP page with the SHOW sub page and the group URI as its type id.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Group;
import com.amazon.kindle.restricted.webservices.grok.GetGroupRequest;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.GroupAboutSection;
import com.selvivo.kindle.ui.sections.GroupDescriptionSection;
import com.selvivo.kindle.ui.sections.GroupFolderSection;
import com.selvivo.kindle.ui.sections.GroupInfoSection;
import com.selvivo.kindle.ui.sections.GroupMemberSection;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import ads.BundleUtils;

/**
 * Fragment that displays a particular group
 */
public class GroupSectionListFragment extends SectionListFragment {

    /**
     * Null until onAttach runs, so doAddSections and getAnalyticsPageMetric rely on the fragment
     * being attached first.
     */
    private String groupUri;

    public static GroupSectionListFragment newInstance(String groupUri) {
        GroupSectionListFragment fragment = new GroupSectionListFragment();
        fragment.setArguments(BundleUtils.createBundle("group_uri", groupUri));
        return fragment;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        // The request is built from the id that GrokResourceUtils.parseId takes from the stored
        // URI.
        GetGroupRequest getGroupRequest = new GetGroupRequest(
                GrokResourceUtils.parseId(groupUri));
        loadingTaskService.execute(new BookRequestTask(getGroupRequest) {
            @Override
            public ChainResponse.ChainResult onSuccess(
                    GrokResponse grokResponse) {
                // The response resource is cast to Group, and the cast throws ClassCastException
                // for any other resource type.
                Group group = (Group) grokResponse.getResource();

                // Only the info section is added with true. The member, description, about and
                // folder sections follow with false, and the call order here fixes the order in
                // which they are added.
                addSection(GroupInfoSection.newInstance(group), true);
                addSection(GroupMemberSection.newInstance(groupUri), false);
                addSection(GroupDescriptionSection.newInstance(group
                        .getDescription()), false);
                addSection(GroupAboutSection.newInstance(group), false);
                addSection(GroupFolderSection.newInstance(groupUri, group
                        .getTitle(), group.isAdult(), group.getPrivacyAccessType()), false);

                // Called inside the success callback, so the section list is only finished once
                // the group has arrived. The method then returns null as its chain result.
                onSectionAddingFinished();
                return null;
            }
        });
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.GROUP)
                .setSubPage(AnalyticsSubPage.SHOW).setPageTypeId(groupUri)
                .build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.GROUP.getPageName();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The URI is copied from the arguments here, before any use of the field.
        this.groupUri = getArguments().getString("group_uri");
    }
}
