/*
 * Shows a profile's groups as a single card inside a RecyclerView section, loading the data before
 * any view is built. startDataLoad either loads the group list directly for the current profile or
 * first runs a friend check and, on a 403, hides the section. The list task records the total
 * group count, sets the adapter's empty flag, then batches detail requests for up to three groups
 * into groupList before calling onSectionDataLoaded(true). The adapter builds every view in
 * onCreateViewHolder from totalGroupNumber and groupList, so both must be filled before the card
 * is created.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.utils.ProfileUtils;
import resources.ResourceStrings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemViewHolder;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.ResponseUtils;
import ads.ViewFinder;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Group;
import com.amazon.kindle.grok.UserGroupsList;
import com.amazon.kindle.restricted.webservices.grok.GetGroupRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserGroupsListRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.GroupSectionListFragment;
import com.selvivo.kindle.ui.fragments.GroupsListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GroupProgressView;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * Section for groups information for this profile.
 */
public class ProfileGroupsSection extends Section<ProfileGroupsSection.Adapter> {
	/**
	 * Set by the application component in onCreate; the adapter and both load paths read it, so it
	 * is null before then.
	 */
	@Inject
	CurrentProfileProvider currentProfileProvider;
	@Inject
	ImageDownloader imageDownloader;
	@Inject
	AnalyticsReporter analyticsReporter;

	/**
	 * The one adapter instance handed out by getAdapter; the load task flips its empty flag
	 * through this reference.
	 */
	private final Adapter adapter = new Adapter();
	/**
	 * Only appended to by the batch response, and nothing in this class clears it.
	 */
	private List<Group> groupList = new LinkedList<Group>();
	/**
	 * Total reported by the list response headers, which can exceed the three groups shown; it
	 * drives the title plural and the "view all" button.
	 */
	private int totalGroupNumber;
	
	@Override
	public Adapter getAdapter() {
		return adapter;
	}
	class Adapter extends RecyclerView.Adapter<ItemViewHolder> {
		/**
		 * Defaults to false, so the content layout is used until the load task reports zero
		 * groups.
		 */
		private boolean isEmpty = false;
		private int EMPTY_STATE = 0;
		private int CONTENT_STATE = 1;

		private void setEmpty(boolean empty) {
			isEmpty = empty;
		}

		@Override
		public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			int layout = viewType == EMPTY_STATE ?
					R.layout.profile_groups_section_empty_state :
					R.layout.profile_groups_section;
			View contentView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
			/* Display the size of groups on the card title */
			TextView titleTextView = (TextView) ViewFinder.findView(contentView, R.id.groups_section_title_text_view);
			// The title counts all groups, not the displayed ones: with 7 groups the plural is
			// formatted with 7 while only 3 rows appear.
			titleTextView.setText(ResourceStrings.format(R.plurals.groups_section_title, totalGroupNumber, totalGroupNumber));
			if (viewType == EMPTY_STATE) {
				// Own profile gets the text without a name; any other profile gets its display
				// name inserted.
				boolean isCurrentProfile = currentProfileProvider.isCurrentProfile(getArguments().getString("profile_uri"));
				String displayName = getArguments().getString("display_name");
				String emptyStateText = isCurrentProfile ? getString(R.string.num_is_a_member_of_zero_groups_empty_state_text_none) : getString(R.string.num_is_a_member_of_zero_groups_empty_state_text, displayName);
				TextView emptyStateTextView = (TextView) ViewFinder.findView(contentView, R.id.profile_groups_section_empty_state_text_view);
				emptyStateTextView.setText(emptyStateText);
			} else {
				createContentView(contentView);
			}
			return new ItemViewHolder(contentView);
		}

