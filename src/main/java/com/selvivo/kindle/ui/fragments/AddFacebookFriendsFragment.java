/*
 * Shows Facebook friends the user can select for friend requests, fetched asynchronously with the
 * access token passed in the fragment arguments. doAddSections starts a task whose callbacks each
 * add one section and then finish section adding: an error section for a missing token or a failed
 * request, an empty section when no friends come back, or a selection list section. The toolbar's
 * menu item forwards to that list section's batch send, and the error and empty sections disable
 * and hide the send button when their views are built.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amazon.kindle.restricted.webservices.grok.GetFacebookFriends;
import com.selvivo.android.facebook.FacebookFriend;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.GetFacebookFriendsTask;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.StaticViewSection;
import com.selvivo.kindle.utils.BundleUtils;

import java.util.List;

public class AddFacebookFriendsFragment extends SectionListFragment {
	/**
	 * Bundle key under which newInstance stores the access token and doAddSections reads it back.
	 */
	private static final String FACEBOOK_ACCESS_TOKEN = "fbtoken";

	@BindView(R.id.facebook_friends_toolbar) Toolbar toolbar;

	private Unbinder unbinder;
	/**
	 * Assigned only in onFriendsLoaded; the toolbar menu handler calls into it, and it stays null
	 * until that callback has run.
	 */
	private SelectFacebookFriendsListSection selectFacebookFriendsListSection;

	public AddFacebookFriendsFragment() {
		super(new Builder().withLayout(R.layout.fragment_facebook_friends));
	}

	/**
	 * Use this rather than the bare constructor: without the token argument doAddSections shows
	 * the error section instead of making a request.
	 */
	public static AddFacebookFriendsFragment newInstance(@NonNull String facebookToken) {
		AddFacebookFriendsFragment addFacebookFriendsFragment = new AddFacebookFriendsFragment();
		addFacebookFriendsFragment.setArguments(BundleUtils.singletonBundle(FACEBOOK_ACCESS_TOKEN, facebookToken));
		return addFacebookFriendsFragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onPause() {
		// Disable pull down on other fragments.
		super.onPause();
		swipeToRefreshListener.setSwipeToRefreshEnabled(false);
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before the toolbar calls below, since it is what assigns toolbar; the
		// Unbinder is kept for onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		toolbar.setTitle(R.string.add_facebook_friends_title);
		toolbar.inflateMenu(R.menu.menu_add_facebook_friends);
		toolbar.setNavigationIcon(R.drawable.ic_close);
		toolbar.setNavigationContentDescription(R.string.close);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				selectFacebookFriendsListSection.sendBatchFriendRequest();
				return true;
			}
		});
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// The null check covers onDestroyView running when no binding was made, and clearing the
		// field keeps the same Unbinder from being unbound twice.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	/**
	 * Looks up the send item in the toolbar menu inflated in onViewCreated, so it must run after
	 * that and while the view is bound.
	 */
	public void updateSendButton(boolean enableButton, boolean shouldBeVisible) {
		MenuItem sendButton = toolbar.getMenu().findItem(R.id.add_facebook_friends);
		sendButton.setEnabled(enableButton);
		sendButton.setVisible(shouldBeVisible);
	}

	@Override
	protected void doAddSections(LoadingTaskService service) {
		String userUri = currentProfileProvider.getGoodreadsUserUri();

		String facebookAccessToken;

		// A missing arguments bundle or a missing token goes straight to the error section and no
		// request is made.
		if (getArguments() == null || getArguments().getString(FACEBOOK_ACCESS_TOKEN) == null) {
			displayErrorSection();
			return;
		}

		facebookAccessToken = getArguments().getString(FACEBOOK_ACCESS_TOKEN);
		GetFacebookFriends facebookFriendsRequest = new GetFacebookFriends(userUri, facebookAccessToken);
		GetFacebookFriendsTask getFacebookFriendsTask = new GetFacebookFriendsTask(facebookFriendsRequest, userUri) {
			@Override
			protected void onError() {
				displayErrorSection();
			}

			@Override
			protected void onEmptyResponse() {
				addSection(EmptySection.newInstance(), true);
				onSectionAddingFinished();
			}

			@Override
			protected void onFriendsLoaded(List<FacebookFriend> facebookFriendList) {
				selectFacebookFriendsListSection =
						SelectFacebookFriendsListSection.newInstance(facebookFriendList.toArray(
								new FacebookFriend[facebookFriendList.size()]));
				addSection(selectFacebookFriendsListSection, true);
				onSectionAddingFinished();
			}
		};
		service.execute(getFacebookFriendsTask);
	}

	@Override public String getAnalyticsPageName() {
		return AnalyticsPage.FRIEND.getPageName();
	}

	@Override public PageMetric getAnalyticsPageMetric() {
		return new PageMetricBuilder(AnalyticsPage.FRIEND)
				.setSubPage(AnalyticsSubPage.FACEBOOK).build();
	}

	/**
	 * Adds the error section and then signals that section adding is done; used both for a missing
	 * token and for a failed request.
	 */
	private void displayErrorSection() {
		addSection(ErrorSection.newInstance(), true);
		onSectionAddingFinished();
	}

	public static class ErrorSection extends StaticViewSection {

		private Unbinder unbinder;

		public static ErrorSection newInstance() {
			return new ErrorSection();
		}

		@OnClick(R.id.try_again_button) public void onClick() {
			getSectionListFragment().onRefresh();
		}

		@Override protected View getView(View container, ViewGroup root) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			// The cast assumes this section is only added by AddFacebookFriendsFragment, as
			// displayErrorSection does; the send button is disabled and hidden while the error
			// state shows.
			AddFacebookFriendsFragment parentFragment = (AddFacebookFriendsFragment) getSectionListFragment();
			parentFragment.updateSendButton(false, false);
			View view = inflater.inflate(R.layout.find_facebook_friends_error_state, root, false);
			// Binding wires the try-again button to onClick; the Unbinder is released in
			// onDestroyView.
			unbinder = ButterKnife.bind(this, view);
			return view;
		}

		@Override public void onDestroyView() {
			super.onDestroyView();
			if (unbinder != null) {
				unbinder.unbind();
				unbinder = null;
			}
		}
	}

	public static class EmptySection extends StaticViewSection {

		public static EmptySection newInstance() {
			return new EmptySection();
		}

		@Override protected View getView(View container, ViewGroup root) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			AddFacebookFriendsFragment parentFragment = (AddFacebookFriendsFragment) getSectionListFragment();
			// As in the error section, no friends means nothing to send, so the button is disabled
			// and hidden.
			parentFragment.updateSendButton(false, false);
			return inflater.inflate(R.layout.find_facebook_friends_empty_state, root, false);
		}
	}
}
