/*
 * Auto-paginating list of a group's topics. It loads pages through GetGroupTopicListRequest,
 * appends each page to a shared list and notifies the topic adapter of the inserted range. The
 * task service from the first page is saved. When the "new_topic_created" broadcast arrives, the
 * list is emptied and the first page is loaded again with the cache skipped, so the new topic
 * appears. The receiver is registered on attach and unregistered on detach.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetGroupTopicListRequest;
import com.selvivo.kindle.adapters.TopicAdapter;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.TopicListRequest;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.statecontainers.TopicRowStateContainer;

import java.util.ArrayList;
import java.util.List;

import ads.BroadcastHelper;

public class TopicListSection extends AutoPaginatingSection {

    /**
     * Named after the runtime class, so a subclass's merge adapter carries the subclass name.
     */
    private MergeAdapter adapter = new MergeAdapter(
            getClass().getSimpleName());

    // used to clear the data for the new topic
    private List<TopicRowStateContainer> data = new ArrayList<>();

    private TopicAdapter topicListAdapter;
    private BroadcastReceiver newTopicReceiver;
    private boolean skipCacheForNewTopic = false;

    private LoadingTaskService firstPageTaskService;

    /**
     * Replaces data with a new list and gives it to TopicAdapter. Later loads and the receiver
     * change data and then notify that adapter.
     */
    @Override
    protected MergeAdapter createListAdapter() {
        final String folderName = getArguments().getString("group_folder_name");
        final String groupUri = getArguments().getString("group_uri");
        data = new ArrayList<>();

        topicListAdapter = new TopicAdapter(this.data, folderName, groupUri);
        adapter.addAdapter(topicListAdapter);
        return adapter;
    }

    private BroadcastReceiver createNewTopicReceiver() {
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Clear the data, and refresh the list.
                // Needs to skip cache to get the new topic.
                skipCacheForNewTopic = true;
                // The size is captured before clearing, so the removal notice covers every old
                // row. For example, 25 rows means rows 0 to 24 are removed.
                final int size = data.size();
                data.clear();
                topicListAdapter.notifyItemRangeRemoved(0, size);
                // A null token takes the first-page path and reuses the task service saved from
                // the first load.
                loadPage(null, getFirstPageSize(), firstPageTaskService);
            }
        };
    }

    public static TopicListSection newInstance(String folderUri, String groupUri, String groupName) {
        TopicListSection topicListSection = new TopicListSection();
        Bundle bundle = new Bundle();
        bundle.putString("group_uri", folderUri);
        bundle.putString("folder_uri", groupUri);
        bundle.putString("group_folder_name", groupName);

        topicListSection.setArguments(bundle);
        return topicListSection;
    }

    @Override
    protected void loadPage(final String pageToken, int pageSize, LoadingTaskService taskService) {
        // Only the first page stores its task service, which the new-topic receiver needs in order
        // to reload.
        if (pageToken == null) {
            // page token is null only when it's the first page. In that case we
            // save the task service to reload the first page when a new topic is created
            firstPageTaskService = taskService;
        }

        final String groupUri = GrokResourceUtils.normalize(getArguments().getString("group_uri"));
        final String folderUri = GrokResourceUtils.normalize(getArguments().getString("folder_uri"));

        final GetGroupTopicListRequest request = new GetGroupTopicListRequest(groupUri, folderUri, pageToken);
        // The flag is used once. It is set by the receiver, applied to the next request and then
        // cleared, so later pages can use the cache.
        request.setSkipCache(skipCacheForNewTopic);
        skipCacheForNewTopic = false;

        final LoadingTaskService service = taskService;

        final TopicListRequest topicListRequest = new TopicListRequest(request) {

            @Override
            protected void onTopicsLoaded(String nextPageToken, List topics) {
                // Rows are appended after the existing ones. With 20 rows and 10 new topics, the
                // insert notice starts at 20 and covers 10 items.
                final int oldSize = data.size();
                data.addAll(topics);
                topicListAdapter.notifyItemRangeInserted(oldSize, topics.size());

                // Passes the next token back to the paginating base class, which decides whether
                // to fetch more.
                onPageLoaded(nextPageToken);
            }
        };

        service.execute(topicListRequest);
    }

    /**
     *  Register the broadcast receiver
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        newTopicReceiver = createNewTopicReceiver();

        // A new receiver is created and registered on every attach. onDetach unregisters the
        // receiver from the most recent attach.
        BroadcastHelper.registerReceiver(
                activity,
                new IntentFilter("com.selvivo.kindle.new_topic_created"),
                newTopicReceiver);
    }

    /**
     * Unregister the broadcast receiver
     */
    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregisterReceiver(getActivity(), newTopicReceiver);
    }
}
