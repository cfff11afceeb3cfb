/*
 * Paged list of the groups of the profile whose URI arrives in the arguments, drawn as a header
 * row, an empty-state row and group rows inside one merged adapter. Each page first fetches a list
 * of group URIs for that user, then chains one batch with a request for each group. When the batch
 * returns, the groups that came back are appended, the header is set to the total count or the
 * empty row is shown, and the next-page token goes to onPageLoaded. onCreate must run before
 * loadPage, since it injects the profile provider and builds the three child adapters the
 * callbacks use.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.utils.ProfileUtils;

import resources.ResourceStrings;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Group;
import com.amazon.kindle.grok.UserGroupsList;
import com.amazon.kindle.restricted.webservices.grok.GetGroupRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserGroupsListRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.adapters.GroupAdapter;
import com.selvivo.kindle.adapters.TextDrawableItem;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.fragments.sectionlist.TextAdapter;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse.ChainResult;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.BundleUtils;

import ads.ResponseUtils;

public class GroupsListSection extends AutoPaginatingSection<MergeAdapter> {
  /**
   * How many items we load on the initial call.
   */
  static int FIRST_PAGE_SIZE = 10;

  /**
   * Built at field initialization and returned by createListAdapter; onCreate adds the children in
   * the order header, empty state, groups.
   */
  private MergeAdapter mergeAdapter = new MergeAdapter("GroupsAdapter");

  private TextAdapter headerAdapter;
  private GroupAdapter groupAdapter;
  private TextDrawableItem emptyAdapter;

  CurrentProfileProvider currentProfileProvider;

  @Override
  protected int getFirstPageSize() {
    return FIRST_PAGE_SIZE;
  }

  @Override
  protected MergeAdapter createListAdapter() {
    return mergeAdapter;
  }

  public static GroupsListSection newInstance(String uri) {
    GroupsListSection result = new GroupsListSection();
    Bundle args = BundleUtils.createBundle("profile_uri", uri);
    result.setArguments(args);
    return result;
  }


  @Override
  protected void loadPage(String cursor, int pageSize, LoadingTaskService taskService) {
    // The key "profile_uri" matches newInstance; the id part of this URI becomes the userId of the
    // list request.
    String groupsUri = getArguments().getString("profile_uri");
    // The privacy access types that GroupsUtils returns for the current profile and this URI are
    // mapped to their string values and sent as the request's includeFields.
    List<String> includeFields = com.selvivo.util.GroupsUtils.returnPrivacyTypeListForProfile(currentProfileProvider, groupsUri).stream().map(com.amazon.kindle.restricted.grok.GroupPrivacyAccessType::getValue).collect(java.util.stream.Collectors.toList());
    String userId = GrokResourceUtils.getIdFromUri(groupsUri);
    GrokServiceRequest request = new GetUserGroupsListRequest(userId, cursor, includeFields);
    request.setCacheable(true);

    taskService.execute(new BookRequestTask(request) {
      @Override
      public ChainResult onSuccess(final GrokResponse kcaResponse) {
        final UserGroupsList userGroupsList = (UserGroupsList) kcaResponse.getResource();
        String[] groups = userGroupsList.getGroupUris();
        // One GetGroupRequest is built per returned URI, in list order; an empty URI array yields
        // an empty batch.
        List<GrokServiceRequest> requests = new ArrayList<>(groups.length);

        for (int i = 0; i < groups.length; i++) {
          GrokServiceRequest groupRequest = new GetGroupRequest(GrokResourceUtils.getIdFromUri(groups[i]));
          requests.add(groupRequest);
        }

        return new ChainResult(new BatchRequest(requests) {
          @Override
          public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean allSucceeded) {
            // Iterating over requests rather than the response map keeps the groups in the order
            // the list returned them.
            List<Group> groupList = new ArrayList<>(requests.size());

            for (GrokServiceRequest request : requests) {
              GrokResponse res = responses.get(request);
              // Responses with a null resource are skipped, so a page can hold fewer groups than
              // URIs.
              Group group = (Group) res.getResource();

              if (group != null) {
                groupList.add(group);
              }
            }
            groupAdapter.addAll(groupList);

            // Tests the whole adapter, not just this page, so once any page added groups the
            // header is refreshed on every later page.
            if (!groupAdapter.isEmpty()) {

              // The total comes from the list response, not the batch; for example, a total of 23
              // selects the group_list_header plural for 23 and formats it with 23.
              int total = ResponseUtils.getTotalCount(kcaResponse);
              headerAdapter.setText(ResourceStrings.getQuantityString(R.plurals.group_list_header, total, total));
            } else {
              // The empty row is shown only when no page has added a group so far; nothing here
              // hides it again.
              emptyAdapter.show(true);
            }

            // Runs in both branches, so paging goes on with the token from the list response.
            onPageLoaded(userGroupsList.getNextPageToken());
            return null;
          }
        });
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MyApplication.getInstance().getComponent().inject(this);
    headerAdapter = new TextAdapter(R.layout.list_item_section_header, "");
    emptyAdapter = new TextDrawableItem(R.string.groups_list_empty, R.drawable.group_icon_subpage);
    // Created after injection because it needs the section's image downloader.
    groupAdapter = new GroupAdapter(getImageDownloader());

    mergeAdapter.addAdapter(headerAdapter);
    mergeAdapter.addAdapter(emptyAdapter);
    mergeAdapter.addAdapter(groupAdapter);
  }
}
