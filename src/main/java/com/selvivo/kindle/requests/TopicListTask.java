/*
 * Loads a page of group topics and pairs each topic with its author's profile through three
 * chained requests. onSuccess turns every topic uri from the list response into a topic request.
 * The batch callback keeps each non-null topic, builds profile requests only for topics with an
 * author uri, and returns a second batch of those profile requests. When that batch returns, rows
 * are built in topic order and passed, with the list's next page token, to onTopicsLoaded.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.GroupTopicList;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.restricted.webservices.grok.GetGroupTopicListRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.TopicRowStateContainer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches a {@link GroupTopicList} using {@link GetGroupTopicListRequest} and then
 * a {@link Topic} for each topic uri in that list, and finally fetches the
 * {@link Profile} for the creators of each topic. Topics without an author uri
 * get a null profile.
 *
 */
public abstract class TopicListTask extends SingleTask<GroupTopicList, List<TopicRowStateContainer>> {

    protected TopicListTask(GetGroupTopicListRequest request) {
        super(request);
    }

    @Override
    public BaseTask.TaskChainResult<GroupTopicList, List<TopicRowStateContainer>> onSuccess(KcaResponse response) {
        final GroupTopicList groupTopicList = (GroupTopicList) response.getGrokResource();

        // Builds one topic request per uri, in list order, with each id parsed from its uri.
        List<GetTopicRequest> topicRequests = new ArrayList<>();
        for (String topicUri : groupTopicList.getGroupTopicList()) {
            topicRequests.add(new GetTopicRequest(GrokResourceUtils.parseIdFromURI(topicUri)));
        }
        // The first batch fetches every topic; its callback returns the profile batch.
        return new BaseTask.TaskChainResult<>(
                new BatchTask<GroupTopicList, List<TopicRowStateContainer>>(topicRequests) {
                    @Override
                    public BaseTask.TaskChainResult<GroupTopicList, List<TopicRowStateContainer>> onResponse(
                            Map<GrokServiceRequest, KcaResponse> responses, boolean allSuccessful) {
                        // Keeps every non-null topic in request order, including those without an
                        // author, so the rows keep that order.
                        final List<Topic> topics = new ArrayList<>();
                        // The LinkedHashMap keeps insertion order, so profile requests are listed
                        // in topic order; it is keyed by the Topic object itself.
                        final Map<Topic, GetProfileRequest> topicGetProfileRequestMap = new LinkedHashMap<>();
                        for (GetTopicRequest getTopicRequest : topicRequests) {
                            // A response without a topic resource is dropped here and gets no row.
                            Topic topic = (Topic) responses.get(getTopicRequest).getGrokResource();
                            if (topic != null) {
                                topics.add(topic);
                                if (topic.getAuthorUri() != null) {
                                    GetProfileRequest getProfileRequest =
                                            new GetProfileRequest(topic.getAuthorUri());
                                    topicGetProfileRequestMap.put(topic, getProfileRequest);
                                }
                            }
                        }
                        // The second batch holds only profile requests; for example, four uris
                        // with one null topic and one topic lacking an author give three topics,
                        // two profile requests and later three rows.
                        return new BaseTask.TaskChainResult<>(
                                new BatchTask<GroupTopicList, List<TopicRowStateContainer>>(topicGetProfileRequestMap.values()) {
                                    @Override
                                    public BaseTask.TaskChainResult<GroupTopicList, List<TopicRowStateContainer>> onResponse(
                                            Map<GrokServiceRequest, KcaResponse> responses, boolean allSuccessful) {
                                        final List<TopicRowStateContainer> topicRowStateContainers = new ArrayList<>();
                                        for (Topic topic : topics) {
                                            // Rechecks the author uri instead of probing the map,
                                            // using the same rule that decided which topics got a
                                            // profile request.
                                            if (topic.getAuthorUri() != null) {
                                                // Every topic with an author uri has a GetProfileRequest in the map:
                                                Profile profile = (Profile) responses
                                                        .get(topicGetProfileRequestMap.get(topic)).getGrokResource();
                                                topicRowStateContainers.add(new TopicRowStateContainer(topic, profile));
                                            } else {
                                                topicRowStateContainers.add(new TopicRowStateContainer(topic, null));
                                            }
                                        }
                                        // The page token is the one from the first list response.
                                        onTopicsLoaded(groupTopicList.getNextPageToken(), topicRowStateContainers);
                                        return null;
                                    }
                                });
                    }
                });
    }

    /**
     * Called with the built rows once the profile batch returns.
     */
    protected abstract void onTopicsLoaded(String nextPageToken, List<TopicRowStateContainer> topicRows);
}
