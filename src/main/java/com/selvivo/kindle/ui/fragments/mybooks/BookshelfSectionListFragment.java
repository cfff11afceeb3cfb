/*
 * Builds a profile's bookshelf page as an ordered stack of sections. doAddSections takes the
 * profile URI from the arguments or falls back to the current profile, then loads the profile
 * through loadingService. On success it stores the display name and legacy id, recomputes
 * isFirstPerson, sets the toolbar and adds the sections in the order configureSectionsToAdd
 * defines. isFirstPerson is first read from the arguments in onAttach, restored from saved state
 * in onCreateView, saved in onSaveInstanceState and overwritten once the profile loads; analytics
 * reads whichever value is current.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ShelvesLegacy;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.sections.HeaderDividerSection;
import com.selvivo.kindle.ui.sections.ReadingActivitySection;
import com.selvivo.kindle.ui.shelving.CreateTagOrShelfPresenter;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

import java.util.LinkedHashMap;
import java.util.Map;

import ui.binding.RelativeLayoutBinding;

import app.common2.StringUtils2;

import logging.Logger;

/**
 * Shows the shelves and tags sections of a profile and, for the user's own
 * profile, also the reading challenge, reading progress, tag creation and
 * reading activity sections.
 */
public class BookshelfSectionListFragment extends SectionListFragment implements CreateTagOrShelfPresenter.CreateShelfDialogListener {

	private static final Logger LOG = new Logger("BookshelfSLF");

	private static final String ARG_IS_FIRST_PERSON = "is_first_person";

	private static final String ARG_PROFILE_URI = "profile_uri";

	RelativeLayoutBinding binding;

	private String profileId;

	private boolean isFirstPerson;

	private String legacyProfileId;

	private String profileDisplayName;

	/**
	 * If the activity does not implement NavigationListener, the error is only logged and no
	 * navigation happens. The header click passes the legacy profile id here.
	 */
	public static void navigateToOverflowState(Activity activity, String profileId, boolean isFirstPerson) {
		try {
			NavigationListener navigationListener = (NavigationListener) activity;
			MyBooksOverflowSectionListFragment overflowSectionListFragment = MyBooksOverflowSectionListFragment
					.newInstance(profileId, isFirstPerson);

			navigationListener.navigateTo(overflowSectionListFragment);
		} catch (ClassCastException ex) {
			LOG.error(DataClassification.NONE, false, "Calling activity must implement NavigationListener.");
		}

	}

