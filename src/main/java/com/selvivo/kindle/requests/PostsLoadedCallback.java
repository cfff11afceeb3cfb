/*
 * Final stage of loading a topic's posts: once the authors' profile requests finish, pairs each
 * post with its author's profile and hands the rows to the owning TopicPostListRequest, together
 * with the post list's id.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.TopicPost;
import com.selvivo.kindle.ui.statecontainers.TopicPostRowStateContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;

class PostsLoadedCallback extends RequestBatchTask {

    final PostsProfileCallback profileCallback;
    /**
     * Maps each post to its author's profile request, or to null for a post without an author, in
     * post order.
     */
    final Map profileRequests;

    PostsLoadedCallback(PostsProfileCallback profileCallback,
                Collection allRequests,
                Map profRequests) {

        super(allRequests);

        this.profileCallback = profileCallback;
        this.profileRequests = profRequests;
    }

    @Override
    public TaskResult onResponse(Map respMap, boolean allSuccessful) {

        List postContainers = new ArrayList();
        Iterator<Map.Entry> itr = profileRequests.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry entry = itr.next();

            Profile profile = null;
            // A post without an author gets a null profile and needs no lookup.
            if (entry.getValue() != null) {
                GrokResponse profResponse = (GrokResponse) respMap.get(entry.getValue());
                // A profile that is not found (a not-found resource) gives a null profile; a
                // missing response throws.
                profile = profResponse.getResource() instanceof Profile ? (Profile)profResponse.getResource() : null;
            }
            postContainers.add(
                new TopicPostRowStateContainer((TopicPost)entry.getKey(), profile));
        }

        // Rows are delivered in the map's insertion order; the null result ends the chain.
        profileCallback.listRequest.onPostsLoaded(profileCallback.postList.getId(), postContainers);

        return null;
    }

}
