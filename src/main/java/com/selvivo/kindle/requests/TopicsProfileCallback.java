/*
 * Second stage of loading a group's topics: from the topic responses, keeps the topics that came
 * back and builds a profile request per author, then returns TopicsLoadedCallback to run those
 * requests.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GroupTopicList;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

class TopicsProfileCallback extends RequestBatchTask {
    final TopicListRequest listRequest;
    final List topicRequests;
    final GroupTopicList topicList;

    TopicsProfileCallback(TopicListRequest listRequest, Collection allRequests, List topicRequests, GroupTopicList topicList) {
        super(allRequests);

        this.listRequest = listRequest;
        this.topicRequests = topicRequests;
        this.topicList = topicList;
    }

    @Override
    public TaskResult onResponse(Map topicsMap, boolean allSuccessful) {
        List topics = new ArrayList();

        Map profRequests = new LinkedHashMap();
        // Looks up each response by its request, in list order, so the topics keep that order.
        for (GetTopicRequest topicRequest : (List<GetTopicRequest>) topicRequests) {
            GrokResponse response = (GrokResponse) topicsMap.get(topicRequest);
            Topic topic = (Topic) response.getResource();
            // A response with no topic is dropped; a topic without an author is kept but gets no
            // profile request.
            if (topic != null) {
                topics.add(topic);

                if (topic.getAuthorId() != null) {
                    profRequests.put(topic, new GetProfileRequest(topic.getAuthorId()));
                }
            }
        }

        // Only the profile requests form the next batch; the topic list and the map travel
        // alongside so the last stage can match them up.
        return new TaskResult(new TopicsLoadedCallback(this, profRequests.values(), topics, profRequests));
    }
}
