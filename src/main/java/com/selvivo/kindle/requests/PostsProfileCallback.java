/*
 * Second stage of loading a topic's posts: given the fetched posts, builds a profile request for
 * each post's author and returns the final PostsLoadedCallback to run them. It keeps the owning
 * request and the post list so the last stage can deliver the results.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.TopicPost;
import com.amazon.kindle.restricted.grok.TopicPostListImpl;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicPostRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

class PostsProfileCallback extends RequestBatchTask {

    final TopicPostListRequest listRequest;
    /**
     * The post requests in list order; iterating these, not the response map, keeps the rows in
     * list order.
     */
    final List postRequests;
    final TopicPostListImpl postList;

    PostsProfileCallback(
            TopicPostListRequest listRequest,
            Collection allRequests,
            List postRequests,
            TopicPostListImpl postList) {

        super(allRequests);
        this.listRequest = listRequest;
        this.postRequests = postRequests;
        this.postList = postList;
    }

    @Override
    public TaskResult onResponse(Map postsMap, boolean allSuccessful) {

        // A LinkedHashMap, so posts keep their list order; posts without an author are stored with
        // a null request so they still produce a row.
        Map profRequests = new LinkedHashMap();
        List allRequests = new ArrayList();
        for (GetTopicPostRequest request : (List<GetTopicPostRequest>)postRequests) {
            GrokResponse respone = (GrokResponse)postsMap.get(request);
            // A missing response or a missing post is skipped, as for topics.
            if (respone == null || !(respone.getResource() instanceof TopicPost)) {
                continue;
            }
            TopicPost post = (TopicPost)respone.getResource();

            if (post.getAuthorId() != null) {
                GetProfileRequest profRequest = new GetProfileRequest(post.getAuthorId());
                profRequests.put(post, profRequest);
                // Only non-null profile requests go into the batch that runs next.
                allRequests.add(profRequest);
            } else {
                profRequests.put(post, null);
            }
        }

        return new TaskResult(new PostsLoadedCallback(this, allRequests, profRequests));
    }
}
