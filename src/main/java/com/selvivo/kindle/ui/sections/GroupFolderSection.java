/*
 * Previews a group's topic folders in four stacked adapters: subtitle, folders, empty message and
 * restricted message; the load results only choose which of these show. A membership check runs
 * first: a non-member of an adults-only or non-public group sees the restricted message. Otherwise
 * the task chain moves on to the group's folder list, requests up to seven folders in one batch,
 * shows up to six that have topics, and adds a view-all button when more than six responses came
 * back. Each step ends with onSectionDataLoaded(true) or hands the next task on as a ChainResult.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupFoldersList;
import com.amazon.kindle.grok.GroupMembership;
import com.amazon.kindle.grok.TopicFolder;
import com.amazon.kindle.restricted.grok.GroupPrivacyAccessType;
import com.amazon.kindle.restricted.webservices.grok.GetGroupFoldersListRequest;
import com.amazon.kindle.restricted.webservices.grok.GetGroupMembershipRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicFolderRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.TextDrawableItem;
import com.selvivo.kindle.adapters.TopicFoldersAdapter;
import com.selvivo.kindle.adapters.SingleButtonAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.GroupFolderListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.TextAdapter;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import grok.tasks.BookRequestTask;
import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Section that shows up to six topic folders.
 */
public class GroupFolderSection extends Section<MergeAdapter> {

  private MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
  private TopicFoldersAdapter groupFolderAdapter;
  private TextDrawableItem emptyAdapter;
  private TextDrawableItem restrictedDiscussionsAdapter;
  /**
   * Shown at most; one more is requested so the extra response can signal that a view-all button
   * is needed.
   */
  private static final int FOLDERS_TO_SHOW = 6;
  /**
   * With 10 folder URIs, 7 requests go out; 7 responses exceed FOLDERS_TO_SHOW, so the button is
   * added.
   */
  private static final int FOLDERS_TO_REQUEST = 7;

  // Injected dependency
  @SuppressWarnings("WeakerAccess")
  CurrentProfileProvider currentProfileProvider;

  public static GroupFolderSection newInstance(@NonNull String groupUri,
                                               @NonNull String groupName,
                                               boolean isAdultsOnly,
                                               @NonNull GroupPrivacyAccessType accessType) {
    GroupFolderSection groupFolderSection = new GroupFolderSection();
    Bundle args = new Bundle();
    args.putString("group_uri", groupUri);
    args.putString("group_name", groupName);
    args.putBoolean("adults_only", isAdultsOnly);
    args.putSerializable("group_access", accessType);
    groupFolderSection.setArguments(args);
    return groupFolderSection;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fills currentProfileProvider, which startDataLoad reads for the membership request.
    MyApplication.getInstance().getComponent().inject(this);

    mergeAdapter.addAdapter(
        new TextAdapter(R.layout.section_subtitle, R.string.group_folders_section_title));
    String groupUri = getArguments().getString("group_uri");
    String groupName = getArguments().getString("group_name");
    groupFolderAdapter = new TopicFoldersAdapter(groupUri, groupName);
    mergeAdapter.addAdapter(groupFolderAdapter);
    emptyAdapter = new TextDrawableItem(
        R.string.group_folders_section_empty, R.drawable.empty_gen);
    mergeAdapter.addAdapter(emptyAdapter);
    // The restricted message has two texts, chosen by whether the group is adults-only.
    int stringResId = getArguments().getBoolean("adults_only")
        ? R.string.adults_only_content_message_short
        : R.string.group_folders_section_restricted_message;
    restrictedDiscussionsAdapter = new TextDrawableItem(
        stringResId, R.drawable.empty_gen);
    mergeAdapter.addAdapter(restrictedDiscussionsAdapter);
  }

  @Override
  public MergeAdapter getAdapter() {
    return mergeAdapter;
  }