		/**
		 * Adds one row per loaded group, passing true for the first row only, then sets up the
		 * "view all" button.
		 */
		private View createContentView(View contentView) {
			ViewGroup groupItemListView = (ViewGroup) ViewFinder.findView(contentView, R.id.group_item_list_view);
			boolean isFirst = true;
			for (Group group : groupList) {
				groupItemListView.addView(createGroupItemView(groupItemListView, group, isFirst));
				isFirst = false;
			}

			//show the see all button
			if (totalGroupNumber > 3) {
				// Shown only when more groups exist than the three fetched: a total of 3 keeps it
				// hidden, a total of 4 shows it.
				Button showMoreButton = (Button) contentView.findViewById(R.id.profile_groups_section_show_more_button);
				showMoreButton.setVisibility(View.VISIBLE);

				final String profileUri = getArguments().getString("profile_uri");
				final String profileName = getArguments().getString("display_name");
				final boolean isCurrentProfile = currentProfileProvider.isCurrentProfile(profileUri);
				String viewMoreStr = isCurrentProfile ? getString(R.string.shelf_section_view_all_button_text_my_profile) : getString(R.string.shelf_section_view_all_button_text, profileName);
				showMoreButton.setText(viewMoreStr);

				AccessibilityUtils.setContentDescription(showMoreButton, viewMoreStr);
				showMoreButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The list title is null for the user's own profile; navigation is skipped
						// when no profile URI was passed.
						String title = currentProfileProvider.isCurrentProfile(profileUri) ? null : getString(R.string.sectional_list_shelf_title, profileName);
						if (profileUri != null) {
							((NavigationListener)getActivity()).navigateTo(GroupsListFragment.newInstance(profileUri, title));
						}
					}
				});
			}
			return contentView;
		}

		private View createGroupItemView(final ViewGroup listView, final Group group, boolean isFirst) {
			View groupItem = LayoutInflater.from(getActivity()).inflate(R.layout.group_item, listView, false);
			// The host activity must implement NavigationListener; the cast happens while the row
			// is being built, not on click.
			final NavigationListener navigationListener = (NavigationListener) getActivity();
			groupItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					navigationListener.navigateTo(GroupSectionListFragment.newInstance(group.getGroupUri()));
				}
			});
			//no divider in the first group item
			if (isFirst) {
				// Clearing the background drops the divider drawn above each row, so the first row
				// has none.
				groupItem.setBackground(null);
			}
			// Title and description are joined with no separator for accessibility.
			groupItem.setContentDescription(group.getTitle().concat(group.getDescription()));

			TextView groupTitleTextView = (TextView) ViewFinder.findView(groupItem, R.id.group_item_title_text_view);
			groupTitleTextView.setText(group.getTitle());

			TextView groupDescriptionTextView = (TextView) ViewFinder.findView(groupItem, R.id.group_item_description_text_view);
			groupDescriptionTextView.setText(group.getDescription());

			//set up the group image
			GroupProgressView imageView = (GroupProgressView) ViewFinder.findView(groupItem, R.id.group_item_image_view);
			// Loads the group image at the small size from the injected downloader.
			imageView.loadImage(listView.getContext(), group.getImageUrl(), imageDownloader, ImageConfigFactory.SMALL.imageConfig);
			return groupItem;
		}

		@Override
		public void onBindViewHolder(ItemViewHolder holder, int position) {
			// views are fully built in onCreateViewHolder
		}

		@Override
		public int getItemCount() {
			// Always one item: either the empty-state card or the content card.
			return 1;
		}

		@Override
		public int getItemViewType(int position) {
			return isEmpty ? EMPTY_STATE : CONTENT_STATE;
		}
	}

	/**
	 * Stores the profile URI and display name under the argument keys read back by loading, the
	 * empty text and the "view all" button.
	 */
	public static ProfileGroupsSection newInstance(String profileUri, String profileName) {
		ProfileGroupsSection section = new ProfileGroupsSection();
		Bundle args = new Bundle();
		args.putString("profile_uri", profileUri);
		args.putString("display_name", profileName);
		section.setArguments(args);
		return section;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs after super.onCreate and before any data load or view creation uses the
		// injected fields.
		MyApplication.getInstance().getComponent().inject(this);
	}

	@Override
	protected void startDataLoad(final Section<Adapter>.SectionTaskService loadingTaskService) {
		final String profileUri = getArguments().getString("profile_uri");
		//for logged in profile, getUserGroups does not need to be checked permission
		if (currentProfileProvider.isCurrentProfile(profileUri)) {
			loadingTaskService.execute(createDataLoadingTask());
		//for non-logged in profile, getUserGroups need to be checked permission first
		} else {
			// Check whether the viewer is a friend of this profile before loading its groups.
			GetSocialRequest request = new GetSocialRequest(
					"goodreads",
					GrokResourceUtils.parseIdFromURI(profileUri),
					"outEdges"
			);
			// Asks for at most one friend edge, so the request serves only as a permission probe.
			request.setRelationshipTypes(Collections.singletonList("friend"));
			request.setLimit(1);
			request.setTag(getClass().getSimpleName());
			BookRequestTask<GrokResponse> viewerIsAFriendRequest = new BookRequestTask<GrokResponse>(request) {
				@Nullable
				@Override
				public ChainResponse.ChainResult onSuccess(GrokResponse response) {
					// A 403 means the viewer may not see this profile's groups, so the section
					// reports no data.
					if (response.getHttpStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
						//not a friend, then do not show the group section
						onSectionDataLoaded(false);
						// Returning null ends the chain without running the group list task.
						return null;
					} else {
						//is a friend
						return new ChainResponse.ChainResult(createDataLoadingTask());
					}
				}
			};
			// Without this, a 403 would take the failure path instead of reaching onSuccess, and
			// the section would never be hidden.
			viewerIsAFriendRequest.setAdditionalSuccessfulCodes(HttpURLConnection.HTTP_FORBIDDEN);
			loadingTaskService.execute(viewerIsAFriendRequest);
		}
	}

	private BookRequestTask createDataLoadingTask() {
		final String profileUri = getArguments().getString("profile_uri");
		final String traceId = getClass().getSimpleName();

		// The privacy types allowed depend on whether the profile is the current one, mapped to
		// request values through getValue.
		List requestParameters =
				com.selvivo.util.GroupsUtils.returnPrivacyTypeListForProfile(currentProfileProvider, profileUri).stream().map(com.amazon.kindle.restricted.grok.GroupPrivacyAccessType::getValue).collect(java.util.stream.Collectors.toList());
		GetUserGroupsListRequest groupParentListRequest = new GetUserGroupsListRequest(GrokResourceUtils.parseIdFromURI(profileUri), null, requestParameters);
		groupParentListRequest.setLimit(GroupsListSection.FIRST_PAGE_SIZE);
		// Headers are needed because the total count is read from them below.
		groupParentListRequest.setReturnHeaders(true);
		groupParentListRequest.setTag(traceId);

		return new BookRequestTask(groupParentListRequest) {
			@Nullable
			@Override
			public ChainResponse.ChainResult onSuccess(GrokResponse response) {
				final UserGroupsList userGroupsList = (UserGroupsList) response.getResult();
				totalGroupNumber = ResponseUtils.getTotalCount(response);
				// A total of zero or less selects the empty-state layout.
				adapter.setEmpty(totalGroupNumber <= 0);
				final List<GrokServiceRequest> requests = new ArrayList<>();
				int numberToDisplayInList = 3;
				// Runs min(3, total) times: a total of 2 makes 2 requests and a total of 10 makes
				// 3; it indexes getGroupUris() directly.
				for (int i = 0; i < numberToDisplayInList && i < totalGroupNumber; i ++) {
					GrokServiceRequest request = new GetGroupRequest(GrokResourceUtils.parseIdFromURI(userGroupsList.getGroupUris()[i]));
					request.setTag(traceId);
					requests.add(request);
				}

				final BatchRequest batchRequest = new BatchRequest(requests) {
					@Override
					public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean stale) {
						for (GrokServiceRequest getGroupRequest : requests) {
							// Walking the request list rather than the map keeps groups in the
							// order of the returned URIs; null results are skipped.
							Group group = (Group) (responseMap.get(getGroupRequest)).getResult();
							if (group != null) {
								groupList.add(group);
							}
						}
						// Signalled only after groupList is filled, since the adapter builds rows
						// from it.
						onSectionDataLoaded(true);
						return new ChainResponse.ChainResult(groupList);
					}
				};
				// Chains the batch so the detail requests run after the list response.
				return new ChainResponse.ChainResult(batchRequest);
			}
		};
	}
}
