/*
 * Lists the shelves and tags for one profile as a single section, and reports a shelf page view to
 * analytics. newInstance stores the profile id and a first-person flag as arguments. The
 * first-person flag is copied into a field in onAttach, reloaded from saved state in onCreateView
 * and saved again in onSaveInstanceState. That field decides the analytics subpage. The toolbar
 * title is set on every resume and cleared when the view is destroyed.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;

public class MyBooksOverflowSectionListFragment extends SectionListFragment
{
	/**
	 * Mirrors the is_first_person argument. It is true when viewing one's own shelves, which gives
	 * the HOME subpage; otherwise the subpage is USER.
	 */
	private boolean isFirstPerson;

	public static MyBooksOverflowSectionListFragment newInstance(String profileId, boolean isFirstPerson)
	{
		Bundle bundle = new Bundle();
		bundle.putString("profile_id", profileId);
		bundle.putBoolean("is_first_person", isFirstPerson);

		MyBooksOverflowSectionListFragment fragment = new MyBooksOverflowSectionListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public MyBooksOverflowSectionListFragment()
	{
		super(new Builder().constrainWidth(false));
	}

	@Override
	protected void doAddSections(LoadingTaskService loadingTaskExecutor)
	{
		// The section gets the same first-person flag and profile id that were passed to
		// newInstance.
		addSection(ShelvesAndTagsSection.Companion.newInstance(
				getArguments().getBoolean("is_first_person"),
				getArguments().getString("profile_id")
		), true);
		// Called after the only section has been added, to signal that section adding is done.
		onSectionAddingFinished();
	}

	@Override
	public PageMetric getAnalyticsPageMetric()
	{
		return new PageMetricBuilder(AnalyticsPage.SHELF).
				setSubPage(isFirstPerson ? AnalyticsSubPage.HOME : AnalyticsSubPage.USER).build();
	}

	@Override
	public String getAnalyticsPageName()
	{
		return AnalyticsPage.SHELF.getPageName();
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		isFirstPerson = getArguments().getBoolean("is_first_person");
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View view = super.onCreateView(layoutInflater, viewGroup, bundle);
		if (bundle != null)
		{
			// Saved state takes priority over the value read from the arguments in onAttach.
			isFirstPerson = bundle.getBoolean("is_first_person");
		}
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		((ToolbarController) getActivity()).clearToolbarTitle();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		((ToolbarController) getActivity()).setToolbarTitle(R.string.toolbar_shelves_and_tags);
	}

	@Override
	protected boolean shouldReportPageView()
	{
		// Page views for this fragment are always reported.
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		super.onSaveInstanceState(bundle);
		bundle.putBoolean("is_first_person", isFirstPerson);
	}
}
