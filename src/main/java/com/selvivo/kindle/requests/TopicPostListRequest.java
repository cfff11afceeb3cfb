/*
 * Starts loading a topic's posts: from the post list response it builds one post request per id,
 * scoped to this topic, and passes them to PostsProfileCallback; the rows arrive later through
 * onPostsLoaded.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.grok.TopicPostListImpl;
import com.amazon.kindle.restricted.webservices.grok.GetTopicPostListRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicPostRequest;

import java.util.ArrayList;
import java.util.List;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

public abstract class TopicPostListRequest extends RequestTask {

    /**
     * Taken from the list request so each post request can name its topic.
     */
    private final String topicId;

    public TopicPostListRequest(GetTopicPostListRequest request) {
        super(request);
        this.topicId = request.getTopicId();
    }

    protected abstract void onPostsLoaded(String topicId, List postStateContainers);

    @Override
    public TaskResult onSuccess(GrokResponse response) {

        TopicPostListImpl postList = (TopicPostListImpl)response.getResource();

        List requests = new ArrayList();
        for (String id : postList.getPostIds()) {
            requests.add(new GetTopicPostRequest(topicId, GrokResourceUtils.parseResourceId(id)));
        }

        // The list is passed twice: once as the batch to run and once as the order in which to
        // read the results.
        return new TaskResult(new PostsProfileCallback(this, requests, requests, postList));
    }

}
