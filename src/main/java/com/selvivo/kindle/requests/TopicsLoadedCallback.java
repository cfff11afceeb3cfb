/*
 * Final stage of loading a group's topics: pairs each fetched topic with its author's profile and
 * hands the rows to the owning TopicListRequest, together with the topic list's id.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Topic;
import com.selvivo.kindle.ui.statecontainers.TopicRowStateContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

class TopicsLoadedCallback extends RequestBatchTask {

    final TopicsProfileCallback profileCallback;
    final List topics;
    final Map profileRequests;

    TopicsLoadedCallback(
            TopicsProfileCallback profileCallback, 
            Collection allRequests,
            List topics, Map profileRequests) {

        super(allRequests);

        this.profileCallback = profileCallback;
        this.topics = topics;
        this.profileRequests = profileRequests;
    }

    @Override
    public TaskResult onResponse(Map srcResponseMap, boolean allSuccessful) {

        List topicContainers = new ArrayList();
        // Walks the topics list rather than the map, so topics without an author still get a row,
        // in list order.
        for (Topic topic : (List<Topic>)topics) {
            if (topic.getAuthorId() != null) {
                // A topic with an author always has a profile request from the previous stage; its
                // response's resource is cast straight to Profile.
                GrokResponse profResponse = (GrokResponse) srcResponseMap.get(profileRequests.get(topic));
                Profile profile = (Profile) profResponse.getResource();
                topicContainers.add(new TopicRowStateContainer(topic, profile));
            } else {
                topicContainers.add(new TopicRowStateContainer(topic, null));
            }
        }

        // The null result ends the chain.
        profileCallback.listRequest.onTopicsLoaded(profileCallback.topicList.getId(), topicContainers);

        return null;
    }
}
