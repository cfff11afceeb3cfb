/*
 * Shows a single FriendRequestsSection and tells it, through a boolean argument, whether to show
 * new updates. newInstance stores that flag under key_new_updates. doAddSections reads it back
 * with false as the default, adds the section and reports that adding has finished. The section is
 * kept in a field so that activity results can be passed on to it.
 */
package com.selvivo.kindle.ui.fragments;

import android.content.Intent;
import android.os.Bundle;

import ads.BundleUtils;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.FriendRequestsSection;

import com.selvivo.kindle.application.CurrentProfileProvider;

public class FriendRequestsFragment extends SectionListFragment {
    /**
     * Built once per instance. Both analytics getters derive from it, so the page name always
     * matches the metric.
     */
    final PageMetric pageMetric = new PageMetricBuilder(AnalyticsPage.FRIEND).setSubPage(AnalyticsSubPage.REQUESTS).build();
    CurrentProfileProvider currentProfileProvider;
    private FriendRequestsSection requestsSection;

    public static Bundle getArgumentsBundle(boolean shouldShowNewUpdates) {
        return BundleUtils.booleanBundle("key_new_updates", shouldShowNewUpdates);
    }

    protected boolean shouldReportPageView() {
        return false;
    }

    public static FriendRequestsFragment newInstance(boolean isShowNewUpdates) {
        FriendRequestsFragment friendRequestsFragment = new FriendRequestsFragment();
        friendRequestsFragment.setArguments(getArgumentsBundle(isShowNewUpdates));
        return friendRequestsFragment;
    }

    public FriendRequestsFragment() {
        super(new SectionListFragment.Builder().constrainWidth(false));
    }

    protected void doAddSections(LoadingTaskService taskService) {
        // This needs arguments to have been set, as newInstance does. With none set, getArguments
        // returns null and this line throws NullPointerException.
        this.requestsSection = FriendRequestsSection.newInstance(getArguments().getBoolean("key_new_updates", false));
        addSection(this.requestsSection, true);
        onSectionAddingFinished();
    }

    public PageMetric getAnalyticsPageMetric() {
        return this.pageMetric;
    }

    public String getAnalyticsPageName() {
        return this.pageMetric.getFullPageName();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FriendRequestsSection friendRequestsSection = this.requestsSection;
        // requestsSection is null until doAddSections has run, so results that arrive earlier are
        // handled only by the superclass.
        if (friendRequestsSection != null) {
            friendRequestsSection.onActivityResult(requestCode, resultCode, data);
        }
    }
}
