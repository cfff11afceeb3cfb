/*
 * Shows the groups of one profile as a single section list, with the profile URI and an optional
 * page title passed through the arguments. On every resume the toolbar title is chosen again. A
 * fixed string resource is used when the profile is the current one; otherwise the page title
 * given to newInstance is used. The title is cleared when the view is destroyed.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.GroupsListSection;

/**
 * Fragment that lists the groups of a profile.
 */
public class GroupsListFragment extends SectionListFragment {

	public GroupsListFragment() {
		super(new SectionListFragment.Builder());
	}

	/**
	 * pageTitle may be null. It is stored as is and only read when the profile is not the current
	 * one.
	 */
	public static GroupsListFragment newInstance(String profileUri, @Nullable String pageTitle) {
		GroupsListFragment fragment = new GroupsListFragment();
		Bundle args = new Bundle();
		args.putString("profile_uri", profileUri);
		args.putString("page_title", pageTitle);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void doAddSections(LoadingTaskService loadingTaskService) {
		addSection(GroupsListSection.newInstance(getArguments().getString("profile_uri")), true);
		onSectionAddingFinished();
	}

	@Override
	public PageMetric getAnalyticsPageMetric() {
		return new PageMetricBuilder(AnalyticsPage.GROUP).setSubPage(AnalyticsSubPage.HOME).build();
	}

	@Override
	public String getAnalyticsPageName() {
		return AnalyticsPage.GROUP.getPageName();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		ToolbarController toolbarController = (ToolbarController) getActivity();
		toolbarController.clearToolbarTitle();
	}

	@Override
	public void onResume() {
		super.onResume();

		String title;
		// The profile URI is compared with the current profile to pick the title. For another
		// profile with a null page_title, setToolbarTitle receives null.
		if (currentProfileProvider.isCurrentProfile(getArguments().getString("profile_uri"))) {
			title = getString(R.string.main_navigation_drawer_overflow_item_group);
		} else {
			title = getArguments().getString("page_title");
		}
		// The cast throws ClassCastException if the host activity does not implement
		// ToolbarController.
		ToolbarController toolbarController = (ToolbarController) getActivity();

		toolbarController.setToolbarTitle(title);
	}
}
