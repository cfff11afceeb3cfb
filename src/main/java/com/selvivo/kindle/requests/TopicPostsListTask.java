/*
 * Loads a page of posts for one topic and attaches each author's profile through three chained
 * requests. onSuccess builds a post request per uri in the list response, using the topic id saved
 * from the list request. The batch callback keeps each response that holds a TopicPost and records
 * it in an ordered map with either its profile request or null. It then runs a second batch made
 * only of the profile requests. The final callback walks that map in order, resolves each profile
 * or leaves it null, and hands the rows and the list's next page token to onPostsLoaded.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.TopicPost;
import com.amazon.kindle.restricted.grok.TopicPostListImpl;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicPostListRequest;
import com.amazon.kindle.restricted.webservices.grok.GetTopicPostRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.TopicPostRowStateContainer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches a {@link TopicPostListImpl} using {@link GetTopicPostListRequest} and
 * then a {@link TopicPost} based on each topic post uri in that list. For each
 * {@link TopicPost} that has an
 * {@link TopicPost#getAuthorUri() authorUri}, a {@link Profile} is then fetched.
 * Finally {@link TopicPostRowStateContainer} list is returned with matched
 * posts and profiles.
 * 
 *
 */
public abstract class TopicPostsListTask extends
        SingleTask<TopicPostListImpl, List<TopicPostRowStateContainer>> {

    /**
     * Saved from the list request because every post request needs the topic id along with the
     * post id.
     */
    private final String topicId;

    public TopicPostsListTask(GetTopicPostListRequest request) {
        super(request);
        topicId = request.getTopicId();
    }

    @Override
    public BaseTask.TaskChainResult<TopicPostListImpl, List<TopicPostRowStateContainer>> onSuccess(
            KcaResponse response) {
        final TopicPostListImpl topicPostsUris = (TopicPostListImpl) response.getGrokResource();

        // Builds one post request per uri, in list order, with each post id parsed from its uri.
        final List<GetTopicPostRequest> topicPostRequests = new ArrayList<>();
        for (String topicPostUri : topicPostsUris.getTopicPostList()) {
            topicPostRequests.add(new GetTopicPostRequest(topicId,
                    GrokResourceUtils.parseIdFromURI(topicPostUri)));
        }

        // The first batch fetches every post; its callback returns the profile batch.
        return new BaseTask.TaskChainResult<>(
                new BatchTask<TopicPostListImpl, List<TopicPostRowStateContainer>>(
                        topicPostRequests) {

                    @Override
                    public BaseTask.TaskChainResult<TopicPostListImpl, List<TopicPostRowStateContainer>> onResponse(
                            Map<GrokServiceRequest, KcaResponse> responses, boolean allSuccessful) {
                        // Maps each topic post to its profile request, or to
                        // null if the topic post doesn't have an author uri:
                        final Map<TopicPost, GetProfileRequest> postGetProfileRequestMap = new LinkedHashMap<>();
                        // Holds the same non-null requests as the map's values; the map also keeps
                        // posts without an author, which must not become requests.
                        final List<GetProfileRequest> profileRequests = new ArrayList<>();
                        for (GetTopicPostRequest getTopicPostRequest : topicPostRequests) {
                            // A failed request or a response without a topic post (none, or a
                            // NullResource for a deleted post) is skipped, so the remaining posts
                            // still produce rows.
                            KcaResponse postResponse = responses.get(getTopicPostRequest);
                            // A missing response is treated like one without a resource.
                            Object resource = postResponse == null ? null
                                    : postResponse.getGrokResource();
                            if (!(resource instanceof TopicPost)) {
                                continue;
                            }
                            TopicPost topicPost = (TopicPost) resource;
                            if (topicPost.getAuthorUri() != null) {
                                GetProfileRequest getProfileRequest = new GetProfileRequest(
                                        topicPost.getAuthorUri());
                                postGetProfileRequestMap.put(topicPost, getProfileRequest);
                                profileRequests.add(getProfileRequest);
                            } else {
                                // A null value marks a post with no author so it still gets a row,
                                // with a null profile.
                                postGetProfileRequestMap.put(topicPost, null);
                            }
                        }

                        // Only posts with an author uri contribute requests to this batch.
                        return new BaseTask.TaskChainResult<>(
                                new BatchTask<TopicPostListImpl, List<TopicPostRowStateContainer>>(
                                        profileRequests) {

                                    @Override
                                    public BaseTask.TaskChainResult<TopicPostListImpl, List<TopicPostRowStateContainer>> onResponse(
                                            Map<GrokServiceRequest, KcaResponse> responses,
                                            boolean allSuccessful) {
                                        Profile profile;
                                        final List<TopicPostRowStateContainer> topicPostRows = new ArrayList<>();
                                        // The map's order is the order posts were requested, so
                                        // rows follow the list; for example, posts A with an
                                        // author, B without one and C with one give rows A, B, C
                                        // from two profile requests.
                                        for (Map.Entry<TopicPost, GetProfileRequest> entry : postGetProfileRequestMap
                                                .entrySet()) {
                                            // Reset on each entry so a previous post's profile
                                            // never carries over to a post without an author.
                                            profile = null;
                                            // A profile that is not found (a not-found
                                            // resource) gives a null profile.
                                            if (entry.getValue() != null) {
                                                profile = responses.get(entry.getValue()).getGrokResource() instanceof Profile
                                                        ? (Profile) responses.get(entry.getValue()).getGrokResource() : null;
                                            }
                                            topicPostRows.add(new TopicPostRowStateContainer(entry
                                                    .getKey(), profile));
                                        }
                                        // The page token is the one from the first list response.
                                        onPostsLoaded(topicPostsUris.getNextPageToken(),
                                                topicPostRows);

                                        return null;
                                    }
                                });
                    }
                });
    }

    /**
     * Called with the matched rows once the profile batch returns.
     */
    protected abstract void onPostsLoaded(String nextPageToken,
            List<TopicPostRowStateContainer> topicPostRows);
}