  @Override
  protected void startDataLoad(SectionTaskService loadingTaskService) {
    String groupUri = GrokResourceUtils.getIdFromUri(getArguments().getString("group_uri"));
    String currentProfileUri = currentProfileProvider.getCurrentProfileId();
    final GetGroupMembershipRequest membershipRequest =
        new GetGroupMembershipRequest(groupUri, currentProfileUri);
    loadingTaskService.execute(
        new BookRequestTask<GetGroupMembershipRequest>(membershipRequest) {
      @Override
      public ChainResponse.ChainResult onSuccess(final GrokResponse grokResponse) {
        GroupMembership groupMembership = (GroupMembership) grokResponse.getData();
        // Compares the access type stored in the arguments by newInstance with PUBLIC.
        boolean isPublic = getArguments().getSerializable("group_access")
            .equals(GroupPrivacyAccessType.PUBLIC);
        boolean isMember = groupMembership.getMembershipStatus() ==
            GroupMembership.MembershipStatus.MEMBER;
        // A member always passes; a non-member passes only when the group is public and not
        // adults-only. For example, a non-member of a public adults-only group is restricted.
        if ((getArguments().getBoolean("adults_only") && !isMember)
            || (!isPublic && !isMember)) {
          restrictedDiscussionsAdapter.show(true);
          onSectionDataLoaded(true);
          return null;
        }
        // Allowed viewers move on to the folder list request as the next step in the chain.
        return new ChainResponse.ChainResult(createLoadFoldersTask());
      }
    });
  }

  private BookRequestTask<GetGroupFoldersListRequest> createLoadFoldersTask() {
    final String groupUri = getArguments().getString("group_uri");
    final GetGroupFoldersListRequest request =
        new GetGroupFoldersListRequest(GrokResourceUtils.getIdFromUri(groupUri), null);
    return new BookRequestTask<GetGroupFoldersListRequest>(request) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
        final GroupFoldersList folders = (GroupFoldersList) grokResponse.getData();
        // With no folders, the empty message shows and no folder requests are made.
        if (folders.getFolderUris().length == 0) {
          emptyAdapter.show(true);
          onSectionDataLoaded(true);
          return null;
        }
        List<GetTopicFolderRequest> listRequestGrok = new ArrayList<>(FOLDERS_TO_REQUEST);
        // Only the first min(n, 7) URIs are requested; with 3 URIs, 3 requests.
        for (int i = 0; i < Math.min(folders.getFolderUris().length, FOLDERS_TO_REQUEST); i++) {
          String uri = folders.getFolderUris()[i];
          listRequestGrok.add(new GetTopicFolderRequest(GrokResourceUtils.getIdFromUri(groupUri),
              GrokResourceUtils.getIdFromUri(uri)));
        }
        BatchRequest batchRequest =
            new BatchRequest(listRequestGrok) {
              @Override
              public ChainResponse.ChainResult onResponse(
                  final Map<GrokServiceRequest, GrokResponse> requestResultMap,
                  boolean all_successful) {
                List<TopicFolder> resultList = new ArrayList<>();
                Iterator<GrokResponse> responseIterator = requestResultMap.values().iterator();
                // Reads the first min(size, 6) responses in the map's iteration order, skipping
                // failures and folders with zero topics. So 7 responses with 2 failures among the
                // first 6 show 4 folders, and the button is still added.
                for (int j = 0; j < Math.min(requestResultMap.values().size(),
                    FOLDERS_TO_SHOW); j++) {
                  GrokResponse result = responseIterator.next();
                  if (result.isSuccessful()) {
                    TopicFolder topicFolder = (TopicFolder) result.getData();
                    if (topicFolder.getTopicCount() != 0) {
                      resultList.add(topicFolder);
                    }
                  }
                }
                // When every response read was skipped, the empty message shows instead of an
                // empty folder list.
                if (resultList.isEmpty()) {
                  emptyAdapter.show(true);
                  onSectionDataLoaded(true);
                  return null;
                }
                groupFolderAdapter.addAll(resultList);
                // Counts all responses, not only the successful ones, when deciding on the
                // view-all button.
                if (requestResultMap.values().size() > FOLDERS_TO_SHOW) {
                  mergeAdapter.addAdapter(
                      new SingleButtonAdapter(R.string.topics_section_view_all,
                          R.drawable.ic_arrow_forward_blue_16dp, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          // Opens the full folder list with the raw group URI and name from the
                          // arguments.
                          String groupName = getArguments().getString("group_name");
                          ((NavigationListener) getActivity()).navigateTo(
                              GroupFolderListFragment.newInstance(groupUri, groupName));
                        }
                      }));
                }
                onSectionDataLoaded(true);
                return null;
              }
            };
        return new ChainResponse.ChainResult(batchRequest);
      }
    };
  }
}
