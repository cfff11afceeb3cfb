/*
 * Loads a collection of profile URIs and fetches each profile and its statistics in one batch,
 * delivering ProfileContainer objects in collection order. onSuccess returns a chained batch task.
 * Its onResponse keeps every person whose profile loaded, with or without statistics, and pairs
 * the list with the collection. onChainSuccess unpacks that pair for the subclass's
 * onSocialLoaded.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProfileListTask extends RequestTask {
    /**
     * Positions inside each per-URI request array. They must match the order the array is filled
     * in onSuccess: profile first, then statistics.
     */
    private static final int PROFILE_REQ_INDEX = 0;
    private static final int STATS_REQ_INDEX = 1;
    private final String currentProfileUri;

    public abstract void onSocialLoaded(List<ProfileContainer> list, GrokCollection grokCollection);

    public ProfileListTask(GrokServiceRequest getCollectionRequest, String currentProfileUri) {
        super(getCollectionRequest);
        this.currentProfileUri = currentProfileUri;
    }

    @Override
    public void onChainSuccess(Object result) {
        // Narrows the chain result to the pair built in onResponse before handing it to the typed
        // overload.
        onChainSuccess((Pair<List<ProfileContainer>, GrokCollection>) result);
    }

    public void onChainSuccess(
            Pair<List<ProfileContainer>, GrokCollection> result) {
        super.onChainSuccess(result);
        // The superclass handler runs first, then the subclass receives the list and the
        // collection.
        onSocialLoaded(result.first, result.second);
    }

    @Override
    public TaskResult onSuccess(GrokResponse grokResponse) {
        final GrokCollection collection = (GrokCollection) grokResponse.getResource();
        final int size = collection.getSize();

        // Insertion order makes the containers follow collection order. A repeated URI keeps only
        // its last request array in the map, while both arrays stay in the batch.
        final Map<String, GrokServiceRequest[]> requestsByUri = new LinkedHashMap(size);
        final List<GrokServiceRequest> requests = new ArrayList(size * 2);
        for (int i = 0; i < size; i++) {
            final String uri = collection.getUriAt(i);
            final GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.createRequest(uri, null);
            profileRequest.setCurrentProfileUri(currentProfileUri);
            final GetProfileStatisticsRequest profileStatsRequest =
                    (GetProfileStatisticsRequest) GrokResourceUtils.createRequest(GrokResourceUtils.getStatisticsUri(uri), null);
            final GrokServiceRequest[] profileRequests = new GrokServiceRequest[]{profileRequest, profileStatsRequest};
            requestsByUri.put(uri, profileRequests);
            // Each person's two requests sit next to each other in the batch. For two URIs the
            // list is profile A, stats A, profile B, stats B.
            requests.addAll(Arrays.asList(profileRequests));
        }
        return new TaskResult(new RequestBatchTask(requests) {
            @Override
            public TaskResult onResponse(Map responsePerRequest, boolean cached) {
                List<ProfileContainer> profiles = new ArrayList(size);
                for (String uri : requestsByUri.keySet()) {
                    GrokServiceRequest[] profileRequests = requestsByUri.get(uri);
                    Object found = ((GrokResponse) responsePerRequest.get(profileRequests[PROFILE_REQ_INDEX])).getResource(); // a NullResource (404): none
                    Profile profile = found instanceof Profile ? (Profile) found : null;
                    // A person without a profile is dropped silently. Statistics are read only for
                    // kept people and may be null inside the container.
                    if (profile != null) {
                        Object stats = ((GrokResponse) responsePerRequest.get(profileRequests[STATS_REQ_INDEX])).getResource(); // a NullResource (404): no stats
                        ProfileStats profileStats = stats instanceof ProfileStats ? (ProfileStats) stats : null;
                        profiles.add(new ProfileContainer(profile, profileStats));
                    }
                }
                return new TaskResult(null, new Pair(profiles, collection));
            }
        });
    }
}
