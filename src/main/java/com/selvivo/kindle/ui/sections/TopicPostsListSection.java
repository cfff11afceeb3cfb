/*
 * Shows the posts of one topic as a list that loads page by page. newInstance stores the topic URI
 * and an order flag in the arguments bundle. On every call, loadPage reads both values and builds
 * an authenticated request with the page token it is given, then runs the request on the supplied
 * task service. Loaded posts are appended to the list that onCreate handed to the post adapter
 * inside the merge adapter. The next page token is then passed back through onPageLoaded.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetTopicPostListRequest;
import com.selvivo.kindle.adapters.TopicPostListAdapter;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.TopicPostListRequest;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.listeners.SwipeRefreshEnabledListener;
import com.selvivo.kindle.ui.statecontainers.TopicPostRowStateContainer;

import java.util.ArrayList;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

public class TopicPostsListSection extends AutoPaginatingSection {
    private static final String KEY_REVERSE_ORDER = "key_reverse_order";
    /**
     * Returned by createListAdapter; it starts empty and receives its one child adapter in
     * onCreate.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
    /**
     * The post adapter holds this same list, so rows appended here by each loaded page become its
     * content; nothing in this class removes entries.
     */
    private List<TopicPostRowStateContainer> data = new ArrayList<>();

    public static TopicPostsListSection newInstance(String topicUri, boolean reverseOrder) {
        TopicPostsListSection section = new TopicPostsListSection();
        Bundle args = new Bundle();
        args.putString("topic_uri", topicUri);
        args.putBoolean(KEY_REVERSE_ORDER, reverseOrder);
        section.setArguments(args);

        return section;
    }

    @Override
    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createListAdapter() {
        return mergeAdapter;
    }

    @Override
    protected void loadPage(String pageToken, int pageSizeHint, LoadingTaskService taskService) {
        String topicUri = GrokResourceUtils.getIdFromUri(getArguments().getString("topic_uri"));
        boolean reverseOrder = getArguments().getBoolean(KEY_REVERSE_ORDER);
        GetTopicPostListRequest topicPostListRequest = new GetTopicPostListRequest(topicUri, pageToken, reverseOrder);
        topicPostListRequest.setAuthRequired(true);
        taskService.execute(new TopicPostListRequest(topicPostListRequest) {
            @Override
            protected void onPostsLoaded(String nextPageToken, List topicPosts) {
                data.addAll(topicPosts);
                onPageLoaded(nextPageToken);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mergeAdapter.addAdapter(
                new TopicPostListAdapter(data, ImageConfigFactory.SMALL.imageConfig, getImageDownloader()));
    }

    @Override
    public void onResume() {
        ((SwipeRefreshEnabledListener)getActivity()).setSwipeToRefreshEnabled(false);
        super.onResume();
    }
}
