/*
 * Starts loading a group's topics: from the topic list response it builds one topic request per id
 * and hands them to TopicsProfileCallback, which fetches the authors' profiles before
 * onTopicsLoaded receives the rows.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupTopicList;
import com.amazon.kindle.restricted.webservices.grok.GetGroupTopicListRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest;

import java.util.ArrayList;
import java.util.List;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

public abstract class TopicListRequest extends RequestTask {
    protected TopicListRequest(GetGroupTopicListRequest request) {
        super(request);
    }

    protected abstract void onTopicsLoaded(String groupId, List topicStateContainers);

    @Override
    public TaskResult onSuccess(GrokResponse response) {
        GroupTopicList list = (GroupTopicList) response.getResource();

        List requests = new ArrayList();
        for (String topicId : list.getTopicIds()) {
            requests.add(new GetTopicRequest(GrokResourceUtils.parseResourceId(topicId)));
        }

        // The same list serves as the batch to run and as the ordered list the next stage walks.
        return new TaskResult(new TopicsProfileCallback(this, requests, requests, list));
    }
}