	public static BookshelfSectionListFragment newInstance(String profileUri, boolean isFirstPerson) {
		Bundle args = new Bundle();
		args.putString(ARG_PROFILE_URI, profileUri);
		args.putBoolean(ARG_IS_FIRST_PERSON, isFirstPerson);

		BookshelfSectionListFragment fragment = new BookshelfSectionListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public BookshelfSectionListFragment() {
		super(new SectionListFragment.Builder()
				.withLayout(2131624076)
				.constrainWidth(false));
	}

	@Override
	protected void doAddSections(LoadingTaskService loadingService) {
		// The simple class name is sent as the request's caller name.
		final String TAG = this.getClass().getSimpleName();

		String profileUri;
		// A URI in the arguments wins. Missing arguments or a missing key fall back to the current
		// profile's URI.
		if (getArguments() != null && getArguments().getString(ARG_PROFILE_URI) != null) {
			profileUri = getArguments().getString(ARG_PROFILE_URI);
		} else {
			profileUri = currentProfileProvider.getCurrentProfileUri();
		}
		profileId = GrokResourceUtils.getIdFromUri(profileUri);
		final String finalProfileUri = profileUri;

		// The cast assumes the URI yields a GetProfileRequest; a URI for any other resource type
		// would throw ClassCastException here.
		GetProfileRequest request = (GetProfileRequest) GrokResourceUtils.createRequest(profileUri, null);
		request.setCurrentProfileUri(currentProfileProvider.getCurrentProfileUri());
		request.setCallerName(TAG);

		loadingService.execute(new RequestTask(request) {
			@Override
			public CancelableTask.TaskResult onSuccess(GrokResponse response) {
				Profile profile = (Profile) response.getResource();
				profileDisplayName = LString.getStrippedSafeDisplay(profile.getDisplayName());
				legacyProfileId = StringUtils2.parseUserId(profile.getLegacyUri());

				// This replaces the argument value set in onAttach. When the URI fell back to the
				// current profile, the result is true.
				isFirstPerson = currentProfileProvider.isCurrentProfile(finalProfileUri);
				setToolbar(isFirstPerson);

				Map<Section<?>, Boolean> displaySectionMap = configureSectionsToAdd(isFirstPerson, legacyProfileId, profileId);

				// The map keeps insertion order, so sections are added in the order configured.
				// Each boolean goes through unchanged as addSection's second argument.
				for (Map.Entry<Section<?>, Boolean> entry : displaySectionMap.entrySet()) {
					addSection(entry.getKey(), entry.getValue());
				}
				// Called only after every section has been added.
				onSectionAddingFinished();

				return null;
			}

			@Override
			public boolean handleException(Exception ex) {
				// Shows the page error state first, then defers to the default handling for the
				// return value.
				loadingViewStateManager.onPageError();
				return super.handleException(ex);
			}

		});
	}

	/**
	 * Here configure which sections are to be added to the Fragment and how they
	 * should be displayed. This is merely declarative with the actual adding of
	 * the Sections managed by the SectionListFragment.
	 */
	@VisibleForTesting
	public Map<Section<?>, Boolean> configureSectionsToAdd(boolean isFirstPerson, String legacyProfileId, String profileId) {
		// Insertion order is the display order. A non-first-person profile gets 3 entries (header,
		// shelves, tags). The user's own profile gets 7: challenge, header, progress, shelves,
		// tags, create tags and reading activity.
		Map<Section<?>, Boolean> sectionsToDisplay = new LinkedHashMap<>();

		if (isFirstPerson) {
			MyBooksReadingChallengeSection challengeSection = MyBooksReadingChallengeSection.Companion.newInstance(profileId);
			// This is the only section added with false.
			sectionsToDisplay.put(challengeSection, false);
		}

		HeaderDividerSection headerDividerSection = HeaderDividerSection.Companion.newInstance(2132084164, true);
		// getActivity() is resolved when the header is clicked, not when the section is
		// configured. The overflow page receives the legacy id rather than profileId.
		headerDividerSection.setOnHeaderClick(view -> navigateToOverflowState(getActivity(), legacyProfileId, isFirstPerson));
		sectionsToDisplay.put(headerDividerSection, true);

		if (isFirstPerson) {
			sectionsToDisplay.put(UpdateReadingProgressSection.newInstance(), true);
		}

		BookShelvesSection bookShelvesSection = BookShelvesSection.newInstance(legacyProfileId, isFirstPerson);
		sectionsToDisplay.put(bookShelvesSection, true);

		ViewTagsSection viewTagsSection = ViewTagsSection.newInstance(legacyProfileId, isFirstPerson);
		sectionsToDisplay.put(viewTagsSection, true);

		if (isFirstPerson) {
			CreateTagsSection createTagsSection = CreateTagsSection.newInstance(legacyProfileId);
			sectionsToDisplay.put(createTagsSection, true);
		}

		if (isFirstPerson) {
			ReadingActivitySection readingActivitySection = ReadingActivitySection.Companion.newInstance(profileId, legacyProfileId);
			sectionsToDisplay.put(readingActivitySection, true);
		}

		return sectionsToDisplay;
	}

	@Override
	public PageMetric getAnalyticsPageMetric() {
		// Before the profile loads, the sub page reflects the argument or saved value of
		// isFirstPerson; after loading, it reflects the recomputed one.
		return new PageMetricBuilder(AnalyticsPage.SHELF)
				.setSubPage(isFirstPerson ? AnalyticsSubPage.HOME : AnalyticsSubPage.USER)
				.build();
	}

	@Override
	public String getAnalyticsPageName() {
		return AnalyticsPage.SHELF.getPageName();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Defaults to false when there are no arguments.
		isFirstPerson = getArguments() != null && getArguments().getBoolean(ARG_IS_FIRST_PERSON);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		binding = RelativeLayoutBinding.bind(view);

		// On recreation, the saved value overrides the one read from the arguments in onAttach.
		if (savedInstanceState != null) {
			isFirstPerson = savedInstanceState.getBoolean(ARG_IS_FIRST_PERSON);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ToolbarController) getActivity()).clearToolbarTitle();
		binding = null;
	}

	@Override
	protected void onLoadedData(final Object result) {
		super.onLoadedData(result);

	}


	@Override
	public void onResume() {
		super.onResume();
		((ToolbarController)getActivity()).clearToolbarTitle();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Persisted so that onCreateView can restore it after recreation.
		outState.putBoolean(ARG_IS_FIRST_PERSON, isFirstPerson);
	}

	@Override
	public void onShelfCreated(ShelvesLegacy.ShelfLegacy shelf) {
		// Reloads the page so a newly created shelf shows up in the sections.
		this.onRefresh();
	}

	@Override
	protected boolean shouldReportPageView() {
		return true;
	}

	/**
	 * The user's own profile keeps the toolbar as it is. Other profiles get a title formatted with
	 * profileDisplayName, which is set just before this call. The null check covers an activity
	 * that is gone by the time the asynchronous response arrives.
	 */
	private void setToolbar(boolean isFirstPerson) {
		if (isFirstPerson) {
			return;
		}

		ToolbarController toolbarController = (ToolbarController) getActivity();
		if (toolbarController != null) {
			String toolbarTitle = getString(2132082982, profileDisplayName);
			toolbarController.setToolbarTitle(toolbarTitle);
		}
	}
}
