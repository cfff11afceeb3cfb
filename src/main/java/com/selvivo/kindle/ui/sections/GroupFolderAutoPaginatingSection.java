/*
 * Lists a group's topic folders page by page under a fixed subtitle. For each page, a list request
 * fetches folder URIs; its success handler then chains a batch with one topic-folder request per
 * URI, and the batch callback appends the successful folders and passes the list's next token back
 * through onPageLoaded. createListAdapter must run before any batch finishes, because it creates
 * the groupFolderAdapter that the callback fills.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupFoldersList;
import com.amazon.kindle.grok.TopicFolder;
import com.amazon.kindle.restricted.webservices.grok.GetGroupFoldersListRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicFolderRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.TopicFoldersAdapter;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.fragments.sectionlist.TextAdapter;

import grok.tasks.GrokResponse;
import grok.tasks.BookRequestTask;
import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupFolderAutoPaginatingSection extends AutoPaginatingSection<MergeAdapter> {
  private MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
  private TopicFoldersAdapter groupFolderAdapter;

  public static GroupFolderAutoPaginatingSection newInstance(String groupUri, String groupName) {
    GroupFolderAutoPaginatingSection groupFolderAutoPaginatingSection =
        new GroupFolderAutoPaginatingSection();
    Bundle args = new Bundle();
    args.putString("group_uri", groupUri);
    args.putString("group_name", groupName);
    groupFolderAutoPaginatingSection.setArguments(args);
    return groupFolderAutoPaginatingSection;
  }

  /**
   * Adds the subtitle first and then the folder adapter, so the subtitle stays above the folders.
   */
  @Override
  protected MergeAdapter createListAdapter() {
    String groupName = getArguments().getString("group_name");
    groupFolderAdapter =
        new TopicFoldersAdapter(getArguments().getString("group_uri"), groupName);
    mergeAdapter.addAdapter(
        new TextAdapter(R.layout.section_subtitle, R.string.group_folders_section_title));
    mergeAdapter.addAdapter(groupFolderAdapter);
    return mergeAdapter;
  }

  @Override
  protected void loadPage(@Nullable String pageToken,
                          int pageLimit,
                          LoadingTaskService loadingTaskService) {
    // The ID taken from the group URI is used both for the list request and for every folder
    // request below.
    String groupUri = GrokResourceUtils.getIdFromUri(getArguments().getString("group_uri"));
    final GetGroupFoldersListRequest request =
        new GetGroupFoldersListRequest(groupUri, pageToken);
    request.setPageLimit(pageLimit);
    loadingTaskService.execute(new BookRequestTask<GetGroupFoldersListRequest>(request) {
      @Override
      public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
        final GroupFoldersList folders = (GroupFoldersList) grokResponse.getData();
        List<GetTopicFolderRequest> listRequestGrok =
            new ArrayList<>(folders.getFolderUris().length);
        // Builds one request per URI on the page, with no cap, so a page's size is set by
        // pageLimit.
        for (String uri : folders.getFolderUris()) {
          listRequestGrok.add(
              new GetTopicFolderRequest(groupUri, GrokResourceUtils.getIdFromUri(uri)));
        }
        BatchRequest batchRequest =
            new BatchRequest(listRequestGrok) {
              @Override
              public ChainResponse.ChainResult onResponse(
                  final Map<GrokServiceRequest, GrokResponse> requestResultMap,
                  boolean all_successful) {
                List<TopicFolder> resultList = new ArrayList<>();
                for (Map.Entry<GrokServiceRequest, GrokResponse> entry
                    : requestResultMap.entrySet()) {
                  // Failed responses are skipped, so a page can add fewer folders than it listed;
                  // order follows the map's entry iteration.
                  if (entry.getValue().isSuccessful()) {
                    resultList.add((TopicFolder) entry.getValue().getData());
                  }
                }
                groupFolderAdapter.addAll(resultList);
                // Passes the list response's next token whether or not the folder requests
                // succeeded, so paging goes on.
                onPageLoaded(folders.getNextToken());
                return null;
              }
            };
        // Runs the batch as the next step after the list request succeeds.
        return new ChainResponse.ChainResult(batchRequest);
      }
    });
  }
}
